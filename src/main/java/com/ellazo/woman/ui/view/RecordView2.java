package com.ellazo.woman.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ellazo.woman.utils.lkn.Listener;

/**
 * 胎监记录曲线（可滚动）
 * <p>
 * The record chart at the live chart's scale, 40 samples per 54dp column. The view is as wide as
 * the session needs, so inside a HorizontalScrollView a long session scrolls.
 */
public class RecordView2 extends RecordView {

    public RecordView2(Context context) {
        super(context);
    }

    public RecordView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(Listener.TimeData[] datas) {
        setDatas(datas);
    }

    @Override
    protected float getSampleWidth() {
        return oneWidth / SAMPLES_PER_COLUMN;
    }

    @Override
    protected int measureWidth(int widthMeasureSpec) {
        int needed = (int) Math.ceil(axisWidth + getDataCount() * getSampleWidth());
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            return needed;
        }
        // A short session still fills the screen.
        return Math.max(needed, MeasureSpec.getSize(widthMeasureSpec));
    }
}
