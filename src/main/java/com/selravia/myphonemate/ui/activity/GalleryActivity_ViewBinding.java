/*
 * Binds GalleryActivity's gallery RecyclerView and navigation-icon text view from its view tree
 * and releases both on unbind. Binding fails fast with an exception if either id is missing or
 * holds a view of another class.
 */
package com.selravia.myphonemate.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.myphonemate.R;

public class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  @UiThread
  public GalleryActivity_ViewBinding(GalleryActivity target) {
    // Uses the window's decor view as the search root, covering everything the activity has placed
    // in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryActivity_ViewBinding(GalleryActivity target, View source) {
    this.target = target;

    target.recycler_gallery_items = Utils.findRequiredViewAsType(source, R.id.recycler_gallery_items, "field 'recycler_gallery_items'", RecyclerView.class);
    target.txt_nav_icon = Utils.findRequiredViewAsType(source, R.id.txt_nav_icon, "field 'txt_nav_icon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target first means a later unbind throws rather than repeating the work.
    this.target = null;

    target.recycler_gallery_items = null;
    target.txt_nav_icon = null;
  }
}
