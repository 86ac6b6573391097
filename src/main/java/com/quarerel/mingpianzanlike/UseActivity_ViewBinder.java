/*
 * Butter Knife binder for UseActivity: bind delegates to bindActivity.
 */
package com.quarerel.mingpianzanlike;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UseActivity_ViewBinder implements ViewBinder<UseActivity> {
  @Override
  public Unbinder bind(Finder finder, UseActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  /**
   * Creating the binding assigns the views immediately, and it is returned as the Unbinder.
   */
  public Unbinder bindActivity(Finder finder, UseActivity target, Object source) {
    return new UseActivity_ViewBinding<>(target, finder, source);
  }
}
