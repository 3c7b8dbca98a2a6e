/*
 * Connects MyProfileFragment's view fields to the inflated layout and later releases them. The
 * constructor runs when ButterKnife.bind is called in onCreateView; it looks up each id in the
 * source view and assigns the result to the matching field. unbind sets the same fields back to
 * null. Binding and unbinding form a one-time pair, because the target reference is cleared on the
 * first unbind.
 */
package com.selravia.myphonemate.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.myphonemate.R;

public class MyProfileFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already released.
     */
    private MyProfileFragment target;

    @UiThread
    public MyProfileFragment_ViewBinding(MyProfileFragment target, View source) {
        this.target = target;

        // Each lookup is required: if the id is missing from the layout or the view is not of the
        // given class, ButterKnife throws, and the quoted field name goes into that error message.
        // A new @BindView field needs a matching line here and in unbind.
        target.tv_first_name = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tv_first_name'", TextView.class);
        target.tv_last_name = Utils.findRequiredViewAsType(source, R.id.tv_last_name, "field 'tv_last_name'", TextView.class);
        target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
        target.tv_company_type = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'tv_company_type'", TextView.class);
        target.tv_gst_no = Utils.findRequiredViewAsType(source, R.id.tv_gst_no, "field 'tv_gst_no'", TextView.class);
        target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
        target.tv_mobile_no = Utils.findRequiredViewAsType(source, R.id.tv_mobile_no, "field 'tv_mobile_no'", TextView.class);
        target.tv_account_name = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tv_account_name'", TextView.class);
        target.tv_account_no = Utils.findRequiredViewAsType(source, R.id.tv_account_no, "field 'tv_account_no'", TextView.class);
        target.tv_ifsc_code = Utils.findRequiredViewAsType(source, R.id.tv_ifsc_code, "field 'tv_ifsc_code'", TextView.class);
        target.tv_paytm_no = Utils.findRequiredViewAsType(source, R.id.tv_paytm_no, "field 'tv_paytm_no'", TextView.class);
        target.tv_edit_button = Utils.findRequiredViewAsType(source, R.id.tv_edit_button, "field 'tv_edit_button'", TextView.class);
        target.tv_save_button = Utils.findRequiredViewAsType(source, R.id.tv_save_button, "field 'tv_save_button'", TextView.class);
        target.ed_first_name = Utils.findRequiredViewAsType(source, R.id.ed_first_name, "field 'ed_first_name'", EditText.class);
        target.ed_last_name = Utils.findRequiredViewAsType(source, R.id.ed_last_name, "field 'ed_last_name'", EditText.class);
        target.ed_company_name = Utils.findRequiredViewAsType(source, R.id.ed_company_name, "field 'ed_company_name'", EditText.class);
        target.ed_gst_no = Utils.findRequiredViewAsType(source, R.id.ed_gst_no, "field 'ed_gst_no'", EditText.class);
        target.ed_email = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'ed_email'", EditText.class);
        target.ed_account_name = Utils.findRequiredViewAsType(source, R.id.ed_account_name, "field 'ed_account_name'", EditText.class);
        target.ed_account_no = Utils.findRequiredViewAsType(source, R.id.ed_account_no, "field 'ed_account_no'", EditText.class);
        target.ed_ifsc_code = Utils.findRequiredViewAsType(source, R.id.ed_ifsc_code, "field 'ed_ifsc_code'", EditText.class);
        target.ed_paytm_no = Utils.findRequiredViewAsType(source, R.id.ed_paytm_no, "field 'ed_paytm_no'", EditText.class);
        target.spinner_comp_type = Utils.findRequiredViewAsType(source, R.id.spinner_comp_type, "field 'spinner_comp_type'", Spinner.class);
        target.ll_save_cancel_button = Utils.findRequiredViewAsType(source, R.id.ll_save_cancel_button, "field 'll_save_cancel_button'", LinearLayout.class);
        target.tv_cancel_button = Utils.findRequiredViewAsType(source, R.id.tv_cancel_button, "field 'tv_cancel_button'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_first_name = null;
        target.tv_last_name = null;
        target.tv_company_name = null;
        target.tv_company_type = null;
        target.tv_gst_no = null;
        target.tv_email = null;
        target.tv_mobile_no = null;
        target.tv_account_name = null;
        target.tv_account_no = null;
        target.tv_ifsc_code = null;
        target.tv_paytm_no = null;
        target.tv_edit_button = null;
        target.tv_save_button = null;
        target.ed_first_name = null;
        target.ed_last_name = null;
        target.ed_company_name = null;
        target.ed_gst_no = null;
        target.ed_email = null;
        target.ed_account_name = null;
        target.ed_account_no = null;
        target.ed_ifsc_code = null;
        target.ed_paytm_no = null;
        target.spinner_comp_type = null;
        target.ll_save_cancel_button = null;
        target.tv_cancel_button = null;
    }
}
