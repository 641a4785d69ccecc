/*
 * Shows the images picked for an online consultation as a three-column grid, where an item flagged
 * by isAdd() is drawn as an "add" tile instead of a picture. Each row's holder looks up its views
 * in adapter_add_image. onBindView switches visibility and background by that flag, and for a real
 * image loads its file through Glide as a bitmap. MAX_SELECT is only declared here; nothing in
 * this class limits the list length.
 */
package com.ellazo.woman.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.base.BaseAdapter;
import com.ellazo.base.widget.RatioFrameLayout;
import com.ellazo.woman.R;
import com.ellazo.woman.app.AppAdapter;
import com.ellazo.woman.net.bean.ImageSelectBean;
import com.ellazo.woman.net.glide.GlideApp;

/**
 *    desc   : 线上问诊图片列表
 */
public class AddImageAdapter extends AppAdapter<ImageSelectBean> {

    /**
     * Largest number of images, 9. This adapter does not check it, so callers must enforce it
     * before adding items.
     */
    public static final int MAX_SELECT = 9;

    public AddImageAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    @NonNull
    @Override
    protected RecyclerView.LayoutManager generateDefaultLayoutManager(@NonNull Context context) {
        // Three spans per row; GridSpaceDecoration, when used with this grid, reads this span
        // count to decide which cells get a right edge.
        return new GridLayoutManager(context, 3);
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        // 图片列表
        private RatioFrameLayout mFlAddImage = (RatioFrameLayout) findViewById(R.id.fl_add_image);
        //图片容器
        private AppCompatImageView mIvSelectImage = (AppCompatImageView) findViewById(R.id.iv_select_image);
        //移除容器
        private FrameLayout mFlDelContainer = (FrameLayout) findViewById(R.id.fl_del_container);
        //新增图片
        private AppCompatImageView mIvAddSelect = (AppCompatImageView) findViewById(R.id.iv_add_select);
        //新增图片提示文字
        private AppCompatTextView mTvAddSelect = (AppCompatTextView) findViewById(R.id.tv_add_select);

        private ViewHolder() {
            super(R.layout.adapter_add_image);
        }

        @Override
        public void onBindView(int position) {
            ImageSelectBean item = getItem(position);
            // Both branches set every toggled view, because holders are recycled: an add tile
            // rebound as an image would otherwise keep the add icon and text visible and hide the
            // picture.
            if (item.isAdd()) {
                mIvSelectImage.setVisibility(View.GONE);
                mFlDelContainer.setVisibility(View.GONE);
                mIvAddSelect.setVisibility(View.VISIBLE);
                mTvAddSelect.setVisibility(View.VISIBLE);
                mFlAddImage.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.color_F9F9F9));
            }else{
                mIvSelectImage.setVisibility(View.VISIBLE);
                mFlDelContainer.setVisibility(View.VISIBLE);
                mIvAddSelect.setVisibility(View.GONE);
                mTvAddSelect.setVisibility(View.GONE);
                // For non-add items getFile() must return a file. The load then reads its absolute
                // path, and Glide cancels any earlier load into the same recycled ImageView.
                mFlAddImage.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white));
                //加载图片
                GlideApp.with(getContext())
                        .asBitmap()
                        .load(item.getFile().getAbsoluteFile())
                        .into(mIvSelectImage);
            }
        }
    }
}
