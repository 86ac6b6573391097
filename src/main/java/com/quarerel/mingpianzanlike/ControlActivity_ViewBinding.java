/*
 * Carries out the ButterKnife wiring for ControlActivity: the constructor looks up each annotated
 * view by id, assigns it to the activity's field, and attaches debounced click listeners that call
 * the matching handler methods. Every clickable view is also kept in a field of this class so
 * unbind can remove its listener later. unbind clears the activity's fields and the listeners, and
 * works only once; a second call throws.
 */
package com.quarerel.mingpianzanlike;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

/**
 * target is non-null from construction until unbind, and unbind relies on that to detect a second
 * call.
 */
public class ControlActivity_ViewBinding<T extends ControlActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields keeps a clickable view only so unbind can remove its listener; none of
   * them is read anywhere else.
   */
  private View daoqiView;

  private View thanksView;

  private View tiaozhuanView;

  private View xiugaiView;

  private View yaoqingBtnView;

  private View shareView;

  private View deleteView;

  private View clearVipTableView;

  private View saveQqView;

  private View clearLikeTableView;

  /**
   * Every lookup is a required one, so a layout missing any of these ids throws during binding;
   * the description string is what names the field or method in that error.
   */
  public ControlActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.user_qq = finder.findRequiredViewAsType(source, R.id.user_qq, "field 'user_qq'", EditText.class);
    target.yaoqingedit = finder.findRequiredViewAsType(source, R.id.yaoqingedit, "field 'yaoqingedit'", EditText.class);
    target.maxzan = finder.findRequiredViewAsType(source, R.id.maxzan, "field 'maxzan'", EditText.class);
    target.isvip = finder.findRequiredViewAsType(source, R.id.isvip, "field 'isvip'", EditText.class);
    target.yaoqing_linear = finder.findRequiredView(source, R.id.yaoqing_linear, "field 'yaoqing_linear'");
    target.change_linear = finder.findRequiredView(source, R.id.change_linear, "field 'change_linear'");
    target.logtv = finder.findRequiredViewAsType(source, R.id.logtv, "field 'logtv'", TextView.class);
    // daoqi is both a bound field and a click target, so it is looked up once, cast to TextView
    // for the field, and reused for the listener.
    view = finder.findRequiredView(source, R.id.daoqi, "field 'daoqi' and method 'daoqi'");
    target.daoqi = finder.castView(view, R.id.daoqi, "field 'daoqi'", TextView.class);
    daoqiView = view;
    // A debounced listener drops a click that arrives while another debounced click is still being
    // handled, so one rapid double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.daoqi();
      }
    });
    view = finder.findRequiredView(source, R.id.thanks, "method 'thanks'");
    thanksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thanks();
      }
    });
    view = finder.findRequiredView(source, R.id.tiaozhuan, "method 'tiaozhuan'");
    tiaozhuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tiaozhuan();
      }
    });
    view = finder.findRequiredView(source, R.id.xiugai, "method 'xiugai'");
    xiugaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xiugai();
      }
    });
    view = finder.findRequiredView(source, R.id.yaoqing_btn, "method 'yaoqing_btn'");
    yaoqingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yaoqing_btn();
      }
    });
    view = finder.findRequiredView(source, R.id.share, "method 'share'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = finder.findRequiredView(source, R.id.delete, "method 'delete'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    // The like_100, like_500 and like_5000 ids lead to the table-clearing and number-saving
    // handlers, not to anything about like counts.
    view = finder.findRequiredView(source, R.id.like_100, "method 'clearVipTable'");
    clearVipTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearVipTable();
      }
    });
    view = finder.findRequiredView(source, R.id.like_500, "method 'saveQq'");
    saveQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveQq();
      }
    });
    view = finder.findRequiredView(source, R.id.like_5000, "method 'clearLikeTable'");
    clearLikeTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearLikeTable();
      }
    });
  }

  /**
   * Reading target into a local first lets the null check catch a second unbind before anything
   * else is touched.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the activity's view fields so it no longer holds references to the views after
    // unbinding.
    target.user_qq = null;
    target.yaoqingedit = null;
    target.maxzan = null;
    target.isvip = null;
    target.yaoqing_linear = null;
    target.change_linear = null;
    target.logtv = null;
    target.daoqi = null;

    // Removes each click listener before dropping the view, so a later click cannot reach the
    // activity through this binding.
    daoqiView.setOnClickListener(null);
    daoqiView = null;
    thanksView.setOnClickListener(null);
    thanksView = null;
    tiaozhuanView.setOnClickListener(null);
    tiaozhuanView = null;
    xiugaiView.setOnClickListener(null);
    xiugaiView = null;
    yaoqingBtnView.setOnClickListener(null);
    yaoqingBtnView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    clearVipTableView.setOnClickListener(null);
    clearVipTableView = null;
    saveQqView.setOnClickListener(null);
    saveQqView = null;
    clearLikeTableView.setOnClickListener(null);
    clearLikeTableView = null;

    // Clearing target last marks the binding as used, which makes any later unbind call throw.
    this.target = null;
  }
}
