/*
 * Shows a list of image URLs as a three-column grid, loading each URL into the row's ImageView
 * through Glide. The list passed to the constructor is only stored; binding reads getItem, so the
 * images shown are the adapter data given through setData.
 */
package com.ellazo.woman.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.woman.R;
import com.ellazo.woman.app.AppAdapter;
import com.ellazo.woman.net.glide.GlideApp;

import java.util.List;

import timber.log.Timber;

public final class HisImageAdapter extends AppAdapter<String> {

    /**
     * Kept as given. No method here reads it.
     */
    private final List<String> mSelectImages;

    public HisImageAdapter(Context context, List<String> mSelectImages) {
        super(context);
        this.mSelectImages = mSelectImages;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    @NonNull
    @Override
    protected RecyclerView.LayoutManager generateDefaultLayoutManager(@NonNull Context context) {
        // Three columns, which GridSpaceDecoration, when added to this grid, uses to place its
        // gaps.
        return new GridLayoutManager(context, 3);
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        // 图片控件
        private final ImageView mImageView = (ImageView) findViewById(R.id.iv_his_image);

        private ViewHolder() {
            super(R.layout.adapter_his_image);
        }

        @Override
        public void onBindView(int position) {
            //图片地址
            String item = getItem(position);
            // Logs each URL as it is bound.
            Timber.d("onBindView: %s ", item);
            //加载图片
            GlideApp.with(getContext())
                    .asBitmap()
                    .load(item)
                    .into(mImageView);
        }
    }

}
