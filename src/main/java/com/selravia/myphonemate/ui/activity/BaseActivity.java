/*
 * Gives subclasses a shared navigation drawer and toolbar. Both methods look views up by id in the
 * current content view, so a subclass calls them after setContentView, with a layout holding the
 * toolbar views and, for onCreateDrawer, the drawer and navigation view too. onCreateDrawer fills
 * the drawer header with the user's name from the login response held statically on the
 * application class, and routes each menu item to an activity while leaving the current one on the
 * back stack. setToolBar shows or removes each toolbar element according to its flag.
 */
package com.selravia.myphonemate.ui.activity;

import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selravia.myphonemate.R;
import com.selravia.myphonemate.app.GlobalApplicationClass;
import com.selravia.myphonemate.util.ActivityUtils;
import com.selravia.myphonemate.util.SharedPrefrences;

public class BaseActivity extends AppCompatActivity {

    /**
     * Protected so subclasses can reach the toolbar; it stays null until setToolBar runs.
     */
    protected Toolbar mToolbar;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private NavigationView navigationView;
    TextView tv_user_name;

    /**
     * txt_nav_icon is the view that opens the drawer. The drawer fields set here are read later by
     * the listeners, so they must be assigned before any click can arrive.
     */
    protected void onCreateDrawer(TextView txt_nav_icon) {

            // The login response is cached in a static field. It is reloaded from saved
            // preferences only when null, so a new process that lost the static value still finds
            // the user's name.
            if (GlobalApplicationClass.LOGIN_RESPONSE == null) {
                GlobalApplicationClass.LOGIN_RESPONSE = SharedPrefrences.getLoginData(this);
            }
            drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
            // No toolbar is passed, so the two strings serve only as the open and close
            // descriptions the toggle reports.
            drawerToggle = new ActionBarDrawerToggle(this,

                    drawerLayout,

                    R.string.Open,

                    R.string.Close
            );

            // Registered as a listener, the toggle follows the drawer's slide state, and syncState
            // then matches its indicator to the drawer's current state.
            drawerLayout.addDrawerListener(drawerToggle);

            drawerToggle.syncState();
            navigationView = (NavigationView) findViewById(R.id.nav_view);
            // inflateHeaderView adds a fresh header on every call, so calling onCreateDrawer twice
            // on one activity would stack two headers.
            View headerView = navigationView.inflateHeaderView(R.layout.nav_header);
            tv_user_name = (TextView) headerView.findViewById(R.id.tv_user_name);
            // The leading "" forces string concatenation. First and last name are joined by one
            // space, so "X" and "Y" show as "X Y", and a null part prints as "null".
            tv_user_name.setText("" + GlobalApplicationClass.LOGIN_RESPONSE.getData().getName() + " " + GlobalApplicationClass.LOGIN_RESPONSE.getData().getLastName());
            headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // Opens the drawer from the left with animation. An explicit listener is needed
            // because the toggle is not bound to the toolbar.
            txt_nav_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    drawerLayout.openDrawer(Gravity.LEFT, true);
                }
            });

            navigationView.setNavigationItemSelectedListener(


                    new NavigationView.OnNavigationItemSelectedListener() {

                        @Override

                        public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {

                            // Each known id starts its activity without finishing this one, then
                            // closes the drawer so it is shut when the user comes back. An unknown
                            // id does nothing, but the method still returns true, which marks the
                            // item as selected.
                            int id = menuItem.getItemId();
                            switch (id) {
                                case R.id.home:
                                    ActivityUtils.ChangeActivityWIthoutFinish(BaseActivity.this, HomeActivity.class);
                                    drawerLayout.closeDrawer(Gravity.LEFT, true);
                                    break;
                                case R.id.my_account:
                                    ActivityUtils.ChangeActivityWIthoutFinish(BaseActivity.this, MyPorfileActivity.class);
                                    drawerLayout.closeDrawer(Gravity.LEFT, true);
                                    break;
                                case R.id.my_points:
                                    ActivityUtils.ChangeActivityWIthoutFinish(BaseActivity.this, MyPointsActivity.class);
                                    drawerLayout.closeDrawer(Gravity.LEFT, true);
                                    break;
                                case R.id.my_orders:
                                    ActivityUtils.ChangeActivityWIthoutFinish(BaseActivity.this, MyOrdersActivity.class);
                                    drawerLayout.closeDrawer(Gravity.LEFT, true);
                                    break;
                                case R.id.offer_and_rewards:
                                    ActivityUtils.ChangeActivityWIthoutFinish(BaseActivity.this, OfferRewardActivity.class);
                                    drawerLayout.closeDrawer(Gravity.LEFT, true);
                                    break;
                                case R.id.brousure:
                                    ActivityUtils.ChangeActivityWIthoutFinish(BaseActivity.this, BrochureActivity.class);
                                    drawerLayout.closeDrawer(Gravity.LEFT, true);
                                    break;
                                case R.id.refer_and_earn:
                                    ActivityUtils.ChangeActivityWIthoutFinish(BaseActivity.this, ReferAndEarnAvtivity.class);
                                    drawerLayout.closeDrawer(Gravity.LEFT, true);
                                    break;
                                case R.id.gallery:
                                    ActivityUtils.ChangeActivityWIthoutFinish(BaseActivity.this, GalleryActivity.class);
                                    drawerLayout.closeDrawer(Gravity.LEFT, true);
                                    break;
                                case R.id.help_and_support:
                                    ActivityUtils.ChangeActivityWIthoutFinish(BaseActivity.this, HelpSupportActivity.class);
                                    drawerLayout.closeDrawer(Gravity.LEFT, true);
                                    break;
                                case R.id.settings:
                                    ActivityUtils.ChangeActivityWIthoutFinish(BaseActivity.this, SettingActivity.class);
                                    drawerLayout.closeDrawer(Gravity.LEFT, true);
                                    break;
                            }
                            return true;

                        }

                    }

            );
    }

    /**
     * Each boolean shows (VISIBLE) or removes (GONE) one element. For example, ("Brochure", true,
     * true, false, false, false, true) shows the title, nav icon and share button, and hides the
     * back icon, logo and cart.
     */
    public void setToolBar(String title, boolean isTitle, boolean isNav, boolean isBack, boolean isHeadLogo, boolean isCart, boolean isShare) {
        mToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(mToolbar);

        TextView txt_nav_icon = (TextView) findViewById(R.id.txt_nav_icon);
        ImageView img_back_icon = (ImageView) findViewById(R.id.img_back_icon);
        ImageView img_head_logo = (ImageView) findViewById(R.id.img_head_logo);
        FrameLayout fl_cart_img = (FrameLayout) findViewById(R.id.fl_cart_img);
        LinearLayout set_share_brochure = (LinearLayout) findViewById(R.id.set_share_brochure);
        LinearLayout ll_search = (LinearLayout) findViewById(R.id.ll_search);

        TextView tv_screen_title = (TextView) findViewById(R.id.tv_screen_title);
        tv_screen_title.setText(title);

        // The back icon behaves like the system back button.
        img_back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        if (isTitle) {
            tv_screen_title.setVisibility(View.VISIBLE);
        } else {
            tv_screen_title.setVisibility(View.GONE);
        }
        // The search bar ignores the flags and is shown only when the title equals "Reseller",
        // ignoring case. The title must be non-null here.
        if (title.equalsIgnoreCase("Reseller")) {
            ll_search.setVisibility(View.VISIBLE);
        } else {
            ll_search.setVisibility(View.GONE);
        }
        if (isNav) {
            txt_nav_icon.setVisibility(View.VISIBLE);
        } else {
            txt_nav_icon.setVisibility(View.GONE);
        }
        if (isBack) {
            img_back_icon.setVisibility(View.VISIBLE);
        } else {
            img_back_icon.setVisibility(View.GONE);
        }
        if (isHeadLogo) {
            img_head_logo.setVisibility(View.VISIBLE);
        } else {
            img_head_logo.setVisibility(View.GONE);
        }
        if (isCart) {
            fl_cart_img.setVisibility(View.VISIBLE);
        } else {
            fl_cart_img.setVisibility(View.GONE);
        }

        if (isShare) {
            set_share_brochure.setVisibility(View.VISIBLE);
        } else {
            set_share_brochure.setVisibility(View.GONE);
        }

        // A view keeps only one click listener. A subclass that wants a working share button must
        // therefore set its own listener after calling setToolBar.
        set_share_brochure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }

}
