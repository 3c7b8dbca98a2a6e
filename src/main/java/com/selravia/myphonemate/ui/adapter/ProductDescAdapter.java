/*
 * Supplies ViewPager pages, one per product image: instantiateItem inflates product_desc_images,
 * has Glide load the image URL into it, adds the page to the container and returns that view as
 * the page's key. destroyItem removes the same view, and isViewFromObject matches by identity
 * because key and view are one object.
 */
package com.selravia.myphonemate.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selravia.myphonemate.R;
import com.selravia.myphonemate.model.ProductOtherImage;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Product page images, one full-size image per ProductOtherImage.
 */
public class ProductDescAdapter extends PagerAdapter {
    Activity activity;
    ArrayList<ProductOtherImage> datalist;

    public ProductDescAdapter(Activity activity, ArrayList<ProductOtherImage> datalist) {
        this.activity = activity;
        this.datalist = datalist;
    }

    @Override
    public int getCount() {
        // The pager reads the live list size; a change to the list needs notifyDataSetChanged
        // before the pager sees it.
        return datalist.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View rootView = LayoutInflater.from(activity).inflate(R.layout.product_desc_images, container, false);
        ImageView img_product = rootView.findViewById(R.id.img_product);
        // The "" prefix turns a null URL into the text "null" before it reaches Glide.
        Glide.with(activity).load("" + datalist.get(position).getProductImageUrl()).into(img_product);
        // The pager expects the page to be in the container once this returns; it does not add it
        // itself.
        container.addView(rootView);
        return rootView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
