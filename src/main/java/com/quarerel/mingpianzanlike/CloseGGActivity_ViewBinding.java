/*
 * Connects the four buttons of CloseGGActivity's layout to its handler methods and removes that
 * link on unbind. The constructor looks up each required view in source, keeps it in a field, and
 * sets a debouncing click listener that calls the matching target method. unbind clears those
 * listeners and fields, then target.
 */
package com.quarerel.mingpianzanlike;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class CloseGGActivity_ViewBinding<T extends CloseGGActivity> implements Unbinder {
  protected T target;

  private View wecharView;
  private View alipayView;
  private View showimgView;
  private View callauthorView;

  public CloseGGActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a renamed view id shows up at bind time rather than at the first click.
    view = finder.findRequiredView(source, R.id.wechar, "method 'wechar'");
    wecharView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechar();
      }
    });
    view = finder.findRequiredView(source, R.id.alipay, "method 'alipay'");
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alipay();
      }
    });
    view = finder.findRequiredView(source, R.id.showimg, "method 'showimg'");
    showimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showimg();
      }
    });
    view = finder.findRequiredView(source, R.id.callauthor, "method 'callauthor'");
    callauthorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callauthor();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    wecharView.setOnClickListener(null);
    wecharView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    showimgView.setOnClickListener(null);
    showimgView = null;
    callauthorView.setOnClickListener(null);
    callauthorView = null;

    target = null;
  }
}
