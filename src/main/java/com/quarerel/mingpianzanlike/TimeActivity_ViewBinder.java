/*
 * Butter Knife entry point that binds a TimeActivity by constructing its ViewBinding, which
 * performs lookups and unbinding.
 */
package com.quarerel.mingpianzanlike;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TimeActivity_ViewBinder
    implements ViewBinder<TimeActivity> {
  @Override
  public Unbinder bind(Finder finder, TimeActivity target, Object source) {
    return new TimeActivity_ViewBinding<>(target, finder, source);
  }
}
