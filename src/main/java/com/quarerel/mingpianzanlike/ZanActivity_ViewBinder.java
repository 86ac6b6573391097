/*
 * Butter Knife binder for ZanActivity: bind delegates to bindActivity.
 */
package com.quarerel.mingpianzanlike;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZanActivity_ViewBinder implements ViewBinder<ZanActivity> {
  @Override
  public Unbinder bind(Finder finder, ZanActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  /**
   * Creating the binding assigns the views immediately, and it is returned as the Unbinder.
   */
  public Unbinder bindActivity(Finder finder, ZanActivity target, Object source) {
    return new ZanActivity_ViewBinding<>(target, finder, source);
  }
}
