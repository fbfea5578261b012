/*
 * The wheel's state is currentItem plus a pixel offset. Touches change the offset, onDraw lays
 * items out from currentItem + offset/itemHeight, and settle rounds the offset to whole items and
 * animates to that value. select then folds the offset into currentItem, normalises it by wrapping
 * in cyclic mode or clamping otherwise, and reports it. A new touch or setCurrentItem cancels a
 * running settle, whose end listener then does nothing. Item height comes from the view's height
 * divided by the visible count, or from font metrics before layout.
 */
package com.rallarex.doublecircleclock.widget.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import lib.picker.wheel.adapter.ListWheelAdapter;
import lib.wheel.listener.OnWheelSelectListener;

/**
 * Vertical wheel picker: a scrolling list of the adapter's items with the selected item centred
 * between two divider lines. When a drag or fling settles, the nearest item becomes the current
 * one and the listener is told its index. setCurrentItem moves the wheel without telling it.
 */
public class WheelView extends View {

    public ListWheelAdapter<?> adapter;
    public OnWheelSelectListener onItemSelectedListener;
    /**
     * Can be outside 0..count-1 until normalised; getCurrentItem() always returns the wrapped or
     * clamped index.
     */
    public int currentItem;
    public boolean cyclic = true;
    /**
     * Kept odd so one item sits on the centre line.
     */
    public int itemsVisibleCount = 7;
    /**
     * Used only for item height while the view has no height yet, and for measuring.
     */
    public float lineSpacingMultiplier = 1.6f;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    /** Scroll past the current item in pixels; positive moves later items towards the centre. */
    public float offset;

