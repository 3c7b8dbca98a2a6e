/*
 * Lets the user choose a phone brand and model from two linked spinners, preview the matching
 * customized-case product's price and thumbnail, pick one photo from the gallery, and upload it to
 * the cart. The brand list loads in onCreate. Choosing a brand fetches that brand's models, and
 * choosing a model fetches the product. Add-to-cart reads the current spinner positions and sends
 * a multipart form with the chosen image file. In each spinner, position 0 holds a placeholder, so
 * spinner position i maps to entry i-1 of brandResponse or modelResponse. Every request replaces
 * the shared pd dialog, and its callbacks dismiss it.
 */
package com.selravia.myphonemate.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.darsh.multipleimageselect.models.Image;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class CustomizedCaseActivity  extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.spinner_brand)
    Spinner spinner_brand;
    @BindView(R.id.spinner_model)
    Spinner spinner_model;
    @BindView(R.id.ll_add_to_cart)
    LinearLayout ll_add_to_cart;
    @BindView(R.id.tv_image_button)
    TextView tv_image_button;
    @BindView(R.id.img_product)
    ImageView img_product;
    @BindView(R.id.txt_nav_icon)
    TextView txt_nav_icon;
    @BindView(R.id.fl_cart_img)
    FrameLayout fl_cart_img;
    @BindView(R.id.tv_cart_count)
    TextView tv_cart_count;
    @BindView(R.id.tv_product_price)
    TextView tv_product_price;

    /**
     * These adapters wrap brandDropDown and modelDropDown directly, so edits to those lists show
     * only after notifyDataSetChanged is called.
     */
    ArrayAdapter aaBrand;
    ArrayAdapter aaModel;
    /**
     * Entry 0 is always a placeholder, so brand item i (for i > 0) is
     * brandResponse.getData().get(i-1).
     */
    ArrayList<String> brandDropDown = new ArrayList<>();
    ArrayList<String> modelDropDown = new ArrayList<>();
    ProgressDialog pd;
    /**
     * These start as empty responses so the fields are non-null before the first load; only a
     * status-1 callback replaces them.
     */
    BrandResponse brandResponse = new BrandResponse();
    ModelResponse modelResponse = new ModelResponse();
    /**
     * This is set when a brand is picked and is reused by the model listener to request products
     * for that brand.
     */
    int brandID;
    /**
     * This stays null until the image picker returns a result; onClick checks it before adding to
     * the cart.
     */
    ArrayList<Image> images;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customized_case);
        ButterKnife.bind(this);
        // The drawer setup comes after ButterKnife.bind because txt_nav_icon is null until the
        // binding runs.
        super.onCreateDrawer(txt_nav_icon);
        setToolBar("Customized Case", true, false, true, false, true, false);
        // The placeholders go in before the adapters are built, so each spinner opens at position
        // 0 with prompt text.
        brandDropDown.add("Select Brand");
        modelDropDown.add("Select Model");
        aaBrand = new ArrayAdapter(this, android.R.layout.simple_spinner_item, brandDropDown);
        aaBrand.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_brand.setAdapter(aaBrand);

        aaModel = new ArrayAdapter(this, android.R.layout.simple_spinner_item, modelDropDown);
        aaModel.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_model.setAdapter(aaModel);
        // The request starts only after aaBrand exists, because its success callback calls
        // aaBrand.notifyDataSetChanged.
        getBrand("getBrandList");

        spinner_brand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the placeholder, so selecting it (including the initial selection
                // when the spinner is laid out) sends no request.
                if(i>0){
                    // For example, picking position 3 reads brand entry 2 of the last loaded list.
                    brandID = brandResponse.getData().get(i-1).getId();
                    // Drops the old brand's models, so that none of them can go with this brand.
                    modelDropDown.clear();
                    modelDropDown.add("Select Model");
                    aaModel.notifyDataSetChanged();
                    // Resetting to the placeholder means the model listener sees position 0 and
                    // skips the product request until a new model is chosen.
                    spinner_model.setSelection(0);
                    getModel("getModelList",""+brandID);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner_model.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(i>0){
                   // The model ID comes from the same i-1 offset into modelResponse. When the
                   // model request fails, the list holds only the error text at position 0, so
                   // this branch cannot run.
                   int model_id = modelResponse.getData().get(i-1).getId();
                    // The product lookup always starts at page "1".
                    getProducts("getProducts",""+brandID,""+model_id,"1");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ll_add_to_cart.setOnClickListener(this);
        tv_image_button.setOnClickListener(this);
        fl_cart_img.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The badge is refreshed on every return to the foreground, for example after coming back
        // from ReviewCartActivity, because the count lives in a static field on HomeActivity.
        tv_cart_count.setText(""+HomeActivity.CART_COUNT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A progress dialog still showing after destruction would outlive its window, so the
        // latest one is closed here.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_add_to_cart:
                // The IDs are re-read from the current spinner positions, not from brandID, so
                // they match what is on screen right now.
                int brandPos = spinner_brand.getSelectedItemPosition();

                if(brandPos>0){
                    int modelPos = spinner_model.getSelectedItemPosition();
                   if(modelPos>0){
                      String bId =  ""+brandResponse.getData().get(brandPos-1).getId();
                      String mId =  ""+modelResponse.getData().get(modelPos-1).getId();
                       // An image must have been picked; only the first one is sent, which fits
                       // the picker's limit of 1.
                       if(images!=null && images.get(0) !=null){
                            String image = images.get(0).path;
                           addToCart("addToCartCustomizedCase",""+GlobalApplicationClass.LOGIN_RESPONSE.getUserId(),bId,mId,image);
                       }else {
                           Toast.makeText(this, "Please select image", Toast.LENGTH_SHORT).show();
                       }


                   }else {
                       Toast.makeText(this, "Please select model", Toast.LENGTH_SHORT).show();
                   }
                }else {
                    Toast.makeText(this, "Please select brand name", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.tv_image_button:
                Intent i = new Intent(this, AlbumSelectActivity.class);
                // The picker is limited to one image, and request code 2000 is the value
                // onActivityResult checks for.
                i.putExtra("limit",1);
                startActivityForResult(i,2000);

                break;

            case R.id.fl_cart_img:
                // The cart screen opens only when the shared cart count is positive; otherwise the
                // user gets a prompt.
                if(HomeActivity.CART_COUNT>0){
                    ActivityUtils.ChangeActivityWIthoutFinish(this,ReviewCartActivity.class);
                }else {
                    Toast.makeText(this, "Please add products to cart", Toast.LENGTH_SHORT).show();
                }

                break;

        }
    }

    /**
     * Shows a progress dialog, requests the brand list for the given action, and on status 1
     * rebuilds the brand spinner with the placeholder first. When the device is offline, it only
     * shows a toast.
     */
    public void getBrand(String action){
        if (ActivityUtils.isConnected()) {

            pd = new ProgressDialog(this);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<BrandResponse> call = apiService.getBrand(action);
            call.enqueue(new retrofit2.Callback<BrandResponse>() {
                @Override
                public void onResponse(Call<BrandResponse> call, Response<BrandResponse> response) {

                    BrandResponse data = response.body();
                    // Retrofit gives a null body for unsuccessful HTTP responses. Routing that
                    // case to onFailure with the status code gives the same toast and dismisses
                    // the dialog, and the return keeps the dialog from being dismissed twice.
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        brandResponse = data;
                        // Clearing the list and re-adding the placeholder keeps the
                        // position-to-index offset of one intact.
                        brandDropDown.clear();
                        brandDropDown.add("Select Brand");
                        for(int i=0; i<data.getData().size(); i++){
                            brandDropDown.add(data.getData().get(i).getBrandName());
                        }
                        aaBrand.notifyDataSetChanged();

                    } else {
                        Toast.makeText(CustomizedCaseActivity.this, ""+data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                    // The dialog is dismissed on both status branches, after the list has been
                    // updated.
                    pd.dismiss();

                }


                @Override
                public void onFailure(Call<BrandResponse> call, Throwable t) {
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(CustomizedCaseActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();

                }

            });


        } else {
            Toast.makeText(this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Fetches the models for brand_id and, on status 1, refills the model spinner behind its
     * placeholder, following the same dialog and error pattern as getBrand.
     */
    public void getModel(String action, String brand_id){
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(this);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<ModelResponse> call = apiService.getModel(action, brand_id);
            call.enqueue(new retrofit2.Callback<ModelResponse>() {
                @Override
                public void onResponse(Call<ModelResponse> call, Response<ModelResponse> response) {

                    ModelResponse data = response.body();
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        modelResponse = data;
                        modelDropDown.clear();
                        modelDropDown.add("Select Model");
                        for(int i=0; i<data.getData().size(); i++){
                            modelDropDown.add(data.getData().get(i).getModelName());
                        }
                        aaModel.notifyDataSetChanged();

                    } else {
                        Toast.makeText(CustomizedCaseActivity.this, ""+data.getErrormsg(), Toast.LENGTH_SHORT).show();
                        // On a non-1 status, the error text replaces the placeholder as the only
                        // entry, so the spinner shows the message and no position above 0 exists
                        // to select.
                        modelDropDown.clear();
                        modelDropDown.add(""+data.getErrormsg());
                        aaModel.notifyDataSetChanged();
                    }
                    pd.dismiss();

                }


                @Override
                public void onFailure(Call<ModelResponse> call, Throwable t) {
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(CustomizedCaseActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();

                }

            });


        } else {
            Toast.makeText(this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from the picker request (code 2000) that carries data is used;
        // a cancelled pick leaves images unchanged.
        if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {

             images = data.getParcelableArrayListExtra("images");
            setImageData();
        }
    }
    /**
     * Each image is set on the same ImageView in turn, so the last one stays visible; with the
     * picker limit of 1, that is the single pick. A later product load in getProducts overwrites
     * this preview.
     */
    public void setImageData(){
        for(int i=0; i<images.size(); i++){
            img_product.setImageURI(Uri.parse(images.get(i).path));

        }
    }

    /**
     * Uploads the chosen image as a multipart form with action, user, brand and model fields and a
     * file part, then opens the cart review on status 1.
     */
    public void addToCart(String action, String user_id, String brand_id, String model_id, String image){
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(this);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("action", ""+action);
            builder.addFormDataPart("user_id", ""+user_id);
            builder.addFormDataPart("brand_id", ""+brand_id);
            builder.addFormDataPart("model_id", ""+model_id);
            // The image argument is the local file path from the picker, and the file part streams
            // that file from disk.
            File imageFile = new File(image);
            // The file's own name is sent as the part's filename under the field name user_image.
            builder.addFormDataPart("user_image", imageFile.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), imageFile));

            MultipartBody requestBody = builder.build();

            Call<CartResponse> call  = apiService.addToCartCustomizedCase(requestBody);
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
                        Toast.makeText(CustomizedCaseActivity.this, ""+data.getMsg(), Toast.LENGTH_SHORT).show();
                        // On success the cart review opens without finishing this screen, so Back
                        // returns here.
                        ActivityUtils.ChangeActivityWIthoutFinish(CustomizedCaseActivity.this,ReviewCartActivity.class);

                    } else {
                        Toast.makeText(CustomizedCaseActivity.this, ""+data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                    pd.dismiss();

                }


                @Override
                public void onFailure(Call<CartResponse> call, Throwable t) {
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(CustomizedCaseActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();

                }

            });


        } else {
            Toast.makeText(this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();

        }
    }
    /**
     * Requests the customized product for a brand and model, always passing "1" as the fourth
     * argument, and shows the first product's price and thumbnail.
     */
    public void getProducts(String action, String brand, String model, String page){
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(this);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<ProductsResponse> call = apiService.getCustomizedProducts(action, brand, model,"1",""+page);
            call.enqueue(new retrofit2.Callback<ProductsResponse>() {
                @Override
                public void onResponse(Call<ProductsResponse> call, Response<ProductsResponse> response) {

                    ProductsResponse data = response.body();
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" +data.getMsg());
                        // Only the first product in the returned page is used for the price and
                        // the image.
                        ProductsData productsData = data.getProductdata().getData().get(0);
                        // The price text is set even when it will be hidden, and visibility is set
                        // on each load so it follows the current setting.
                        tv_product_price.setText("₹"+productsData.getProductPrice());
                        if(ActivityUtils.isPricesHide(CustomizedCaseActivity.this)){
                            tv_product_price.setVisibility(View.GONE);
                        }else {
                            tv_product_price.setVisibility(View.VISIBLE);
                        }
                      // Glide loads the thumbnail into the same ImageView that shows the user's
                      // picked photo, so whichever loads last is the one displayed.
                      Glide.with(CustomizedCaseActivity.this).load(""+productsData.getProductThumbnailUrl()).into(img_product);
                    } else {
                        Toast.makeText(CustomizedCaseActivity.this, ""+data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                    pd.dismiss();

                }


                @Override
                public void onFailure(Call<ProductsResponse> call, Throwable t) {
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(CustomizedCaseActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();

                }

            });


        } else {
            Toast.makeText(this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();

        }
    }


}
