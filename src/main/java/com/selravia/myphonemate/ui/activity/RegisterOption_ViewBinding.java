/*
 * Fills the five view fields of a RegisterOption activity, its two radio buttons, two rows and
 * continue button, from views found by id. unbind clears them again. The one-argument constructor
 * searches the activity's window, and the other searches a given root. unbind may run only once.
 */
package com.selravia.myphonemate.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.myphonemate.R;

public class RegisterOption_ViewBinding implements Unbinder {
  private RegisterOption target;

  @UiThread
  public RegisterOption_ViewBinding(RegisterOption target) {
    // Using the decor view as the root lets any id in the activity's layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterOption_ViewBinding(RegisterOption target, View source) {
    this.target = target;

    // If this id is missing or is not a RadioButton, Butter Knife throws an error naming the
    // quoted field.
    target.radio_individual = Utils.findRequiredViewAsType(source, R.id.radio_individual, "field 'radio_individual'", RadioButton.class);
    target.radio_business = Utils.findRequiredViewAsType(source, R.id.radio_business, "field 'radio_business'", RadioButton.class);
    target.ll_individual = Utils.findRequiredViewAsType(source, R.id.ll_individual, "field 'll_individual'", LinearLayout.class);
    target.ll_business = Utils.findRequiredViewAsType(source, R.id.ll_business, "field 'll_business'", LinearLayout.class);
    target.tv_cont_button = Utils.findRequiredViewAsType(source, R.id.tv_cont_button, "field 'tv_cont_button'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterOption target = this.target;
    // This guard makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is released before the fields are nulled.
    this.target = null;

    target.radio_individual = null;
    target.radio_business = null;
    target.ll_individual = null;
    target.ll_business = null;
    target.tv_cont_button = null;
  }
}
