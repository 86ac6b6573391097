/*
 * Creates the view binding that fills this activity's annotated view fields from the given source.
 */
package com.quarerel.mingpianzanlike;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainNewActivity_ViewBinder implements ViewBinder<MainNewActivity> {
  @Override
  public Unbinder bind(Finder finder, MainNewActivity target, Object source) {
    return new MainNewActivity_ViewBinding<>(target, finder, source);
  }
}
