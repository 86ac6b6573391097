/*
 * Assigns SettingActivity's name and description inputs from the layout and nulls them again on
 * unbind, which may run only once.
 */
package com.quarerel.mingpianzanlike;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  public SettingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.medes = finder.findRequiredViewAsType(source, R.id.medes, "field 'medes'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.medes = null;

    this.target = null;
  }
}
