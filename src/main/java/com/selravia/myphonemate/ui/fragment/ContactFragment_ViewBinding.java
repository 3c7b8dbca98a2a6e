/*
 * Binds ContactFragment's three input fields for email, subject and message, its submit text view
 * and the two text views for phone number and email, from the root view the caller passes; unbind
 * nulls all six. A missing id or another widget class throws at bind time.
 */
package com.selravia.myphonemate.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.myphonemate.R;

public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  @UiThread
  public ContactFragment_ViewBinding(ContactFragment target, View source) {
    // Only this form exists here: the caller passes the fragment's inflated root, which must hold
    // all six ids.
    this.target = target;

    // ed_email is the input field and tv_email below is a separate display view; the two ids must
    // not be swapped, or the EditText and TextView type checks throw.
    target.ed_email = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'ed_email'", EditText.class);
    target.ed_subject = Utils.findRequiredViewAsType(source, R.id.ed_subject, "field 'ed_subject'", EditText.class);
    target.ed_message = Utils.findRequiredViewAsType(source, R.id.ed_message, "field 'ed_message'", EditText.class);
    target.tv_submit_button = Utils.findRequiredViewAsType(source, R.id.tv_submit_button, "field 'tv_submit_button'", TextView.class);
    target.tv_phone_no = Utils.findRequiredViewAsType(source, R.id.tv_phone_no, "field 'tv_phone_no'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind throws on the null check above.
    this.target = null;

    target.ed_email = null;
    target.ed_subject = null;
    target.ed_message = null;
    target.tv_submit_button = null;
    target.tv_phone_no = null;
    target.tv_email = null;
  }
}
