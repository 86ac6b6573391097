/*
 * Builds the ControlActivity_ViewBinding for ButterKnife, passing the finder and source on so
 * views are looked up there.
 */
package com.quarerel.mingpianzanlike;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ControlActivity_ViewBinder implements ViewBinder<ControlActivity> {
  @Override
  public Unbinder bind(Finder finder, ControlActivity target, Object source) {
    return new ControlActivity_ViewBinding<>(target, finder, source);
  }
}
