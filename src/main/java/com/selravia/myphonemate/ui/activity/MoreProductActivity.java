/*
 * Shows a two-column grid of products fetched page by page with the "otherProductList" action, and
 * submits a list of selected product ids to the cart. getProducts runs on every resume, on a
 * pull-down refresh and from the endless-scroll listener for later pages. A response for page "1"
 * replaces the list and resets the scroll listener, while any other page is appended. The static
 * cartCountUpdate writes the static cart list, count and count view, so it depends on onCreate
 * having set tv_cart_count, and onDestroy clears the list and count. addToCart sends the joined
 * ids and opens ReviewCartActivity on success.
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
import com.selravia.myphonemate.ui.adapter.OtherProductAdapter;
import com.selravia.myphonemate.ui.fragment.EndlessRecyclerViewScrollListener;
import com.selravia.myphonemate.util.ActivityUtils;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class MoreProductActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recycler_items)
    RecyclerView recycler_items;
    @BindView(R.id.tv_filter_count)
    TextView tv_filter_count;
    @BindView(R.id.ll_add_to_cart)
    LinearLayout ll_add_to_cart;
    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;
    @BindView(R.id.tv_case_info)
    TextView tv_case_info;
    @BindView(R.id.txt_nav_icon)
    TextView txt_nav_icon;
    @BindView(R.id.swipyrefreshlayout)
    SwipyRefreshLayout swipyrefreshlayout;

    OtherProductAdapter productAdapter;

    /**
     * Passed to the adapter in onCreate and changed in place by getProducts, which then notifies
     * the adapter, so it must not be reassigned.
     */
    ArrayList<ProductsData> productsDataArrayList = new ArrayList<>();
    /**
     * Each request creates a new dialog and stores it here, and the callbacks dismiss the dialog
     * this field holds when they run.
     */
    ProgressDialog pd;

    // Store a member variable for the listener
    private EndlessRecyclerViewScrollListener scrollListener;

    /**
     * Static, so the selection is shared by every instance of this activity and lasts until
     * onDestroy clears it.
     */
    public static ArrayList<String> cartItemList = new ArrayList<>();
    /**
     * Static view reference that cartCountUpdate writes to; it is set only in onCreate.
     */
    public static TextView tv_cart_count;
    public static int CART_COUNT = 0;
    /**
     * Used only for the resume load and the top refresh, and only ever set to 1; scrolling passes
     * its own page number instead.
     */
    int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_design);
        ButterKnife.bind(this);
        super.onCreateDrawer(txt_nav_icon);
        setToolBar("More Products", true, false, true, false, true, false);
        // The count view is looked up by id rather than bound, and stored in the static field for
        // cartCountUpdate.
        tv_cart_count = findViewById(R.id.tv_cart_counts);

        // Both bars start hidden, though their click listeners are still registered below.
        ll_filter.setVisibility(View.GONE);
        ll_add_to_cart.setVisibility(View.GONE);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recycler_items.setLayoutManager(gridLayoutManager);
        recycler_items.setItemAnimator(new DefaultItemAnimator());
        productAdapter = new OtherProductAdapter(this, productsDataArrayList);
        recycler_items.setAdapter(productAdapter);

        scrollListener = new EndlessRecyclerViewScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The listener's page is offset by one before it is sent, so a reported page 1
                // requests page "2".
                getProducts("otherProductList", "" + (page + 1));
            }
        };
