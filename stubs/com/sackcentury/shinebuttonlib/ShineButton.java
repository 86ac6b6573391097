// Stand-in for ShineButton (com.sackcentury.shinebuttonlib); not served by any registry here, written from this app's calls.
package com.sackcentury.shinebuttonlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for ShineButton: a checkable image view whose checked state flips on a tap (before
 * its OnClickListener runs). Drawn as a placeholder: a solid circle, pink when checked, grey when
 * not.
 */
public class ShineButton extends ImageView {
    private static final int CHECKED_COLOR = 0xFFE91E63;
    private static final int UNCHECKED_COLOR = 0xFF9E9E9E;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;

    public ShineButton(Context context) {
        this(context, null);
    }

    public ShineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    @Override
    public boolean performClick() {
        setChecked(!checked);
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(checked ? CHECKED_COLOR : UNCHECKED_COLOR);
        // super.onDraw is not called, so an image set on this view is never drawn in this stub,
        // unlike ShineButton, which draws its icon shape coloured by the checked state.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
