// Working replacement for the sticker library (its published build lacks these members), with only the members that the app calls.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its stickers over its children. A tap makes a sticker current (or, on empty space, none);
 * a drag moves the current sticker; two taps in a row on it are a double tap. The current sticker
 * shows a delete mark at its top-left corner and a copy mark at its top-right corner. Locked, it
 * takes no touches and draws no marks.
 */
public class StickerView extends FrameLayout {
    /**
     * Only one finger is handled: a drag moves the current sticker, with no pinch zoom or rotation
     * as in the public StickerView, and the marks are plain coloured circles rather than icon
     * drawables; the public default icons put delete at top-left, flip at top-right and zoom at
     * bottom-right, while here the copy mark takes the top-right corner and there is no zoom or
     * flip mark.
     */
    private static final float ICON_RADIUS = 24;
    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint copyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Sticker currentSticker;
    private Sticker touchedSticker;
    private Sticker lastTappedSticker;
    private long lastTapTime;
    private float downX, downY, lastX, lastY;
    private boolean moved;
    private boolean locked;
    private OnStickerOperationListener onStickerOperationListener;

    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickercopy(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerTouchedDown(@NonNull Sticker sticker);

        /**
         * Never called by this stub, and neither is onStickerFlipped, since it has no zoom or
         * flip; the public library calls them after those actions.
         */
        void onStickerZoomFinished(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);

        void onStickerNotClicked();
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
        copyPaint.setColor(Color.GREEN);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        onStickerOperationListener = listener;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    /** Adds the sticker in the middle of the view, scaled down to fit, and makes it current. */
    public void addSticker(@NonNull Sticker sticker) {
        float width = Math.max(sticker.getWidth(), 1), height = Math.max(sticker.getHeight(), 1);
        // A view with no size yet leaves the sticker unscaled at the origin, whereas the public
        // library waits until the view is laid out before placing it.
        if (getWidth() > 0 && getHeight() > 0) {
            // The scale fits the whole view and never enlarges, unlike the public library's half
            // of the fitting scale: a 400x200 sticker in a 200x400 view gets min(1, 0.5, 2) = 0.5
            // and is moved to (0, 150).
            float scale = Math.min(1f, Math.min(getWidth() / width, getHeight() / height));
            sticker.getMatrix().setScale(scale, scale);
            sticker.getMatrix().postTranslate((getWidth() - width * scale) / 2, (getHeight() - height * scale) / 2);
        }
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.getMatrix());
            sticker.draw(canvas);
            canvas.restore();
        }
        if (currentSticker != null && !locked) {
            RectF bound = currentSticker.getMappedBound();
            canvas.drawRect(bound, borderPaint);
            canvas.drawCircle(bound.left, bound.top, ICON_RADIUS, deletePaint);
            canvas.drawCircle(bound.right, bound.top, ICON_RADIUS, copyPaint);
        }
    }

    private boolean onIcon(float x, float y, float iconX, float iconY) {
        return Math.hypot(x - iconX, y - iconY) <= ICON_RADIUS;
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
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                moved = false;
                if (currentSticker != null) {
                    RectF bound = currentSticker.getMappedBound();
                    if (onIcon(x, y, bound.left, bound.top)) {
                        Sticker deleted = currentSticker;
                        stickers.remove(deleted);
                        currentSticker = null;
                        touchedSticker = null;
                        invalidate();
                        if (onStickerOperationListener != null) {
                            onStickerOperationListener.onStickerDeleted(deleted);
                        }
                        return true;
                    }
                    if (onIcon(x, y, bound.right, bound.top)) {
                        touchedSticker = null;
                        if (onStickerOperationListener != null) {
                            onStickerOperationListener.onStickercopy(currentSticker.copy());
                        }
                        return true;
                    }
                }
                touchedSticker = findSticker(x, y);
                currentSticker = touchedSticker;
                invalidate();
                if (touchedSticker != null && onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerTouchedDown(touchedSticker);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchedSticker != null) {
                    if (Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        moved = true;
                    }
                    if (moved) {
                        touchedSticker.getMatrix().postTranslate(x - lastX, y - lastY);
                        lastX = x;
                        lastY = y;
                        invalidate();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (onStickerOperationListener == null) {
                    return true;
                }
                if (touchedSticker == null) {
                    if (currentSticker == null) {
                        onStickerOperationListener.onStickerNotClicked();
                    }
                } else if (moved) {
                    onStickerOperationListener.onStickerDragFinished(touchedSticker);
                } else if (touchedSticker == lastTappedSticker
                        && event.getEventTime() - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()) {
                    lastTappedSticker = null;
                    onStickerOperationListener.onStickerDoubleTapped(touchedSticker);
                    return true;
                } else {
                    onStickerOperationListener.onStickerClicked(touchedSticker);
                }
                lastTappedSticker = touchedSticker;
                lastTapTime = event.getEventTime();
                return true;
            default:
                return true;
        }
    }
}
