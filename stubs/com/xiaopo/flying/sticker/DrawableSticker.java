// Working replacement for the sticker library (its published build lacks these members), with only the members that the app calls.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

/** A sticker that draws a drawable; setAlpha fades it and settin tints it. */
public class DrawableSticker extends Sticker {
    private static final int DEFAULT_SIZE = 200;
    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        // mutated, so fading or tinting this sticker leaves other users of the drawable alone
        this.drawable = drawable.mutate();
    }

    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    public void settin(int color) {
        drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
    }

    @Override
    public void draw(Canvas canvas) {
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : DEFAULT_SIZE;
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : DEFAULT_SIZE;
    }

    @Override
    public Sticker copy() {
        return new DrawableSticker(drawable.getConstantState().newDrawable());
    }
}
