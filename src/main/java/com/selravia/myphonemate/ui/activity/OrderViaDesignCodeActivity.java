/*
 * Lets the user pick a brand and a model from two server-filled spinners, enter a design code,
 * look up the matching product and add it to the cart. onCreate puts a placeholder at index 0 of
 * each spinner list and requests the brands. Choosing a brand clears the models and fetches that
 * brand's models. The verify button sends the brand id, model id and code to the product lookup,
 * and add-to-cart sends the id of the product it returned. Spinner positions map to server lists
 * by subtracting one for the placeholder, so each label list must be rebuilt together with its
 * response field. Each request shows a new progress dialog, stores it in pd and dismisses it in
 * its callback.
 */
package com.selravia.myphonemate.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selravia.myphonemate.API.ApiClient;
import com.selravia.myphonemate.API.ApiInterface;
import com.selravia.myphonemate.R;
import com.selravia.myphonemate.app.GlobalApplicationClass;
import com.selravia.myphonemate.model.BrandData;
import com.selravia.myphonemate.model.BrandResponse;
import com.selravia.myphonemate.model.CartResponse;
import com.selravia.myphonemate.model.ModelData;
import com.selravia.myphonemate.model.ModelResponse;
import com.selravia.myphonemate.model.ProductsData;
import com.selravia.myphonemate.model.ProductsResponse;
import com.selravia.myphonemate.util.ActivityUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderViaDesignCodeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.spinner_brand)
    Spinner spinner_brand;
    @BindView(R.id.spinner_model)
    Spinner spinner_model;
    @BindView(R.id.ll_add_to_cart)
    LinearLayout ll_add_to_cart;
    @BindView(R.id.ed_design_code)
    EditText ed_design_code;
    @BindView(R.id.tv_verify_button)
    TextView tv_verify_button;
    @BindView(R.id.img_product)
    ImageView img_product;
    @BindView(R.id.txt_nav_icon)
    TextView txt_nav_icon;
    @BindView(R.id.fl_cart_img)
    FrameLayout fl_cart_img;
    @BindView(R.id.tv_cart_count)
    TextView tv_cart_count;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.tv_product_code)
    TextView tv_product_code;
    /**
     * Progress dialog of the latest request; each request replaces it, so onDestroy can dismiss
     * only the most recent one.
     */
    ProgressDialog pd;
    /**
     * Adapters wrap brandDropDown and modelDropDown directly, so editing those lists and calling
     * notifyDataSetChanged refreshes the spinners without building new adapters.
     */
    ArrayAdapter aaBrand;
    ArrayAdapter aaModel;
    /**
     * Spinner labels: index 0 is the placeholder, and index i above 0 shows item i-1 of the
     * matching response's data.
     */
    ArrayList<String> brandDropDown = new ArrayList<>();
    ArrayList<String> modelDropDown = new ArrayList<>();
    /**
     * Replaced only by a status 1 response, so the position-minus-one lookups use the list whose
     * names the spinner currently shows.
     */
    BrandResponse brandResponse = new BrandResponse();
    ModelResponse modelResponse = new ModelResponse();
    /**
     * Holds the first product from the last successful lookup, or null when there is none;
     * add-to-cart sends this product's id.
     */
    ProductsData productsData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_design_code);
        ButterKnife.bind(this);
        // Needs txt_nav_icon, so it must run after ButterKnife.bind has filled the fields.
        super.onCreateDrawer(txt_nav_icon);
        setToolBar("Order via Design code", true, false, true, false, true, false);

        // Spinner Drop down elements
        brandDropDown.add("Select Brand");
        // Index 0 stands for "nothing chosen"; the selection listener and the verify checks act
        // only on positions above 0.
        modelDropDown.add("Select Model");


        aaBrand = new ArrayAdapter(this, android.R.layout.simple_spinner_item, brandDropDown);
        aaBrand.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_brand.setAdapter(aaBrand);

        aaModel = new ArrayAdapter(this, android.R.layout.simple_spinner_item, modelDropDown);
        aaModel.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_model.setAdapter(aaModel);


        // The spinner's first selection, at position 0, falls under the position > 0 guard below,
        // so no model request is sent until the user picks a brand.
        getBrand("getBrandList");
        spinner_brand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (position > 0) {
                    // Subtracts the placeholder: picking the third row (position 2) reads brand
                    // data index 1.
                    int brandID = brandResponse.getData().get(position - 1).getId();
                    // Drops the old brand's models, so that none of them can go with this brand.
                    modelDropDown.clear();
                    modelDropDown.add("Select Model");
                    aaModel.notifyDataSetChanged();
                    // Back at position 0, verify answers "Please select model" until the user
                    // picks from the new list.
                    spinner_model.setSelection(0);
                    getModel("getModelList", brandID + "");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        ll_add_to_cart.setOnClickListener(this);
        tv_verify_button.setOnClickListener(this);
        fl_cart_img.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read from HomeActivity's static count on every resume, so the badge is current after
        // returning from the cart screen.
        tv_cart_count.setText("" + HomeActivity.CART_COUNT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A request may still be running when the activity is destroyed, and its dialog would
        // otherwise still be showing.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_cart_img:
                // The cart review screen opens only when the shared count is above zero.
                if (HomeActivity.CART_COUNT > 0) {
                    ActivityUtils.ChangeActivityWIthoutFinish(this, ReviewCartActivity.class);
                } else {
                    Toast.makeText(this, "Please add products to cart", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_add_to_cart:
                // Null before any lookup and after a failed or rejected one.
                if (productsData != null) {
                    String item = productsData.getId() + "";
                    // The user id comes from the stored login response and is sent as text, like
                    // the product id.
                    addToCart("addToCart", GlobalApplicationClass.LOGIN_RESPONSE.getUserId() + "", item);
                } else {
                    Toast.makeText(this, "Not found any product", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_verify_button:
                EditText[] editText = {ed_design_code};
                // The spinner checks run only when ActivityUtils.validate accepts the design code
                // field.
                if (ActivityUtils.validate(editText)) {
                    int brandPos = spinner_brand.getSelectedItemPosition();
                    if (brandPos > 0) {
                        int modelPos = spinner_model.getSelectedItemPosition();
                        if (modelPos > 0) {
                            // Positions minus one index the server lists: brandPos 1 and modelPos
                            // 3 pick brand data item 0 and model data item 2.
                            String brand = brandResponse.getData().get(brandPos - 1).getId() + "";
                            String model = modelResponse.getData().get(modelPos - 1).getId() + "";
                            // Trimmed so surrounding spaces are not sent with the code.
                            String design_code = ed_design_code.getText().toString().trim();
                            Log.e("test", "testing...." + brand + "..." + model + "..." + design_code);
                            getProducts("getProducts", brand, model, design_code);
                        } else {
                            Toast.makeText(this, "Please select model", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "Please select brand name", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Fetches the brand list in the background. Without a connection it only shows a toast and
     * creates no dialog. On status 1 it rebuilds the spinner list as the placeholder followed by
     * the brand names in server order; otherwise it shows the server's error and keeps the old
     * list.
     */
    public void getBrand(String action) {
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(this);
            pd.setMessage("Please wait");
            pd.show();

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Call<BrandResponse> call = apiService.getBrand(action);
            call.enqueue(new Callback<BrandResponse>() {
                @Override
                public void onResponse(Call<BrandResponse> call, Response<BrandResponse> response) {
                    BrandResponse data = response.body();
                    if (data == null) {
                        // Retrofit gives a null body for unsuccessful HTTP responses; passing it
                        // to onFailure dismisses the dialog and shows the same message as a
                        // network error.
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        // Stored before the labels are rebuilt, so each label row has its brand at
                        // index row minus one.
                        brandResponse = data;
                        brandDropDown.clear();
                        brandDropDown.add("Select Brand");
                        for (int i = 0; i < data.getData().size(); i++) {
                            brandDropDown.add(data.getData().get(i).getBrandName());
                        }
                        aaBrand.notifyDataSetChanged();
                    } else {
                        Toast.makeText(OrderViaDesignCodeActivity.this, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                    // Runs after both branches, so the dialog is dismissed whatever the status.
                    pd.dismiss();
                }

                @Override
                public void onFailure(Call<BrandResponse> call, Throwable t) {
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(OrderViaDesignCodeActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        } else {
            Toast.makeText(this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the models of one brand, given its id as text, and fills the model spinner like
     * getBrand fills the brand spinner. When the server rejects the request, the list holds only
     * the server's error text; that row is at position 0, so verify still answers "Please select
     * model".
     */
    public void getModel(String action, String brandID) {
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(this);
            pd.setMessage("Please wait");
            pd.show();

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Call<ModelResponse> call = apiService.getModel(action, brandID);
            call.enqueue(new Callback<ModelResponse>() {
                @Override
                public void onResponse(Call<ModelResponse> call, Response<ModelResponse> response) {
                    ModelResponse data = response.body();
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        // Kept with the rebuilt labels so that verify's modelPos - 1 lookup finds
                        // the model shown in that row.
                        modelResponse = data;
                        modelDropDown.clear();
                        modelDropDown.add("Select Model");
                        for (int i = 0; i < data.getData().size(); i++) {
                            modelDropDown.add(data.getData().get(i).getModelName());
                        }
                        aaModel.notifyDataSetChanged();
                    } else {
                        Toast.makeText(OrderViaDesignCodeActivity.this, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                        modelDropDown.clear();
                        // Takes the placeholder's place; modelResponse keeps its previous value.
                        modelDropDown.add("" + data.getErrormsg());
                        aaModel.notifyDataSetChanged();
                    }
                    pd.dismiss();
                }

                @Override
                public void onFailure(Call<ModelResponse> call, Throwable t) {
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(OrderViaDesignCodeActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        } else {
            Toast.makeText(this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Looks up the product for a brand id, model id and design code. On status 1 it keeps only the
     * first item of the returned data as productsData and shows its name, price and thumbnail. On
     * a server error or failure it sets productsData to null, so add-to-cart reports no product,
     * while the last product's name and image stay on screen.
     */
    public void getProducts(String action, String brand, String model, String design_code) {
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(this);
            pd.setMessage("Please wait");
            pd.show();

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Call<ProductsResponse> call = apiService.getProducts(action, brand, model, "", design_code + "", "1");
            call.enqueue(new Callback<ProductsResponse>() {
                @Override
                public void onResponse(Call<ProductsResponse> call, Response<ProductsResponse> response) {
                    ProductsResponse data = response.body();
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        // Only the first match is used; any further products in the response are
                        // ignored.
                        productsData = data.getProductdata().getData().get(0);
                        tv_product_name.setText(productsData.getProductName());
                        // Shows the price behind a rupee sign, e.g. a price of 250 shows as ₹250.
                        tv_product_code.setText("₹" + productsData.getProductPrice());
                        // Set on every result, so the price line follows the current setting from
                        // ActivityUtils.isPricesHide.
                        if(ActivityUtils.isPricesHide(OrderViaDesignCodeActivity.this)){
                            tv_product_code.setVisibility(View.GONE);
                        }else {
                            tv_product_code.setVisibility(View.VISIBLE);
                        }
                        Glide.with(OrderViaDesignCodeActivity.this).load("" + productsData.getProductThumbnailUrl())
                                .into(img_product);
                    } else {
                        Toast.makeText(OrderViaDesignCodeActivity.this, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                        productsData = null;
                    }
                    pd.dismiss();
                }

                @Override
                public void onFailure(Call<ProductsResponse> call, Throwable t) {
                    // Cleared here too, so after a failed lookup add-to-cart cannot send an older
                    // product.
                    productsData = null;
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(OrderViaDesignCodeActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        } else {
            Toast.makeText(this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the user id and product id to the cart endpoint and shows the server's message, or its
     * error text when the status is not 1. The cart badge here is updated only in onResume.
     */
    public void addToCart(String action, String user_id, String product_id) {
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(this);
            pd.setMessage("Please wait");
            pd.show();

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Call<CartResponse> call = apiService.addToCart(action, user_id, product_id);
            call.enqueue(new Callback<CartResponse>() {
                @Override
                public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                    CartResponse data = response.body();
                    if (data == null) {
                        // A null body is handled as a network failure, which also dismisses the
                        // dialog.
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        Toast.makeText(OrderViaDesignCodeActivity.this, "" + data.getMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(OrderViaDesignCodeActivity.this, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                    pd.dismiss();
                }

                @Override
                public void onFailure(Call<CartResponse> call, Throwable t) {
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(OrderViaDesignCodeActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        } else {
            Toast.makeText(this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }
}
