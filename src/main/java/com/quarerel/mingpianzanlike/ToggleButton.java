/*
 * A custom switch view. The logical state lives in toggleOn and the drawn knob position in
 * knobPos. A click calls toggleOn or toggleOff, which go through setState and then report to the
 * listener; setToggleOn and setToggleOff change the state without reporting. setState either
 * animates knobPos over 200 ms or jumps straight to the end, and every change of knobPos
 * invalidates the view so onDraw repaints it.
 */
package com.quarerel.mingpianzanlike;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A switch drawn in code: a rounded track, green when on and grey when off, with a white knob.
 * A tap toggles it and reports to the listener.
 */
public class ToggleButton extends View {
    private static final int ON_COLOR = 0xFF4CAF50;
    private static final int OFF_COLOR = 0xFFBDBDBD;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean toggleOn;
    /**
     * When false, setState moves the knob at once. Set it before setToggleOn to place the knob
     * without an animation.
     */
    private boolean animate = true;
    /**
     * Knob position, 0 at the left (off) to 1 at the right (on).
     */
    private float knobPos;
    private OnToggleChanged listener;

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (toggleOn) {
                    toggleOff();
                } else {
                    toggleOn();
                }
            }
        });
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    /**
     * Switches on and reports to the listener.
     */
    public void toggleOn() {
        setToggleOn();
        report();
    }

    public void toggleOff() {
        setToggleOff();
        report();
    }

    /**
     * Switches on without reporting.
     */
    public void setToggleOn() {
        setState(true);
    }

    public void setToggleOff() {
        setState(false);
    }

    /**
     * Reports the new state right after setState, so an animation may still be moving the knob.
     */
    private void report() {
        if (listener != null) {
            listener.onToggle(toggleOn);
        }
    }

    private void setState(boolean on) {
        toggleOn = on;
        float target = on ? 1f : 0f;
        if (animate) {
            // The animation starts from the current knobPos, so a tap in the middle of an
            // animation reverses from wherever the knob is.
            ValueAnimator animator = ValueAnimator.ofFloat(knobPos, target);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    knobPos = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.setDuration(200).start();
        } else {
            knobPos = target;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 50 by 30 dp converted to pixels, and resolveSize applies the
        // parent's exact or at-most limits. On a screen with density 2.0 this asks for 100 by 60
        // px.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = h / 2;
        track.set(0, 0, w, h);
        paint.setColor(toggleOn ? ON_COLOR : OFF_COLOR);
        canvas.drawRoundRect(track, r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob centre moves from x = r to x = w - r, because knobPos scales the travel w - h.
        // Example: w 100 and h 60 give r 30, a centre of 30 when off and 70 when on, and a knob
        // radius of 25.5.
        canvas.drawCircle(r + knobPos * (w - h), r, r * 0.85f, paint);
    }
}
