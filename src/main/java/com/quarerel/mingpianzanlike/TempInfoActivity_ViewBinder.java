/*
 * Butter Knife entry point that binds a TempInfoActivity by constructing its ViewBinding, which
 * performs lookups and unbinding.
 */
package com.quarerel.mingpianzanlike;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TempInfoActivity_ViewBinder
    implements ViewBinder<TempInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, TempInfoActivity target, Object source) {
    return new TempInfoActivity_ViewBinding<>(target, finder, source);
  }
}
