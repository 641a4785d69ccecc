package com.ellazo.woman.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ellazo.woman.R;

/**
 * 回放曲线: a stored session on RecordView's chart with a line at the time being played. Touching
 * the chart moves the player there and tells the listener the time, in ms (one sample per 500 ms).
 */
public class PlaydemoView extends RecordView {

    public interface notifyScrolledListener {
        void notifyScrolled(int time);
    }

    private static final int MS_PER_SAMPLE = 500;

    private final Paint mTimePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private notifyScrolledListener mListener;
    private MediaPlayer mPlayer;
    private int mTime;

    public PlaydemoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTimePaint.setColor(getResources().getColor(R.color.color_2674F6));
        mTimePaint.setStrokeWidth(3);
    }

    public void setNotifycrolledListener(notifyScrolledListener listener) {
        mListener = listener;
    }

    public void setMediaPlay(MediaPlayer player) {
        mPlayer = player;
    }

    /** Moves the line to this time of the recording, in ms. */
    public void setTime(int time) {
        mTime = time;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_MOVE) {
            return true;
        }
        int index = (int) ((event.getX() - axisWidth) / getSampleWidth());
        int time = Math.max(0, Math.min(index, getDataCount() - 1)) * MS_PER_SAMPLE;
        if (mPlayer != null) {
            mPlayer.seekTo(time);
        }
        if (mListener != null) {
            mListener.notifyScrolled(time);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = axisWidth + getSampleWidth() * mTime / MS_PER_SAMPLE;
        canvas.drawLine(x, 0, x, getHeight(), mTimePaint);
    }
}
