/*
 * The constructor builds one vertical box holding a spinner, a check mark and a status text, and
 * leaves it detached. show attaches the box centred in the activity's content frame the first
 * time; later calls only switch between spinner and check mark and replace the text. dismiss
 * animates the box out and then detaches it, so the same instance can be shown again. The context
 * must be an Activity, and every call must run on the UI thread because views are changed
 * directly.
 */
package com.quarerel.mingpianzanlike.svpdialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quarerel.mingpianzanlike.dialog.AlertAnimateUtil;

/**
 * A progress box laid over the activity's content, built in code. showSuccessWithStatus swaps the
 * spinner for a check mark and dismisses the box after SUCCESS_DELAY ms.
 */
public class SVProgressHUD {
    /**
     * Time in ms the check mark stays up before dismiss starts; the out animation's own duration
     * comes on top of it.
     */
    private static final long SUCCESS_DELAY = 1000;
    private final Context context;
    private final ViewGroup contentView;
    private final LinearLayout hudView;
    private final ProgressBar progressBar;
    private final TextView successView;
    private final TextView statusView;

    public SVProgressHUD(Context context) {
        this.context = context;
        // The cast throws ClassCastException for a non-Activity context such as the application
        // context. android.R.id.content is the frame that holds the activity's layout.
        contentView = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        float density = context.getResources().getDisplayMetrics().density;
        hudView = new LinearLayout(context);
        hudView.setOrientation(LinearLayout.VERTICAL);
        hudView.setGravity(Gravity.CENTER);
        // Sizes are written in dp and scaled by density: at density 2 the padding is 40 px and the
        // corner radius 16 px.
        int padding = (int) (20 * density);
        hudView.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // ARGB value with alpha byte 0xCC, so the black background is partly see-through over the
        // content.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        hudView.setBackground(background);
        progressBar = new ProgressBar(context);
        successView = new TextView(context);
        successView.setText("✓");
        successView.setTextSize(36);
        successView.setTextColor(Color.WHITE);
        statusView = new TextView(context);
        statusView.setTextColor(Color.WHITE);
        // Child order fixes the layout from top to bottom: spinner, check mark, then text; show
        // keeps exactly one of the first two visible.
        hudView.addView(progressBar);
        hudView.addView(successView);
        hudView.addView(statusView);
    }

    public void showWithStatus(String status) {
        show(status, false);
    }

    public void showSuccessWithStatus(String status) {
        show(status, true);
        // The timer is posted on the box itself and nothing here removes it. It therefore fires
        // SUCCESS_DELAY ms after this call, whatever the box shows by then.
        hudView.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, SUCCESS_DELAY);
    }

    private void show(String status, boolean success) {
        progressBar.setVisibility(success ? View.GONE : View.VISIBLE);
        successView.setVisibility(success ? View.VISIBLE : View.GONE);
        statusView.setText(status);
        // A parent means the box is already on screen; then only its contents change and the in
        // animation is not replayed.
        if (hudView.getParent() == null) {
            contentView.addView(hudView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            hudView.startAnimation(AnimationUtils.loadAnimation(context,
                    AlertAnimateUtil.getAnimationRes(Gravity.CENTER, true)));
        }
    }

    /**
     * Plays the out animation, then removes the box once that animation's time has passed.
     */
    private void dismiss() {
        // Returns at once when the box is detached, so a dismiss after removal does nothing.
        if (hudView.getParent() == null) {
            return;
        }
        Animation out = AnimationUtils.loadAnimation(context, AlertAnimateUtil.getAnimationRes(Gravity.CENTER, false));
        hudView.startAnimation(out);
        // Removal waits out.getDuration() ms so the out animation can finish; removing at once
        // would cut it off. Until then the box stays attached, so a show call in that window does
        // not add it again.
        hudView.postDelayed(new Runnable() {
            @Override
            public void run() {
                contentView.removeView(hudView);
            }
        }, out.getDuration());
    }
}
