/*
 * Reserves space below each row in getItemOffsets and paints that space in onDraw. Both use the
 * same height, so the painted strip exactly fills the gap.
 */
package com.quarerel.mingpianzanlike.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider of the given colour under every row; its height is the given fraction of the
 * screen height.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;

    public DividerItemDecoration(Context context, int colorRes, float heightRatio) {
        paint.setColor(ContextCompat.getColor(context, colorRes));
        // Example: heightRatio 0.002 on a 1920 px tall screen gives (int) 3.84 = 3 px. The cast
        // truncates, so a small enough ratio yields 0 and no visible divider.
        height = (int) (context.getResources().getDisplayMetrics().heightPixels * heightRatio);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so each row keeps its left, top and right edges.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so dividers are drawn just for rows currently laid
        // out.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // onDraw runs before the children are drawn, so the strip sits beneath them. It spans
            // each child's width, starting at the child's bottom edge.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
        }
    }
}
