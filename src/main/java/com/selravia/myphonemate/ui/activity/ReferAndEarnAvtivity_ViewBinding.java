/*
 * Looks up each of ReferAndEarnAvtivity's six bound views by id and assigns it to the matching
 * field, then clears them again on unbind. The one-argument constructor searches the activity
 * window's decor view. Each lookup is required and typed, so a missing id or a view of another
 * class throws instead of leaving a field null. unbind drops the target first, so a second call
 * throws IllegalStateException.
 */
package com.selravia.myphonemate.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.myphonemate.R;

public class ReferAndEarnAvtivity_ViewBinding implements Unbinder {
  private ReferAndEarnAvtivity target;

  @UiThread
  public ReferAndEarnAvtivity_ViewBinding(ReferAndEarnAvtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReferAndEarnAvtivity_ViewBinding(ReferAndEarnAvtivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the exception text when the view is missing or has the
    // wrong type.
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_referral_code = Utils.findRequiredViewAsType(source, R.id.tv_referral_code, "field 'tv_referral_code'", TextView.class);
    target.tv_reffered_people = Utils.findRequiredViewAsType(source, R.id.tv_reffered_people, "field 'tv_reffered_people'", TextView.class);
    target.tv_share_button = Utils.findRequiredViewAsType(source, R.id.tv_share_button, "field 'tv_share_button'", TextView.class);
    target.txt_nav_icon = Utils.findRequiredViewAsType(source, R.id.txt_nav_icon, "field 'txt_nav_icon'", TextView.class);
    target.tv_refer_works = Utils.findRequiredViewAsType(source, R.id.tv_refer_works, "field 'tv_refer_works'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferAndEarnAvtivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_info = null;
    target.tv_referral_code = null;
    target.tv_reffered_people = null;
    target.tv_share_button = null;
    target.txt_nav_icon = null;
    target.tv_refer_works = null;
  }
}
