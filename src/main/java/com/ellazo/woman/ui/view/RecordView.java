/*
 * Draws a whole session as a fetal-monitor chart. setDatas stores the samples and asks for layout
 * and a redraw. onSizeChanged turns the height into each scale's top y and pixels per unit. onDraw
 * paints the shaded band, the grid, the minute labels and then the curves, placing sample i at
 * axisWidth plus i times getSampleWidth(). Subclasses change the horizontal scale and the view's
 * width through getSampleWidth and measureWidth. Until the first size change the scale fields are
 * zero, so everything would draw at y 0.
 */
package com.ellazo.woman.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ellazo.woman.R;
import com.ellazo.woman.utils.lkn.DensityUtil;
import com.ellazo.woman.utils.lkn.Listener;

/**
 * 胎监记录曲线（整段记录）
 * <p>
 * Draws a stored session on MonitorView's grid: heart rate 50..210 with the 110..160 band shaded,
 * toco 0..100 below it, a column every 40 samples and a minute label every three columns
 * (120 samples). This view squeezes the whole session into its width.
 */
public class RecordView extends View {

    /** Samples per grid column, as on the live chart. */
    protected static final int SAMPLES_PER_COLUMN = 40;
    /** Columns per minute label. */
    private static final int COLUMNS_PER_MINUTE = 3;
    /** A heart-rate jump larger than this between neighbours is drawn as a lone point. */
    private static final int BREAK_VALUE = 30;
    /**
     * The heart-rate scale runs from 50 to 210 bpm, 160 units tall. Values outside it are not
     * plotted.
     */
    private static final int FHR_MAX = 210;
    private static final int FHR_MIN = 50;
    private static final int TOCO_MAX = 100;

    /** 每格宽度 */
    protected final float oneWidth;
    /** Room on the left for the scale labels. */
    protected final float axisWidth;

    private final Paint mBoldPaint, mThinPaint, mFhrPaint, mTocoPaint, mAreaPaint, mTextPaint;
    private final Bitmap mBeatBmp, mTocoResetBmp;

    /**
     * Never null, because setDatas replaces null with an empty array.
     */
    private Listener.TimeData[] datas = new Listener.TimeData[0];
    /**
     * Top y and pixels per unit for the heart-rate and toco scales, set only in onSizeChanged.
     */
    private float fhrTop, fhrVer, tocoTop, tocoVer;

    public RecordView(Context context) {
        this(context, null);
    }

    public RecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        oneWidth = DensityUtil.dip2px(54);
        axisWidth = DensityUtil.dip2px(36);

