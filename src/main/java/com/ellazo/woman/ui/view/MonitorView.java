/*
 * Draws a scrolling chart from a LinkedList of Listener.TimeData samples: heart rate on an upper
 * grid from 50 to 210, and toco on a lower grid from 0 to 100. onLayout derives the sample
 * capacity, pixels per sample and vertical scales from the view size. addBeat appends a sample,
 * drops the oldest once the list is full and posts a redraw, and onDraw paints the grid, time
 * labels and both traces. The marker methods set status bits on the latest sample, which onDraw
 * turns into marks, and addBeat and onDraw's trace loop lock on the view to share the list.
 */
package com.ellazo.woman.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.ellazo.woman.R;
import com.ellazo.woman.utils.lkn.DensityUtil;
import com.ellazo.woman.utils.lkn.Listener;

import java.math.BigDecimal;
import java.util.LinkedList;

import timber.log.Timber;

/**
 * 自定义监护曲线
 */
public class MonitorView extends View {
    private final int num = 17;
    private int wNum;
    // 每格宽度
    private final int oneWidth = DensityUtil.dip2px(54);
    /**
     * Largest heart-rate change between neighbouring samples that is still joined by a line; a
     * bigger jump draws only a point.
     */
    private final int breakValue = 30;
    private final int fhrMax = 210;
    private final int fhrMin = 50;
    private final int tocoMax = 100;
    private final int tocoMin = 0;
    private Context context;
    private Paint mBoldPaint, mThinPaint, mFhr1Paint, mFhr2Paint, mBeatRectPaint;
    private Bitmap beatZdbmp;
    private Rect mBeatRect;
    private Paint areaPaint;
    /**
     * mSteps and dataListRemoveCount both count samples dropped from the front of the list. mSteps
     * scrolls the time labels and is reset only by clear, while dataListRemoveCount scrolls the
     * vertical grid and is also reset in onDraw.
     */
    private int mSteps = 0;
    /**
     * Pixel bounds and pixels per unit of the two grids, set in onLayout; before the first layout
     * they are zero, so every value maps to y 0.
     */
    private float fhrTop, fhrBottom, fhrVer, tocoTop, tocoBottom, tocoVer;
    /**
     * 总宽度
     */
    private int screenWidth;
    /**
     * 最高高度
     */
    private int screenHeight;
    /**
     * 曲线数据集合
     */
    private LinkedList<Listener.TimeData> dataList = new LinkedList<>();
    /**
     * Horizontal pixels per sample; sample i is drawn at x = wide * i.
     */
    private float wide = 2;
    private Paint timePaint;

    private int widthPixels;
    private Bitmap tocoResetBmp;

    /**
     * 最大保存大小
     */
    private int maxSize = 360;
    private int dataListRemoveCount = 0;
    private Listener.TimeData currData;

