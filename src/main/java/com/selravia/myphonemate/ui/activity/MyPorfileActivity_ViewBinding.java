/*
 * Connects MyPorfileActivity's nine view fields, the four tab layouts, their four icons and the
 * drawer icon, to the views in its layout, and clears them again. Each lookup is required, so a
 * missing id or a wrong view type fails during binding and not on a later click or tint.
 */
package com.selravia.myphonemate.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.myphonemate.R;

public class MyPorfileActivity_ViewBinding implements Unbinder {
  private MyPorfileActivity target;

  @UiThread
  public MyPorfileActivity_ViewBinding(MyPorfileActivity target) {
    // With no view given, the lookups search the activity window's decor view, which holds the
    // whole content set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPorfileActivity_ViewBinding(MyPorfileActivity target, View source) {
    this.target = target;

    target.ll_profile = Utils.findRequiredViewAsType(source, R.id.ll_profile, "field 'll_profile'", LinearLayout.class);
    target.ll_trans = Utils.findRequiredViewAsType(source, R.id.ll_trans, "field 'll_trans'", LinearLayout.class);
    target.ll_addr = Utils.findRequiredViewAsType(source, R.id.ll_addr, "field 'll_addr'", LinearLayout.class);
    target.ll_membership = Utils.findRequiredViewAsType(source, R.id.ll_membership, "field 'll_membership'", LinearLayout.class);
    target.img_profile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'img_profile'", ImageView.class);
    target.img_trans = Utils.findRequiredViewAsType(source, R.id.img_trans, "field 'img_trans'", ImageView.class);
    target.img_addr = Utils.findRequiredViewAsType(source, R.id.img_addr, "field 'img_addr'", ImageView.class);
    target.img_member = Utils.findRequiredViewAsType(source, R.id.img_member, "field 'img_member'", ImageView.class);
    target.txt_nav_icon = Utils.findRequiredViewAsType(source, R.id.txt_nav_icon, "field 'txt_nav_icon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPorfileActivity target = this.target;
    // unbind works only once: target is cleared on the next line, so a second call throws here.
    // After a successful unbind all nine fields are null, so the activity must not touch them
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_profile = null;
    target.ll_trans = null;
    target.ll_addr = null;
    target.ll_membership = null;
    target.img_profile = null;
    target.img_trans = null;
    target.img_addr = null;
    target.img_member = null;
    target.txt_nav_icon = null;
  }
}
