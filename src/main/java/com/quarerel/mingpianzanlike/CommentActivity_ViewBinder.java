/*
 * Entry point ButterKnife uses for CommentActivity: bind forwards to createBinding, which returns
 * a CommentActivity_ViewBinding that fills the activity's text-field reference.
 */
package com.quarerel.mingpianzanlike;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentActivity_ViewBinder implements ViewBinder<CommentActivity> {
    @Override public Unbinder bind(Finder finder, CommentActivity target, Object source) {
        return createBinding(finder, target, source);
    }

    public Unbinder createBinding(final Finder finder, final CommentActivity target, Object source) {
        return new CommentActivity_ViewBinding<>(target, finder, source);
    }
}
