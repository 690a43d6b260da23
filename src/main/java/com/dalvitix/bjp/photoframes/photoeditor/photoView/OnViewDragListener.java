package com.dalvitix.bjp.photoframes.photoeditor.photoView;

/**
 * Public counterpart of OnGestureListener.onDrag, with the same signature.
 */
public interface OnViewDragListener {

    /**
     * Callback for when the photo is experiencing a drag event.
     *
     * @param dx The change of the coordinates in the x-direction
     * @param dy The change of the coordinates in the y-direction
     */
    void onDrag(float dx, float dy);

}
