/*
 * Assigns the feedback EditText to CommentActivity's field on construction, failing if the id is
 * missing or the view is not an EditText. unbind sets that field to null, and a second unbind
 * throws.
 */
package com.quarerel.mingpianzanlike;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class CommentActivity_ViewBinding<T extends CommentActivity> implements Unbinder {
  protected T target;

  public CommentActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.feedback_content_et = finder.findRequiredViewAsType(source, R.id.feedback_content_et, "field 'feedback_content_et'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.feedback_content_et = null;

    this.target = null;
  }
}
