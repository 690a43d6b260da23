// Stand-in for the sticker library (com.xiaopo.flying.sticker), written for this project from its
// callers: the library is not served by any registry here.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Text drawn inside the bounds of a background drawable, which also sets the sticker's size.
 */
public class TextSticker extends Sticker {

    private static final float MIN_TEXT_SIZE = 6f;

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;

    public TextSticker(Context context) {
        setDrawable(ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background));
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
    }

    /**
     * Picks the largest text size whose wrapped lines fit the drawable's height.
     */
    public void resizeText() {
        float low = MIN_TEXT_SIZE;
        float high = getHeight();
        while (high - low > 0.5f) {
            float middle = (low + high) / 2;
            textPaint.setTextSize(middle);
            if (makeLayout().getHeight() <= getHeight()) {
                low = middle;
            } else {
                high = middle;
            }
        }
        textPaint.setTextSize(low);
    }

    private StaticLayout makeLayout() {
        return new StaticLayout(text, textPaint, getWidth(), alignment, 1f, 0f, false);
    }

    @Override
    void drawContent(Canvas canvas) {
        drawable.draw(canvas);
        StaticLayout layout = makeLayout();
        canvas.translate(0, (getHeight() - layout.getHeight()) / 2f);
        layout.draw(canvas);
    }
}
