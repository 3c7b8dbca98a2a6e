/*
 * Wires each view field of an EditAddressActivity to the view with the matching id inside a root
 * view, and clears those fields again on unbind. The one-argument constructor searches the
 * activity window's decor view, so it must run after the activity has set its content view. Each
 * lookup goes through ButterKnife's Utils, which throws if a required id is absent or holds a
 * different view type, so a layout lacking any of these twelve ids fails at construction. unbind
 * may be called only once; a second call throws.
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

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards is what marks the bindings as cleared.
   */
  private EditAddressActivity target;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Delegates with the whole window hierarchy as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised if this id is missing or of the wrong
    // type.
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

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    // Rejects a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding stops referencing the activity even though the
    // local copy is still used below.
    this.target = null;

    // Nulling every field drops the activity's references to its views once the layout is
    // released.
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
