package com.dalvitix.bjp.photoframes.photoeditor.photoView;

import android.widget.ImageView;

/**
 * Coordinates are relative to the Drawable, not the View; OnViewTapListener reports View
 * coordinates and fires anywhere.
 */
public interface OnPhotoTapListener {

    /**
     * A callback to receive where the user taps on a photo. You will only receive a callback if
     * the user taps on the actual photo, tapping on 'whitespace' will be ignored.
     *
     * @param view ImageView tapped
     * @param x    where the user tapped from the left of the Drawable, as percentage of the
     *             Drawable width.
     * @param y    where the user tapped from the top of the Drawable, as percentage of the
     *             Drawable height.
     */
    void onPhotoTap(ImageView view, float x, float y);

}
