/*
 * Fills UseVideoFragment's web view, progress bar and toprelative from source, throwing if any
 * required view is missing, and nulls all three on unbind, which can run only once.
 */
package com.quarerel.mingpianzanlike.fragments;

import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quarerel.mingpianzanlike.R;
import com.quarerel.mingpianzanlike.txwebview.X5WebView;

public class UseVideoFragment_ViewBinding<T extends UseVideoFragment> implements Unbinder {
  protected T target;

  public UseVideoFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mWebView = finder.findRequiredViewAsType(source, R.id.mwebview, "field 'mWebView'", X5WebView.class);
    target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // toprelative is fetched as a plain View with no cast, matching its View field type; the
    // fragment only sets its visibility.
    target.toprelative = finder.findRequiredView(source, R.id.toprelative, "field 'toprelative'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.progressBar = null;
    target.toprelative = null;

    this.target = null;
  }
}
