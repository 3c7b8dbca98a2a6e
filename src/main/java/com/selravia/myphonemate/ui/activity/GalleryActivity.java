/*
 * Fetches gallery images from the backend with Retrofit and shows them in a two-column grid.
 * onCreate binds views, builds the adapter over galleryImagesArrayList and then starts
 * getGalleryProducts; the asynchronous callback later replaces that list's contents and notifies
 * the adapter, so both share the same list instance. A progress dialog is shown while a request
 * runs and is dismissed on response, on failure, or when the activity is destroyed.
 */
package com.selravia.myphonemate.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selravia.myphonemate.API.ApiClient;
import com.selravia.myphonemate.API.ApiInterface;
import com.selravia.myphonemate.R;
import com.selravia.myphonemate.model.GalleryImages;
import com.selravia.myphonemate.model.GalleryResponse;
import com.selravia.myphonemate.ui.adapter.GalleryAdapter;
import com.selravia.myphonemate.util.ActivityUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalleryActivity extends BaseActivity {

    /**
     * Reassigned in each onCreate, so it holds the manager of the most recently created
     * GalleryActivity.
     */
    public static FragmentManager FRAGM_MANAGER;
    @BindView(R.id.recycler_gallery_items) RecyclerView recycler_gallery_items;
    @BindView(R.id.txt_nav_icon)TextView txt_nav_icon;
    ProgressDialog pd;
    /**
     * Never reassigned, because the adapter keeps this same list; the callback changes it in
     * place.
     */
    ArrayList<GalleryImages> galleryImagesArrayList = new ArrayList<>();
    GalleryAdapter galleryAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        ButterKnife.bind(this);
        super.onCreateDrawer(txt_nav_icon);
        setToolBar("Gallery", true,true,false,false,false,false);
        FRAGM_MANAGER = getSupportFragmentManager();

        galleryAdapter = new GalleryAdapter(this,galleryImagesArrayList,"gallery");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recycler_gallery_items.setLayoutManager(gridLayoutManager);
        recycler_gallery_items.setAdapter(galleryAdapter);


        // The string is passed straight to getGallery as its action argument.
        getGalleryProducts("gallaryImages");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is created only when a request starts, so it is null here if the device was
        // offline throughout.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }


    /**
     * When offline, only a toast is shown and neither a dialog nor a request is made. Retrofit
     * delivers enqueue callbacks on the Android main thread, which is why they touch views and the
     * adapter directly.
     */
    public void getGalleryProducts(String action) {

        if (ActivityUtils.isConnected() ) {
            // A new dialog is made per call, replacing the reference to any earlier one.
            pd = new ProgressDialog(GalleryActivity.this);
            pd.setMessage("Please wait");
            pd.show();

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<GalleryResponse> call = apiService.getGallery(action);

            call.enqueue(new Callback<GalleryResponse>() {
                @Override
                public void onResponse(Call<GalleryResponse> call, Response<GalleryResponse> response) {
                    GalleryResponse data = response.body();
                    // A null body, such as on a non-2xx reply, is routed to onFailure so the same
                    // toast and dismiss happen; the message carries the status, e.g. "HTTP 500".
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    // Status 1 means success; any other value shows the server's error text
                    // instead.
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:"+data.getMsg());

                        // Clear then addAll keeps the list instance the adapter holds while
                        // replacing its contents.
                        galleryImagesArrayList.clear();
                        galleryImagesArrayList.addAll(data.getData());
                        galleryAdapter.notifyDataSetChanged();

                    } else {
                        Toast.makeText(GalleryActivity.this,""+data.getErrormsg(),Toast.LENGTH_SHORT).show();
                    }
                    pd.dismiss();
                }

                @Override
                public void onFailure(Call<GalleryResponse> call, Throwable t) {

                    Log.e("test", call.toString()+".........."+t.toString());
                    Toast.makeText(GalleryActivity.this,"No Internet Please check your internet",Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        }else{
            Toast.makeText(GalleryActivity.this,"No Internet Please check your internet",Toast.LENGTH_SHORT).show();
        }
    }
}
