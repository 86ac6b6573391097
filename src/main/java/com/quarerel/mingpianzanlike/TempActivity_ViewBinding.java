/*
 * Fills TempActivity's content and bottomNavigationView fields from the inflated layout and clears
 * them again in unbind. findRequiredViewAsType fails when a view is missing or has a different
 * type, and a second unbind throws IllegalStateException.
 */
package com.quarerel.mingpianzanlike;

import android.support.design.widget.BottomNavigationView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

// Generated code from Butter Knife. Do not modify!
public class TempActivity_ViewBinding<T extends TempActivity> implements Unbinder {
  protected T target;

  public TempActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.bottomNavigationView = finder.findRequiredViewAsType(source, R.id.bottomNavigationView, "field 'bottomNavigationView'", BottomNavigationView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;
    target.bottomNavigationView = null;

    this.target = null;
  }
}
