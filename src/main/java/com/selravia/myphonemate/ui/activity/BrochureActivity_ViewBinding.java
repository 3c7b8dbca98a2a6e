/*
 * Looks up the four views BrochureActivity works with (PDF view, navigation icon, web view and
 * share container) and stores them in the activity's fields, then nulls them again on unbind. The
 * one-argument constructor searches the whole window; the two-argument one searches any root it is
 * given. Each lookup throws if the id is missing or the view is of another class.
 */
package com.selravia.myphonemate.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.myphonemate.R;
import com.github.barteksc.pdfviewer.PDFView;

public class BrochureActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private BrochureActivity target;

  @UiThread
  public BrochureActivity_ViewBinding(BrochureActivity target) {
    // Searches the window's decor view, so the activity's content must already be in the window
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrochureActivity_ViewBinding(BrochureActivity target, View source) {
    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.txt_nav_icon = Utils.findRequiredViewAsType(source, R.id.txt_nav_icon, "field 'txt_nav_icon'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.set_share_brochure = Utils.findRequiredViewAsType(source, R.id.set_share_brochure, "field 'set_share_brochure'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrochureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.txt_nav_icon = null;
    target.webview = null;
    target.set_share_brochure = null;
  }
}
