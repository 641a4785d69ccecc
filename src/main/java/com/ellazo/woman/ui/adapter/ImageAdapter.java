/*
 * Feeds a banner carousel from a list of drawable resource ids. onCreateHolder builds a bare,
 * full-size ImageView for each page, and onBindView sets the page's id on that view.
 */
package com.ellazo.woman.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * desc  : 图片适配器
 */
public class ImageAdapter extends BannerAdapter<Integer, ImageAdapter.ImageHolder> {

    public ImageAdapter(List<Integer> mDatas) {
        super(mDatas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
        // No layout is inflated here: the ImageView itself becomes the holder's root view, and
        // ImageHolder relies on that when it casts the view back.
        ImageView imageView = new ImageView(viewGroup.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, Integer data, int position, int size) {
        // The Integer is used as a drawable resource id, so every entry in the list must be one.
        holder.imageView.setImageResource(data);
    }


    public static class ImageHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageHolder(@NonNull View view) {
            super(view);
            this.imageView = (ImageView) view;
        }
    }

}
