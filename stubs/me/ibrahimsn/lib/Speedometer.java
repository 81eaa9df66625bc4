// Stand-in for the Speedometer gauge view: an arc, a needle and the shown value, drawn with Paint.
package me.ibrahimsn.lib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class Speedometer extends View {
    // Values MIN_VALUE..MAX_VALUE map linearly onto the arc from START_DEGREE, clockwise over SWEEP_DEGREE.
    private static final int MIN_VALUE = 0;
    private static final int MAX_VALUE = 10000;
    private static final float START_DEGREE = 135f;
    private static final float SWEEP_DEGREE = 270f;

    public int currentValue;
    public final ValueAnimator animator;
    private float degree = START_DEGREE;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public Speedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator = new ValueAnimator();
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(Color.LTGRAY);
        needlePaint.setColor(Color.RED);
        needlePaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    // The needle degree that stands for the value (not limited to the arc).
    public float valueToDegree(int value) {
        return START_DEGREE + (value - MIN_VALUE) * SWEEP_DEGREE / (MAX_VALUE - MIN_VALUE);
    }

    // Moves the needle to the degree and shows the value it stands for, the inverse of valueToDegree rounded.
    public void setDegree(float degree) {
        this.degree = degree;
        currentValue = Math.round((degree - START_DEGREE) * (MAX_VALUE - MIN_VALUE) / SWEEP_DEGREE) + MIN_VALUE;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.85f;
        arcPaint.setStrokeWidth(radius * 0.08f);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(oval, START_DEGREE, SWEEP_DEGREE, false, arcPaint);
        // Values outside the range pin the needle to the arc's end; the text still shows them.
        double needle = Math.toRadians(Math.max(START_DEGREE, Math.min(START_DEGREE + SWEEP_DEGREE, degree)));
        needlePaint.setStrokeWidth(radius * 0.04f);
        canvas.drawLine(cx, cy, cx + (float) (radius * 0.8 * Math.cos(needle)),
                cy + (float) (radius * 0.8 * Math.sin(needle)), needlePaint);
        textPaint.setTextSize(radius * 0.25f);
        canvas.drawText(String.valueOf(currentValue), cx, cy + radius * 0.6f, textPaint);
    }
}
