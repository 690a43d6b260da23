// Stand-in for the sticker library (com.xiaopo.flying.sticker), written for this project from its
// callers: the library is not served by any registry here.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A drawable at its intrinsic size.
 */
public class DrawableSticker extends Sticker {

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    void drawContent(Canvas canvas) {
        drawable.draw(canvas);
    }
}
