/*
 * Shows a list of image URLs in a three-column grid. generateDefaultLayoutManager supplies the
 * grid, each holder inflates adapter_lease_quit_image, and onBindView has Glide load the bound URL
 * into the iv_image view.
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

import timber.log.Timber;

public final class LeaseQuitImageAdapter extends AppAdapter<String> {

    public LeaseQuitImageAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    @NonNull
    @Override
    protected RecyclerView.LayoutManager generateDefaultLayoutManager(@NonNull Context context) {
        // Three columns per row; for example, seven images fill two full rows plus a third row
        // with one image.
        return new GridLayoutManager(context, 3);
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final ImageView mImageView;

        private ViewHolder() {
            super(R.layout.adapter_lease_quit_image);
            mImageView = findViewById(R.id.iv_image);
        }

        @Override
        public void onBindView(int position) {
            String imageUrl = getItem(position);
            // Logs each URL as it is bound. The asBitmap call below makes Glide decode the source
            // as a still bitmap, so an animated image shows a single frame.
            Timber.d("onBindView: %s ", imageUrl);
            GlideApp.with(getContext())
                    .asBitmap()
                    .load(imageUrl)
                    .into(mImageView);
        }
    }
}
