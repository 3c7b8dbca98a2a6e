/*
 * Binds OfferRewardActivity's annotated view fields to the views in its window and clears them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * looks up each id in the given root. unbind nulls the same five fields and throws if it is called
 * twice.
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

public class OfferRewardActivity_ViewBinding implements Unbinder {
    private OfferRewardActivity target;

    @UiThread
    public OfferRewardActivity_ViewBinding(OfferRewardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OfferRewardActivity_ViewBinding(OfferRewardActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted field text names the field in that error.
        target.ll_offer = Utils.findRequiredViewAsType(source, R.id.ll_offer, "field 'll_offer'", LinearLayout.class);
        target.ll_reward = Utils.findRequiredViewAsType(source, R.id.ll_reward, "field 'll_reward'", LinearLayout.class);
        target.img_offer = Utils.findRequiredViewAsType(source, R.id.img_offer, "field 'img_offer'", ImageView.class);
        target.img_reward = Utils.findRequiredViewAsType(source, R.id.img_reward, "field 'img_reward'", ImageView.class);
        target.txt_nav_icon = Utils.findRequiredViewAsType(source, R.id.txt_nav_icon, "field 'txt_nav_icon'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OfferRewardActivity target = this.target;
        // target is cleared before the fields, so any later unbind fails this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_offer = null;
        target.ll_reward = null;
        target.img_offer = null;
        target.img_reward = null;
        target.txt_nav_icon = null;
    }
}
