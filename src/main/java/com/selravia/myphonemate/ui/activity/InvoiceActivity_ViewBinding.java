/*
 * Binds InvoiceActivity's share container, PDF view and web view, the same three ids
 * BrochureActivity binds apart from its navigation icon, and releases them on unbind. Every lookup
 * throws at bind time when the id is missing or the view has another class, so the invoice layout
 * must hold all three.
 */
package com.selravia.myphonemate.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.myphonemate.R;
import com.github.barteksc.pdfviewer.PDFView;

public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  @UiThread
  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    // Delegates with the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceActivity_ViewBinding(InvoiceActivity target, View source) {
    this.target = target;

    target.set_share_brochure = Utils.findRequiredViewAsType(source, R.id.set_share_brochure, "field 'set_share_brochure'", LinearLayout.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the binding is spent: a second unbind throws on the null check above.
    this.target = null;

    target.set_share_brochure = null;
    target.pdfView = null;
    target.webview = null;
  }
}
