/*
 * Shows a two-column grid of products fetched page by page from a remote API, filtered by brand,
 * model and category values read from static fields of DesignerCaseActivity. getProducts runs on
 * every resume, on a pull-down refresh with page 1, and from the endless scroll listener for later
 * pages. A page "1" result replaces the list, and any other page appends to it. Product selections
 * arrive through the static cartCountUpdate, which keeps a shared list of product IDs and a count.
 * The add-to-cart button joins that list and posts it through addToCart, and onDestroy resets the
 * static list and count.
 */
package com.selravia.myphonemate.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.selravia.myphonemate.model.CartResponse;
import com.selravia.myphonemate.model.ProductsData;
import com.selravia.myphonemate.model.ProductsResponse;
import com.selravia.myphonemate.ui.adapter.ProductAdapter;
import com.selravia.myphonemate.ui.fragment.EndlessRecyclerViewScrollListener;
import com.selravia.myphonemate.util.ActivityUtils;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseDesignActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recycler_items)
    RecyclerView recycler_items;

    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;

    @BindView(R.id.tv_filter_count)
    TextView tv_filter_count;

    @BindView(R.id.tv_cart_count)
    TextView tv_cart_count_top;

    @BindView(R.id.fl_cart_img)
    FrameLayout fl_cart_img;

    @BindView(R.id.ll_add_to_cart)
    LinearLayout ll_add_to_cart;

    @BindView(R.id.tv_case_info)
    TextView tv_case_info;

    @BindView(R.id.txt_nav_icon)
    TextView txt_nav_icon;

    @BindView(R.id.swipyrefreshlayout)
    SwipyRefreshLayout swipyrefreshlayout;

    /**
     * Kept as a field so a page-1 response can call resetState after clearing the list, letting
     * the listener count pages again from the start.
     */
    private EndlessRecyclerViewScrollListener scrollListener;

    /**
     * The same list instance is handed to ProductAdapter, so responses change it in place and then
     * call notifyDataSetChanged instead of giving the adapter a new list.
     */
    ArrayList<ProductsData> productsDataArrayList = new ArrayList<>();
    ProductAdapter productAdapter;

    /**
     * Page number used by onResume and the top refresh; it starts at 1, the top refresh sets it
     * back to 1, and scroll loads never change it.
     */
    int page = 1;

    ProgressDialog pd;

    /**
     * Assigned in onCreate from R.id.tv_cart_counts, a different view from tv_cart_count_top;
     * because cartCountUpdate writes to it, that method needs onCreate to have run first.
     */
    public static TextView tv_cart_count;
    /**
     * Product IDs in selection order, duplicates allowed; being static, it outlives the activity
     * until onDestroy clears it.
     */
    public static ArrayList<String> cartItemList = new ArrayList<>();
    /**
     * Kept in step with cartItemList by cartCountUpdate; it is separate from
     * HomeActivity.CART_COUNT, which the top badge shows and the cart icon checks.
     */
    public static int CART_COUNT = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_design);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because txt_nav_icon is only filled in by the binding.
        super.onCreateDrawer(txt_nav_icon);

        setToolBar("Select Products", true, false, true, false, true, false);

        tv_cart_count = findViewById(R.id.tv_cart_counts);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recycler_items.setLayoutManager(gridLayoutManager);
        recycler_items.setItemAnimator(new DefaultItemAnimator());
        productAdapter = new ProductAdapter(this, productsDataArrayList);
        recycler_items.setAdapter(productAdapter);

//        setting scroll listener for products
        scrollListener = new EndlessRecyclerViewScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

//                loading more products
                getProducts("getProducts", DesignerCaseActivity.BRAND_ID, DesignerCaseActivity.MODEL_ID, DesignerCaseActivity.CATEGORY_IDS, "" + (page + 1));
            }
        };
        recycler_items.addOnScrollListener(scrollListener);

        // Stays blank until a successful response sets the design count.
        tv_case_info.setText("");

        Log.e("test", "testing...." + DesignerCaseActivity.BRAND_ID + "..." + DesignerCaseActivity.MODEL_ID + "..." + DesignerCaseActivity.CATEGORY_IDS);

        ll_add_to_cart.setOnClickListener(this);
        ll_filter.setOnClickListener(this);
        fl_cart_img.setOnClickListener(this);

