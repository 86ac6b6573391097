/*
 * Binds UseActivity's content frame and tab layout by id in the constructor, and unbind sets both
 * fields back to null. findRequiredViewAsType requires each view to exist and to have the
 * requested type.
 */
package com.quarerel.mingpianzanlike;

import android.support.design.widget.TabLayout;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class UseActivity_ViewBinding<T extends UseActivity> implements Unbinder {
  protected T target;

  public UseActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once: it clears target at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;
    target.tabLayout = null;

    this.target = null;
  }
}
