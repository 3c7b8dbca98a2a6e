/*
 * Shows one product fetched from the server for the id in GlobalApplicationClass.SELECTED_PRO_ID,
 * lets the user pick a quantity and adds it to the cart. onCreate binds the views, starts the
 * detail request and wires the quantity and add-to-cart clicks. A successful detail response fills
 * the name, price and HTML description and then calls initBanner. initBanner builds the image
 * pager and a timer that moves it on every three seconds. pro_qty is shared by the quantity
 * buttons and the add-to-cart click, and both requests reuse the pd dialog field. onDestroy
 * cancels the pending detail call and the timer, and dismisses a dialog that is still showing.
 */
package com.selravia.myphonemate.ui.activity;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selravia.myphonemate.API.ApiClient;
import com.selravia.myphonemate.API.ApiInterface;
import com.selravia.myphonemate.R;
import com.selravia.myphonemate.app.GlobalApplicationClass;
import com.selravia.myphonemate.model.CartResponse;
import com.selravia.myphonemate.model.ProductDetailResponse;
import com.selravia.myphonemate.model.ProductOtherImage;
import com.selravia.myphonemate.ui.adapter.ProductDescAdapter;
import com.selravia.myphonemate.util.ActivityUtils;
import com.selravia.myphonemate.util.UlTagHandler;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductDescription extends BaseActivity {
    @BindView(R.id.tv_pro_name)
    TextView tv_pro_name;
    @BindView(R.id.tv_pro_price)
    TextView tv_pro_price;
    @BindView(R.id.tv_pro_desc)
    TextView tv_pro_desc;
    @BindView(R.id.ll_add_to_cart)
    LinearLayout ll_add_to_cart;
    @BindView(R.id.img_qty_increment)
    ImageView img_qty_increment;
    @BindView(R.id.tv_pro_qties)
    TextView tv_pro_qties;
    @BindView(R.id.img_qty_decrement)
    ImageView img_qty_decrement;
    @BindView(R.id.txt_nav_icon)
    TextView txt_nav_icon;

    /**
     * Starts at 1 and the decrement click never takes it below 1; it is sent as text with each
     * add-to-cart request.
     */
    int pro_qty = 1;
    /**
     * Static, so every instance of this screen shares it; it holds the index the next timer tick
     * will show.
     */
    private static int currentPage = 0;
    /**
     * Banner count, set from the image list in initBanner and used by the timer to wrap back to
     * the first page.
     */
    private static int NUM_PAGES = 0;

    /**
     * Static as well; initBanner assigns it each time a detail response succeeds.
     */
    private static ViewPager mPager;

    private static final Integer[] IMAGES = {R.drawable.avengercover, R.drawable.avengercover, R.drawable.avengercover, R.drawable.avengercover};

    private ArrayList<Integer> ImagesArray = new ArrayList<Integer>();
    ProgressDialog pd;
    /**
     * Created in initBanner from the server's extra product images.
     */
    ProductDescAdapter slidingImageAdapter;
    /**
     * Set only once initBanner runs, so it is still null if the detail request never succeeded;
     * onDestroy checks for that.
     */
    private Timer swipeTimer;
    // Its answer starts the banner timer, so it is cancelled when this screen goes.
    private Call<ProductDetailResponse> detailCall;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_desc);
        // Binding has to come before onCreateDrawer, because txt_nav_icon is only filled in by
        // ButterKnife.bind.
        ButterKnife.bind(this);
        super.onCreateDrawer(txt_nav_icon);
        setToolBar("", false, false, true, false, false, false);

        // The request runs asynchronously, so the listeners below are in place before any result
        // arrives.
        getProductsDetails("productDetail", GlobalApplicationClass.SELECTED_PRO_ID);

        ll_add_to_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Concatenating with "" turns the numbers into the strings the request takes, so
                // quantity 3 is sent as "3".
                addToCart("addToCart", "" + GlobalApplicationClass.LOGIN_RESPONSE.getUserId(), GlobalApplicationClass.SELECTED_PRO_ID, "" + pro_qty);
            }
        });
        img_qty_increment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pro_qty = pro_qty + 1;
                tv_pro_qties.setText("" + pro_qty);

            }
        });
        img_qty_decrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At quantity 1 the test 1 - 1 > 0 fails, so the value and the label stay at 1.
                if (pro_qty - 1 > 0) {
                    pro_qty = pro_qty - 1;

                    tv_pro_qties.setText("" + pro_qty);

                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling makes Retrofit report the call through onFailure, and that callback returns
        // early when isCanceled is true.
        if (detailCall != null) {
            detailCall.cancel();
        }
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    private void initBanner(ArrayList<ProductOtherImage> bannerDataArrayList) {
        mPager = (ViewPager) findViewById(R.id.pager);

        slidingImageAdapter = new ProductDescAdapter(ProductDescription.this, bannerDataArrayList);
        mPager.setAdapter(slidingImageAdapter);

        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);

        indicator.setViewPager(mPager);

        // Converts dp to pixels. On a screen with density 2.0 the 5 dp radius below becomes 10 px.
        final float density = getResources().getDisplayMetrics().density;

//Set radius to 5 dp
        indicator.setRadius(5 * density);

        NUM_PAGES = bannerDataArrayList.size();

        // Auto start of viewpager
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // With 4 images the timer shows indexes 0, 1, 2 and 3, and when currentPage
                // reaches 4 it goes back to 0.
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                // The post-increment passes the current index to setCurrentItem and leaves
                // currentPage pointing at the following page.
                mPager.setCurrentItem(currentPage++, true);
            }
        };
        swipeTimer = new Timer();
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
                // Keeps currentPage equal to the page the pager reports as selected, whether the
                // user or the timer changed it.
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

    public void getProductsDetails(String action, String product_id) {
        if (ActivityUtils.isConnected()) {
            // Each request stores a new dialog in pd, so the callbacks and onDestroy act on the
            // one created last.
            pd = new ProgressDialog(this);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);


            Call<ProductDetailResponse> call = apiService.getProductDetails(action, product_id);
            // Kept so that onDestroy can cancel the request if the screen closes before the answer
            // arrives.
            detailCall = call;
            call.enqueue(new Callback<ProductDetailResponse>() {
                @Override
                public void onResponse(Call<ProductDetailResponse> call, Response<ProductDetailResponse> response) {

                    ProductDetailResponse data = response.body();
                    // Retrofit gives no body for an error status, so that case goes through
                    // onFailure. A 500 response, for example, is logged as "HTTP 500" and shows
                    // the no-internet toast.
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    // A status of 1 means success. Any other status shows the server's errormsg
                    // instead.
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        tv_pro_name.setText(data.getData().getProductName());
                        // The price is set in both cases; the isPricesHide setting only decides
                        // whether the view is shown.
                        tv_pro_price.setText(data.getData().getProductPrice());
                        if (ActivityUtils.isPricesHide(ProductDescription.this)){
                            tv_pro_price.setVisibility(View.GONE);
                        }
                        else {
                            tv_pro_price.setVisibility(View.VISIBLE);
                        }
                        // From API 24 a flag puts list items on separate lines. Older versions get
                        // the plain fromHtml call, with UlTagHandler handling the tags it passes
                        // on.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            tv_pro_desc.setText(Html.fromHtml(data.getData().getProductDesc(), Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM));
                        } else {
                            tv_pro_desc.setText(Html.fromHtml(data.getData().getProductDesc(), null, new UlTagHandler()));
                        }
                        // Called last, after the text fields are filled; this builds the pager and
                        // starts the auto-advance timer.
                        initBanner(data.getData().getProductOtherImages());

                    } else {

                        Toast.makeText(ProductDescription.this, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                    // Reached by both status branches. On the null-body path the dialog is
                    // dismissed inside onFailure instead.
                    pd.dismiss();


                }

                @Override
                public void onFailure(Call<ProductDetailResponse> call, Throwable t) {
                    // Cancelled by onDestroy: the screen is gone, so nothing is shown.
                    if (call.isCanceled()) {
                        return;
                    }
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(ProductDescription.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();

                }
            });

        } else {
            Toast.makeText(ProductDescription.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Sends the user id, product id and quantity as strings. On status 1 it shows the server
     * message and opens ReviewCartActivity; otherwise it shows the server's errormsg.
     */
    public void addToCart(String action, String user_id, String product_id, String qty) {
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(this);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Call<CartResponse> call = apiService.addToCartFromDetail(action, user_id, product_id, qty);
            call.enqueue(new Callback<CartResponse>() {
                @Override
                public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {

                    CartResponse data = response.body();
                    // A missing body is handled the same way as in getProductsDetails: the call is
                    // sent to onFailure with the HTTP code.
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        Toast.makeText(ProductDescription.this, "" + data.getMsg(), Toast.LENGTH_SHORT).show();
                        // The toast above is created before the switch, so it stays visible while
                        // ReviewCartActivity opens.
                        ActivityUtils.ChangeActivityWIthoutFinish(ProductDescription.this, ReviewCartActivity.class);

                    } else {

                        Toast.makeText(ProductDescription.this, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                    pd.dismiss();


                }

                @Override
                public void onFailure(Call<CartResponse> call, Throwable t) {
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(ProductDescription.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();

                }
            });

        } else {
            Toast.makeText(ProductDescription.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();

        }
    }


}
