/*
 * Binds MeActivity's views in the constructor. It finds each annotated view in the source, assigns
 * the five fields, and attaches debounced click listeners that call the matching @OnClick methods.
 * The clickable views are kept in private fields so that unbind can detach their listeners. unbind
 * also clears the target's fields and can run only once.
 */
package com.quarerel.mingpianzanlike;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;

// Generated code from Butter Knife. Do not modify!
public class MeActivity_ViewBinding<T extends MeActivity> implements Unbinder {
  protected T target;

  private View viewAboutMe;

  private View viewMyContent;

  private View viewVersion;

  private View viewProfileAvatar;

  public MeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.profile_name = finder.findRequiredViewAsType(source, R.id.profile_name, "field 'profile_name'", TextView.class);
    target.edit_title_tv = finder.findRequiredViewAsType(source, R.id.edit_title_tv, "field 'edit_title_tv'", TextView.class);
    // profile_avatar is both a field and a click target, so it is found once as a plain View, cast
    // for the field and kept for unbind.
    view = finder.findRequiredView(source, R.id.profile_avatar, "field 'profile_avatar' and method 'add_img_linear'");
    target.profile_avatar = finder.castView(view, R.id.profile_avatar, "field 'profile_avatar'", SimpleDraweeView.class);
    viewProfileAvatar = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks, so a double tap runs
    // add_img_linear once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add_img_linear();
      }
    });
    target.openReply = finder.findRequiredViewAsType(source, R.id.openReply, "field 'openReply'", ToggleButton.class);
    target.openzan = finder.findRequiredViewAsType(source, R.id.openzan, "field 'openzan'", ToggleButton.class);
    view = finder.findRequiredView(source, R.id.aboutme, "method 'aboutme'");
    viewAboutMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aboutme();
      }
    });
    view = finder.findRequiredView(source, R.id.mycontent, "method 'mycontent'");
    viewMyContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mycontent();
      }
    });
    view = finder.findRequiredView(source, R.id.version, "method 'version'");
    viewVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.version();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, which makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.profile_name = null;
    target.edit_title_tv = null;
    target.profile_avatar = null;
    target.openReply = null;
    target.openzan = null;

    // Listeners are removed before the view references are dropped, so the views stop holding the
    // anonymous listeners that capture target.
    viewProfileAvatar.setOnClickListener(null);
    viewProfileAvatar = null;
    viewAboutMe.setOnClickListener(null);
    viewAboutMe = null;
    viewMyContent.setOnClickListener(null);
    viewMyContent = null;
    viewVersion.setOnClickListener(null);
    viewVersion = null;

    this.target = null;
  }
}
