/*
 * Shows recommended products as tappable rows and lets the user add any of them to the cart from
 * the row. Each bound row reads name, design code, price and thumbnail from the list. Tapping the
 * row stores the product id in GlobalApplicationClass.SELECTED_PRO_ID and opens
 * ProductDescription; tapping the add button calls addToCart. addToCart sends the request through
 * Retrofit and shows a progress dialog until the callback arrives. On success it asks
 * ReviewCartActivity.getCartDetail to reload the cart for the logged-in user. The user id comes
 * from GlobalApplicationClass.LOGIN_RESPONSE, so that must be set before any add button is
 * pressed.
 */
package com.selravia.myphonemate.ui.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selravia.myphonemate.API.ApiClient;
import com.selravia.myphonemate.API.ApiInterface;
import com.selravia.myphonemate.R;
import com.selravia.myphonemate.app.GlobalApplicationClass;
import com.selravia.myphonemate.model.CartResponse;
import com.selravia.myphonemate.model.Recommendedproduct;
import com.selravia.myphonemate.ui.activity.ProductDescription;
import com.selravia.myphonemate.ui.activity.ReviewCartActivity;
import com.selravia.myphonemate.util.ActivityUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecommendedItemsAdapter extends RecyclerView.Adapter<RecommendedItemsAdapter.MyViewHolder> {

    ArrayList<Recommendedproduct> datalist;
    View rootView;
    float stock_final_price = 0;
    int quantity = 0;
    Activity activity;
    /**
     * Dialog shown while an add-to-cart request is in flight; it is created in addToCart and
     * dismissed in each callback branch.
     */
    ProgressDialog pd;

    /**
     * Caches the views of one recommended_items row so binding does not search the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_product_name,tv_design_code,tv_product_price,tv_add_cart_button;
        ImageView img_product;
        LinearLayout ll_main_container;
        public MyViewHolder(View view) {
            super(view);
            tv_product_name = (TextView) view.findViewById(R.id.tv_product_name);
            tv_design_code = (TextView) view.findViewById(R.id.tv_design_code);
            tv_product_price = (TextView) view.findViewById(R.id.tv_product_price);
            tv_add_cart_button = (TextView) view.findViewById(R.id.tv_add_cart_button);
            img_product = (ImageView) view.findViewById(R.id.img_product);
            ll_main_container = view.findViewById(R.id.ll_main_container);

        }
    }


    public RecommendedItemsAdapter(Activity activity, ArrayList<Recommendedproduct> datalist) {
        this.datalist = datalist;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecommendedItemsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recommended_items, parent, false);

        RecommendedItemsAdapter.MyViewHolder viewHolder = new RecommendedItemsAdapter.MyViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendedItemsAdapter.MyViewHolder holder, final int position) {

        holder.tv_product_name.setText(datalist.get(position).getProductName());
        holder.tv_design_code.setText(datalist.get(position).getProductDesignCode());
        // The price is shown after a rupee sign, so a price of 499 gives "₹499".
        holder.tv_product_price.setText("₹" + datalist.get(position).getProductPrice());

        // Concatenating with "" means a null thumbnail URL reaches Glide as the text "null" rather
        // than as null.
        Glide.with(activity)
                .load("" + datalist.get(position).getProductThumbnailUrl())
                .into(holder.img_product);

        holder.tv_add_cart_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The action string "addToCart" names the server operation, and the user id is
                // turned into a string by concatenation.
                addToCart("addToCart",
                        "" + GlobalApplicationClass.LOGIN_RESPONSE.getUserId(),
                        datalist.get(position).getProductId());


            }
        });

        holder.ll_main_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The product id is handed over through a global field rather than an Intent
                // extra, so ProductDescription must read it from GlobalApplicationClass.
                GlobalApplicationClass.SELECTED_PRO_ID = datalist.get(position).getProductId();
                ActivityUtils.ChangeActivityWIthoutFinish(activity, ProductDescription.class);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows datalist directly, so any change to the list must be followed by a
        // notify call on this adapter.
        return datalist.size();
    }

    /**
     * Sends one add-to-cart request and reports the outcome with a toast. When offline, only the
     * toast is shown, and no dialog or request is made.
     */
    public void addToCart(String action, String user_id, String product_id) {
        if (ActivityUtils.isConnected()) {

            pd = new ProgressDialog(activity);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<CartResponse> call = apiService.addToCart(action, user_id, product_id);
            call.enqueue(new Callback<CartResponse>() {
                @Override
                public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                    // A response with no parsed body, such as an HTTP 500, is routed to onFailure.
                    // It is logged as "HTTP 500" and dismisses the dialog the same way a network
                    // error does.
                    CartResponse data = response.body();
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    // Status 1 means the item was added; any other status shows the server's error
                    // message instead.
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        Toast.makeText(activity, "" + data.getMsg(), Toast.LENGTH_SHORT).show();
                        pd.dismiss();

                        // Reloads the current user's cart so the cart reflects the new item; this
                        // runs after the dialog has been dismissed.
                        ReviewCartActivity.getCartDetail("cartProducts",
                                ""+GlobalApplicationClass.LOGIN_RESPONSE.getUserId(),
                                "api",
                                "",
                                "",
                                activity);


                    } else {
                        Toast.makeText(activity, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                        pd.dismiss();

                    }

                }

                @Override
                public void onFailure(Call<CartResponse> call, Throwable t) {
                    // Log error here since request failed
                    Log.e("test", call.toString() + ".........." + t.toString());
                    // Every failure, including a bad HTTP response passed in from onResponse,
                    // shows the same no-internet message.
                    Toast.makeText(activity, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        } else {
            Toast.makeText(activity, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }




}
