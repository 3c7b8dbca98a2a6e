/*
 * Wires the seven view fields of a HelpSupportActivity to the views with matching ids under a root
 * view, then nulls them on unbind. The one-argument constructor searches the window's decor view,
 * so the content view must already be set. A missing id or a view of another type makes the lookup
 * throw, and a second unbind also throws.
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

public class HelpSupportActivity_ViewBinding implements Unbinder {
  private HelpSupportActivity target;

  @UiThread
  public HelpSupportActivity_ViewBinding(HelpSupportActivity target) {
    // Uses the whole window hierarchy as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpSupportActivity_ViewBinding(HelpSupportActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised if the lookup fails.
    target.ll_contact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'll_contact'", LinearLayout.class);
    target.ll_faq = Utils.findRequiredViewAsType(source, R.id.ll_faq, "field 'll_faq'", LinearLayout.class);
    target.ll_chat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'll_chat'", LinearLayout.class);
    target.img_contact = Utils.findRequiredViewAsType(source, R.id.img_contact, "field 'img_contact'", ImageView.class);
    target.img_faq = Utils.findRequiredViewAsType(source, R.id.img_faq, "field 'img_faq'", ImageView.class);
    target.img_chat = Utils.findRequiredViewAsType(source, R.id.img_chat, "field 'img_chat'", ImageView.class);
    target.txt_nav_icon = Utils.findRequiredViewAsType(source, R.id.txt_nav_icon, "field 'txt_nav_icon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpSupportActivity target = this.target;
    // Rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views after the layout is released.
    target.ll_contact = null;
    target.ll_faq = null;
    target.ll_chat = null;
    target.img_contact = null;
    target.img_faq = null;
    target.img_chat = null;
    target.txt_nav_icon = null;
  }
}
