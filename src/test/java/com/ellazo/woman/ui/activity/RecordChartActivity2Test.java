package com.ellazo.woman.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.ellazo.woman.R;
import com.ellazo.woman.ui.view.RecordView2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A record's txData, as the upload lists hand it over, is plotted by RecordView2 at the
 * live chart's scale, so a session longer than the screen makes the chart wider than the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordChartActivity2Test {

    @Test
    public void txDataIsPlottedAsWideAsTheSession() {
        // Ten minutes at 120 samples a minute: [afm, beatBd, beatZd, heartRate, status1, status2, toco].
        StringBuilder txData = new StringBuilder("[");
        for (int i = 0; i < 1200; i++) {
            txData.append(i == 0 ? "" : ",").append("[0,0,0,").append(130 + i % 10).append(",0,0,").append(i % 50).append("]");
        }
        RecordChartActivity2 activity = Robolectric.buildActivity(RecordChartActivity2.class,
                new Intent().putExtra("txData", txData.append("]").toString())).setup().get();

        RecordView2 chart = activity.findViewById(R.id.recordView2);
        View root = activity.getWindow().getDecorView();
        assertEquals(View.GONE, activity.findViewById(R.id.recordView).getVisibility());
        assertTrue(chart.getWidth() > 5 * root.getWidth());

        Bitmap bitmap = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        // The heart-rate curve (pink, above the minute labels) reaches the session's last minute,
        // far right of the first screen.
        int curve = 0;
        for (int x = chart.getWidth() - root.getWidth(); x < chart.getWidth(); x++) {
            for (int y = 0; y < chart.getHeight() * 480 / 760; y++) {
                int pixel = bitmap.getPixel(x, y);
                if (Color.alpha(pixel) > 0 && Color.red(pixel) > 0xE0 && Color.green(pixel) < 0x80) {
                    curve++;
                }
            }
        }
        assertTrue(curve > 0);
    }

    @Test
    public void recordWithoutTxDataOpensAnEmptyChart() {
        RecordChartActivity2 activity = Robolectric.buildActivity(RecordChartActivity2.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recordView2).getVisibility());
    }
}
