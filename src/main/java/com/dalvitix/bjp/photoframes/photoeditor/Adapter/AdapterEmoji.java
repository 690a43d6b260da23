/*
 * Feeds a grid with one image view per list entry, inflating item_grid only when no recycled view
 * is offered, and loads each entry's image through Glide.
 */
package com.dalvitix.bjp.photoframes.photoeditor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalvitix.bjp.photoframes.photoeditor.R;
import com.dalvitix.bjp.photoframes.photoeditor.model.Arraylist;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AdapterEmoji extends BaseAdapter {

    private Context mContext;
    /**
     * Kept by reference, not copied, so the count and items follow whatever this list holds.
     */
    private ArrayList<Arraylist> gridViewImageId;
    LayoutInflater inflter;
    /**
     * Reassigned on every getView call, so it only points at the most recently bound cell.
     */
    ImageView icon;
    public AdapterEmoji(Context context, ArrayList<Arraylist> gridViewImageId) {
        mContext = context;
        this.gridViewImageId = gridViewImageId;
        inflter = LayoutInflater.from(context);
        }

    public int getCount() {
        return gridViewImageId.size();
    }

    public Object getItem(int i) {
        return gridViewImageId.get(i);
    }

    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        if (view == null) {

            view = inflter.inflate(R.layout.item_grid, null);

        }
        icon = view.findViewById(R.id.grid_image);
        Glide.with(mContext).load(gridViewImageId.get(i).getImage()).into(icon);
        return view;
    }
}
