package com.dalvitix.bjp.photoframes.photoeditor.photoView;

import android.widget.ImageView;

/**
 * Counterpart to OnPhotoTapListener: no coordinates are passed, only the tapped ImageView.
 */
public interface OnOutsidePhotoTapListener {

    /**
     * A callback to receive where the user taps on a photo. You will only receive a callback if
     * the user taps on the area outside the photo.
     *
     * @param imageView ImageView tapped outside the photo.
     */
    void onOutsidePhotoTap(ImageView imageView);

}
