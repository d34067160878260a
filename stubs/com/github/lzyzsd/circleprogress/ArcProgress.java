// Stand-in for com.github.lzyzsd:circleprogress's ArcProgress (not served by the registry): a gauge drawn as
// an open arc with the progress in percent in the middle and a label under it.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.avrilapp.appskiller.R;

public class ArcProgress extends View {
    private static final float ARC_ANGLE = 270f;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;
    private String bottomText;

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only arc_bottom_text is read here. The library view also takes its colours, stroke
        // width, text sizes, max and suffix from attributes, so those XML settings have no effect
        // in this stub.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArcProgress);
        bottomText = a.getString(R.styleable.ArcProgress_arc_bottom_text);
        a.recycle();
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getProgress() {
        return progress;
    }

    /** Clamped to 0..100. */
    public void setProgress(int progress) {
        // This stub clamps to a fixed range of 0 to 100. The library view measures progress
        // against a max that can be changed.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public String getBottomText() {
        return bottomText;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        arcPaint.setStrokeWidth(stroke);
        bounds.set((getWidth() - size) / 2f + stroke, stroke, (getWidth() + size) / 2f - stroke, size - stroke);
        float start = 90f + (360f - ARC_ANGLE) / 2f;
        arcPaint.setColor(0x66FFFFFF);
        canvas.drawArc(bounds, start, ARC_ANGLE, false, arcPaint);
        arcPaint.setColor(Color.WHITE);
        canvas.drawArc(bounds, start, ARC_ANGLE * progress / 100f, false, arcPaint);
        textPaint.setTextSize(size / 4f);
        canvas.drawText(progress + "%", getWidth() / 2f, size / 2f + size / 12f, textPaint);
        if (bottomText != null) {
            textPaint.setTextSize(size / 10f);
            canvas.drawText(bottomText, getWidth() / 2f, size - stroke, textPaint);
        }
    }
}