        // The two curves use twice this dimension as their stroke width.
        float lineHeight = getResources().getDimension(R.dimen.line_hight);
        mBoldPaint = paint(R.color.color_fccbe7, 3);
        mThinPaint = paint(R.color.color_fccbe7, 1.5f);
        mFhrPaint = paint(R.color.color_F453B0, lineHeight * 2);
        mTocoPaint = paint(R.color.color_2674F6, lineHeight * 2);
        // A width of 0 suits these paints, which only fill the band or draw text.
        mAreaPaint = paint(R.color.mistyrose, 0);
        mTextPaint = paint(R.color.color_F453B0, 0);
        mTextPaint.setTextSize(DensityUtil.dip2px(11));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mBeatBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.beat_zd);
        mTocoResetBmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon_reset_blue);
    }

    private Paint paint(int colorRes, float strokeWidth) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(colorRes));
        paint.setStrokeWidth(strokeWidth);
        return paint;
    }

    /**
     * 设置整段记录；null 显示空表格
     */
    public void setDatas(Listener.TimeData[] datas) {
        // The array itself is kept, so later changes the caller makes to it appear at the next
        // redraw.
        this.datas = datas == null ? new Listener.TimeData[0] : datas;
        // A layout pass is requested because a subclass may size its width by the sample count.
        requestLayout();
        invalidate();
    }

    protected int getDataCount() {
        return datas.length;
    }

    /**
     * Horizontal pixels per sample: the whole session fits the plotting width, but never more
     * spread out than one minute per three columns' worth of width.
     */
    protected float getSampleWidth() {
        float plotWidth = getWidth() - axisWidth;
        // No fewer than 120 samples are spread over the width. Example: a 981px plot with 60
        // samples gives 8.175px each and fills only half the plot. With 600 samples each gets
        // 1.635px.
        int count = Math.max(datas.length, COLUMNS_PER_MINUTE * SAMPLES_PER_COLUMN);
        return plotWidth / count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // With no height given, as inside a vertical scroll, the chart is six columns tall.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || height == 0) {
            height = (int) (oneWidth * 6);
        }
        setMeasuredDimension(measureWidth(widthMeasureSpec), height);
    }

    protected int measureWidth(int widthMeasureSpec) {
        return MeasureSpec.getSize(widthMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The same fractions of a 760-unit design height as the live chart.
        fhrTop = h * 18 / 760f;
        // Example: h = 760 gives a heart-rate top of 18 and 470/160 = 2.94px per bpm, and a toco
        // top of 530 with 2.13px per unit.
        fhrVer = (h * 488 / 760f - fhrTop) / (FHR_MAX - FHR_MIN);
        tocoTop = h * 530 / 760f;
        tocoVer = (h * 743 / 760f - tocoTop) / TOCO_MAX;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float right = getWidth();
        float wide = getSampleWidth();
        float columnWidth = wide * SAMPLES_PER_COLUMN;

        // fhrToY(160) is the smaller y, so the rectangle runs from 160 down to 110.
        canvas.drawRect(axisWidth, fhrToY(160), right, fhrToY(110), mAreaPaint);
        for (int fhr = FHR_MIN; fhr <= FHR_MAX; fhr += 10) {
            // Bold lines fall at 50 and at 60, 90, ..., 210. Labels go at 60, 90, ..., 210 with
            // the baseline 2 bpm below the line.
            boolean bold = (fhr - FHR_MIN) % 30 == 10 || fhr == FHR_MIN;
            canvas.drawLine(axisWidth, fhrToY(fhr), right, fhrToY(fhr), bold ? mBoldPaint : mThinPaint);
            if (fhr >= 60 && fhr % 30 == 0) {
                canvas.drawText(String.valueOf(fhr), axisWidth / 2, fhrToY(fhr - 2), mTextPaint);
            }
        }
        for (int toco = 0; toco <= TOCO_MAX; toco += 10) {
            // Toco lines are bold every 20 units, labelled 0 to 100 with the baseline 3 units
            // below the line.
            canvas.drawLine(axisWidth, tocoToY(toco), right, tocoToY(toco), toco % 20 == 0 ? mBoldPaint : mThinPaint);
            if (toco % 20 == 0) {
                canvas.drawText(String.valueOf(toco), axisWidth / 2, tocoToY(toco - 3), mTextPaint);
            }
        }
        int column = 0;
        // The width check stops the loop when a zero column width would never advance x.
        for (float x = axisWidth; columnWidth > 0 && x <= right; x += columnWidth, column++) {
            canvas.drawLine(x, fhrToY(FHR_MAX), x, fhrToY(FHR_MIN), mBoldPaint);
            canvas.drawLine(x, tocoToY(TOCO_MAX), x, tocoToY(0), mBoldPaint);
            // Every third column is labelled 1', 2' and so on, midway in the gap between the two
            // scales.
            if (column > 0 && column % COLUMNS_PER_MINUTE == 0) {
                canvas.drawText(column / COLUMNS_PER_MINUTE + "'", x, (fhrToY(46) + tocoToY(98)) / 2, mTextPaint);
            }
        }

        for (int i = 0; i < datas.length; i++) {
            Listener.TimeData data = datas[i];
            // Each sample is joined to the one before it, so the first sample draws only its
            // markers.
            float x = axisWidth + wide * i;
            if (i > 0) {
                Listener.TimeData last = datas[i - 1];
                float lastX = x - wide;
                // Only heart rates inside the scale are drawn; a jump breaks the line.
                if (inFhrRange(last.heartRate) && inFhrRange(data.heartRate)) {
                    // Example: 140 followed by 175 differs by 35, so only a dot at 175 is drawn.
                    // If either value is outside 50..210, such as 0, nothing is drawn for that
                    // step.
                    if (Math.abs(last.heartRate - data.heartRate) <= BREAK_VALUE) {
                        canvas.drawLine(lastX, fhrToY(last.heartRate), x, fhrToY(data.heartRate), mFhrPaint);
                    } else {
                        canvas.drawPoint(x, fhrToY(data.heartRate), mFhrPaint);
                    }
                }
                // Toco has no range check, so values outside 0..100 are drawn beyond its scale.
                canvas.drawLine(lastX, tocoToY(last.tocoWave), x, tocoToY(data.tocoWave), mTocoPaint);
            }
            // 胎动标记 under the heart-rate scale, 宫缩复位 at its top.
            if (data.beatZd == 1 || data.beatBd == 1) {
                // The bitmap's top edge sits on the 50 bpm line, so it hangs below the heart-rate
                // scale.
                canvas.drawBitmap(mBeatBmp, x - mBeatBmp.getWidth() / 2f, fhrToY(FHR_MIN), null);
            }
            // Bit 16 of status1 marks a toco reset. Its icon's top edge sits on the 200 bpm line.
            if ((data.status1 & 16) == 16) {
                canvas.drawBitmap(mTocoResetBmp, x - mTocoResetBmp.getWidth() / 2f, fhrToY(200), null);
            }
        }
    }

    private boolean inFhrRange(int fhr) {
        return fhr >= FHR_MIN && fhr <= FHR_MAX;
    }

    private float fhrToY(int fhr) {
        // Higher values map to smaller y. At h = 760, 210 maps to 18 and 50 to 488.
        return fhrTop + fhrVer * (FHR_MAX - fhr);
    }

    private float tocoToY(int toco) {
        return tocoTop + tocoVer * (TOCO_MAX - toco);
    }
}
