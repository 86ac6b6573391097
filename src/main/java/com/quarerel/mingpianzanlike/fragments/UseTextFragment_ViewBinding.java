/*
 * Fills UseTextFragment.rightsContent from source, throwing if that view is absent or not a
 * TextView, and clears it again on unbind.
 */
package com.quarerel.mingpianzanlike.fragments;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quarerel.mingpianzanlike.R;

public class UseTextFragment_ViewBinding<T extends UseTextFragment> implements Unbinder {
  protected T target;

  public UseTextFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rightsContent = finder.findRequiredViewAsType(source, R.id.rightsContent, "field 'rightsContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rightsContent = null;

    this.target = null;
  }
}
