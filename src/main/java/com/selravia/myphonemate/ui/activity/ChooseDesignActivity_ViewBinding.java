/*
 * Connects ChooseDesignActivity's annotated fields to views found by ID, using ButterKnife's
 * findRequiredViewAsType, which throws if a view is missing or of the wrong type. unbind sets
 * those fields back to null, and a second call throws. The static tv_cart_count is not bound here;
 * onCreate looks it up itself.
 */
package com.selravia.myphonemate.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.myphonemate.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class ChooseDesignActivity_ViewBinding implements Unbinder {
    private ChooseDesignActivity target;

    @UiThread
    public ChooseDesignActivity_ViewBinding(ChooseDesignActivity target) {
        // Uses the window's decor view as the root in which every ID is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseDesignActivity_ViewBinding(ChooseDesignActivity target, View source) {
        this.target = target;

        target.recycler_items = Utils.findRequiredViewAsType(source, R.id.recycler_items, "field 'recycler_items'", RecyclerView.class);
        target.tv_filter_count = Utils.findRequiredViewAsType(source, R.id.tv_filter_count, "field 'tv_filter_count'", TextView.class);
        target.ll_add_to_cart = Utils.findRequiredViewAsType(source, R.id.ll_add_to_cart, "field 'll_add_to_cart'", LinearLayout.class);
        target.ll_filter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
        target.tv_case_info = Utils.findRequiredViewAsType(source, R.id.tv_case_info, "field 'tv_case_info'", TextView.class);
        target.txt_nav_icon = Utils.findRequiredViewAsType(source, R.id.txt_nav_icon, "field 'txt_nav_icon'", TextView.class);
        target.swipyrefreshlayout = Utils.findRequiredViewAsType(source, R.id.swipyrefreshlayout, "field 'swipyrefreshlayout'", SwipyRefreshLayout.class);
        target.fl_cart_img = Utils.findRequiredViewAsType(source, R.id.fl_cart_img, "field 'fl_cart_img'", FrameLayout.class);
        // The field name differs from the ID: tv_cart_count_top takes R.id.tv_cart_count, while
        // the static tv_cart_count uses R.id.tv_cart_counts.
        target.tv_cart_count_top = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tv_cart_count_top'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseDesignActivity target = this.target;
        // A null target means unbind already ran, so a repeated call fails instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this binding no longer holds the
        // activity.
        this.target = null;

        target.recycler_items = null;
        target.tv_filter_count = null;
        target.ll_add_to_cart = null;
        target.ll_filter = null;
        target.tv_case_info = null;
        target.txt_nav_icon = null;
        target.swipyrefreshlayout = null;
        target.fl_cart_img = null;
        target.tv_cart_count_top = null;
    }
}
