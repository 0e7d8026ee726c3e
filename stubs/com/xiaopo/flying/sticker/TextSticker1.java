// Working replacement for the sticker library (its published build lacks these members), with only the members that the app calls.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * Text laid out with a StaticLayout: a top-to-bottom colour gradient, an optional shadow, an
 * optional outline and a background drawable. resizeText measures the text so that getWidth and
 * getHeight fit it.
 */
public class TextSticker1 extends Sticker {
    private static final int PADDING = 12;
    private final Context context;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint borderPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private int topColor, bottomColor;
    private float strokeWidth;
    private Drawable drawable;
    private StaticLayout staticLayout;
    private int width, height;

    public TextSticker1(Context context) {
        this.context = context;
        borderPaint.setStyle(Paint.Style.STROKE);
        setMaxTextSize(20);
        setTextColor(0xFF000000, 0xFF000000);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(int top, int bottom) {
        topColor = top;
        bottomColor = bottom;
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    public Layout.Alignment getTextAlign() {
        return alignment;
    }

    /** The text size in sp. */
    public void setMaxTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.getResources().getDisplayMetrics());
        textPaint.setTextSize(px);
        borderPaint.setTextSize(px);
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        borderPaint.setTypeface(typeface);
    }

    public void setlettesspace(float spacing) {
        textPaint.setLetterSpacing(spacing);
        borderPaint.setLetterSpacing(spacing);
    }

    public void setTextNeonDefault(int radius, int dx, int dy, int color) {
        textPaint.setShadowLayer(radius, dx, dy, color);
    }

    public void setBorderTextColor(int color) {
        borderPaint.setColor(color);
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        borderPaint.setStrokeWidth(strokeWidth);
    }

    /** The background, drawn under the text over the whole sticker. */
    public void setDrawable(Drawable drawable, int color) {
        this.drawable = drawable;
    }

    public void resizeText() {
        float textWidth = 0;
        for (String line : text.split("\n", -1)) {
            textWidth = Math.max(textWidth, Layout.getDesiredWidth(line, textPaint));
        }
        int layoutWidth = Math.max(1, (int) Math.ceil(textWidth));
        staticLayout = new StaticLayout(text, textPaint, layoutWidth, alignment, 1f, 0f, false);
        width = layoutWidth + 2 * PADDING;
        height = staticLayout.getHeight() + 2 * PADDING;
        textPaint.setShader(new LinearGradient(0, 0, 0, height, topColor, bottomColor, Shader.TileMode.CLAMP));
    }

    @Override
    public void draw(Canvas canvas) {
        if (staticLayout == null) {
            resizeText();
        }
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        canvas.save();
        canvas.translate(PADDING, PADDING);
        if (strokeWidth > 0) {
            new StaticLayout(text, borderPaint, staticLayout.getWidth(), alignment, 1f, 0f, false).draw(canvas);
        }
        staticLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public Sticker copy() {
        TextSticker1 copy = new TextSticker1(context);
        copy.text = text;
        copy.alignment = alignment;
        copy.topColor = topColor;
        copy.bottomColor = bottomColor;
        copy.strokeWidth = strokeWidth;
        copy.drawable = drawable;
        copy.textPaint.set(textPaint);
        copy.borderPaint.set(borderPaint);
        copy.resizeText();
        return copy;
    }
}
