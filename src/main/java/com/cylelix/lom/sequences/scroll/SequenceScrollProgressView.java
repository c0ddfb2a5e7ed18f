/*
 * Draws a row of equal segments across the view's width, the first ones in one paint and the rest
 * in another, to show how far a pager has got. Each setter stores its value and calls invalidate,
 * so onDraw repaints from the current itemsCount, hasEndCard and position. onMeasure fixes only
 * the height and takes the width from the parent.
 */
package com.cylelix.lom.sequences.scroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Strip of one segment per item, filled up to the current position. With an end card, the page
 * after the last item has a segment of its own.
 */
public class SequenceScrollProgressView extends View {

    /**
     * Sizes in dp, turned into pixels by dp() at measure and draw time.
     */
    private static final float SEGMENT_HEIGHT_DP = 4;
    private static final float SEGMENT_GAP_DP = 2;
    private static final float PADDING_DP = 6;

    private final Paint donePaint = new Paint();
    private final Paint todoPaint = new Paint();

    private int itemsCount;
    private boolean hasEndCard;
    /**
     * Zero-based page index, so page 0 already fills one segment.
     */
    private int position;

    public SequenceScrollProgressView(Context context) {
        super(context);
        init();
    }

    public SequenceScrollProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        donePaint.setColor(Color.rgb(0x2E, 0x7D, 0xD1));
        todoPaint.setColor(Color.rgb(0xC8, 0xC8, 0xC8));
    }

    public void setItemsCount(int itemsCount) {
        this.itemsCount = itemsCount;
        invalidate();
    }

    public void setHasEndCard(boolean hasEndCard) {
        this.hasEndCard = hasEndCard;
        invalidate();
    }

    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }

    public void resetProgress() {
        setPosition(0);
    }

    /**
     * Number of segments filled: the pages up to and including the current one, e.g. 2 of 4 on
     * the second page. Positions past the last segment fill them all.
     */
    private int getFilledSegmentsCount() {
        return Math.min(position + 1, getSegmentsCount());
    }

    private int getSegmentsCount() {
        return hasEndCard ? itemsCount + 1 : itemsCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a density of 2 this is (4 + 2 × 6) × 2 = 32 pixels; resolveSize lets an exact or
        // smaller parent spec win over it.
        int height = Math.round(dp(SEGMENT_HEIGHT_DP + 2 * PADDING_DP));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int segments = getSegmentsCount();
        // There is nothing to draw, and the segmentWidth below would divide by zero.
        if (segments == 0) {
            return;
        }
        float padding = dp(PADDING_DP);
        float gap = dp(SEGMENT_GAP_DP);
        // Centred in the actual height, which can differ from the measured one when the parent
        // imposes its own size.
        float top = (getHeight() - dp(SEGMENT_HEIGHT_DP)) / 2;
        float bottom = top + dp(SEGMENT_HEIGHT_DP);
        // Example: a width of 300 px at density 1 with 4 segments gives (300 − 12 − 3 × 2) / 4 =
        // 70.5 px, so segment 1 starts at 6 + 72.5 = 78.5.
        float segmentWidth = (getWidth() - 2 * padding - (segments - 1) * gap) / segments;
        int filled = getFilledSegmentsCount();
        for (int i = 0; i < segments; i++) {
            float left = padding + i * (segmentWidth + gap);
            canvas.drawRect(left, top, left + segmentWidth, bottom, i < filled ? donePaint : todoPaint);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
