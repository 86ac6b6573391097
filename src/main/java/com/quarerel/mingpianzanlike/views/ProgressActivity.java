/*
 * A RelativeLayout that switches between its own children and a spinner created on first use.
 * showLoading adds the spinner as a child once, and the visibility loop always skips it.
 * showContent reverses the switch. release detaches the spinner, so a later showLoading builds a
 * new one.
 */
package com.quarerel.mingpianzanlike.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * Layout container whose children are the content. showLoading hides them behind a centred
 * progress bar built in code; showContent shows them again.
 */
public class ProgressActivity extends RelativeLayout {
    private ProgressBar loadingView;

    /**
     * Only the XML-inflation constructor exists, so creating this view in code requires an
     * AttributeSet.
     */
    public ProgressActivity(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLoading() {
        // Runs before the spinner exists on the first call, so the loop touches only content
        // views.
        setContentVisibility(View.GONE);
        // Created once and reused, so repeated showLoading calls add no extra spinners.
        if (loadingView == null) {
            loadingView = new ProgressBar(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_IN_PARENT);
            addView(loadingView, params);
        }
        loadingView.setVisibility(View.VISIBLE);
    }

    public void showContent() {
        // Before any showLoading there is no spinner, and this call only makes all children
        // visible.
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        setContentVisibility(View.VISIBLE);
    }

    private void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Without this check the spinner would be hidden and shown together with the content.
            if (child != loadingView) {
                // Overwrites each child's own visibility: a child that was GONE in the layout
                // becomes VISIBLE after showContent.
                child.setVisibility(visibility);
            }
        }
    }

    /**
     * Removes the progress bar; called when the host is destroyed.
     */
    public void release() {
        if (loadingView != null) {
            removeView(loadingView);
            loadingView = null;
        }
    }
}
