/*
 * Hosts the account screen, where four tabs, each a LinearLayout with an icon, swap one fragment
 * into R.id.fragment_container. onCreate binds the views, sets up the drawer and toolbar,
 * registers the activity itself as the click listener for all four tabs and opens on the profile
 * tab. onClick tints the chosen tab's icon with colorAccent and the other three with
 * profile_img_back, then replaces the fragment, so tint and content change together.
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
import com.selravia.myphonemate.ui.fragment.AddressFragment;
import com.selravia.myphonemate.ui.fragment.MembershipFragment;
import com.selravia.myphonemate.ui.fragment.MyProfileFragment;
import com.selravia.myphonemate.ui.fragment.TransacFragment;

public class MyPorfileActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_profile)
    LinearLayout ll_profile;

    @BindView(R.id.ll_trans)
    LinearLayout ll_trans;

    @BindView(R.id.ll_addr)
    LinearLayout ll_addr;

    @BindView(R.id.ll_membership)
    LinearLayout ll_membership;

    @BindView(R.id.img_profile)
    ImageView img_profile;

    @BindView(R.id.img_trans)
    ImageView img_trans;

    @BindView(R.id.img_addr)
    ImageView img_addr;

    @BindView(R.id.img_member)
    ImageView img_member;

    @BindView(R.id.txt_nav_icon)
    TextView txt_nav_icon;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        ButterKnife.bind(this);
        super.onCreateDrawer(txt_nav_icon);
        setToolBar("My Account",true,true,false,false,false,false);


        // All four tabs share this activity's onClick, which tells them apart by view id.
        ll_profile.setOnClickListener(this);
        ll_trans.setOnClickListener(this);
        ll_addr.setOnClickListener(this);
        ll_membership.setOnClickListener(this);

        // The starting tints match the ll_profile case in onClick, so the first screen looks as
        // though the profile tab was tapped.
        img_profile.setColorFilter(getResources().getColor(R.color.colorAccent));
        img_trans.setColorFilter(getResources().getColor(R.color.profile_img_back));
        img_addr.setColorFilter(getResources().getColor(R.color.profile_img_back));
        img_member.setColorFilter(getResources().getColor(R.color.profile_img_back));
        // A new fragment is created on every tab tap, even for the tab that is already showing.
        changeFragment(MyProfileFragment.newInstance(this));
    }

    @Override
    public void onClick(View v) {
        // Any id other than the four tabs matches no case and changes nothing.
        switch (v.getId()){
            case R.id.ll_profile:

                img_profile.setColorFilter(getResources().getColor(R.color.colorAccent));
                img_trans.setColorFilter(getResources().getColor(R.color.profile_img_back));
                img_addr.setColorFilter(getResources().getColor(R.color.profile_img_back));
                img_member.setColorFilter(getResources().getColor(R.color.profile_img_back));
                changeFragment(MyProfileFragment.newInstance(this));
                break;

            case R.id.ll_trans:
                img_profile.setColorFilter(getResources().getColor(R.color.profile_img_back));
                img_trans.setColorFilter(getResources().getColor(R.color.colorAccent));
                img_addr.setColorFilter(getResources().getColor(R.color.profile_img_back));
                img_member.setColorFilter(getResources().getColor(R.color.profile_img_back));
                changeFragment(TransacFragment.newInstance(this));
                break;

            case R.id.ll_addr:
                img_profile.setColorFilter(getResources().getColor(R.color.profile_img_back));
                img_trans.setColorFilter(getResources().getColor(R.color.profile_img_back));
                img_addr.setColorFilter(getResources().getColor(R.color.colorAccent));
                img_member.setColorFilter(getResources().getColor(R.color.profile_img_back));
                changeFragment(AddressFragment.newInstance(this));
                break;

            case R.id.ll_membership:
                img_profile.setColorFilter(getResources().getColor(R.color.profile_img_back));
                img_trans.setColorFilter(getResources().getColor(R.color.profile_img_back));
                img_addr.setColorFilter(getResources().getColor(R.color.profile_img_back));
                img_member.setColorFilter(getResources().getColor(R.color.colorAccent));
                changeFragment(MembershipFragment.newInstance(this));
                break;
        }
    }

    /**
     * replace removes whatever fragment is in the container. The transaction is not added to the
     * back stack, so Back leaves the activity instead of returning to the previous tab. commit
     * schedules the change to run later on the main thread, not inside this call.
     */
    public void changeFragment(Fragment fragment)
    {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction  = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container,fragment);
        fragmentTransaction.commit();
    }

}
