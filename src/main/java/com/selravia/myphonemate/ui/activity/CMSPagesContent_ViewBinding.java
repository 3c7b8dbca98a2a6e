/*
 * Binds CMSPagesContent's content text view and navigation-icon text view from its view tree and
 * nulls both on unbind. A lookup throws at bind time when an id is absent or the view there is not
 * a TextView.
 */
package com.selravia.myphonemate.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.myphonemate.R;

public class CMSPagesContent_ViewBinding implements Unbinder {
  private CMSPagesContent target;

  @UiThread
  public CMSPagesContent_ViewBinding(CMSPagesContent target) {
    // Delegates with the window's decor view as the root, so both views must already be in the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CMSPagesContent_ViewBinding(CMSPagesContent target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.txt_nav_icon = Utils.findRequiredViewAsType(source, R.id.txt_nav_icon, "field 'txt_nav_icon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CMSPagesContent target = this.target;
    // A cleared binding rejects a repeated unbind with an exception instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.txt_nav_icon = null;
  }
}
