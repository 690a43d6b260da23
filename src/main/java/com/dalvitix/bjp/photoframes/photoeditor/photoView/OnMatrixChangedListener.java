package com.dalvitix.bjp.photoframes.photoeditor.photoView;

import android.graphics.RectF;

/**
 * Listener for the display matrix; implementations receive the resulting bounds, not the Matrix
 * itself.
 */
public interface OnMatrixChangedListener {

    /**
     * Callback for when the Matrix displaying the Drawable has changed. This could be because
     * the View's bounds have changed, or the user has zoomed.
     *
     * @param rect - Rectangle displaying the Drawable's new bounds.
     */
    void onMatrixChanged(RectF rect);

}
