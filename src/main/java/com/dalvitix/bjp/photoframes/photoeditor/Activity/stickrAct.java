/*
 * Shows the emoji drawables from DrawableData.drawableArrayEmoji in a grid and returns the tapped
 * cell's position as a RESULT_OK "position" extra. The caller turns that position back into a
 * drawable through the static emojilist, so the list order must match the grid order.
 */
package com.dalvitix.bjp.photoframes.photoeditor.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.dalvitix.bjp.photoframes.photoeditor.Adapter.AdapterEmoji;
import com.dalvitix.bjp.photoframes.photoeditor.R;
import com.dalvitix.bjp.photoframes.photoeditor.Utils.DrawableData;
import com.dalvitix.bjp.photoframes.photoeditor.model.Arraylist;

import java.util.ArrayList;

public class stickrAct extends AppCompatActivity {

    FrameLayout frameLayout_sticker;
    GridView gridView_sticker;

    AdapterEmoji adapterEmoji;

    /**
     * Static so that editormain can still read the list after this activity has finished; each
     * onCreate replaces it.
     */
    public static ArrayList<Arraylist> emojilist;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker);

        adsmanager.instance().setContext(this);

        frameLayout_sticker = findViewById(R.id.layout_emoji);
        gridView_sticker = findViewById(R.id.grid_emoji);


        // A new list is built on every creation, in the same order as
        // DrawableData.drawableArrayEmoji.
        emojilist = new ArrayList<>();

        for (int i = 0; i < DrawableData.drawableArrayEmoji.length; i++) {
            emojilist.add(new Arraylist(DrawableData.drawableArrayEmoji[i]));
        }
        adapterEmoji = new AdapterEmoji(stickrAct.this, emojilist);
        gridView_sticker.setAdapter(adapterEmoji);

        gridView_sticker.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                adsmanager.instance().showAdmobInterstitalAds();
                Intent intent = new Intent();
                // i is the grid position, which is the same as the index into emojilist.
                intent.putExtra("position", i);
                setResult(RESULT_OK, intent);
                // Leaving with back instead of a tap sets no result, so the caller gets
                // RESULT_CANCELED and adds no sticker.
                finish();
            }
        });


    }
}
