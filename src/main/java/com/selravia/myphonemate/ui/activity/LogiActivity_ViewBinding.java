/*
 * Binds LogiActivity's four view fields by resource id and clears them in unbind. The one-argument
 * constructor searches the window's decor view, while the two-argument one searches the given
 * source view. unbind nulls its target reference first, so a second call throws.
 */
package com.selravia.myphonemate.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.myphonemate.R;

public class LogiActivity_ViewBinding implements Unbinder {
    private LogiActivity target;

    @UiThread
    public LogiActivity_ViewBinding(LogiActivity target) {
        // The decor view is the root of the whole window, so views from the set content layout are
        // found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogiActivity_ViewBinding(LogiActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view has
        // another type.
        target.tv_next_button = Utils.findRequiredViewAsType(source, R.id.tv_next_button, "field 'tv_next_button'", TextView.class);
        target.ed_phone_no = Utils.findRequiredViewAsType(source, R.id.ed_phone_no, "field 'ed_phone_no'", EditText.class);
        target.tv_term_cond = Utils.findRequiredViewAsType(source, R.id.tv_term_cond, "field 'tv_term_cond'", TextView.class);
        target.tv_privacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogiActivity target = this.target;
        // The target is cleared on the next line, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_next_button = null;
        target.ed_phone_no = null;
        target.tv_term_cond = null;
        target.tv_privacy = null;
    }
}
