/*
 * Binds OffersTerms' navigation icon, content text and offer heading, all TextViews, from its view
 * tree and nulls them on unbind. The one-argument form searches the whole window; the two-argument
 * form searches the root the caller passes.
 */
package com.selravia.myphonemate.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.myphonemate.R;

public class OffersTerms_ViewBinding implements Unbinder {
  private OffersTerms target;

  @UiThread
  public OffersTerms_ViewBinding(OffersTerms target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffersTerms_ViewBinding(OffersTerms target, View source) {
    this.target = target;

    target.txt_nav_icon = Utils.findRequiredViewAsType(source, R.id.txt_nav_icon, "field 'txt_nav_icon'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // tv_offer_head must exist in this screen's layout as well; its absence throws even though the
    // other two ids are found.
    target.tv_offer_head = Utils.findRequiredViewAsType(source, R.id.tv_offer_head, "field 'tv_offer_head'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffersTerms target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once cleared, the binding rejects a further unbind with an exception.
    this.target = null;

    target.txt_nav_icon = null;
    target.tv_content = null;
    target.tv_offer_head = null;
  }
}
