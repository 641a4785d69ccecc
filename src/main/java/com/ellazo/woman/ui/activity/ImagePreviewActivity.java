/*
 * Shows a list of image URLs in a full-screen pager, opened at a given index, with an "n/count"
 * indicator that follows the page. start copies the list and a clamped index into the Intent.
 * initData reads them back and feeds the list to ImagePreviewAdapter. It then wraps that
 * RecyclerView adapter in HolderPagerAdapter, so each ViewPager page is the view of one bound
 * holder.
 */
package com.ellazo.woman.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ellazo.woman.R;
import com.ellazo.woman.app.AppActivity;
import com.ellazo.woman.ui.adapter.ImagePreviewAdapter;
import com.ellazo.woman.ui.view.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览: full-screen pager over the given image URLs, opened at the tapped one.
 */
public final class ImagePreviewActivity extends AppActivity<ViewBinding> {

    private static final String INTENT_KEY_IN_IMAGE_LIST = "imageList";
    private static final String INTENT_KEY_IN_IMAGE_INDEX = "imageIndex";

    private TextView mIndicatorView;

    public static void start(Context context, List<String> urls, int position) {
        // With no images there is no page to show, so nothing is started.
        if (urls == null || urls.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // putStringArrayListExtra accepts only an ArrayList, hence the copy of any List.
        intent.putStringArrayListExtra(INTENT_KEY_IN_IMAGE_LIST, new ArrayList<>(urls));
        // The index is clamped into the list: position 7 with 3 URLs becomes 2, and -1 becomes 0.
        intent.putExtra(INTENT_KEY_IN_IMAGE_INDEX, Math.max(0, Math.min(position, urls.size() - 1)));
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected ViewBinding onCreateViewBinding(LayoutInflater inflater) {
        // No generated binding is used here: the binding is a lambda returning the inflated root,
        // and views are found with findViewById.
        View root = inflater.inflate(R.layout.activity_image_preview, null);
        return () -> root;
    }

    @Override
    protected void initView() {
        mIndicatorView = findViewById(R.id.tv_image_preview_indicator);
    }

    @Override
    protected void initData() {
        ArrayList<String> images = getIntent().getStringArrayListExtra(INTENT_KEY_IN_IMAGE_LIST);
        // This covers a launch that did not go through start and carries no list.
        if (images == null || images.isEmpty()) {
            finish();
            return;
        }
        ImagePreviewAdapter adapter = new ImagePreviewAdapter(this);
        adapter.setData(images);
        PhotoViewPager pager = findViewById(R.id.vp_image_preview_pager);
        pager.setAdapter(new HolderPagerAdapter(adapter));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is zero-based; showIndicator adds one for display.
                showIndicator(position, images.size());
            }
        });
        int index = getIntent().getIntExtra(INTENT_KEY_IN_IMAGE_INDEX, 0);
        // false jumps to the page without a scroll animation. The indicator is also set directly
        // on the next line, so the opening page shows its number without relying on the listener.
        pager.setCurrentItem(index, false);
        showIndicator(index, images.size());
    }

    private void showIndicator(int position, int count) {
        // Position 0 of 5 images shows "1/5".
        mIndicatorView.setText((position + 1) + "/" + count);
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return false;
    }

    /**
     * Shows the pages of a RecyclerView adapter in a ViewPager: each page is one of its holders.
     */
    private static final class HolderPagerAdapter extends PagerAdapter {

        private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

        /**
         * The unchecked cast lets createViewHolder and bindViewHolder take the wrapped adapter's
         * own holders through a plain ViewHolder type.
         */
        @SuppressWarnings("unchecked")
        HolderPagerAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
            mAdapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
        }

        @Override
        public int getCount() {
            return mAdapter.getItemCount();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page gets a fresh holder; nothing is recycled, and destroyItem just removes the
            // view.
            RecyclerView.ViewHolder holder = mAdapter.createViewHolder(container, mAdapter.getItemViewType(position));
            mAdapter.bindViewHolder(holder, position);
            container.addView(holder.itemView);
            // The page's key object is its view, which isViewFromObject compares by identity.
            return holder.itemView;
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
}
