/*
 * Binds ChatFragment's chat-button text view from the given root view and nulls it on unbind; a
 * missing id or non-TextView throws when binding.
 */
package com.selravia.myphonemate.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.myphonemate.R;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  @UiThread
  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    this.target = target;

    target.tv_chat_button = Utils.findRequiredViewAsType(source, R.id.tv_chat_button, "field 'tv_chat_button'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws once the target is cleared here.
    this.target = null;

    target.tv_chat_button = null;
  }
}
