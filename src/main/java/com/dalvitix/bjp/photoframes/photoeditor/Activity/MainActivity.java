/*
 * The home screen hands itself to the shared adsmanager as its context, and its start button opens
 * editormain before asking adsmanager for an AdMob interstitial.
 */
package com.dalvitix.bjp.photoframes.photoeditor.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.dalvitix.bjp.photoframes.photoeditor.R;

/**
 * Home screen: its one button opens the editor.
 */
public class MainActivity extends AppCompatActivity {

    Button btnStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // adsmanager keeps this context and builds later ads from it, so it is replaced each time
        // this screen is created.
        adsmanager.instance().setContext(this);

        btnStart = findViewById(R.id.btnStart);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, editormain.class));
                // This shows nothing unless an interstitial is already loaded. The editor has been
                // started first either way, so a missing ad never holds it back.
                adsmanager.instance().showAdmobInterstitalAds();
            }
        });
    }
}
