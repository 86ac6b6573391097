/*
 * Binds RegistActivity's register button, two text inputs, birthday text and avatar image to the
 * activity's fields, and routes clicks on the button, birthday and avatar to the activity's click
 * methods. All lookups and listeners are set up in the constructor. unbind reverses them once and
 * then drops the target, so a second call fails.
 */
package com.quarerel.mingpianzanlike;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;

public class RegistActivity_ViewBinding<T extends RegistActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View viewBtnRegister;

  private View viewRegBirthday;

  private View viewRegistIv;

  public RegistActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and the click method, and the lookup reports it if
    // the required view is absent from the layout.
    view = finder.findRequiredView(source, R.id.btn_Register, "field 'btn_Register' and method 'clickRegister'");
    target.btn_Register = finder.castView(view, R.id.btn_Register, "field 'btn_Register'", Button.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRegister();
      }
    });
    target.reg_username = finder.findRequiredViewAsType(source, R.id.reg_username, "field 'reg_username'", EditText.class);
    target.reg_pass = finder.findRequiredViewAsType(source, R.id.reg_pass, "field 'reg_pass'", EditText.class);
    view = finder.findRequiredView(source, R.id.reg_birthday, "field 'reg_birthday' and method 'clickreg_birthday'");
    target.reg_birthday = finder.castView(view, R.id.reg_birthday, "field 'reg_birthday'", TextView.class);
    viewRegBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickreg_birthday();
      }
    });
    // The view with id regist_iv fills the profile_avatar field, so the field name and the layout
    // id differ.
    view = finder.findRequiredView(source, R.id.regist_iv, "field 'profile_avatar' and method 'add_img_linear'");
    target.profile_avatar = finder.castView(view, R.id.regist_iv, "field 'profile_avatar'", SimpleDraweeView.class);
    viewRegistIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add_img_linear();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_Register = null;
    target.reg_username = null;
    target.reg_pass = null;
    target.reg_birthday = null;
    target.profile_avatar = null;

    // Listeners are cleared so the views no longer call back into an activity whose bindings are
    // gone.
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewRegBirthday.setOnClickListener(null);
    viewRegBirthday = null;
    viewRegistIv.setOnClickListener(null);
    viewRegistIv = null;

    this.target = null;
  }
}
