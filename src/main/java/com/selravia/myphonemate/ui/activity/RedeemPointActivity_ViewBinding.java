/*
 * ButterKnife binding that fills RedeemPointActivity's six @BindView fields from a view tree and
 * clears them again. The one-argument constructor searches the activity's window decor view. The
 * other constructor looks up each id and casts the view to the field's type. unbind nulls those
 * fields and throws if it is called a second time.
 */
package com.selravia.myphonemate.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.myphonemate.R;

public class RedeemPointActivity_ViewBinding implements Unbinder {
  private RedeemPointActivity target;

  @UiThread
  public RedeemPointActivity_ViewBinding(RedeemPointActivity target) {
    // The decor view covers the whole window, so every bound id is looked up in the activity's
    // full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedeemPointActivity_ViewBinding(RedeemPointActivity target, View source) {
    this.target = target;

    // If an id is missing or the view has another type, this throws an error that names the field
    // given in the quoted text.
    target.tv_my_gift = Utils.findRequiredViewAsType(source, R.id.tv_my_gift, "field 'tv_my_gift'", TextView.class);
    target.tv_my_points = Utils.findRequiredViewAsType(source, R.id.tv_my_points, "field 'tv_my_points'", TextView.class);
    target.radio_bank = Utils.findRequiredViewAsType(source, R.id.radio_bank, "field 'radio_bank'", RadioButton.class);
    target.radio_paytm = Utils.findRequiredViewAsType(source, R.id.radio_paytm, "field 'radio_paytm'", RadioButton.class);
    target.tv_confirm_button = Utils.findRequiredViewAsType(source, R.id.tv_confirm_button, "field 'tv_confirm_button'", TextView.class);
    target.txt_nav_icon = Utils.findRequiredViewAsType(source, R.id.txt_nav_icon, "field 'txt_nav_icon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedeemPointActivity target = this.target;
    // Clearing target first means a repeated unbind fails here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_my_gift = null;
    target.tv_my_points = null;
    target.radio_bank = null;
    target.radio_paytm = null;
    target.tv_confirm_button = null;
    target.txt_nav_icon = null;
  }
}
