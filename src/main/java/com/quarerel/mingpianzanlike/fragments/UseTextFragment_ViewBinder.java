/*
 * Gives ButterKnife its entry point for UseTextFragment: bind returns a new
 * UseTextFragment_ViewBinding, which performs the lookup and also serves as the Unbinder.
 */
package com.quarerel.mingpianzanlike.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UseTextFragment_ViewBinder implements ViewBinder<UseTextFragment> {
  @Override public Unbinder bind(Finder finder, UseTextFragment target, Object source) {
    return new UseTextFragment_ViewBinding<>(target, finder, source);
  }
}
