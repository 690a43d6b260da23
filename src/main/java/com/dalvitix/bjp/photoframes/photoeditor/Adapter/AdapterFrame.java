/*
 * Binds frame thumbnails into a RecyclerView and, on a tap, switches the screen from picking to
 * editing. The chosen frame's drawable goes to the shared preview image, and the full-area
 * container is resized by layout weight. The thumbnail list is then hidden. The three views come
 * from the caller and are held for every click.
 */
package com.dalvitix.bjp.photoframes.photoeditor.Adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvitix.bjp.photoframes.photoeditor.R;
import com.dalvitix.bjp.photoframes.photoeditor.model.Arraylist;

import java.util.ArrayList;

/**
 * Shows frame thumbnails; tapping one puts that frame into imageLoad and hides layoutRecycle.
 */
public class AdapterFrame extends RecyclerView.Adapter<AdapterFrame.MyViewHolder> {

    private ArrayList<Arraylist> dataSet;
    ImageView imageLoad;
    LinearLayout linearLayoutfull;
    LinearLayout layoutRecycle;
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageViewIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.imageViewIcon = itemView.findViewById(R.id.image_item);
        }
    }
    public AdapterFrame(ArrayList<Arraylist> data, ImageView imageLoad, LinearLayout linearLayoutfull, LinearLayout layoutRecycle) {
        // Keeps the list by reference, not a copy.
        this.dataSet = data;
        this.imageLoad = imageLoad;
        this.linearLayoutfull = linearLayoutfull;
        this.layoutRecycle = layoutRecycle;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycle, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int listPosition) {

        ImageView imageView = holder.imageViewIcon;

        imageView.setImageResource(dataSet.get(listPosition).getImage());
        // A new listener is set on every bind and replaces the one left from the row's previous
        // position, so a recycled row acts on its current entry.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A height of 0 with weight 85 makes the container's height come from its weight
                // share inside a LinearLayout parent rather than from a fixed size.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 0, 85);
                linearLayoutfull.setLayoutParams(layoutParams);

                imageLoad.setImageResource(dataSet.get(listPosition).getImage());
                imageLoad.setVisibility(View.VISIBLE);
                layoutRecycle.setVisibility(View.GONE);
                Log.d("Tatti", "idhar aya tha bc");
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
