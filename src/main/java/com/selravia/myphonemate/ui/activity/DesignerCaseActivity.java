/*
 * Lets the user pick a phone brand, then one of that brand's models, plus any number of
 * categories, and passes these choices on through static fields before opening
 * ChooseDesignActivity. On create it requests the brand list, and the brand callback then requests
 * the category list, so these two load one after the other. Picking a brand in its spinner
 * requests that brand's models. Both spinners keep a "Select ..." prompt at position 0, so spinner
 * position p maps to index p-1 in the data of the last brand or model response. onDestroy resets
 * the static fields and the shared category list.
 */
package com.selravia.myphonemate.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selravia.myphonemate.API.ApiClient;
import com.selravia.myphonemate.API.ApiInterface;
import com.selravia.myphonemate.R;
import com.selravia.myphonemate.model.BrandResponse;
import com.selravia.myphonemate.model.CategoryData;
import com.selravia.myphonemate.model.CategoryResponse;
import com.selravia.myphonemate.model.ModelResponse;
import com.selravia.myphonemate.ui.adapter.CategoryAdapter;
import com.selravia.myphonemate.util.ActivityUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DesignerCaseActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.spinner_brand)
    Spinner spinner_brand;
    @BindView(R.id.spinner_model)
    Spinner spinner_model;
    @BindView(R.id.tv_next_button)
    TextView tv_next_button;
    @BindView(R.id.fl_cart_img)
    FrameLayout fl_cart_img;
    @BindView(R.id.tv_cart_count)
    TextView tv_cart_count;

    @BindView(R.id.recycler_category_items)
    RecyclerView recycler_category_items;

    @BindView(R.id.txt_nav_icon)
    TextView txt_nav_icon;

    /**
     * Holds the progress dialog of the latest request: each of the three request methods stores a
     * new dialog here, and its callback dismisses the dialog this field holds when the callback
     * runs.
     */
    ProgressDialog pd;

    /**
     * Raw adapters that keep references to brandDropDown and modelDropDown, so the callbacks
     * change those lists in place and call notifyDataSetChanged instead of building new adapters.
     */
    ArrayAdapter aaBrand,aaModel;

    /**
     * Index 0 is always the "Select Brand" prompt; the rest follow brandResponse's data in the
     * same order.
     */
    ArrayList<String> brandDropDown=new ArrayList<>();
    /**
     * Normally the prompt followed by model names, but after a non-success status it holds only
     * the server's error message, as a single entry at position 0.
     */
    ArrayList<String> modelDropDown=new ArrayList<>();

    /**
     * Shared static list that the grid adapter shows; on Next, entries whose getIsSelected()
     * returns 1 are joined into CATEGORY_IDS. Because it is static it outlives this screen, which
     * is why onDestroy clears it.
     */
    public static ArrayList<CategoryData> categoryDataArrayList=new ArrayList<>();

    CategoryAdapter categoryAdapter;

    /**
     * These start empty and are replaced by the callbacks; the spinner handlers index getData()
     * with position-1, so each must be the response whose names currently fill its spinner.
     */
    BrandResponse brandResponse=new BrandResponse();
    ModelResponse modelResponse=new ModelResponse();
    // Its callback starts the category request, so it is cancelled when this screen goes.
    Call<BrandResponse> brandCall;

    /**
     * The chosen brand, model and categories, all set together in onClick just before
     * ChooseDesignActivity starts, and reset to "" in onDestroy.
     */
    public static String BRAND_ID="";
    public static String  MODEL_ID="";
    public static String CATEGORY_IDS="";
    public static String  FILTER_COUNT="";
    public static String SELECTED_BRAND="";
    public static String SELECTED_MODEL="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_designer_case);
        ButterKnife.bind(this);
        super.onCreateDrawer(txt_nav_icon);
        setToolBar("Designer Case", true,false,true,false,true,false);

        // The adapter wraps the static list object itself, so getCategory only has to refill that
        // list and notify.
        categoryAdapter = new CategoryAdapter(DesignerCaseActivity.this, categoryDataArrayList);
        // Categories are laid out two per row.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(DesignerCaseActivity.this,2);
        recycler_category_items.setLayoutManager(gridLayoutManager);
        recycler_category_items.setAdapter(categoryAdapter);

        brandDropDown.add("Select Brand");
        modelDropDown.add("Select Model");

        aaBrand = new ArrayAdapter(DesignerCaseActivity.this, android.R.layout.simple_spinner_item, brandDropDown);
        aaBrand.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_brand.setAdapter(aaBrand);

        aaModel = new ArrayAdapter(DesignerCaseActivity.this, android.R.layout.simple_spinner_item, modelDropDown);
        aaModel.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_model.setAdapter(aaModel);

        // Starts the load chain: the brand list now, and the category list from the brand
        // callback.
        getBrand("getBrandList");

        spinner_brand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Position 0 is the prompt and has no data entry; skipping it keeps i-1 from being
                // -1. For example, i=3 reads data index 2.
                if(i>0)
                {
                    int brandID=brandResponse.getData().get(i-1).getId();
                    // Drops the old brand's models, so that none of them can go with this brand.
                    modelDropDown.clear();
                    modelDropDown.add("Select Model");
                    aaModel.notifyDataSetChanged();
                    // Puts the model spinner back on the prompt, so Next is refused until a model
                    // of the new brand is picked.
                    spinner_model.setSelection(0);
                    getModel("getModelList",brandID+"");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        tv_next_button.setOnClickListener(this);
        fl_cart_img.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads HomeActivity.CART_COUNT each time the screen comes to the front, so the badge
        // shows the count as it is at that point.
        tv_cart_count.setText(HomeActivity.CART_COUNT+"");
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.tv_next_button: {
                // Both positions must be above 0. The brand is checked first, so with neither
                // chosen only the brand message shows.
                int brandPos=spinner_brand.getSelectedItemPosition();
                if(brandPos>0)
                {
                    int modelPos=spinner_model.getSelectedItemPosition();
                    if(modelPos>0)
                    {
                        String brand=brandResponse.getData().get(brandPos-1).getId()+"";
                        String brand_name=brandResponse.getData().get(brandPos-1).getBrandName()+"";
                        String model=modelResponse.getData().get(modelPos-1).getId()+"";
                        String model_name=modelResponse.getData().get(modelPos-1).getModelName()+"";

                        String category="";
                        int count=0;
                        // Joins the IDs of the selected categories with commas and counts them.
                        // For example, with IDs 4 and 9 selected this builds "4,9," and count 2;
                        // the trailing comma is cut off below, giving "4,9".
                        for(int i=0;i<categoryDataArrayList.size();i++)
                        {
                            if(categoryDataArrayList.get(i).getIsSelected()==1)
                            {
                                category=category+""+categoryDataArrayList.get(i).getId()+",";
                                count++;
                            }
                        }
                        // Trims only when at least one category was selected. With none selected,
                        // category stays "" and FILTER_COUNT becomes "0".
                        if(category.length()>0)
                        {
                            category=category.substring(0,category.length()-1);
                        }
                        BRAND_ID=brand;
                        MODEL_ID=model;
                        CATEGORY_IDS=category;
                        FILTER_COUNT=count+"";
                        SELECTED_BRAND=brand_name;
                        SELECTED_MODEL=model_name;

                        ActivityUtils.ChangeActivityWIthoutFinish(DesignerCaseActivity.this,ChooseDesignActivity.class);
                    }else{
                        Toast.makeText(DesignerCaseActivity.this,"Please select model",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(DesignerCaseActivity.this,"Please select brand name",Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.fl_cart_img: {
                // The cart screen opens only when the shared cart count is above 0.
                if(HomeActivity.CART_COUNT>0)
                {
                    ActivityUtils.ChangeActivityWIthoutFinish(DesignerCaseActivity.this,ReviewCartActivity.class);
                }else{
                    Toast.makeText(DesignerCaseActivity.this,"Please add products to cart",Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BRAND_ID="";
        MODEL_ID="";
        CATEGORY_IDS="";
        FILTER_COUNT="";
        SELECTED_BRAND="";
        SELECTED_MODEL="";
        // Clearing the static list stops a later instance of this screen from showing the old
        // categories or their selections.
        categoryDataArrayList.clear();
        // Only the brand request is kept, so only it can be cancelled here.
        if(brandCall!=null)
        {
            brandCall.cancel();
        }
        // Dismisses a dialog that is still showing so it does not outlive the screen's window.
        if(pd!=null && pd.isShowing())
        {
            pd.dismiss();
        }
    }

    public void getBrand(String action)
    {
        // When offline, no dialog is shown and no request is sent, so the category list is not
        // requested either.
        if (ActivityUtils.isConnected())
        {
            pd = new ProgressDialog(DesignerCaseActivity.this);
            pd.setMessage("Please wait");
            pd.show();

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Call<BrandResponse> call = apiService.getBrand(action);
            brandCall=call;
            call.enqueue(new Callback<BrandResponse>() {
                @Override
                public void onResponse(Call<BrandResponse>call, Response<BrandResponse> response) {
                    BrandResponse data = response.body();
                    // An empty body, such as from a non-2xx reply, is sent through onFailure with
                    // the HTTP code, which shows the toast and dismisses the dialog.
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus()==1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());

                        // Keeps the response so spinner positions can be turned back into brand
                        // IDs and names.
                        brandResponse=data;
                        brandDropDown.clear();
                        brandDropDown.add("Select Brand");
                        for(int i=0;i<data.getData().size();i++)
                        {
                            brandDropDown.add(data.getData().get(i).getBrandName());
                        }
                        aaBrand.notifyDataSetChanged();

                    }else {
                        Toast.makeText(DesignerCaseActivity.this, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }

                    pd.dismiss();
                    // Categories are requested after any parsed brand reply, success or not, but
                    // not after a failure, because onFailure does not call this.
                    getCategory("getCategoryList");
                }

                @Override
                public void onFailure(Call<BrandResponse> call, Throwable t) {
                    // Cancelled by onDestroy: the screen is gone, so nothing is shown.
                    if (call.isCanceled()) {
                        return;
                    }
                    // Log error here since request failed
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(DesignerCaseActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        } else {
            Toast.makeText(DesignerCaseActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }

    public void getModel(String action,String brandID)
    {
        if (ActivityUtils.isConnected())
        {
            pd = new ProgressDialog(DesignerCaseActivity.this);
            pd.setMessage("Please wait");
            pd.show();

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            // This call is not stored, so onDestroy cannot cancel it.
            Call<ModelResponse> call = apiService.getModel(action,brandID);
            call.enqueue(new Callback<ModelResponse>() {
                @Override
                public void onResponse(Call<ModelResponse>call, Response<ModelResponse> response) {
                    ModelResponse data = response.body();
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus()==1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        modelResponse=data;
                        modelDropDown.clear();
                        modelDropDown.add("Select Model");
                        for(int i=0;i<data.getData().size();i++)
                        {
                            modelDropDown.add(data.getData().get(i).getModelName());
                        }
                        aaModel.notifyDataSetChanged();
                    }else {
                        Toast.makeText(DesignerCaseActivity.this, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();

                        // On an error status the model spinner shows only the error text. Since
                        // that text sits at position 0, no model can pass the Next check.
                        modelDropDown.clear();
                        modelDropDown.add(data.getErrormsg()+"");
                        aaModel.notifyDataSetChanged();
                    }

                    pd.dismiss();
                }

                @Override
                public void onFailure(Call<ModelResponse> call, Throwable t) {
                    // Log error here since request failed
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(DesignerCaseActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        } else {
            Toast.makeText(DesignerCaseActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }

    public void getCategory(String action)
    {
        if (ActivityUtils.isConnected())
        {
            pd = new ProgressDialog(DesignerCaseActivity.this);
            pd.setMessage("Please wait");
            pd.show();

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Call<CategoryResponse> call = apiService.getCategory(action);
            call.enqueue(new Callback<CategoryResponse>() {
                @Override
                public void onResponse(Call<CategoryResponse>call, Response<CategoryResponse> response) {
                    CategoryResponse data = response.body();
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus()==1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        // Replaces the shared list's contents in place, because the adapter holds
                        // that same list object.
                        categoryDataArrayList.clear();
                        categoryDataArrayList.addAll(data.getData());
                        categoryAdapter.notifyDataSetChanged();

                    }else {
                        Toast.makeText(DesignerCaseActivity.this, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }

                    pd.dismiss();
                }

                @Override
                public void onFailure(Call<CategoryResponse> call, Throwable t) {
                    // Log error here since request failed
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(DesignerCaseActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        } else {
            Toast.makeText(DesignerCaseActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }
}
