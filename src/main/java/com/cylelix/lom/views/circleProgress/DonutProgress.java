package com.cylelix.lom.views.circleProgress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Ring showing a percentage: the finished part of the ring is drawn clockwise from the top over
 * the unfinished ring, the inside is filled with the inner background and the percentage is
 * written in the middle, e.g. "42%".
 */
public class DonutProgress extends View {

    private static final int MAX_PROGRESS = 100;
    private static final float DEFAULT_TEXT_SIZE_SP = 14;
    private static final float DEFAULT_STROKE_WIDTH_DP = 4;

    private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();

    private int progress;
    private float strokeWidth;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DonutProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_STROKE_WIDTH_DP, getResources().getDisplayMetrics());
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setStrokeWidth(strokeWidth);
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setStrokeWidth(strokeWidth);
        innerBackgroundPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP, getResources().getDisplayMetrics()));

        DonutProgressTheme theme = new DonutProgressTheme();
        theme.setFinishedStrokeColor(Color.DKGRAY);
        theme.setUnfinishedStrokeColor(Color.LTGRAY);
        theme.setInnerBackgroundColor(Color.TRANSPARENT);
        theme.setTextColor(Color.DKGRAY);
        setTheme(theme);
    }

    /**
     * Percentage shown, kept between 0 and 100.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    /**
     * Text size in pixels.
     */
    public float getTextSize() {
        return textPaint.getTextSize();
    }

    public void setTextSize(float textSize) {
        textPaint.setTextSize(textSize);
        invalidate();
    }

    public void setTheme(DonutProgressTheme theme) {
        finishedPaint.setColor(theme.getFinishedStrokeColor());
        unfinishedPaint.setColor(theme.getUnfinishedStrokeColor());
        innerBackgroundPaint.setColor(theme.getInnerBackgroundColor());
        textPaint.setColor(theme.getTextColor());
        if (theme.getTextTypeFace() != null) {
            textPaint.setTypeface(theme.getTextTypeFace());
        }
        invalidate();
    }

    /**
     * Angle of the finished part of the ring, in degrees: 360 at 100%.
     */
    float getProgressAngle() {
        return progress * 360f / MAX_PROGRESS;
    }

    String getText() {
        return progress + "%";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float diameter = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The stroke is centred on the ring, so the ring is inset by half its width to stay inside
        // the view.
        float ringRadius = (diameter - strokeWidth) / 2f;
        ringBounds.set(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius);

        canvas.drawCircle(centerX, centerY, ringRadius - strokeWidth / 2f, innerBackgroundPaint);
        canvas.drawOval(ringBounds, unfinishedPaint);
        canvas.drawArc(ringBounds, -90, getProgressAngle(), false, finishedPaint);

        // Centres the text vertically on the baseline offset of the font.
        float textBaseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(getText(), centerX, textBaseline, textPaint);
    }
}
