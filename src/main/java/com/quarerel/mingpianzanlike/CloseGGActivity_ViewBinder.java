/*
 * Entry point ButterKnife uses for CloseGGActivity: bind forwards to createBinding, which returns
 * a CloseGGActivity_ViewBinding that attaches the click handlers.
 */
package com.quarerel.mingpianzanlike;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CloseGGActivity_ViewBinder implements ViewBinder<CloseGGActivity> {
    @Override public Unbinder bind(Finder finder, CloseGGActivity target, Object source) {
        return createBinding(finder, target, source);
    }

    public Unbinder createBinding(final Finder finder, final CloseGGActivity target, Object source) {
        return new CloseGGActivity_ViewBinding<>(target, finder, source);
    }
}
