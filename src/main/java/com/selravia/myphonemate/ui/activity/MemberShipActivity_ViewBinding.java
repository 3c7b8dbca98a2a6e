/*
 * Fills the seven @BindView fields of MemberShipActivity by finding each id in a view tree, and
 * sets them back to null on unbind. Utils.findRequiredViewAsType raises an error if an id is
 * missing or the view has a different type, and the quoted field name is used in that error
 * message.
 */
package com.selravia.myphonemate.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.myphonemate.R;

public class MemberShipActivity_ViewBinding implements Unbinder {
  private MemberShipActivity target;

  @UiThread
  public MemberShipActivity_ViewBinding(MemberShipActivity target) {
    // The decor view is the root of the whole window, so the views from activity_membership are
    // found only if setContentView has already run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberShipActivity_ViewBinding(MemberShipActivity target, View source) {
    this.target = target;

    target.recycler_membership = Utils.findRequiredViewAsType(source, R.id.recycler_membership, "field 'recycler_membership'", RecyclerView.class);
    target.ed_referral_code = Utils.findRequiredViewAsType(source, R.id.ed_referral_code, "field 'ed_referral_code'", EditText.class);
    target.tv_apply_button = Utils.findRequiredViewAsType(source, R.id.tv_apply_button, "field 'tv_apply_button'", TextView.class);
    target.tv_applied_text = Utils.findRequiredViewAsType(source, R.id.tv_applied_text, "field 'tv_applied_text'", TextView.class);
    target.ll_continue_button = Utils.findRequiredViewAsType(source, R.id.ll_continue_button, "field 'll_continue_button'", LinearLayout.class);
    target.check_accept_terms = Utils.findRequiredViewAsType(source, R.id.check_accept_terms, "field 'check_accept_terms'", CheckBox.class);
    target.tv_terms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tv_terms'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipActivity target = this.target;
    // Reading target into a local and setting the field to null before clearing the views makes a
    // second unbind throw instead of running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the view fields to null means the activity no longer holds references to its views
    // after unbind.
    target.recycler_membership = null;
    target.ed_referral_code = null;
    target.tv_apply_button = null;
    target.tv_applied_text = null;
    target.ll_continue_button = null;
    target.check_accept_terms = null;
    target.tv_terms = null;
  }
}
