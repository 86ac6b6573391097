/*
 * Binds MeFragment's views. The constructor looks up each required view by id in source, stores it
 * into the fragment's fields, and attaches click listeners that call aboutme, mycontent, version
 * and add_img_linear. unbind reverses this by nulling the fragment's fields, detaching each
 * listener and dropping its own references, and it may run only once.
 */
package com.quarerel.mingpianzanlike.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarerel.mingpianzanlike.R;
import com.quarerel.mingpianzanlike.ToggleButton;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept so unbind can remove their listeners; views that serve only as
   * fields need no entry here.
   */
  private View profileAvatarView;

  private View aboutmeView;

  private View mycontentView;

  private View versionView;

  public MeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.profile_name = finder.findRequiredViewAsType(source, R.id.profile_name, "field 'profile_name'", TextView.class);
    target.edit_title_tv = finder.findRequiredViewAsType(source, R.id.edit_title_tv, "field 'edit_title_tv'", TextView.class);
    // profile_avatar is both a field and a click target, so it is found once as a plain View, then
    // cast for the field and reused for the listener. A missing or wrongly typed view makes the
    // finder throw, naming it with the given description.
    view = finder.findRequiredView(source, R.id.profile_avatar, "field 'profile_avatar' and method 'add_img_linear'");
    target.profile_avatar = finder.castView(view, R.id.profile_avatar, "field 'profile_avatar'", SimpleDraweeView.class);
    profileAvatarView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add_img_linear();
      }
    });
    target.openReply = finder.findRequiredViewAsType(source, R.id.openReply, "field 'openReply'", ToggleButton.class);
    target.openzan = finder.findRequiredViewAsType(source, R.id.openzan, "field 'openzan'", ToggleButton.class);
    view = finder.findRequiredView(source, R.id.aboutme, "method 'aboutme'");
    aboutmeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aboutme();
      }
    });
    view = finder.findRequiredView(source, R.id.mycontent, "method 'mycontent'");
    mycontentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mycontent();
      }
    });
    view = finder.findRequiredView(source, R.id.version, "method 'version'");
    versionView = view;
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
    // A second unbind throws, because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.profile_name = null;
    target.edit_title_tv = null;
    target.profile_avatar = null;
    target.openReply = null;
    target.openzan = null;

    profileAvatarView.setOnClickListener(null);
    profileAvatarView = null;
    aboutmeView.setOnClickListener(null);
    aboutmeView = null;
    mycontentView.setOnClickListener(null);
    mycontentView = null;
    versionView.setOnClickListener(null);
    versionView = null;

    this.target = null;
  }
}
