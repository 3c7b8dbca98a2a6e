/*
 * Fills seven view fields of a RegisterAsIndividual activity with views found by id, then clears
 * them again on unbind. The one-argument constructor searches the activity's whole window, and the
 * two-argument one searches any given root view. Each lookup also casts the view to the field's
 * type, so the fields are usable only after construction. Once unbind has run, the fields are null
 * and this binding object cannot be used again.
 */
package com.selravia.myphonemate.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.myphonemate.R;

public class RegisterAsIndividual_ViewBinding implements Unbinder {
  private RegisterAsIndividual target;

  @UiThread
  public RegisterAsIndividual_ViewBinding(RegisterAsIndividual target) {
    // The decor view is the root of the window, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAsIndividual_ViewBinding(RegisterAsIndividual target, View source) {
    this.target = target;

    // The quoted description names the field in the error Butter Knife raises when the id is
    // absent or the view has a different type.
    target.tv_regi_button = Utils.findRequiredViewAsType(source, R.id.tv_regi_button, "field 'tv_regi_button'", TextView.class);
    target.ed_first_name = Utils.findRequiredViewAsType(source, R.id.ed_first_name, "field 'ed_first_name'", EditText.class);
    target.ed_last_name = Utils.findRequiredViewAsType(source, R.id.ed_last_name, "field 'ed_last_name'", EditText.class);
    target.ed_email = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'ed_email'", EditText.class);
    target.check_terms = Utils.findRequiredViewAsType(source, R.id.check_terms, "field 'check_terms'", CheckBox.class);
    target.img_back_icon = Utils.findRequiredViewAsType(source, R.id.img_back_icon, "field 'img_back_icon'", ImageView.class);
    target.tv_terms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tv_terms'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterAsIndividual target = this.target;
    // A second unbind call throws here instead of silently clearing fields that may since belong
    // to a new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.tv_regi_button = null;
    target.ed_first_name = null;
    target.ed_last_name = null;
    target.ed_email = null;
    target.check_terms = null;
    target.img_back_icon = null;
    target.tv_terms = null;
  }
}