// Adds the scroll listener to RecyclerView
        recycler_items.addOnScrollListener(scrollListener);
        // The filter count comes from DesignerCaseActivity's static field, not from this screen.
        tv_filter_count.setText("" + DesignerCaseActivity.FILTER_COUNT);
        tv_case_info.setText("");
        Log.e("test", "testing...." + DesignerCaseActivity.BRAND_ID + "..." + DesignerCaseActivity.MODEL_ID + "..."
                + DesignerCaseActivity.CATEGORY_IDS);
        ll_add_to_cart.setOnClickListener(this);
        ll_filter.setOnClickListener(this);


        swipyrefreshlayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {

                // Only a pull from the top reloads, from page 1; a bottom pull does nothing here,
                // and later pages load through the scroll listener.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    page = 1;
                    getProducts("otherProductList", "" + page);

                } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {

                }
                // The spinner stops at once rather than when the request ends; the progress dialog
                // shows the load instead.
                swipyrefreshlayout.setRefreshing(false);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // page is always 1 here, so every resume reloads the first page, which clears the list and
        // resets the scroll state.
        getProducts("otherProductList", "" + page);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.ll_add_to_cart:

                if (cartItemList.size() > 0) {
                    // The ids go as one string, for example ["12", "15"] becomes "12, 15".
                    String item = TextUtils.join(", ", cartItemList);
                    Log.e("test", "testing..items.." + item);
                    // Reads the user id from the global login response, so it assumes that
                    // response has been set.
                    addToCart("addToCart", "" + GlobalApplicationClass.LOGIN_RESPONSE.getUserId(), item);
                } else {
                    Toast.makeText(this, "Cart is empty", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.ll_filter:

                ActivityUtils.ChangeActivityWIthoutFinish(MoreProductActivity.this, FilterActivity.class);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static cart state so that a later instance starts with an empty selection.
        CART_COUNT = 0;
        cartItemList.clear();
        // Dismisses a dialog that is still showing, since it cannot outlive its activity's window.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    /**
     * Shows a progress dialog and makes an asynchronous request for one page; the callback fills
     * the grid or shows the server's error message.
     */
    public void getProducts(String action, final String page) {
        if (ActivityUtils.isConnected()) {

            pd = new ProgressDialog(MoreProductActivity.this);
            pd.setMessage("Please wait");
            pd.show();

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<ProductsResponse> call = apiService.getOtherProducts(action, page);
            call.enqueue(new retrofit2.Callback<ProductsResponse>() {
                @Override
                public void onResponse(Call<ProductsResponse> call, Response<ProductsResponse> response) {

                    ProductsResponse data = response.body();
                    // An empty body, such as from a non-success HTTP code, takes the failure path
                    // and shows the connection toast.
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus() == 1) {

                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        // The string parameter is checked, not the page field, so a
                        // scroll-triggered page and a refresh are told apart correctly.
                        if (page.equalsIgnoreCase("1")) {

                            productsDataArrayList.clear();
                            scrollListener.resetState();
                        }

                        productsDataArrayList.addAll(data.getProductdata().getData());
                        productAdapter.notifyDataSetChanged();
                    } else {

                        Toast.makeText(MoreProductActivity.this, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }

                    // Reached after either status branch, so the dialog closes on success and on a
                    // server error.
                    pd.dismiss();
                }

                @Override
                public void onFailure(Call<ProductsResponse> call, Throwable t) {
                    // Log error here since request failed
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(MoreProductActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });

        } else {
            Toast.makeText(this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * An isAdd of "yes", in any case, appends the id and increments the count; any other value
     * removes the first matching id and decrements. For example, two adds and one remove leave
     * CART_COUNT at 1.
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

    /**
     * Sends the joined ids for the user and, on status 1, shows the server message and opens the
     * cart review screen.
     */
    public void addToCart(String action, String user_id, String product_id) {
        if (ActivityUtils.isConnected()) {

            pd = new ProgressDialog(MoreProductActivity.this);
            pd.setMessage("Please wait");
            pd.show();

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<CartResponse> call = apiService.addToCart(action, user_id, product_id);
            call.enqueue(new retrofit2.Callback<CartResponse>() {
                @Override
                public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {

                    CartResponse data = response.body();
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus() == 1) {

                        Log.e("test", "registration response : OTP:" + data.getMsg());

                        Toast.makeText(MoreProductActivity.this, "" + data.getMsg(), Toast.LENGTH_SHORT).show();
                        // Opens the review screen without finishing this one, so the selection
                        // stays until this activity is destroyed.
                        ActivityUtils.ChangeActivityWIthoutFinish(MoreProductActivity.this, ReviewCartActivity.class);

                    } else {

                        Toast.makeText(MoreProductActivity.this, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }

                    // Runs after either status branch; a null body returns earlier and the failure
                    // path dismisses the dialog.
                    pd.dismiss();

                }

                @Override
                public void onFailure(Call<CartResponse> call, Throwable t) {
                    // Log error here since request failed
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(MoreProductActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });

        } else {
            Toast.makeText(this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }

    }

}
