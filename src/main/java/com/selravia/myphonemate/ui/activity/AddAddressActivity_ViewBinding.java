/*
 * Connects AddAddressActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor searches the activity window's decor view; the two-argument one looks
 * up each id under the given root and casts it to the field's declared widget type. unbind nulls
 * the stored activity and every bound field, and can succeed only once per instance.
 */
package com.selravia.myphonemate.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.myphonemate.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Delegates using the window's decor view as the search root, so the content view must already
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and the view to be of the stated class; otherwise it
    // throws an exception that names the field. The string passed in is used only for that
    // message.
    target.ed_first_name = Utils.findRequiredViewAsType(source, R.id.ed_first_name, "field 'ed_first_name'", EditText.class);
    target.ed_mobile_no = Utils.findRequiredViewAsType(source, R.id.ed_mobile_no, "field 'ed_mobile_no'", EditText.class);
    target.ed_pincode = Utils.findRequiredViewAsType(source, R.id.ed_pincode, "field 'ed_pincode'", EditText.class);
    target.ed_address_1 = Utils.findRequiredViewAsType(source, R.id.ed_address_1, "field 'ed_address_1'", EditText.class);
    target.ed_address_2 = Utils.findRequiredViewAsType(source, R.id.ed_address_2, "field 'ed_address_2'", EditText.class);
    target.ed_city = Utils.findRequiredViewAsType(source, R.id.ed_city, "field 'ed_city'", EditText.class);
    target.ed_state = Utils.findRequiredViewAsType(source, R.id.ed_state, "field 'ed_state'", EditText.class);
    target.radio_home = Utils.findRequiredViewAsType(source, R.id.radio_home, "field 'radio_home'", RadioButton.class);
    target.radio_office = Utils.findRequiredViewAsType(source, R.id.radio_office, "field 'radio_office'", RadioButton.class);
    target.switch_default = Utils.findRequiredViewAsType(source, R.id.switch_default, "field 'switch_default'", Switch.class);
    target.ll_save_addr = Utils.findRequiredViewAsType(source, R.id.ll_save_addr, "field 'll_save_addr'", LinearLayout.class);
    target.txt_nav_icon = Utils.findRequiredViewAsType(source, R.id.txt_nav_icon, "field 'txt_nav_icon'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the activity even
    // when it is itself kept.
    this.target = null;

    // Nulling every field releases the views so the activity does not keep its old view tree; any
    // use after unbind sees null.
    target.ed_first_name = null;
    target.ed_mobile_no = null;
    target.ed_pincode = null;
    target.ed_address_1 = null;
    target.ed_address_2 = null;
    target.ed_city = null;
    target.ed_state = null;
    target.radio_home = null;
    target.radio_office = null;
    target.switch_default = null;
    target.ll_save_addr = null;
    target.txt_nav_icon = null;
  }
}
