/*
 * Shows a two-tab screen that switches between an offers list and a rewards list inside one
 * fragment container. onCreate binds the views, sets up the drawer and toolbar, tints the offer
 * icon as the selected one and loads the offer fragment. After that, onClick on either tab row
 * recolours both icons and passes a fresh fragment to changeFragment, which replaces whatever the
 * container holds.
 */
package com.selravia.myphonemate.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selravia.myphonemate.R;
import com.selravia.myphonemate.ui.fragment.OfferFragment;
import com.selravia.myphonemate.ui.fragment.RewardFragment;

public class OfferRewardActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_offer)
    LinearLayout ll_offer;
    @BindView(R.id.ll_reward)
    LinearLayout ll_reward;
    @BindView(R.id.img_offer)
    ImageView img_offer;
    @BindView(R.id.img_reward)
    ImageView img_reward;
    @BindView(R.id.txt_nav_icon)
    TextView txt_nav_icon;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_reward);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because txt_nav_icon is still null before binding.
        super.onCreateDrawer(txt_nav_icon);
        setToolBar("Offers and Rewards", true, true, false, false, false, false);

        ll_offer.setOnClickListener(this);
        ll_reward.setOnClickListener(this);

        // The selected tab's icon takes colorAccent and the other takes profile_img_back; onClick
        // keeps this same pairing.
        img_offer.setColorFilter(getResources().getColor(R.color.colorAccent));
        img_reward.setColorFilter(getResources().getColor(R.color.profile_img_back));

        // The offer tab is the starting tab, and this runs on every creation, so a recreated
        // screen also comes back showing the offer list.
        changeFragment(OfferFragment.newInstance(this));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_offer:
                img_offer.setColorFilter(getResources().getColor(R.color.colorAccent));
                img_reward.setColorFilter(getResources().getColor(R.color.profile_img_back));
                changeFragment(OfferFragment.newInstance(this));
                break;
            case R.id.ll_reward:
                img_offer.setColorFilter(getResources().getColor(R.color.profile_img_back));
                img_reward.setColorFilter(getResources().getColor(R.color.colorAccent));
                changeFragment(RewardFragment.newInstance(this));
                break;
        }
    }

    /**
     * Uses replace, so the container holds one fragment at a time. No back stack entry is added,
     * so Back does not step between tabs, and tapping the current tab again rebuilds it as a new
     * instance.
     */
    public void changeFragment(Fragment fragment){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container,fragment);
        // commit schedules the transaction; it does not run at once.
        fragmentTransaction.commit();
    }
}
