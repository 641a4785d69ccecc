/*
 * A banner adapter that shows one image per URL. Each page's ImageView is built in code, without a
 * layout file, sized to fill the page and center-cropped. onBindView loads the URL into it through
 * Glide.
 */
package com.ellazo.woman.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.woman.net.glide.GlideApp;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HospImageAdapter extends BannerAdapter<String, HospImageAdapter.ImageHolder> {

    public HospImageAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public HospImageAdapter.ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // MATCH_PARENT in both directions makes every image fill the banner page.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    public static class ImageHolder extends  RecyclerView.ViewHolder{

        public ImageView imageView;


        public ImageHolder(View view) {
            super(view);
            // The cast holds because onCreateHolder always passes an ImageView.
            imageView = (ImageView) view;
        }
    }

    @Override
    public void onBindView(HospImageAdapter.ImageHolder holder, String data, int position, int size) {
        // Glide is tied to the image view's own context.
        GlideApp.with(holder.imageView.getContext())
                .asBitmap()
                .load(data)
                .into(holder.imageView);
    }
}
