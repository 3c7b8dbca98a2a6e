/*
 * Runs the home screen: it sets up a banner pager, a row of four credit tiles, a two-column
 * gallery grid and two horizontal product rows, then fills them from two server requests made one
 * after the other. The credits request sets the cart count, the banner and the tiles. Its reply,
 * whether it succeeded or failed, then starts the products request, so the two never run at the
 * same time. A pull from the top repeats the same chain. Static fields carry state that the banner
 * timer, the page listener and the cart button read between calls.
 */
package com.selravia.myphonemate.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selravia.myphonemate.API.ApiClient;
import com.selravia.myphonemate.API.ApiInterface;
import com.selravia.myphonemate.R;
import com.selravia.myphonemate.app.GlobalApplicationClass;
import com.selravia.myphonemate.model.Bestsellingproduct;
import com.selravia.myphonemate.model.GalleryImages;
import com.selravia.myphonemate.model.HomeCredits;
import com.selravia.myphonemate.model.HomeProductsResponse;
import com.selravia.myphonemate.model.OptionData;
import com.selravia.myphonemate.model.SliderData;
import com.selravia.myphonemate.model.UserCreditsSliderResponse;
import com.selravia.myphonemate.ui.adapter.BestSellerTrendingAdapter;
import com.selravia.myphonemate.ui.adapter.GalleryAdapter;
import com.selravia.myphonemate.ui.adapter.HomeOptionAdapter;
import com.selravia.myphonemate.ui.adapter.SlidingImageAdapter;
import com.selravia.myphonemate.ui.fragment.Membership_frg_dialog;
import com.selravia.myphonemate.util.ActivityUtils;
import com.selravia.myphonemate.util.SharedPrefrences;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;

