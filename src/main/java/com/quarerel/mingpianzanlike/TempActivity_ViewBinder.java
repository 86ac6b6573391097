package com.quarerel.mingpianzanlike;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class TempActivity_ViewBinder implements ViewBinder<TempActivity> {
  @Override public Unbinder bind(Finder finder, TempActivity target, Object source) {
    return new TempActivity_ViewBinding<>(target, finder, source);
  }
}
