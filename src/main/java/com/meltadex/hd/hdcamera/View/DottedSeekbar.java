/*
 * Seekbar that paints white dots over its normal drawing, repainted each time setDots replaces the
 * positions.
 */
package com.meltadex.hd.hdcamera.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

/**
 * SeekBar that also draws a dot on the track at each progress value given to setDots.
 */
public class DottedSeekbar extends AppCompatSeekBar {
    int[] mDots = new int[0];
    Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DottedSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDotPaint.setColor(Color.WHITE);
    }

    public void setDots(int[] dots) {
        mDots = dots;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A dot's x is the left padding plus its share of the track. For example, width 200,
        // paddings 10 and 10, max 100 and dot 50 give 10 + 180 × 50 / 100 = 100. Each dot is
        // centred vertically with radius height / 8.
        float track = getWidth() - getPaddingLeft() - getPaddingRight();
        float radius = getHeight() / 8f;
        for (int dot : mDots) {
            canvas.drawCircle(getPaddingLeft() + track * dot / getMax(), getHeight() / 2f, radius, mDotPaint);
        }
    }
}
