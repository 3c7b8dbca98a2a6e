/*
 * Binds SettingActivity's settings list, sign-out text view, price switch and navigation icon from
 * its view tree and nulls all four on unbind. Each lookup throws at bind time when its id is
 * missing or the view there is of another class, so layout changes must keep all four ids and
 * their widget types.
 */
package com.selravia.myphonemate.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.myphonemate.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The window's decor view is the search root, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.recycler_setting_items = Utils.findRequiredViewAsType(source, R.id.recycler_setting_items, "field 'recycler_setting_items'", RecyclerView.class);
    target.tv_sign_out = Utils.findRequiredViewAsType(source, R.id.tv_sign_out, "field 'tv_sign_out'", TextView.class);
    // switch_price must be an android.widget.Switch or a subclass of it; a SwitchCompat, which
    // does not extend Switch, fails this type check.
    target.switch_price = Utils.findRequiredViewAsType(source, R.id.switch_price, "field 'switch_price'", Switch.class);
    target.txt_nav_icon = Utils.findRequiredViewAsType(source, R.id.txt_nav_icon, "field 'txt_nav_icon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeated unbind throw.
    this.target = null;

    target.recycler_setting_items = null;
    target.tv_sign_out = null;
    target.switch_price = null;
    target.txt_nav_icon = null;
  }
}
