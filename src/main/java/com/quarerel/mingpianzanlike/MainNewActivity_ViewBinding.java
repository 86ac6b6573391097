/*
 * Fills the activity's three bound view fields from required views in the source when constructed,
 * and sets them to null on unbind. The target reference is kept until unbind, and a second unbind
 * throws.
 */
package com.quarerel.mingpianzanlike;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class MainNewActivity_ViewBinding<T extends MainNewActivity> implements Unbinder {
  protected T target;

  public MainNewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.openReply = finder.findRequiredViewAsType(source, R.id.openReply, "field 'openReply'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.toolbar = null;
    target.openReply = null;

    // Dropping the target makes any later unbind fail the null check above.
    this.target = null;
  }
}
