// Stand-in for the sticker library (com.xiaopo.flying.sticker), written for this project from its
// callers: the library is not served by any registry here.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A FrameLayout that draws its children, then its stickers; the current sticker gets a border and
 * the icons at its corners. A touch that starts on no sticker and no icon is left to the children.
 */
public class StickerView extends FrameLayout {

    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        /**
         * Nothing in this stub calls onStickerZoomFinished, whereas in the library the zoom icon's
         * event reports it when its drag ends.
         */
        void onStickerZoomFinished(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private final int touchSlop;
    private boolean locked;
    private boolean constrained;
    private boolean showBorder = true;
    private boolean moved;
    private Sticker currentSticker;
    private BitmapStickerIcon currentIcon;
    private OnStickerOperationListener onStickerOperationListener;
    private float downX;
    private float downY;
    private PointF midPoint = new PointF();
    private long lastClickTime = -ViewConfiguration.getDoubleTapTimeout();

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3);
        borderPaint.setColor(Color.GRAY);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        onStickerOperationListener = listener;
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    /**
     * Places the sticker in the middle of the view and makes it current; before the first layout
     * this waits for it.
     */
    public void addSticker(final Sticker sticker) {
        if (getWidth() == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    addSticker(sticker);
                }
            });
            return;
        }
        // The sticker keeps its intrinsic size here, whereas the library's addSticker also scales
        // it down relative to the view's size before centring it.
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
    }

    void removeCurrentSticker() {
        Sticker removed = currentSticker;
        if (removed == null) {
            return;
        }
        stickers.remove(removed);
        currentSticker = null;
        invalidate();
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerDeleted(removed);
        }
    }

    void flipCurrentSticker() {
        if (currentSticker == null) {
            return;
        }
        currentSticker.flipped = !currentSticker.flipped;
        invalidate();
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerFlipped(currentSticker);
        }
    }

    /**
     * Scales and turns the current sticker about its centre, from where it was when the touch
     * went down, so that the point then under the finger follows it.
     */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (currentSticker == null) {
            return;
        }
        double oldDistance = Math.hypot(downX - midPoint.x, downY - midPoint.y);
        double newDistance = Math.hypot(event.getX() - midPoint.x, event.getY() - midPoint.y);
        double oldAngle = Math.atan2(downY - midPoint.y, downX - midPoint.x);
        double newAngle = Math.atan2(event.getY() - midPoint.y, event.getX() - midPoint.x);
        currentSticker.matrix.set(downMatrix);
        if (oldDistance > 0) {
            float scale = (float) (newDistance / oldDistance);
            currentSticker.matrix.postScale(scale, scale, midPoint.x, midPoint.y);
        }
        currentSticker.matrix.postRotate((float) Math.toDegrees(newAngle - oldAngle), midPoint.x, midPoint.y);
        invalidate();
    }

    /**
     * Writes what the view shows, without border and icons, as a JPEG.
     */
    public void save(File file) {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        showBorder = false;
        draw(new Canvas(bitmap));
        showBorder = true;
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Log.e("StickerView", "save", e);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (!showBorder || locked || currentSticker == null) {
            return;
        }
        float[] c = currentSticker.getMappedCorners();
        canvas.drawLines(new float[]{c[0], c[1], c[2], c[3], c[2], c[3], c[6], c[7],
                c[6], c[7], c[4], c[5], c[4], c[5], c[0], c[1]}, borderPaint);
        for (BitmapStickerIcon icon : icons) {
            icon.place(c);
            icon.draw(canvas);
        }
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (currentSticker == null) {
            return null;
        }
        float[] corners = currentSticker.getMappedCorners();
        for (BitmapStickerIcon icon : icons) {
            icon.place(corners);
            if (icon.contains(x, y)) {
                return icon;
            }
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (locked || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        return findIcon(event.getX(), event.getY()) != null || findSticker(event.getX(), event.getY()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        // Only the first pointer is followed, so a second finger neither zooms nor turns the
        // sticker as it can in the library. Within this view, scaling and turning happen only
        // through zoomAndRotateCurrentSticker.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                currentIcon = findIcon(downX, downY);
                if (currentIcon == null) {
                    Sticker touched = findSticker(downX, downY);
                    if (touched == null) {
                        return false;
                    }
                    // the touched sticker comes to the front
                    stickers.remove(touched);
                    stickers.add(touched);
                    currentSticker = touched;
                }
                downMatrix.set(currentSticker.matrix);
                midPoint = currentSticker.getMappedCenter();
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionDown(this, event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionMove(this, event);
                } else if (currentSticker != null) {
                    float dx = event.getX() - downX;
                    float dy = event.getY() - downY;
                    moved |= Math.hypot(dx, dy) > touchSlop;
                    currentSticker.matrix.set(downMatrix);
                    currentSticker.matrix.postTranslate(dx, dy);
                    if (constrained) {
                        constrainCurrentSticker();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionUp(this, event);
                    currentIcon = null;
                } else if (currentSticker != null && onStickerOperationListener != null) {
                    if (moved) {
                        onStickerOperationListener.onStickerDragFinished(currentSticker);
                    } else {
                        onStickerOperationListener.onStickerClicked(currentSticker);
                        if (event.getEventTime() - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                            onStickerOperationListener.onStickerDoubleTapped(currentSticker);
                        }
                        lastClickTime = event.getEventTime();
                    }
                }
                break;
        }
        invalidate();
        return true;
    }

    /**
     * Moves the current sticker back so that its centre stays inside the view.
     */
    private void constrainCurrentSticker() {
        PointF center = currentSticker.getMappedCenter();
        float dx = Math.max(0, -center.x) - Math.max(0, center.x - getWidth());
        float dy = Math.max(0, -center.y) - Math.max(0, center.y - getHeight());
        currentSticker.matrix.postTranslate(dx, dy);
    }
}
