/*
 * Plays back the last .mp3 found in the record directory and keeps the chart and the heart-rate,
 * toco and time readouts in step with it. onCreate must call initPlay before initView, because
 * initView hands the player and the loaded sample array to PlaydemoView. Starting playback posts
 * playR on the handler, and playR polls the player position every 500 ms. Seeking, chart scrolling
 * and playback completion all go through setRate, which maps milliseconds to one sample per 500
 * ms. getDatas can instead build that array from a .fhr file, reading its 6-byte records in pairs.
 */
package com.ellazo.woman.ui.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ellazo.woman.R;
import com.ellazo.woman.record.RecordSave;
import com.ellazo.woman.ui.view.PlaydemoView;
import com.ellazo.woman.utils.lkn.FhrHeader;
import com.ellazo.woman.utils.lkn.Listener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class PlaydemoActivity extends Activity implements View.OnClickListener {
    
    private PlaydemoView mPlaydemoView;
    private TextView timingTv;
    private Button    playBtn;
    private TextView  beatTimesTv;
    private TextView tocoTv;
    private TextView rateTv;

    private MediaPlayer player;

    private File recordPath;
    /**
     * Total duration label; it stays "00:00" if preparing the player fails.
     */
    private String toatTimeStr = "00:00";

    private int currRate;
    private int beatTimes;
    /**
     * Base name of the chosen .mp3; it stays null when no .mp3 is listed, so the lookup below
     * becomes "null.mp3".
     */
    private String fName = null;

    /**
     * One sample per 500 ms of audio, so the sample for playback position p is at index p / 500;
     * null until initPlay succeeds.
     */
    private Listener.TimeData[] datas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        initPlay();
        initView();
    }

    private void initPlay() {
        player = new MediaPlayer();
        // Both listeners are attached before prepare so that seek and completion events always
        // reach setRate.
        player.setOnCompletionListener(mpCompleListener);
        player.setOnSeekCompleteListener(mpSeekListener);
        try {
            recordPath = FHRActivity.getRecordDir();
            File[] files = recordPath.listFiles();
            if (files != null) {
                // fName is overwritten on every match, so the last .mp3 in listFiles order wins,
                // and that order is not specified.
                for (File file : files) {
                    String fileName = file.getName();
                    if (fileName.endsWith(".mp3")) {
                        // Cuts the 4-character ".mp3" suffix, for example "rec.mp3" becomes "rec".
                        fName = fileName.substring(0, fileName.length() - 4);
                    }
                }
            }
            File audFile = new File(recordPath, fName + ".mp3");
            // Without a data source, prepare throws IllegalStateException, which is caught, so
            // datas stays null and the play button does nothing.
            if (audFile.exists()) {
                player.setDataSource(audFile.toString());
            }
            player.prepare();
            player.getDuration();
            datas = RecordSave.readData("ggb_1649248121706.fhr");
            player.getDuration();
            // getDuration is in milliseconds and formatTime takes seconds, for example 95000 ms
            // gives 95.
            toatTimeStr = Listener.formatTime(player.getDuration() / 1000);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        timingTv = findViewById(R.id.time);
        mPlaydemoView = findViewById(R.id.playdemoView);
        playBtn = findViewById(R.id.play);
        beatTimesTv = findViewById(R.id.fm);
        rateTv = findViewById(R.id.fhr);
        tocoTv = findViewById(R.id.toco);
        timingTv.setText("00:00" + "/" + toatTimeStr);
        beatTimesTv.setText(Integer.toString(beatTimes));
        playBtn.setOnClickListener(this);
        // A scroll position from the chart goes through the same setRate path as playback, which
        // treats it as milliseconds.
        mPlaydemoView.setNotifycrolledListener(new PlaydemoView.notifyScrolledListener() {

            @Override
            public void notifyScrolled(int time) {
                setRate(time);
            }

        });
        mPlaydemoView.setDatas(datas);
        mPlaydemoView.setMediaPlay(player);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.play:
            if (player.isPlaying()) {
                pause();
                playBtn.setText("开始");
            } else {
                // Playback starts only if initPlay got as far as loading the samples.
                if (datas != null) {
                    play();
                    playBtn.setText("停止");
                }
            }
            break;
        default:
            break;
        }
    }

    private MediaPlayer.OnSeekCompleteListener mpSeekListener = new MediaPlayer.OnSeekCompleteListener() {

        @Override
        public void onSeekComplete(MediaPlayer mp) {
            // After a seek, the readouts jump to the new position without waiting for the next
            // poll.
            int pro = player.getCurrentPosition();
            setRate(pro);
        }
    };

    private MediaPlayer.OnCompletionListener mpCompleListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mp) {
            playBtn.setText("开始");
            // Stops the polling loop so it does not overwrite the final readout shown below.
            handler.removeCallbacks(playR);
            try {
                // Shows the last sample next to the full duration; any exception here is
                // swallowed.
                setRate(datas.length - 1, toatTimeStr);
            } catch (Exception e) {

            }
        }
    };

    private void play() {
        player.start();
        // The first poll comes after 100 ms, and playR then reschedules itself every 500 ms, one
        // poll per sample.
        handler.postDelayed(playR, 100);
    }

    private void pause() {
        if (player.isPlaying()) {
            player.pause();
        }
        // Callbacks are removed even if the player was not playing, which leaves no loop behind.
        handler.removeCallbacks(playR);
    }

    Runnable playR = new Runnable() {

        @Override
        public void run() {
            int pro = player.getCurrentPosition();
            setRate(pro);
            // Keeps re-posting itself until pause or onCompletion removes it.
            handler.postDelayed(playR, 500);
        }
    };

    private void setRate(int time) {
        mPlaydemoView.setTime(time);
        String strTime = Listener.formatTime((time / 1000));
        // For example, 12750 ms gives index 25 and a label built from 12 seconds.
        int index = time / 500;
        setRate(index, strTime);
    }

    private void setRate(int index, String clickTime) {
        // The time label is set before the range check, so it still updates past the end of the
        // data.
        timingTv.setText(clickTime + "/" + toatTimeStr);
        if (index >= datas.length || index < 0)
            return;
        Listener.TimeData data = datas[index];
        int fhr = data.heartRate;
        // Values below 50 or above 210 show the data_none text, while currRate still stores the
        // raw value.
        if (fhr < 50 || fhr > 210) {
            rateTv.setText(getString(R.string.data_none));
        } else {
            rateTv.setText(String.valueOf(fhr));
        }
        currRate = fhr;
        tocoTv.setText(String.valueOf(data.tocoWave));
    }

    /**
     * 解析心率，宫压
     */
    private Listener.TimeData[] getDatas(long dt) {
        // One slot per 500 units of dt, for example dt = 60000 gives 120 slots.
        int len = (int) (dt / 500);
        Listener.TimeData[] datas = new Listener.TimeData[len];
        String url = new File(recordPath, fName + ".fhr").getAbsolutePath();
        FileInputStream in = null;
        int index = 0;
        try {
            FhrHeader fhrHeader = new FhrHeader();
            // The header is parsed first to learn whether to skip it and by how many bytes.
            fhrHeader.readFromFile(new File(url));
            in = new FileInputStream(url);
            if (fhrHeader.isHaveHead()) {
                in.skip(fhrHeader.length);
            }
            // The buffer holds 170 six-byte records, and the inner loop visits only the complete
            // 6-byte groups inside each read.
            byte[] b = new byte[20 * 51];
            int c;
            c = in.read(b);
            // The flag flips before each record, so the first record of each pair only supplies
            // status bytes, and the second becomes a sample with those bytes ORed in.
            Boolean even = true;
            int statusHi = 0;
            int statusLo = 0;
            outer:
            while (c > 0) {
                for (int i = 0; i <= c - 6; i += 6) {
                    if (!even) {
                        even = true;
                    } else {
                        even = false;
                    }
                    if (!even) {
                        statusHi = ((int) b[i + 3] & 0x00FF);
                        statusLo = ((int) b[i + 4] & 0x00FF);
                    } else {
                        // Stops reading once every slot is filled, even with data left in the
                        // file.
                        if (index >= len) {
                            break outer;
                        }
                        datas[index] = new Listener.TimeData();
                        datas[index].heartRate = b[i] & 0x00FF;
                        datas[index].tocoWave = b[i + 1] & 0x00FF;
                        datas[index].afmWave = b[i + 2] & 0x00FF;
                        datas[index].status1 = b[i + 3] & 0x00FF | statusHi;
                        datas[index].status2 = b[i + 4] & 0x00FF | statusLo;
                        // 判断是否是自动胎动
                        if ((datas[index].status1 & 0x08) != 0) {
                            datas[index].beatZd = 1;
                        } else {
                            datas[index].beatZd = 0;
                        }
                        // 判断是否是标记的胎动
                        if ((datas[index].status1 & 0x04) != 0) {
                            datas[index].beatBd = 1;
                        } else {
                            datas[index].beatBd = 0;
                        }
                        // beatTimes counts every sample whose status1 has bit 0x08 set.
                        if (datas[index].beatZd == 1) {
                            beatTimes++;
                        } else {
                            datas[index].beatZd = 0;
                        }
                        index++;
                    }
                }
                c = in.read(b);
            }

            // Clearing in after the close keeps the finally block from closing it again.
            in.close();
            in = null;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            in = null;
            // 不足部分补空数据
            for (; index < len; index++) {
                // The padding sits in finally, so trailing slots are filled even when reading
                // fails partway.
                datas[index] = new Listener.TimeData(0, 0);
            }
        }
        return datas;
    }

    /**
     * Used only to post playR; it is created with the activity, so playR runs on that thread and
     * may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // pause removes playR before release, so the loop never queries a released player.
            pause();
            player.stop();
            player.release();
        }
    }

}
