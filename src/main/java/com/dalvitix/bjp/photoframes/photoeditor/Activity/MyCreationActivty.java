package com.dalvitix.bjp.photoframes.photoeditor.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalvitix.bjp.photoframes.photoeditor.R;
import com.dalvitix.bjp.photoframes.photoeditor.Utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Saved pictures, newest first; a tap opens the picture in imageview.
 */
public class MyCreationActivty extends AppCompatActivity {

    /**
     * The picture imageview shows; set just before it is opened.
     */
    public static Uri myUri;
    GridView gridView;
    ArrayList<File> creations = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        adsmanager.instance().setContext(this);

        // editormain saves into the folder of FileUtil.getNewFile(context, "Sticker"); the file
        // names are timestamps, so sorting them backwards puts the newest first. A null file means
        // that folder could not be made, so there is nothing to list.
        File newFile = FileUtil.getNewFile(this, "Sticker");
        // Only the folder is listed, so every saved .jpg in it appears, not just files from this
        // run.
        File[] files = newFile == null ? null : newFile.getParentFile().listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".jpg")) {
                    creations.add(file);
                }
            }
        }
        // File compares paths as text, so this orders by name, not by modification time.
        Collections.sort(creations, Collections.<File>reverseOrder());

        gridView = findViewById(R.id.grid_creation);
        // The adapter is built on creations itself, so grid position i is creations.get(i) in the
        // click handler.
        gridView.setAdapter(new ArrayAdapter<File>(this, R.layout.item_grid, creations) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                // Recycled cells are reused; only a fresh cell is inflated.
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.item_grid, parent, false);
                }
                // Glide is tied to this activity, so loads still pending stop when the screen is
                // destroyed.
                Glide.with(MyCreationActivty.this).load(getItem(position)).into((ImageView) view.findViewById(R.id.grid_image));
                return view;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // imageview reads this static field, so it must be set before the screen is
                // started.
                myUri = Uri.fromFile(creations.get(i));
                startActivity(new Intent(MyCreationActivty.this, imageview.class));
                adsmanager.instance().showAdmobInterstitalAds();
            }
        });
    }
}
