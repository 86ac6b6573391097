/*
 * Maps a dialog gravity to its enter or exit animation resource, returning -1 when the gravity has
 * no animation.
 */
package com.quarerel.mingpianzanlike.dialog;

import android.view.Gravity;

import com.quarerel.mingpianzanlike.R;

public class AlertAnimateUtil {

	private static final int NO_ANIMATION = -1;

	public static int getAnimationRes(int gravity, boolean isIn) {
		int resId;
		switch (gravity) {
		// Matches only the exact CENTER value; combined flags such as CENTER|TOP fall through to
		// the default.
		case Gravity.CENTER:
			resId = isIn ? R.anim.fade_in_center : R.anim.fade_out_center;
			break;
		case Gravity.BOTTOM:
			resId = isIn ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
			break;
		default:
			resId = NO_ANIMATION;
		}
		return resId;
	}
}
