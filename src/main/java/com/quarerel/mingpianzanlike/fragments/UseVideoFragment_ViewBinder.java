/*
 * Entry point ButterKnife calls for UseVideoFragment: bind builds a UseVideoFragment_ViewBinding,
 * which looks up the views and is returned as the Unbinder.
 */
package com.quarerel.mingpianzanlike.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UseVideoFragment_ViewBinder implements ViewBinder<UseVideoFragment> {
  @Override public Unbinder bind(Finder finder, UseVideoFragment target, Object source) {
    return new UseVideoFragment_ViewBinding<>(target, finder, source);
  }
}
