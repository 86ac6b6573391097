/*
 * Entry point Butter Knife uses for MeActivity: both methods hand the target, finder and source to
 * a new MeActivity_ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.quarerel.mingpianzanlike;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MeActivity_ViewBinder implements ViewBinder<MeActivity> {
  @Override
  public Unbinder bind(Finder finder, MeActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, MeActivity target, Object source) {
    return new MeActivity_ViewBinding<>(target, finder, source);
  }
}
