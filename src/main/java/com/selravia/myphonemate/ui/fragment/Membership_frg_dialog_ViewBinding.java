/*
 * Binds the dialog's two views: the constructor looks up the join layout and the close TextView by
 * id and assigns them to Membership_frg_dialog's fields, and unbind sets both back to null.
 */
package com.selravia.myphonemate.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.myphonemate.R;

public class Membership_frg_dialog_ViewBinding implements Unbinder {
  private Membership_frg_dialog target;

  @UiThread
  public Membership_frg_dialog_ViewBinding(Membership_frg_dialog target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type.
    target.ll_join_now = Utils.findRequiredViewAsType(source, R.id.ll_join_now, "field 'll_join_now'", LinearLayout.class);
    target.tv_close_dialog = Utils.findRequiredViewAsType(source, R.id.tv_close_dialog, "field 'tv_close_dialog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Membership_frg_dialog target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_join_now = null;
    target.tv_close_dialog = null;
  }
}
