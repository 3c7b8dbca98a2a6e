/*
 * Hosts a three-tab help screen for contact, FAQ and chat. Tapping a tab row tints its own icon
 * with colorAccent, tints the other two with profile_img_back, and swaps the matching fragment
 * into fragment_container through changeFragment. onCreate starts on the contact tab by applying
 * the same tints and loading ContactFragment, so the icon colors and the shown fragment begin in
 * step.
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
import com.selravia.myphonemate.ui.fragment.ChatFragment;
import com.selravia.myphonemate.ui.fragment.ContactFragment;
import com.selravia.myphonemate.ui.fragment.FAQFragment;

public class HelpSupportActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.ll_contact) LinearLayout ll_contact;
    @BindView(R.id.ll_faq)LinearLayout ll_faq;
    @BindView(R.id.ll_chat)LinearLayout ll_chat;
    @BindView(R.id.img_contact)ImageView img_contact;
    @BindView(R.id.img_faq)ImageView img_faq;
    @BindView(R.id.img_chat)ImageView img_chat;
    @BindView(R.id.txt_nav_icon)TextView txt_nav_icon;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_support);
        ButterKnife.bind(this);
        // Drawer setup takes txt_nav_icon, so it must follow the bind that fills that field.
        super.onCreateDrawer(txt_nav_icon);
        setToolBar("Help and Support", true,true,false,false,false,false);
        ll_contact.setOnClickListener(this);
        ll_faq.setOnClickListener(this);
        ll_chat.setOnClickListener(this);
        img_contact.setColorFilter(getResources().getColor(R.color.colorAccent));
        img_faq.setColorFilter(getResources().getColor(R.color.profile_img_back));
        img_chat.setColorFilter(getResources().getColor(R.color.profile_img_back));
        // Same initial state as the ll_contact branch of onClick.
        changeFragment(ContactFragment.newInstance(HelpSupportActivity.this));
    }

    @Override
    public void onClick(View view) {
        // Each branch sets all three tints, so only the tapped tab's icon is highlighted whatever
        // was selected before.
        switch (view.getId()){
            case R.id.ll_chat:
                img_contact.setColorFilter(getResources().getColor(R.color.profile_img_back));
                img_faq.setColorFilter(getResources().getColor(R.color.profile_img_back));
                img_chat.setColorFilter(getResources().getColor(R.color.colorAccent));
                // A fresh fragment instance is made on every tap, even if that tab is already
                // showing.
                changeFragment(ChatFragment.newInstance(HelpSupportActivity.this));
                break;
            case R.id.ll_contact: img_contact.setColorFilter(getResources().getColor(R.color.colorAccent));
                img_faq.setColorFilter(getResources().getColor(R.color.profile_img_back));
                img_chat.setColorFilter(getResources().getColor(R.color.profile_img_back));
                changeFragment(ContactFragment.newInstance(HelpSupportActivity.this));
                break;
            case R.id.ll_faq:img_contact.setColorFilter(getResources().getColor(R.color.profile_img_back));
                img_faq.setColorFilter(getResources().getColor(R.color.colorAccent));
                img_chat.setColorFilter(getResources().getColor(R.color.profile_img_back));
                changeFragment(FAQFragment.newInstance(HelpSupportActivity.this));
                break;
        }
    }

    /**
     * Uses replace, so the fragment currently in fragment_container is removed; the transaction is
     * not added to the back stack, so Back leaves the activity instead of returning to the
     * previous tab.
     */
    public void changeFragment(Fragment fragment){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        // commit schedules the swap on the main thread; it is not applied within this call.
        fragmentTransaction.commit();
    }
}