    public final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VelocityTracker velocityTracker;
    public ValueAnimator settleAnimator;
    public float lastY;
    public float downY;
    /**
     * Set once the finger has moved past touchSlop since ACTION_DOWN; it decides on ACTION_UP
     * between tap, drag and fling.
     */
    public boolean dragging;
    public final int touchSlop;
    public final int minFlingVelocity;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // System thresholds, already scaled to pixels for this screen.
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintDivider.setStyle(Paint.Style.STROKE);
        paintDivider.setStrokeWidth(1);
        setTextSize(16);
        setTextColorOut(textColorOut);
        setTextColorCenter(textColorCenter);
        setDividerColor(dividerColor);
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        // Sizes of zero or below are ignored. A valid size re-measures the view, because item
        // height depends on the font.
        if (size > 0) {
            float px = getResources().getDisplayMetrics().density * size;
            paintOuter.setTextSize(px);
            paintCenter.setTextSize(px);
            requestLayout();
            invalidate();
        }
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        // An odd count keeps one item in the middle.
        if (count % 2 == 0) {
            // For example, 6 becomes 7 and -2 becomes -1; every value is then raised to at least
            // 3.
            count += 1;
        }
        this.itemsVisibleCount = Math.max(3, count);
        requestLayout();
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        // Clamped to 1.0..4.0.
        this.lineSpacingMultiplier = Math.max(1.0f, Math.min(4.0f, multiplier));
        requestLayout();
        invalidate();
    }

    public void setDividerWidth(int width) {
        paintDivider.setStrokeWidth(width);
        invalidate();
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
        paintDivider.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        this.textColorOut = color;
        paintOuter.setColor(color);
        invalidate();
    }

    public void setTextColorCenter(int color) {
        this.textColorCenter = color;
        paintCenter.setColor(color);
        invalidate();
    }

    public void setAdapter(ListWheelAdapter<?> adapter) {
        this.adapter = adapter;
        // The offset is cleared but currentItem is kept, so an old index beyond the new count is
        // wrapped or clamped on read.
        this.offset = 0;
        requestLayout();
        invalidate();
    }

    public ListWheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnWheelSelectListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** Moves the wheel to the item; the listener is not told. */
    public void setCurrentItem(int index) {
        // Cancelling first stops the animation's end listener from overwriting the new index.
        if (settleAnimator != null) {
            settleAnimator.cancel();
        }
        this.currentItem = index;
        this.offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        if (cyclic) {
            // The double modulo handles negatives: -1 with 10 items gives 9.
            return ((currentItem % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, currentItem));
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public float getItemHeight() {
        // Once laid out, the height is split evenly among the visible rows: 350px with 7 rows
        // gives 50px. Before layout the same font-based height as onMeasure is used.
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (h > 0) {
            return h / (float) itemsVisibleCount;
        }
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        return Math.max(1f, (fm.descent - fm.ascent) * lineSpacingMultiplier);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        float itemHeight = Math.max(1f, (fm.descent - fm.ascent) * lineSpacingMultiplier);
        // The wanted height fits itemsVisibleCount rows; the width fits the widest item plus one
        // text size of margin on each side. This loops over every item, so its cost grows with the
        // adapter.
        int wantedHeight = (int) (itemHeight * itemsVisibleCount) + getPaddingTop() + getPaddingBottom();
        float textWidth = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            textWidth = Math.max(textWidth, paintCenter.measureText(String.valueOf(adapter.getItem(i))));
        }
        int wantedWidth = (int) (textWidth + paintCenter.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        // resolveSize keeps the wanted size unless the parent's spec is exact or smaller.
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        // The dividers sit half an item above and below the centre; they are drawn even when there
        // are no items.
        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2, getWidth() - getPaddingRight(), centerY - itemHeight / 2, paintDivider);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2, getWidth() - getPaddingRight(), centerY + itemHeight / 2, paintDivider);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Fractional position of the centre line: currentItem 5, offset 25 and itemHeight 50 give
        // 5.5, so base is 5 and fraction is 0.5.
        float position = getCurrentItem() + offset / itemHeight;
        int base = (int) Math.floor(position);
        float fraction = position - base;
        int half = itemsVisibleCount / 2;
        // One extra row on each side is drawn, so rows entering or leaving at the edges appear
        // while scrolling; 7 visible rows give k from -4 to 4.
        for (int k = -half - 1; k <= half + 1; k++) {
            int index = base + k;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                // In a non-cyclic wheel, rows before the first or after the last item stay empty.
                continue;
            }
            // Row k sits k - fraction item heights below the centre; with fraction 0.5, row 0 is
            // 25px above it.
            float distance = k - fraction;
            float y = centerY + distance * itemHeight;
            // Only a row less than half an item from the centre uses the centre colour.
            Paint paint = Math.abs(distance) < 0.5f ? paintCenter : paintOuter;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Items fade towards the edges of the wheel.
            float alpha = Math.max(0f, 1f - Math.abs(distance) / (half + 1));
            int color = paint == paintCenter ? textColorCenter : textColorOut;
            paint.setColor(Color.argb((int) (Color.alpha(color) * alpha), Color.red(color), Color.green(color), Color.blue(color)));
            // Shifting the baseline by half of ascent plus descent centres the glyphs vertically
            // on y.
            canvas.drawText(String.valueOf(adapter.getItem(index)), centerX, y - (fm.ascent + fm.descent) / 2, paint);
            // The colour is restored, because the paint is shared by all rows and the next row
            // reads its base colour again.
            paint.setColor(color);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items, touches are not consumed and go to the parent.
        if (getItemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (settleAnimator != null) {
                    settleAnimator.cancel();
                }
                downY = lastY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                lastY = event.getY();
                // The slop only classifies the gesture; the offset follows the finger from the
                // first move.
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                // Moving the finger down lowers the offset, which brings earlier items to the
                // centre.
                offset -= dy;
                clampOffset();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Velocity is in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                recycleVelocityTracker();
                float itemHeight = getItemHeight();
                if (!dragging) {
                    // A tap on an item above or below the centre scrolls that item in.
                    float centerY = getHeight() / 2f;
                    // For example, a tap 120px below the centre with 50px items rounds 2.4 to 2
                    // and scrolls 100px.
                    offset += Math.round((event.getY() - centerY) / itemHeight) * itemHeight;
                    clampOffset();
                    settle(offset);
                } else if (Math.abs(velocity) > minFlingVelocity) {
                    // A fling carries on for a distance that grows with its speed.
                    float target = offset - velocity * 0.25f;
                    settle(target);
                } else {
                    settle(offset);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                recycleVelocityTracker();
                // A cancelled gesture still snaps to the nearest item.
                settle(offset);
                return true;
        }
        return super.onTouchEvent(event);
    }

    public void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /** Keeps a non-cyclic wheel between its first and last item. */
    public void clampOffset() {
        if (cyclic) {
            return;
        }
        float itemHeight = getItemHeight();
        // For example, 10 items with current 3 and 50px items allow offsets from -150 to 300.
        float min = -getCurrentItem() * itemHeight;
        float max = (getItemsCount() - 1 - getCurrentItem()) * itemHeight;
        offset = Math.max(min, Math.min(max, offset));
    }

    /** Scrolls to the item nearest the target offset, then selects it. */
    public void settle(float targetOffset) {
        float itemHeight = getItemHeight();
        // Rounds to the nearest whole item; a non-cyclic wheel is then kept between the first and
        // last item.
        int steps = Math.round(targetOffset / itemHeight);
        if (!cyclic) {
            steps = Math.max(-getCurrentItem(), Math.min(getItemsCount() - 1 - getCurrentItem(), steps));
        }
        final float end = steps * itemHeight;
        // A move under 1px, or a view not attached to a window, jumps straight to the end instead
        // of animating.
        if (Math.abs(end - offset) < 1f || !isAttachedToWindow()) {
            offset = end;
            select();
            return;
        }
        settleAnimator = ValueAnimator.ofFloat(offset, end);
        // Takes 120ms plus 40ms per whole item, up to 400ms: 3 items take 240ms and 10 items are
        // capped at 400ms.
        settleAnimator.setDuration(Math.min(400, 120 + (long) (Math.abs(end - offset) / itemHeight) * 40));
        settleAnimator.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            invalidate();
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            // onAnimationEnd also runs after a cancel, so this flag keeps an interrupted settle
            // from selecting an item.
            public boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    offset = end;
                    select();
                }
            }
        });
        settleAnimator.start();
    }

    /** Makes the item under the centre line the current one and tells the listener. */
    public void select() {
        float itemHeight = getItemHeight();
        // Folds the scrolled rows into the index, then normalises it: current 8 of 10 in a cyclic
        // wheel with offset 150 and 50px items gives 11, then 1.
        currentItem = getCurrentItem() + Math.round(offset / itemHeight);
        offset = 0;
        currentItem = getCurrentItem();
        invalidate();
        if (onItemSelectedListener != null) {
            // Reports even when the index is unchanged, for example after a tap on the centre row.
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }
}
