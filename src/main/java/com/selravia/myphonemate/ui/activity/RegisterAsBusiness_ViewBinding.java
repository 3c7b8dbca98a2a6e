/*
 * Finds RegisterAsBusiness's ten bound views by id under a root view, assigns them to the
 * activity's fields, and later sets them back to null. The one-argument constructor searches the
 * window's decor view. Each lookup is required and typed, so a missing view or one of another
 * class throws at bind time rather than leaving a field null. unbind clears the stored target
 * before the fields, so a second call throws IllegalStateException.
 */
package com.selravia.myphonemate.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.myphonemate.R;

public class RegisterAsBusiness_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private RegisterAsBusiness target;

  @UiThread
  public RegisterAsBusiness_ViewBinding(RegisterAsBusiness target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAsBusiness_ViewBinding(RegisterAsBusiness target, View source) {
    this.target = target;

    target.tv_register_button = Utils.findRequiredViewAsType(source, R.id.tv_register_button, "field 'tv_register_button'", TextView.class);
    target.ed_first_name = Utils.findRequiredViewAsType(source, R.id.ed_first_name, "field 'ed_first_name'", EditText.class);
    target.ed_last_name = Utils.findRequiredViewAsType(source, R.id.ed_last_name, "field 'ed_last_name'", EditText.class);
    target.ed_comp_name = Utils.findRequiredViewAsType(source, R.id.ed_comp_name, "field 'ed_comp_name'", EditText.class);
    target.ed_gst = Utils.findRequiredViewAsType(source, R.id.ed_gst, "field 'ed_gst'", EditText.class);
    target.ed_email = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'ed_email'", EditText.class);
    // The spinner and the checkbox are checked against their own classes, so the layout must
    // declare them as a Spinner and a CheckBox.
    target.spinner_comp_type = Utils.findRequiredViewAsType(source, R.id.spinner_comp_type, "field 'spinner_comp_type'", Spinner.class);
    target.tv_terms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tv_terms'", TextView.class);
    target.check_terms = Utils.findRequiredViewAsType(source, R.id.check_terms, "field 'check_terms'", CheckBox.class);
    target.img_back_icon = Utils.findRequiredViewAsType(source, R.id.img_back_icon, "field 'img_back_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterAsBusiness target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_register_button = null;
    target.ed_first_name = null;
    target.ed_last_name = null;
    target.ed_comp_name = null;
    target.ed_gst = null;
    target.ed_email = null;
    target.spinner_comp_type = null;
    target.tv_terms = null;
    target.check_terms = null;
    target.img_back_icon = null;
  }
}
