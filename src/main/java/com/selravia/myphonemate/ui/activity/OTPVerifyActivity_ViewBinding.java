/*
 * Wires the views that OTPVerifyActivity marks with @BindView. The constructor looks up each view
 * by id in the source view and stores it in the matching activity field, and unbind sets those
 * fields back to null. The four digit boxes are not handled here, because the activity finds them
 * itself.
 */
package com.selravia.myphonemate.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.myphonemate.R;

public class OTPVerifyActivity_ViewBinding implements Unbinder {
  private OTPVerifyActivity target;

  @UiThread
  public OTPVerifyActivity_ViewBinding(OTPVerifyActivity target) {
    // Searches the window's decor view, so the views exist only after setContentView; onCreate
    // calls ButterKnife.bind after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OTPVerifyActivity_ViewBinding(OTPVerifyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is used in that error message.
    target.tv_verify_button = Utils.findRequiredViewAsType(source, R.id.tv_verify_button, "field 'tv_verify_button'", TextView.class);
    target.tv_phone_no = Utils.findRequiredViewAsType(source, R.id.tv_phone_no, "field 'tv_phone_no'", TextView.class);
    target.ed_phone_no = Utils.findRequiredViewAsType(source, R.id.ed_phone_no, "field 'ed_phone_no'", EditText.class);
    target.tv_change_no = Utils.findRequiredViewAsType(source, R.id.tv_change_no, "field 'tv_change_no'", TextView.class);
    target.tv_confirm_no = Utils.findRequiredViewAsType(source, R.id.tv_confirm_no, "field 'tv_confirm_no'", TextView.class);
    target.tv_resend = Utils.findRequiredViewAsType(source, R.id.tv_resend, "field 'tv_resend'", TextView.class);
    target.img_back_icon = Utils.findRequiredViewAsType(source, R.id.img_back_icon, "field 'img_back_icon'", ImageView.class);
    target.tv_please_wait = Utils.findRequiredViewAsType(source, R.id.tv_please_wait, "field 'tv_please_wait'", TextView.class);
    target.ll_resend = Utils.findRequiredViewAsType(source, R.id.ll_resend, "field 'll_resend'", LinearLayout.class);
    target.tv_loading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tv_loading'", TextView.class);
    target.ll_60_sec = Utils.findRequiredViewAsType(source, R.id.ll_60_sec, "field 'll_60_sec'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OTPVerifyActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_verify_button = null;
    target.tv_phone_no = null;
    target.ed_phone_no = null;
    target.tv_change_no = null;
    target.tv_confirm_no = null;
    target.tv_resend = null;
    target.img_back_icon = null;
    target.tv_please_wait = null;
    target.ll_resend = null;
    target.tv_loading = null;
    target.ll_60_sec = null;
  }
}
