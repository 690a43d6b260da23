/*
 * Three matrices drive the picture. baseMatrix is rebuilt whenever the picture or the view size
 * changes, and it centres the drawable and fits it to the view. suppMatrix gathers drag
 * translations and clamped pinch scaling. drawMatrix is base followed by supp and is what the
 * ImageView draws with. Every touch goes to a ScaleGestureDetector and a GestureDetector, and a
 * scroll is dropped while a pinch is in progress so the two gestures don't both move the picture.
 * Loading a new URI clears the user's zoom and pan.
 */
package com.dalvitix.bjp.photoframes.photoeditor.photoView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView whose picture is fitted to the view, then pinched to zoom (1x to 3x of the fitted
 * size) and dragged to move, through one display matrix.
 */
public class PhotoView extends ImageView implements OnGestureListener {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    /**
     * baseMatrix fits the drawable into the view; suppMatrix holds the user's zoom and drag.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setImageMatrix has no effect on an ImageView unless its scale type is MATRIX.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                PhotoView.this.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!scaleDetector.isInProgress()) {
                    // GestureDetector reports distance as the previous point minus the current
                    // one, so it is negated to make the photo follow the finger. A finger moving
                    // 40 px right gives distanceX -40 and a translation of +40.
                    onDrag(-distanceX, -distanceY);
                }
                return true;
            }
        });
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        // The user's zoom and pan are cleared first, so a new picture starts fitted and at 1x.
        suppMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        // Before layout the width and height are 0 and no fit can be made. onSizeChanged calls
        // this again once the view has a size.
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // For example, a 200x100 drawable in a 400x400 view is scaled by 2 to 400x200 and moved
        // down by 100 to centre it.
        baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        // postConcat applies supp after base, so drags and pinch focus points work in view pixels,
        // the same coordinates the detectors report.
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true for every event, ACTION_DOWN included, keeps the rest of each gesture
        // coming to this view.
        return true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        // A fling does not move the photo; it stays where the drag left it.
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        suppMatrix.getValues(matrixValues);
        // suppMatrix only ever receives translations and equal x/y scales, so MSCALE_X is the
        // current zoom. At zoom 2.5 with a factor of 1.5 the target is 3.75, which is clamped to
        // 3, so the matrix is post-scaled by 1.2 about the focus point. At zoom 1 with a factor of
        // 0.5 the target stays 1 and nothing changes.
        float scale = matrixValues[Matrix.MSCALE_X];
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * scaleFactor));
        suppMatrix.postScale(target / scale, target / scale, focusX, focusY);
        applyMatrix();
    }
}