//        swipe layout refresh
        swipyrefreshlayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Only a pull from the top reloads, starting again at page 1; a pull from the
                // bottom does nothing.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    page = 1;
                    getProducts("getProducts", DesignerCaseActivity.BRAND_ID, DesignerCaseActivity.MODEL_ID, DesignerCaseActivity.CATEGORY_IDS, "" + page);
                } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {

                }
                // The swipe spinner stops at once, before the request finishes; the ProgressDialog
                // from getProducts shows the wait instead.
                swipyrefreshlayout.setRefreshing(false);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The badges are read again on each resume, so counts changed while another screen was on
        // top appear on return.
        tv_filter_count.setText("" + DesignerCaseActivity.FILTER_COUNT);

        tv_cart_count_top.setText("" + HomeActivity.CART_COUNT);

        // Reloads on every resume with the current page field, including the first resume after
        // onCreate.
        getProducts("getProducts", DesignerCaseActivity.BRAND_ID, DesignerCaseActivity.MODEL_ID, DesignerCaseActivity.CATEGORY_IDS, "" + page);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_filter:
                ActivityUtils.ChangeActivityWIthoutFinish(ChooseDesignActivity.this, FilterActivity.class);
                break;

            case R.id.fl_cart_img:
                // The gate uses HomeActivity.CART_COUNT, not this class's CART_COUNT, so local
                // selections that were never posted do not open the review screen.
                if (HomeActivity.CART_COUNT > 0) {
                    ActivityUtils.ChangeActivityWIthoutFinish(ChooseDesignActivity.this, ReviewCartActivity.class);
                } else {
                    Toast.makeText(ChooseDesignActivity.this, "Please add products to cart", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.ll_add_to_cart:
                if (cartItemList.size() > 0) {
                    // For example, the IDs "12" and "7" become the single string "12, 7", sent as
                    // the product_id argument.
                    String item = TextUtils.join(", ", cartItemList);

                    Log.e("test", "testing..items.." + item);
                    // Requires GlobalApplicationClass.LOGIN_RESPONSE to be set, since its user ID
                    // is read here.
                    addToCart("addToCart", "" + GlobalApplicationClass.LOGIN_RESPONSE.getUserId(), item);
                } else {
                    Toast.makeText(ChooseDesignActivity.this, "Cart is empty", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static cart state is reset so the next instance of this screen starts with an empty
        // selection.
        CART_COUNT = 0;
        cartItemList.clear();
        // The dialog is dismissed so its window is not left attached to a destroyed activity.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    //***************************************************************************************
//        get Products
//      ***************************************************************************************
    public void getProducts(String action, String brand, String model, String category, String page) {
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(ChooseDesignActivity.this);
            pd.setMessage("Please wait");
            pd.show();

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<ProductsResponse> call = apiService.getProducts(action, brand, model, category, "", page);
            // enqueue returns at once; on Android, Retrofit delivers these callbacks on the main
            // thread, so they can touch views directly.
            call.enqueue(new Callback<ProductsResponse>() {
                @Override
                public void onResponse(Call<ProductsResponse> call, Response<ProductsResponse> response) {
                    ProductsResponse data = response.body();
                    // A missing body, as with a non-2xx reply, is routed to onFailure with the
                    // HTTP code, so the dialog is still dismissed.
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        // Here page is the method's String parameter, which shadows the int field.
                        if (page.equalsIgnoreCase("1")) {
                            productsDataArrayList.clear();
                            scrollListener.resetState();
                        }
                        productsDataArrayList.addAll(data.getProductdata().getData());

                        productAdapter.notifyDataSetChanged();

                        // For example, a total of 40 gives "40 Designs found for " followed by the
                        // selected brand and model; with no brand selected, the text is cleared.
                        if (DesignerCaseActivity.SELECTED_BRAND.length() > 0) {
                            tv_case_info.setText(data.getProductdata().getTotal() + " Designs found for " + DesignerCaseActivity.SELECTED_BRAND + " " + DesignerCaseActivity.SELECTED_MODEL);
                        } else {
                            tv_case_info.setText("");
                        }

                    } else {
                        Toast.makeText(ChooseDesignActivity.this, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                    // Reached on both status branches, so the dialog closes whether the server
                    // reports success or an error.
                    pd.dismiss();
                }

                @Override
                public void onFailure(Call<ProductsResponse> call, Throwable t) {
                    // Log error here since request failed
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(ChooseDesignActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        } else {
            Toast.makeText(ChooseDesignActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A value of "yes" in any letter case adds the ID and increments the count; any other value
     * removes one matching occurrence through ArrayList.remove(Object) and decrements the count,
     * whether or not an entry was removed.
     */
    public static void cartCountUpdate(String isAdd, String productID) {
        if (isAdd.equalsIgnoreCase("yes")) {
            cartItemList.add(productID);
            CART_COUNT = CART_COUNT + 1;
            tv_cart_count.setText("" + CART_COUNT);
        } else {
            cartItemList.remove(productID);
            CART_COUNT = CART_COUNT - 1;
            tv_cart_count.setText("" + CART_COUNT);
        }

        Log.e("test", "testing..." + isAdd + "..." + CART_COUNT);

    }

    //***************************************************************************************
    //        add to cart
    //      ***************************************************************************************
    public void addToCart(String action, String user_id, String product_id) {
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(ChooseDesignActivity.this);
            pd.setMessage("Please wait");
            pd.show();

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<CartResponse> call = apiService.addToCart(action, user_id, product_id);
            call.enqueue(new Callback<CartResponse>() {
                @Override
                public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                    CartResponse data = response.body();
                    if (data == null) {
                        // As in getProducts, a null body is handled by onFailure so the dialog is
                        // dismissed and a toast shown.
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        Toast.makeText(ChooseDesignActivity.this, "" + data.getMsg(), Toast.LENGTH_SHORT).show();

                        ActivityUtils.ChangeActivityWIthoutFinish(ChooseDesignActivity.this, ReviewCartActivity.class);
                    } else {
                        Toast.makeText(ChooseDesignActivity.this, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                    pd.dismiss();
                }

                @Override
                public void onFailure(Call<CartResponse> call, Throwable t) {
                    // Log error here since request failed
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(ChooseDesignActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        } else {
            Toast.makeText(ChooseDesignActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }
}
