// Stand-in for the sticker library (com.xiaopo.flying.sticker), written for this project from its
// callers: the library is not served by any registry here.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * An icon drawn centred on one corner of the current sticker; gravity indexes that corner in
 * Sticker.getMappedCorners.
 */
public class BitmapStickerIcon {

    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int RIGHT_BOTOM = 3;

    private final Drawable drawable;
    final int gravity;
    StickerIconEvent iconEvent;
    float x;
    float y;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    void place(float[] corners) {
        x = corners[gravity * 2];
        y = corners[gravity * 2 + 1];
    }

    boolean contains(float touchX, float touchY) {
        return Math.hypot(touchX - x, touchY - y) <= drawable.getIntrinsicWidth() / 2f;
    }

    void draw(Canvas canvas) {
        int radius = drawable.getIntrinsicWidth() / 2;
        drawable.setBounds((int) x - radius, (int) y - radius, (int) x + radius, (int) y + radius);
        drawable.draw(canvas);
    }
}
