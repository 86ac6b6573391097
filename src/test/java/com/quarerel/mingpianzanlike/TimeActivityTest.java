/*
 * Checks the like-delay screen. The seek position is changed and the stop-tracking callback is
 * fired by hand so the value is saved, then a later TimeActivity must show it. A MainNewActivity
 * is built before each TimeActivity because the saved delay is shown only after the home screen
 * reloads it.
 */
package com.quarerel.mingpianzanlike;

import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: the like delay setting. */
@RunWith(RobolectricTestRunner.class)
public class TimeActivityTest {

    /** A new seek position is shown, saved, and shown again by a new screen after the home screen reloads it. */
    @Test
    public void newDelayIsSavedAndShownOnReturn() {
        Robolectric.buildActivity(MainNewActivity.class).setup();
        TimeActivity time = Robolectric.buildActivity(TimeActivity.class).setup().get();
        SeekBar bar = time.findViewById(R.id.mseekbar);
        // 500 is the starting progress in a fresh test; 1500 reads as 1.5 seconds, so progress is
        // in milliseconds.
        assertEquals(500, bar.getProgress());
        bar.setProgress(1500);
        // setProgress does not fire stop-tracking, so the listener is called directly to trigger
        // the save.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals("设置点赞延迟时间:1.5秒", ((TextView) time.findViewById(R.id.timetext)).getText().toString());

        Robolectric.buildActivity(MainNewActivity.class).setup();
        time = Robolectric.buildActivity(TimeActivity.class).setup().get();
        assertEquals(1500, ((SeekBar) time.findViewById(R.id.mseekbar)).getProgress());
        assertEquals("设置点赞延迟时间:1.5秒", ((TextView) time.findViewById(R.id.timetext)).getText().toString());
    }
}
