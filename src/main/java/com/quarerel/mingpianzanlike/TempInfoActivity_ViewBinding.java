/*
 * Assigns TempInfoActivity's three annotated view fields by looking up their ids in the source and
 * casting them to the declared types, and clears them again on unbind.
 */
package com.quarerel.mingpianzanlike;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quarerel.mingpianzanlike.views.ProgressActivity;

public class TempInfoActivity_ViewBinding<T extends TempInfoActivity> implements Unbinder {
  protected T target;

  public TempInfoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field description is used in the error raised when a required view is missing or
    // has the wrong type.
    target.watch_recyclerView = finder.findRequiredViewAsType(source, R.id.watch_recyclerView, "field 'watch_recyclerView'", RecyclerView.class);
    target.progressActivity = finder.findRequiredViewAsType(source, R.id.progress, "field 'progressActivity'", ProgressActivity.class);
    target.watch_swiperefreshlayout = finder.findRequiredViewAsType(source, R.id.watch_swiperefreshlayout, "field 'watch_swiperefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.watch_recyclerView = null;
    target.progressActivity = null;
    target.watch_swiperefreshlayout = null;

    this.target = null;
  }
}
