/*
 * Assigns TimeActivity's SeekBar and TextView fields from their ids and nulls them on unbind; a
 * second unbind throws because target is cleared after the first.
 */
package com.quarerel.mingpianzanlike;

import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class TimeActivity_ViewBinding<T extends TimeActivity> implements Unbinder {
  protected T target;

  public TimeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Only these two are bound here; the ad containers are looked up by hand in onCreate.
    target.mseekbar = finder.findRequiredViewAsType(source, R.id.mseekbar, "field 'mseekbar'", SeekBar.class);
    target.timetext = finder.findRequiredViewAsType(source, R.id.timetext, "field 'timetext'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mseekbar = null;
    target.timetext = null;

    this.target = null;
  }
}
