/*
 * Shows a two-column grid of products matching a search term and lets the user collect product IDs
 * into a cart list that is then sent to the server. A search starts from one of four places: the
 * keyboard's search action, a pull-down refresh, a scroll near the end of the grid, or a term
 * already held in GlobalApplicationClass.SELECTED_SEARCH_STRING when the screen opens. Each of
 * these calls getProducts, which fetches one page and either replaces or extends
 * productsDataArrayList. The static cartCountUpdate edits the static cartItemList, CART_COUNT and
 * count view, so onCreate must have set tv_cart_count before it runs. onDestroy clears that shared
 * state.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.selravia.myphonemate.ui.adapter.SearchAdapter;
import com.selravia.myphonemate.ui.fragment.EndlessRecyclerViewScrollListener;
import com.selravia.myphonemate.util.ActivityUtils;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recycler_items)
    RecyclerView recycler_items;

    @BindView(R.id.ll_add_to_cart)
    LinearLayout ll_add_to_cart;

    @BindView(R.id.tv_case_info)
    TextView tv_case_info;

    @BindView(R.id.txt_nav_icon)
    TextView txt_nav_icon;

    @BindView(R.id.ed_search)
    EditText ed_search;

    @BindView(R.id.swipyrefreshlayout)
    SwipyRefreshLayout swipyrefreshlayout;

    @BindView(R.id.tv_clear_search)
    TextView tv_clear_search;

    SearchAdapter productAdapter;
    ProgressDialog pd;
    /**
     * Backing list handed to productAdapter; it is changed in place, so each change must be
     * followed by notifyDataSetChanged for the grid to show it.
     */
    ArrayList<ProductsData> productsDataArrayList= new ArrayList<>();
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Static so the static cartCountUpdate can reach it; it stays null until onCreate assigns it.
     */
    public static TextView tv_cart_count;
    /**
     * This field starts at 1 and is only ever set back to 1, so keyboard, refresh and preset
     * searches always request the first page.
     */
    int page = 1;
    /**
     * Static cart state outlives any one instance until onDestroy clears it; CART_COUNT goes up
     * and down together with adds and removes to this list.
     */
    public static ArrayList<String> cartItemList = new ArrayList<>();
    public static int CART_COUNT = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        super.onCreateDrawer(txt_nav_icon);
        setToolBar("Search", true, false, true, false,false,false);

        // Looked up by hand rather than with @BindView, because Butter Knife cannot bind a static
        // field.
        tv_cart_count = (TextView) findViewById(R.id.tv_cart_counts);
        //recyclerview start
        ll_add_to_cart.setVisibility(View.GONE);
        // Two products per row.
        int mNoOfColumns = 2;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, mNoOfColumns);
        recycler_items.setLayoutManager(gridLayoutManager);
        recycler_items.setItemAnimator(new DefaultItemAnimator());
        productAdapter = new SearchAdapter(this,productsDataArrayList);
        recycler_items.setAdapter(productAdapter);

        // The listener calls onLoadMore as the grid nears its last item, which loads the next page
        // of the current term.
        scrollListener = new EndlessRecyclerViewScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                String search = ed_search.getText().toString().trim();
                // Nothing is loaded for an empty term. Otherwise this requests the page after the
                // one the listener reports: a reported 1 becomes "2". Because that string is not
                // "1", getProducts appends the results instead of replacing them.
                if (search.length()>0)
                    getProducts("generalSearch",search,page+1+"");
            }
        };
        recycler_items.addOnScrollListener(scrollListener);
        //recyclerview end

        tv_case_info.setText("");

        ll_add_to_cart.setOnClickListener(this);
        tv_clear_search.setOnClickListener(this);

        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action is consumed (returns true). Any other action
                // returns false and keeps its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    EditText[] list = {ed_search};
                    // The search runs only if ActivityUtils.validate accepts the field, but the
                    // action is still marked handled either way.
                    if (ActivityUtils.validate(list)) {
                        String search = ed_search.getText().toString().trim();
                        getProducts("generalSearch",search,page+"");
                    }
                    handled = true;
                }
                return handled;
            }
        });

        swipyrefreshlayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {

                // A pull from the top restarts the term at page 1, which clears the list and
                // resets the scroll listener. A pull from the bottom does nothing but stop the
                // indicator.
                if (direction== SwipyRefreshLayoutDirection.TOP){
                    String search = ed_search.getText().toString().trim();
                    if (search.length()>0) {
                        page = 1;
                        getProducts("generalSearch",search,page+"");
                    }
                }
                else if (direction== SwipyRefreshLayoutDirection.BOTTOM){

                }
                // The indicator is stopped right away, not when the request ends; the progress
                // dialog shows the request instead.
                swipyrefreshlayout.setRefreshing(false);
            }
        });

        // A term preset before this screen opened is filled in and searched at once, with the same
        // check as the keyboard action.
        if (GlobalApplicationClass.SELECTED_SEARCH_STRING.length()>0){
            ed_search.setText(GlobalApplicationClass.SELECTED_SEARCH_STRING);
            EditText[] list = {ed_search};
            if (ActivityUtils.validate(list)) {
                String search = ed_search.getText().toString().trim();
                getProducts("generalSearch",search,page+"");
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add_to_cart:
                // With nothing selected, no request is sent. Otherwise the IDs are joined into one
                // string, for example ["12", "15"] becomes "12, 15", and sent with the signed-in
                // user's ID.
                if (cartItemList.size()>0){
                    String items = TextUtils.join(", ", cartItemList);
                    Log.e("test", "testing..items.." + items);
                    addToCart("addToCart",GlobalApplicationClass.LOGIN_RESPONSE.getUserId()+"",items);
                }
                else
                    Toast.makeText(this, "Cart is empty", Toast.LENGTH_SHORT).show();
                break;

            case R.id.tv_clear_search:
                // Clearing the text leaves the current results in the grid; only the next search
                // replaces them.
                ed_search.setText("");
                ed_search.requestFocus();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static cart and the shared search term so the next SearchActivity starts
        // empty, and dismisses a dialog that is still showing while the activity is torn down.
        CART_COUNT = 0;
        cartItemList.clear();
        GlobalApplicationClass.SELECTED_SEARCH_STRING = "";
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    /**
     * Loads one page of search results asynchronously. Page "1" replaces the list and resets
     * paging; any other page is appended. Offline, it only shows a toast and opens no dialog.
     */
    public void getProducts(String action, String search, final String page) {
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(this);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            Call<ProductsResponse> call = apiService.getSearchProducts(action, search, page);
            call.enqueue(new Callback<ProductsResponse>() {
                @Override
                public void onResponse(Call<ProductsResponse> call, Response<ProductsResponse> response) {
                    // A response with no parsed body, such as an HTTP error, is routed to
                    // onFailure, so it gets the same toast and dialog dismissal as a network
                    // failure.
                    ProductsResponse data = response.body();
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus()==1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        // A first-page result replaces the old one. resetState lets the scroll
                        // listener count pages again from the start, so the next onLoadMore asks
                        // for page 2.
                        if (page.equalsIgnoreCase("1")) {
                            productsDataArrayList.clear();
                            scrollListener.resetState();
                        }
                        productsDataArrayList.addAll(data.getProductdata().getData());
                        productAdapter.notifyDataSetChanged();
                        // Shows the total reported by the server, not the number of items loaded
                        // so far.
                        tv_case_info.setText(data.getProductdata().getTotal()+" Products found");
                    } else {
                        // A status other than 1 leaves the list as it was and shows the server's
                        // error text.
                        Toast.makeText(SearchActivity.this, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                    pd.dismiss();
                    // The keyboard is hidden after a success or a server error, but not after
                    // onFailure.
                    ActivityUtils.hideSoftKeyboard(SearchActivity.this,ed_search);
                }

                @Override
                public void onFailure(Call<ProductsResponse> call, Throwable t) {
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(SearchActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });

        } else {
            Toast.makeText(this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Any isAdd value other than "yes" (in any case) counts as a removal. Adding the same ID twice
     * stores it twice, and ArrayList.remove drops only the first match. The count view is
     * rewritten each time, for example 2 becomes "3" after an add.
     */
    public static void cartCountUpdate(String isAdd, String productID){
        if (isAdd.equalsIgnoreCase("yes")){
            cartItemList.add(productID);
            CART_COUNT= CART_COUNT+1;
            tv_cart_count.setText(CART_COUNT+"");
        }
        else{
            cartItemList.remove(productID);
            CART_COUNT= CART_COUNT-1;
            tv_cart_count.setText(CART_COUNT+"");
        }
        Log.e("test", "testing..."+isAdd+"..."+CART_COUNT);
    }

    /**
     * Sends the joined product IDs to the cart. On status 1 it opens ReviewCartActivity without
     * finishing this screen, so going back returns to the search results.
     */
    public void addToCart(String action, String user_id, final String product_id) {
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(this);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            Call<CartResponse> call = apiService.addToCart(action, user_id, product_id);
            call.enqueue(new Callback<CartResponse>() {
                @Override
                public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                    CartResponse data = response.body();
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus()==1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        Toast.makeText(SearchActivity.this, ""+data.getMsg(), Toast.LENGTH_SHORT).show();
                        ActivityUtils.ChangeActivityWIthoutFinish(SearchActivity.this, ReviewCartActivity.class);
                    } else {
                        Toast.makeText(SearchActivity.this, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                    pd.dismiss();
                }

                @Override
                public void onFailure(Call<CartResponse> call, Throwable t) {
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(SearchActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });

        } else {
            Toast.makeText(this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }
}
