/*
 * Assigns ZanActivity's recycler view, progress view and swipe-refresh layout by id in the
 * constructor, and unbind sets all three back to null. findRequiredViewAsType requires each view
 * to exist in the source and to have the requested type.
 */
package com.quarerel.mingpianzanlike;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quarerel.mingpianzanlike.views.ProgressActivity;

public class ZanActivity_ViewBinding<T extends ZanActivity> implements Unbinder {
  protected T target;

  public ZanActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These fields are also cleared by ZanActivity.onDestroy, independently of unbind.
    target.payRecyclerView = finder.findRequiredViewAsType(source, R.id.rank_recyclerView, "field 'payRecyclerView'", RecyclerView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressActivity.class);
    target.rank_swiperefreshlayout = finder.findRequiredViewAsType(source, R.id.rank_swiperefreshlayout, "field 'rank_swiperefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once: target is cleared at the end, so a second call throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.payRecyclerView = null;
    target.progress = null;
    target.rank_swiperefreshlayout = null;

    this.target = null;
  }
}