public class HomeActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.txt_nav_icon)
    TextView txt_nav_icon;
    @BindView(R.id.tv_cart_count)
    TextView tv_cart_count;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    /**
     * Static so the timer runnable and the page listener created in initBanner both reach the same
     * pager.
     */
    private static ViewPager mPager;
    /**
     * Index of the next page the timer shows; the page listener also writes it.
     */
    private static int currentPage = 0;
    /**
     * Set from the slider list size in initBanner; the timer wraps back to 0 when currentPage
     * reaches this count.
     */
    private static int NUM_PAGES = 0;
    /**
     * Backing list handed to homeOptionAdapter in onCreate; it is refilled in place, so the
     * adapter keeps seeing the same list.
     */
    ArrayList<HomeCredits> homeCreditsArrayList = new ArrayList<>();
    private ArrayList<Integer> ImagesArray = new ArrayList<>();
    private static final Integer[] IMAGES = {R.drawable.avengercover, R.drawable.avengercover,
            R.drawable.avengercover, R.drawable.avengercover};
    @BindView(R.id.recycler_options)
    RecyclerView recycler_options;
    HomeOptionAdapter homeOptionAdapter;
    @BindView(R.id.ll_customized_case)
    LinearLayout ll_customized_case;
    @BindView(R.id.ll_designer_case)
    LinearLayout ll_designer_case;
    @BindView(R.id.ll_design_code)
    LinearLayout ll_design_code;
    @BindView(R.id.ll_more_product)
    LinearLayout ll_more_product;
    @BindView(R.id.fl_cart_img)
    FrameLayout fl_cart_img;
    @BindView(R.id.ll_view_more)
    LinearLayout ll_view_more;
    SlidingImageAdapter slidingImageAdapter;
    ProgressDialog pd;
    /**
     * Holds the last credits reply whose status was 1; stays null until such a reply arrives.
     */
    public static UserCreditsSliderResponse USER_CREDITS_DATA=null;
    @BindView(R.id.recycler_gallery_items)
    RecyclerView recycler_gallery_items;
    GalleryAdapter galleryAdapter;
    @BindView(R.id.recycler_seller_items)
    RecyclerView recycler_seller_items;
    BestSellerTrendingAdapter bestSellerTrendingAdapter;
    @BindView(R.id.recycler_trending_items)
    RecyclerView recycler_trending_items;
    @BindView(R.id.swipyrefreshlayout)
    SwipyRefreshLayout swipyrefreshlayout;
    ArrayList<OptionData> optionDataArrayList = new ArrayList<>();
    ArrayList<Bestsellingproduct> bestsellingproductArrayList = new ArrayList<>();
    /**
     * Shared with galleryAdapter and refilled in place by getGalleryProducts; being static, it
     * keeps its items across instances of this screen.
     */
    public static ArrayList<GalleryImages> galleryImagesArrayList = new ArrayList<>();
    BestSellerTrendingAdapter trendingAdapter;
    ArrayList<Bestsellingproduct> trendingproductArrayList = new ArrayList<>();
    /**
     * Set only from the credits reply; while it is 0 the cart button shows a toast instead of
     * opening the cart.
     */
    public static int CART_COUNT=0;
    // Auto-scroll timer of the banner; replaced on each reload
    private Timer swipeTimer;
    // Its answer starts the banner timer and the gallery request, so it is cancelled when this
    // screen goes.
    private Call<UserCreditsSliderResponse> creditsCall;

    /**
     * Order matters here: the layout must be set before ButterKnife.bind, and the bound views must
     * exist before the drawer, the lists and the click listeners use them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        super.onCreateDrawer(txt_nav_icon);
        setToolBar("Reseller", true, true, false, false, true,false);
        FRAGM_MANAGER = getSupportFragmentManager();
        // Each adapter is attached to an empty list now, and the network callbacks fill those same
        // lists later.
        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recycler_options.setLayoutManager(horizontalLayoutManager);
        recycler_options.setItemAnimator(new DefaultItemAnimator());
        homeOptionAdapter= new HomeOptionAdapter(HomeActivity.this,homeCreditsArrayList);
        recycler_options.setAdapter(homeOptionAdapter);

        galleryAdapter=new GalleryAdapter(HomeActivity.this, galleryImagesArrayList, "home_activity");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(HomeActivity.this, 2);
        recycler_gallery_items.setLayoutManager(gridLayoutManager);
        recycler_gallery_items.setAdapter(galleryAdapter);
        LinearLayoutManager horizontalLayoutManager_seller
                = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recycler_seller_items.setLayoutManager(horizontalLayoutManager_seller);
        recycler_seller_items.setItemAnimator(new DefaultItemAnimator());
        bestSellerTrendingAdapter=new BestSellerTrendingAdapter(HomeActivity.this,bestsellingproductArrayList);
        recycler_seller_items.setAdapter(bestSellerTrendingAdapter);

        LinearLayoutManager horizontalLayoutManager_trending
                = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recycler_trending_items.setLayoutManager(horizontalLayoutManager_trending);
        recycler_trending_items.setItemAnimator(new DefaultItemAnimator());
        trendingAdapter=new BestSellerTrendingAdapter(HomeActivity.this,trendingproductArrayList);
        recycler_trending_items.setAdapter(trendingAdapter);

        ll_customized_case.setOnClickListener(this);
        ll_designer_case.setOnClickListener(this);
        ll_design_code.setOnClickListener(this);
        fl_cart_img.setOnClickListener(this);
        ll_view_more.setOnClickListener(this);
        ll_more_product.setOnClickListener(this);
        ll_search.setOnClickListener(this);
        // Falls back to the login data saved in SharedPrefrences when the static copy is null; the
        // lines after this dereference it without a check.
        if(GlobalApplicationClass.LOGIN_RESPONSE==null){
            GlobalApplicationClass.LOGIN_RESPONSE = SharedPrefrences.getLoginData(HomeActivity.this);
        }
        String user_id=""+GlobalApplicationClass.LOGIN_RESPONSE.getUserId();
        // Starts the load chain: the credits request first, then the products request from its
        // callback.
        getUserCreditSlider("userCreditSliderInfo",user_id);
        swipyrefreshlayout.setDirection(SwipyRefreshLayoutDirection.TOP);
        // Only a pull from the top reloads. setRefreshing(false) hides the swipe spinner at once,
        // and the progress dialog stands in for it while the request runs.
        swipyrefreshlayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                String user_id=""+GlobalApplicationClass.LOGIN_RESPONSE.getUserId();
                getUserCreditSlider("userCreditSliderInfo",user_id);
            } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {

            } swipyrefreshlayout.setRefreshing(false);
            }
        });
        // Shown only when membership is not active and the stored flag reads "no"; saving "yes"
        // right after stops the dialog from appearing again.
        if(GlobalApplicationClass.LOGIN_RESPONSE.getData().getMembershipActive()!=1) {
            if(SharedPrefrences.getIsFirstTime(HomeActivity.this).equalsIgnoreCase("no")) {
                changeFragment(Membership_frg_dialog.newInstance(HomeActivity.this));
                SharedPrefrences.saveIsFirstTime(HomeActivity.this,"yes");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Cancelling creditsCall makes its onFailure return early, so no banner timer or products
     * request starts after the screen is gone. The timer is cancelled so it stops posting page
     * changes, and the dialog is dismissed if it is still showing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (creditsCall != null) {
            creditsCall.cancel();
        }
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }
    /**
     * Each tile opens another screen without finishing this one, so Back returns here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_customized_case:
                ActivityUtils.ChangeActivityWIthoutFinish(HomeActivity.this, CustomizedCaseActivity.class);
                break;
            case R.id.ll_more_product:
                ActivityUtils.ChangeActivityWIthoutFinish(HomeActivity.this, MoreProductActivity.class);
                break;
            case R.id.ll_designer_case:
                ActivityUtils.ChangeActivityWIthoutFinish(HomeActivity.this, DesignerCaseActivity.class);
                break;
            case R.id.ll_design_code:
                ActivityUtils.ChangeActivityWIthoutFinish(HomeActivity.this, OrderViaDesignCodeActivity.class);
                break;
            case R.id.fl_cart_img:
                // CART_COUNT is 0 until the credits reply parses a cart total, so a tap before
                // that, or with an empty cart, only shows the toast.
                if(CART_COUNT>0) {
                    ActivityUtils.ChangeActivityWIthoutFinish(HomeActivity.this, ReviewCartActivity.class);
                }
                else {
                    Toast.makeText(this, "Please add products to cart", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.ll_view_more:
                ActivityUtils.ChangeActivityWIthoutFinish(HomeActivity.this, GalleryActivity.class);
                break;
            case R.id.ll_search:
                ActivityUtils.ChangeActivityWIthoutFinish(HomeActivity.this, SearchActivity.class);
                break;

        }
    }
    /**
     * Called for each successful credits reply, so it rebuilds the adapter, the indicator and the
     * timer each time.
     */
    private void initBanner(ArrayList<SliderData> bannerDataArrayList) {
        mPager = (ViewPager) findViewById(R.id.pager);
        slidingImageAdapter = new SlidingImageAdapter(HomeActivity.this,bannerDataArrayList);

        mPager.setAdapter(slidingImageAdapter);
        CirclePageIndicator indicator = (CirclePageIndicator)
                findViewById(R.id.indicator);

        indicator.setViewPager(mPager);
        final float density = getResources().getDisplayMetrics().density;
        // The radius is given in pixels, so 5 is scaled by the screen density; at density 2.0 it
        // becomes 10 px.
        indicator.setRadius(5 * density);
        NUM_PAGES = bannerDataArrayList.size();

        // Created here on the thread that runs Retrofit's Android callbacks, which is the main
        // thread, so Update runs there even though the timer fires on its own thread.
        final Handler handler = new Handler();

        // With NUM_PAGES 3, the ticks show pages 0, 1 and 2; once currentPage reaches 3 it resets,
        // and the next tick shows 0 again.
        final Runnable Update = new Runnable() {
            public void run() {
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                mPager.setCurrentItem(currentPage++, true);
            }
        };
        // Stops the timer from any earlier load, so a refresh does not leave two timers each
        // moving the pager.
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        swipeTimer = new Timer();
        // First tick after 3000 ms, then one every 3000 ms. TimerTask runs off the main thread, so
        // it only posts Update to the handler.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 3000, 3000);

        // Pager listener over indicator
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // A swipe by the user moves currentPage to the page it lands on, and the next tick
                // reads this value.
                currentPage = position;

            }

            @Override
            public void onPageScrolled(int pos, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int pos) {

            }
        });
    }

    /**
     * When offline it only shows a toast, with no dialog and no products request. When online it
     * keeps the call in creditsCall so onDestroy can cancel it.
     */
    public void getUserCreditSlider(String action,String userID) {
        if(ActivityUtils.isConnected()) {
            pd = new ProgressDialog(HomeActivity.this);

            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            Call<UserCreditsSliderResponse> call = apiService.getUserCreditSlider( action,userID);
            creditsCall = call;

            call.enqueue(new retrofit2.Callback<UserCreditsSliderResponse>() {
                @Override
                public void onResponse(Call<UserCreditsSliderResponse> call, Response<UserCreditsSliderResponse> response) {

                    UserCreditsSliderResponse data = response.body();
                    // A null body, such as from a non-2xx reply, goes through onFailure, so it
                    // gets the same toast, dialog dismissal and products load.
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        try {
                            // The text is set before parsing, so a total that is not a number
                            // still shows but leaves CART_COUNT at its previous value.
                            tv_cart_count.setText(""+data.getData().getTotalCartItem());
                            CART_COUNT=Integer.parseInt(data.getData().getTotalCartItem());
                        }
                        catch(Exception e){

                        }
                        USER_CREDITS_DATA=data;
                        initBanner(data.getData().getSliderdata());
                        // Cleared first so that a refresh replaces the four tiles instead of
                        // adding four more.
                        homeCreditsArrayList.clear();
                     // Builds exactly four tiles in a fixed order. Each value is joined to "", so
                     // a null field shows as the text "null".
                     for(int i=0; i<4; i++) {
                         String name="";
                         String no="";
                         if(i==0){
                             name="My Points";
                             no=data.getData().getUserCredits();
                         }
                         else  if(i==1){
                             name="Products Sold";
                             no=data.getData().getUnitsSold();
                         }
                         else  if(i==2){
                             name="Cashback Earned";
                             no=data.getData().getOrderShipped();
                         }
                         else  if(i==3){
                             name="Referral";
                             no=data.getData().getReferrals();
                         }
                         HomeCredits homeCredits=new HomeCredits();
                         homeCredits.setOptionName(""+name);
                         homeCredits.setOptionNo(""+no);
                         homeCreditsArrayList.add(homeCredits);
                    }
                        homeOptionAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(HomeActivity.this, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }


                    // The dialog is dismissed and the products request starts whether the status
                    // was 1 or not.
                    pd.dismiss();

                    getGalleryProducts("homeGallaryProducts");
                }

                @Override
                public void onFailure(Call<UserCreditsSliderResponse> call, Throwable t) {
                    // Cancelled by onDestroy: the screen is gone, so nothing is shown or loaded.
                    if (call.isCanceled()) {
                        return;
                    }
                    // Any failure other than a cancel still goes on to load the products.
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(HomeActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                    getGalleryProducts("homeGallaryProducts");
                }
            });
        }
        else {
            Toast.makeText(this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces the dialog with a new one for this request. Unlike the credits call, this call is
     * not kept, so onDestroy does not cancel it.
     */
    public void getGalleryProducts(String action) {
        if(ActivityUtils.isConnected()) {
            pd = new ProgressDialog(HomeActivity.this);

            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            Call<HomeProductsResponse> call = apiService.getGalleryProduct( action);

            call.enqueue(new retrofit2.Callback<HomeProductsResponse>() {
                @Override
                public void onResponse(Call<HomeProductsResponse> call, Response<HomeProductsResponse> response) {

                    HomeProductsResponse data = response.body();
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());

                        // Each list is cleared and refilled in place, not swapped for a new list,
                        // because each adapter holds a reference to its list from onCreate.
                        bestsellingproductArrayList.clear();
                        bestsellingproductArrayList.addAll(data.getData().getBestsellingproduct());
                        bestSellerTrendingAdapter.notifyDataSetChanged();
                        trendingproductArrayList.clear();
                        trendingproductArrayList.addAll(data.getData().getTrendingproducts());
                        trendingAdapter.notifyDataSetChanged();
                        galleryImagesArrayList.clear();
                        galleryImagesArrayList.addAll(data.getData().getGallary());
                        galleryAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(HomeActivity.this, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }


                    pd.dismiss();
                }

                @Override
                public void onFailure(Call<HomeProductsResponse> call, Throwable t) {
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(HomeActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();

                }
            });
        }
        else {
            Toast.makeText(this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Set in onCreate to this activity's support FragmentManager.
     */
    public static FragmentManager FRAGM_MANAGER;
    public void changeFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Puts the fragment into content_frame and adds the change to the back stack, so Back
        // removes the fragment before it leaves the activity.
        fragmentTransaction.replace(R.id.content_frame, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
