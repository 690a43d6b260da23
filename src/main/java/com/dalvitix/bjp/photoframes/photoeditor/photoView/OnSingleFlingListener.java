package com.dalvitix.bjp.photoframes.photoeditor.photoView;

import android.view.MotionEvent;

/**
 * Gets both MotionEvents, unlike OnGestureListener.onFling, which receives only start coordinates
 * and velocities.
 */
public interface OnSingleFlingListener {

    /**
     * A callback to receive a callback of single screen touch.
     *
     * @param e1        The first down motion event that started the fling.
     * @param e2        The move motion event that triggered the current on Fling.
     * @param velocityX The velocity of this fling measured in pixels per second
     *                  along the x axis.
     * @param velocityY The velocity of this fling measured in pixels per second
     *                  along the y axis.
     * @return whether the fling was handled
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

}
