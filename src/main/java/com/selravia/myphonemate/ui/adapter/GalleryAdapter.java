/*
 * Feeds a RecyclerView from a list of GalleryImages: each row inflates gallery_items and has Glide
 * load the image URL, and a tap stores that image's search text in a process-wide static before
 * starting SearchActivity through ActivityUtils. The list is the caller's own object, not a copy,
 * so changes to it show once the caller notifies the adapter.
 */
package com.selravia.myphonemate.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selravia.myphonemate.R;
import com.selravia.myphonemate.app.GlobalApplicationClass;
import com.selravia.myphonemate.model.GalleryImages;
import com.selravia.myphonemate.ui.activity.SearchActivity;
import com.selravia.myphonemate.util.ActivityUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Gallery images in a grid, on Home ("home_activity") or on the Gallery screen ("gallery"). Tapping
 * an image opens SearchActivity preset with that image's search text.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.MyViewHolder> {
    Activity activity;
    ArrayList<GalleryImages> datalist;
    String mode;
    View rootView;

    public GalleryAdapter(Activity activity, ArrayList<GalleryImages> datalist, String mode) {
        this.datalist = datalist;
        this.activity = activity;
        this.mode = mode;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        // Inflated with attachToRoot false so the parent's layout params apply while RecyclerView
        // itself attaches the row.
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_items, parent, false);
        MyViewHolder vh = new MyViewHolder(rootView);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // Prefixing "" turns a null URL into the text "null" rather than passing null to Glide.
        Glide.with(activity).load("" + datalist.get(position).getImageUrl()).into(holder.img_gallery);

        holder.img_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the activity is started so the value is in place when SearchActivity
                // opens; appending "" likewise makes a null search text into "null".
                GlobalApplicationClass.SELECTED_SEARCH_STRING = datalist.get(position).getSearchText() + "";
                ActivityUtils.ChangeActivityWIthoutFinish(activity, SearchActivity.class);
            }
        });

    }

    @Override
    public int getItemCount() {
        // datalist is dereferenced directly, so the adapter must be given a non-null list.
        return datalist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img_gallery;

        public MyViewHolder(View itemView) {
            super(itemView);

            // Looked up once per holder, so binding a recycled row does not search the view tree
            // again.
            img_gallery = itemView.findViewById(R.id.img_gallery);

        }
    }

}