    /**
     * The other two constructors delegate here. wNum starts at 9 and is replaced by the measured
     * column count in onLayout.
     */
    public MonitorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wNum = 9;
        this.context = context;
        init();
    }

    public MonitorView(Context context) {
        this(context, null, 0);
        this.context = context;
        init();
    }

    public MonitorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
        init();
    }

    private void init() {
        // The line_hight dimension sets the stroke width of both trace paints.
        float mLineHight = context.getResources().getDimension(R.dimen.line_hight);

        mBoldPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBoldPaint.setColor(getResources().getColor(R.color.color_fccbe7));
        mBoldPaint.setStrokeWidth(3);
        mThinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mThinPaint.setColor(getResources().getColor(R.color.color_fccbe7));
        mThinPaint.setStrokeWidth(1.5f);

        mFhr1Paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        mFhr1Paint.setColor(context.getResources().getColor(R.color.color_F453B0));
        mFhr1Paint.setStrokeWidth(mLineHight);


        mFhr2Paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        mFhr2Paint.setColor(context.getResources().getColor(R.color.color_2674F6));
        mFhr2Paint.setStrokeWidth(mLineHight);
        beatZdbmp = BitmapFactory.decodeResource(getResources(), R.mipmap.beat_zd);
        tocoResetBmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon_reset_blue);
        mBeatRect = new Rect();
        mBeatRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBeatRectPaint.setColor(getResources().getColor(R.color.color_23c288));
        areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        areaPaint.setColor(context.getResources().getColor(R.color.mistyrose));

        widthPixels = getResources().getDisplayMetrics().widthPixels;
        timePaint = new Paint();
        // Displays narrower than 800 pixels get 18 px label text and wider ones get 28 px;
        // timePaint draws both the time and the axis labels.
        if (widthPixels < 800) {
            timePaint.setTextSize(18);
        } else {
            timePaint.setTextSize(28);
        }
        timePaint.setColor(context.getResources().getColor(R.color.color_F453B0));
        timePaint.setTextAlign(Paint.Align.CENTER);
        timePaint.setStrokeWidth(2);
        timePaint.setAntiAlias(true);
    }


    /**
     * 设置数据集合
     *
     * @param dataList 数据集合
     */
    public void setDataList(LinkedList<Listener.TimeData> dataList) {
        // Keeps the caller's list itself, so the caller and addBeat change the same list that
        // onDraw reads.
        this.dataList = dataList;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both spec sizes are taken whatever their mode, so the view fills all the space its
        // parent offers.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Geometry is recomputed only when the bounds change.
        if (changed) {
            //获取宽高
            screenHeight = bottom - top;
            screenWidth = right - left;
            //            获取列数
            wNum = screenWidth / oneWidth;
            // Each cell holds 40 samples, and the leftover part-cell adds its share. Example: with
            // oneWidth 162 and width 1080, wNum is 6 and the 108 px remainder adds floor(108 / 162
            // * 40) = 26. That gives a maxSize of 266 and a wide of 1080 / 266, about 4.06.
            maxSize = wNum * 40;
            float tmp = (screenWidth % oneWidth) * 1F / oneWidth * 40;
            int add = (int) Math.floor(tmp);
            maxSize += add;
            wide = screenWidth * 1F / maxSize;
            // From here on screenWidth is nine cell widths and sets the length of the horizontal
            // lines and the background band, not the view width.
            screenWidth = oneWidth * 9;
            // Heights are fractions of a 760-unit layout, computed in integer arithmetic before
            // becoming float. At height 760 the heart-rate grid runs from y 18 to 488, so fhrVer
            // is 470 / 160 = 2.9375 px per unit.
            fhrTop = screenHeight * 18 / 760;
            fhrBottom = screenHeight * 488 / 760;
            fhrVer = (fhrBottom - fhrTop) / 160f;

            // The toco grid takes 530 to 743 of the 760 units, so 100 units span about 213 px at
            // that height.
            tocoTop = screenHeight * 530 / 760;
            tocoBottom = screenHeight * 743 / 760;
            tocoVer = (tocoBottom - tocoTop) / 100f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制背景;
        canvas.drawRect(0, fhrToValue(160), screenWidth, fhrToValue(110), areaPaint);
        // Time labels fall every three cells, each drawn as i plus an apostrophe at i * 3 *
        // oneWidth - startX. They move left as samples are dropped, and nine are drawn after the
        // block the offset lies in.
        int startX = (int) (mSteps * wide);
        //绘制时间x轴
        int x = startX / (3 * oneWidth);
        for (int i = x + 1; i < x + 10; i++) {
            canvas.drawText(i + "'", (i * (3 * oneWidth) - startX), (fhrToValue(46) + tocoToValue(98)) / 2, timePaint);
        }
        // The grid uses its own offset, taken from dataListRemoveCount. Once that offset reaches
        // one three-cell span, x is 1 and the counter is reset, so this frame still draws shifted
        // and the next starts again from zero.
        startX = (int) (wide * dataListRemoveCount);
        x = startX / (3 * oneWidth);
        if (x == 1) {
            dataListRemoveCount = 0;
        }
        //        绘制竖向网格线
        for (int i = x; i < x + 24; i++) {
            canvas.drawLine(i * oneWidth - startX, fhrToValue(210), i * oneWidth - startX, fhrToValue(50), mBoldPaint);
            canvas.drawLine(i * oneWidth - startX, tocoToValue(100), i * oneWidth - startX, tocoToValue(0), mBoldPaint);
        }
        // Heart-rate lines are bold at 50 and at every 30 from 60 to 210, and thin at the other
        // tens.
        canvas.drawLine(0, fhrToValue(50), screenWidth, fhrToValue(50), mBoldPaint);
        canvas.drawLine(0, fhrToValue(60), screenWidth, fhrToValue(60), mBoldPaint);
        canvas.drawLine(0, fhrToValue(70), screenWidth, fhrToValue(70), mThinPaint);
        canvas.drawLine(0, fhrToValue(80), screenWidth, fhrToValue(80), mThinPaint);
        canvas.drawLine(0, fhrToValue(90), screenWidth, fhrToValue(90), mBoldPaint);
        canvas.drawLine(0, fhrToValue(100), screenWidth, fhrToValue(100), mThinPaint);
        canvas.drawLine(0, fhrToValue(110), screenWidth, fhrToValue(110), mThinPaint);
        canvas.drawLine(0, fhrToValue(120), screenWidth, fhrToValue(120), mBoldPaint);
        canvas.drawLine(0, fhrToValue(130), screenWidth, fhrToValue(130), mThinPaint);
        canvas.drawLine(0, fhrToValue(140), screenWidth, fhrToValue(140), mThinPaint);
        canvas.drawLine(0, fhrToValue(150), screenWidth, fhrToValue(150), mBoldPaint);
        canvas.drawLine(0, fhrToValue(160), screenWidth, fhrToValue(160), mThinPaint);
        canvas.drawLine(0, fhrToValue(170), screenWidth, fhrToValue(170), mThinPaint);
        canvas.drawLine(0, fhrToValue(180), screenWidth, fhrToValue(180), mBoldPaint);
        canvas.drawLine(0, fhrToValue(190), screenWidth, fhrToValue(190), mThinPaint);
        canvas.drawLine(0, fhrToValue(200), screenWidth, fhrToValue(200), mThinPaint);
        canvas.drawLine(0, fhrToValue(210), screenWidth, fhrToValue(210), mBoldPaint);


        // Toco lines are bold every 20 and thin at the tens in between.
        canvas.drawLine(0, tocoToValue(0), screenWidth, tocoToValue(0), mBoldPaint);
        canvas.drawLine(0, tocoToValue(10), screenWidth, tocoToValue(10), mThinPaint);
        canvas.drawLine(0, tocoToValue(20), screenWidth, tocoToValue(20), mBoldPaint);
        canvas.drawLine(0, tocoToValue(30), screenWidth, tocoToValue(30), mThinPaint);
        canvas.drawLine(0, tocoToValue(40), screenWidth, tocoToValue(40), mBoldPaint);
        canvas.drawLine(0, tocoToValue(50), screenWidth, tocoToValue(50), mThinPaint);
        canvas.drawLine(0, tocoToValue(60), screenWidth, tocoToValue(60), mBoldPaint);
        canvas.drawLine(0, tocoToValue(70), screenWidth, tocoToValue(70), mThinPaint);
        canvas.drawLine(0, tocoToValue(80), screenWidth, tocoToValue(80), mBoldPaint);
        canvas.drawLine(0, tocoToValue(90), screenWidth, tocoToValue(90), mThinPaint);
        canvas.drawLine(0, tocoToValue(100), screenWidth, tocoToValue(100), mBoldPaint);
        // Each axis label is centred in the first cell, with its baseline a few units below the
        // value it names, since drawText puts the baseline at the given y.
        canvas.drawText("60", oneWidth / 2f, fhrToValue(58), timePaint);
        canvas.drawText("90", oneWidth / 2f, fhrToValue(88), timePaint);
        canvas.drawText("120", oneWidth / 2f, fhrToValue(118), timePaint);
        canvas.drawText("150", oneWidth / 2f, fhrToValue(148), timePaint);
        canvas.drawText("180", oneWidth / 2f, fhrToValue(178), timePaint);
        canvas.drawText("210", oneWidth / 2f, fhrToValue(208), timePaint);

        canvas.drawText("0", oneWidth / 2f, tocoToValue(-3), timePaint);
        canvas.drawText("20", oneWidth / 2f, tocoToValue(17), timePaint);
        canvas.drawText("40", oneWidth / 2f, tocoToValue(37), timePaint);
        canvas.drawText("60", oneWidth / 2f, tocoToValue(57), timePaint);
        canvas.drawText("80", oneWidth / 2f, tocoToValue(77), timePaint);
        canvas.drawText("100", oneWidth / 2f, tocoToValue(97), timePaint);


        // Locking on the view matches addBeat, so the list does not change while this loop indexes
        // it.
        synchronized (this) {
        for (int i = 1; i < dataList.size(); i++) {
            //                取得数据集合中的胎心宫缩值
            int fhr1Last = dataList.get(i - 1).heartRate;
            int fhr1 = dataList.get(i).heartRate;
            int toco1Last = dataList.get(i - 1).tocoWave;
            int toco1 = dataList.get(i).tocoWave;
//                取得status1
            int status = dataList.get(i).status1;
            //                上一点与当前点的横坐标
            float targetX = wide * (i - 1);
            float currentX = wide * i;

//                连接线
            boolean isShowLine = new BigDecimal(fhr1Last - fhr1).abs().intValue() <= breakValue;
            float target = fhrToValue(fhr1Last);
            float current = fhrToValue(fhr1);
            float targetTocoY = tocoToValue(toco1Last);
            float currentTocoY = tocoToValue(toco1);

            //                只绘制范围内的胎心
            if (fhr1Last >= 50 && fhr1Last <= 210 && fhr1 >= 50 && fhr1 <= 210) {
                if (isShowLine) {
                    canvas.drawLine(targetX, target, currentX, current, mFhr1Paint);
                } else {
                    canvas.drawPoint(currentX, current, mFhr1Paint);
                }
            }

            //                绘制宫缩连接线
            canvas.drawLine(targetX, targetTocoY, currentX, currentTocoY, mFhr2Paint);
            // Status bit 8, set by addSelfBeat, draws a 10 px bar between heart rate 50 and 55,
            // centred half a sample left of the point.
            boolean selfBeating = ((status & 8) == 8);
            if (selfBeating) {
                mBeatRect.left = (int) (currentX - wide / 2.0f - 5);
                mBeatRect.top = (int) fhrToValue(55);
                mBeatRect.bottom = (int) fhrToValue(50);
                mBeatRect.right = (int) (currentX - wide / 2.0f + 5);
                canvas.drawRect(mBeatRect, mBeatRectPaint);
            }
            // Status bit 16, set by addTocoReset, draws the reset icon with its top-left corner at
            // the heart-rate 200 row.
            boolean tocoReset = ((status & 16) == 16);
            if (tocoReset) {
                canvas.drawBitmap(tocoResetBmp, currentX - wide / 2.0f, fhrToValue(200), null);
            }


        }
        }
    }


    /**
     * Maps a heart rate to y: 210 lands on fhrTop and each unit below adds fhrVer, so values
     * outside the range fall past the grid.
     */
    private float fhrToValue(int fhr) {
        return fhrTop + fhrVer * (fhrMax - fhr);
    }

    private float tocoToValue(int toco) {
        return tocoTop + tocoVer * (tocoMax - toco);
    }

    public void addBeat(Listener.TimeData dataCollect) {
        synchronized (this) {
            // currData is replaced first, even with null, so the marker methods act on the sample
            // most recently passed here.
            currData = dataCollect;
            try {
                if (dataList.size() != 0) {
                    // At maxSize the oldest sample is dropped before the new one is added, so the
                    // size stays at maxSize while both scroll counters advance.
                    if (dataList.size() >= maxSize) {
                        dataList.pollFirst();
                        dataListRemoveCount++;
                        mSteps++;
                    }
                }
                if (dataCollect != null) {
                    dataList.add(dataCollect);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // postInvalidate lets this method be called off the UI thread.
            postInvalidate();
            // The incoming status bits of the stored sample are cleared after it is added, so only
            // bits set later through the marker methods reach onDraw.
            if (dataCollect != null) {
                dataCollect.status1 = 0;
                dataCollect.status2 = 0;
            }
        }

    }

    /**
     * Sets beatZd and status bit 4 on the latest sample without taking the lock; with no sample
     * yet, only the log line runs.
     */
    public void addAutoBeat() {
        if (currData != null) {
            currData.beatZd = 1;
            currData.status1 |= 4;
        }
        Timber.d("addAutoBeat: %s ", "addAutoBeat");
    }

    public void addSelfBeat() {
        if (currData != null) {
            currData.beatZd = 1;
            currData.status1 |= 8;
        }
    }

    public void addTocoReset() {
        if (currData != null) {
            currData.status1 |= 16;
        }
    }

    /**
     * Empties the shared list and restarts both scroll counters; the redraw is only posted, so it
     * runs after the counters are reset.
     */
    public void clear() {
        dataList.clear();
        postInvalidate();
        dataListRemoveCount = 0;
        mSteps = 0;
    }
}
