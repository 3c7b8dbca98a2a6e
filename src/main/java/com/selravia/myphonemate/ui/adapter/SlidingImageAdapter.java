/*
 * Builds the home banner pager's pages: each instantiateItem inflates sliding_images_layout, hands
 * the banner URL to Glide for its image view, adds the page to the container and returns the page
 * itself as its key. destroyItem takes that same view out again, which is why isViewFromObject can
 * compare by identity.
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
import com.selravia.myphonemate.model.SliderData;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Home banner pages, one image per SliderData.
 */
public class SlidingImageAdapter extends PagerAdapter {
    Activity activity;
    ArrayList<SliderData> datalist;

    public SlidingImageAdapter(Activity activity, ArrayList<SliderData> datalist) {
        this.activity = activity;
        this.datalist = datalist;
    }

    @Override
    public int getCount() {
        // The page count is the list's current size, so an empty list shows no banner pages.
        return datalist.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching, since addView below does the attaching; with attachToRoot
        // true, inflate would return the container instead of the page.
        View rootView = LayoutInflater.from(activity).inflate(R.layout.sliding_images_layout, container, false);
        ImageView img_slider = rootView.findViewById(R.id.img_slider);
        // Prefixing "" makes a null banner URL into the text "null" rather than a null argument.
        Glide.with(activity).load("" + datalist.get(position).getBannerURL()).into(img_slider);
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
