/*
 * Binds the four TextViews of MembershipFragment: the constructor looks each one up by id in the
 * inflated root and assigns it to the fragment's package-private field, and unbind nulls those
 * fields again.
 */
package com.selravia.myphonemate.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.myphonemate.R;

public class MembershipFragment_ViewBinding implements Unbinder {
  private MembershipFragment target;

  @UiThread
  public MembershipFragment_ViewBinding(MembershipFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // field name goes into that error message.
    target.tv_member_msg = Utils.findRequiredViewAsType(source, R.id.tv_member_msg, "field 'tv_member_msg'", TextView.class);
    target.tv_member_expires = Utils.findRequiredViewAsType(source, R.id.tv_member_expires, "field 'tv_member_expires'", TextView.class);
    target.tv_expiry_date = Utils.findRequiredViewAsType(source, R.id.tv_expiry_date, "field 'tv_expiry_date'", TextView.class);
    target.tv_member_button = Utils.findRequiredViewAsType(source, R.id.tv_member_button, "field 'tv_member_button'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MembershipFragment target = this.target;
    // A second unbind throws; the target is dropped before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_member_msg = null;
    target.tv_member_expires = null;
    target.tv_expiry_date = null;
    target.tv_member_button = null;
  }
}
