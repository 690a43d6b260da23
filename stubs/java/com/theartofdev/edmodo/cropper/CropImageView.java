// Stand-in for the image cropper library (com.theartofdev.edmodo.cropper), written for this project
// from its callers: the library is not served by any registry here.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a picture fitted to the view with a crop window over it: a drag inside the window moves
 * it, a drag at a corner resizes it, both kept inside the picture.
 */
public class CropImageView extends View {

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    private static final int MOVE = 4;

    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final float touchRadius;
    private Bitmap bitmap;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    /**
     * The corner being dragged (0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom), MOVE for
     * the whole window, or -1.
     */
    private int handle = -1;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        super(context);
        touchRadius = 24 * getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(2);
        shadePaint.setColor(0x99000000);
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - width) / 2, (getHeight() - height) / 2, (getWidth() + width) / 2, (getHeight() + height) / 2);
        cropRect.set(imageRect);
        cropRect.inset(width / 10, height / 10);
        invalidate();
    }

    /**
     * The part of the picture under the crop window, at the picture's own resolution.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null || imageRect.isEmpty()) {
            return null;
        }
        // The cut is taken straight from the bitmap as it was given, with no rotation or flip
        // applied, whereas the library can rotate and flip the image before cropping.
        float scale = bitmap.getWidth() / imageRect.width();
        int left = Math.round((cropRect.left - imageRect.left) * scale);
        int top = Math.round((cropRect.top - imageRect.top) * scale);
        int width = Math.min(bitmap.getWidth() - left, Math.max(1, Math.round(cropRect.width() * scale)));
        int height = Math.min(bitmap.getHeight() - top, Math.max(1, Math.round(cropRect.height() * scale)));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, null);
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, shadePaint);
        canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, shadePaint);
        canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect, linePaint);
        if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && handle != -1)) {
            for (int i = 1; i < 3; i++) {
                float x = cropRect.left + cropRect.width() * i / 3;
                float y = cropRect.top + cropRect.height() * i / 3;
                canvas.drawLine(x, cropRect.top, x, cropRect.bottom, linePaint);
                canvas.drawLine(cropRect.left, y, cropRect.right, y, linePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handle = -1;
                float[] corners = {cropRect.left, cropRect.top, cropRect.right, cropRect.top,
                        cropRect.left, cropRect.bottom, cropRect.right, cropRect.bottom};
                // Only the four corners and the window's inside can be grabbed here, whereas the
                // library also lets a drag on one edge move just that edge.
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(x - corners[i * 2], y - corners[i * 2 + 1]) <= touchRadius) {
                        handle = i;
                    }
                }
                if (handle == -1 && cropRect.contains(x, y)) {
                    handle = MOVE;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (handle == MOVE) {
                    float dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, x - lastX));
                    float dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, y - lastY));
                    cropRect.offset(dx, dy);
                } else if (handle != -1) {
                    float min = touchRadius * 2;
                    if (handle % 2 == 0) {
                        cropRect.left = Math.max(imageRect.left, Math.min(cropRect.right - min, x));
                    } else {
                        cropRect.right = Math.min(imageRect.right, Math.max(cropRect.left + min, x));
                    }
                    if (handle < 2) {
                        cropRect.top = Math.max(imageRect.top, Math.min(cropRect.bottom - min, y));
                    } else {
                        cropRect.bottom = Math.min(imageRect.bottom, Math.max(cropRect.top + min, y));
                    }
                }
                break;
            default:
                handle = -1;
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return handle != -1 || event.getActionMasked() != MotionEvent.ACTION_DOWN;
    }
}
