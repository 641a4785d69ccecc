/*
 * Exercises the two older scan screens and the recording screen under Robolectric, with a
 * MonitorHost that carries two FetalMonitor devices and a test backend that receives uploads.
 * Setup starts the backend and creates the host and both monitors, which tests add to the host
 * before scanning; teardown stops both and restores the JVM's default time zone that two tests
 * shift. The recording tests go from connection to recording to stop, then read the newest record
 * back from the backend to check what was uploaded.
 */
package com.ellazo.woman.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.woman.MonitorHost;
import com.ellazo.woman.R;
import com.ellazo.woman.SignedIn;
import com.ellazo.woman.TestBackend;
import com.ellazo.woman.net.bean.response.MonitorPageResponse2;
import com.ellazo.woman.record.RecordSave;
import com.ellazo.woman.utils.lkn.Listener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.time.ZoneOffset;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import backend.BackendServer;
import device.FetalMonitor;

/**
 * The older scan screens, each opened directly from an Intent, and the recorder opened from a
 * scan row, with the monitor stand-in carried by MonitorHost and the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LegacyRecorderTest {

    /**
     * The one sample every monitor is built with; the recorder test reads 140 and 20 back from the
     * screen and from the upload.
     */
    private static final List<int[]> STEADY = Collections.singletonList(new int[]{140, 20, 5});

    /**
     * Captured when the test instance is made, because TimeZone.setDefault changes the whole JVM
     * and would otherwise carry into later tests.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private BackendServer server;
    private MonitorHost host;
    private FetalMonitor first;
    private FetalMonitor second;

    @Before
    public void startBackendAndHost() throws Exception {
        server = TestBackend.start();
        host = new MonitorHost();
        // The MAC appears in the upload with its colons removed, as 001122334401 for this monitor.
        first = new FetalMonitor("LCK-0001", "00:11:22:33:44:01", STEADY);
        second = new FetalMonitor("LCK-0002", "00:11:22:33:44:02", STEADY);
    }

    @After
    public void stop() {
        server.stop();
        host.close();
        TimeZone.setDefault(zone);
    }

    @Test
    public void bleConnect2ListsTheMonitorsThatADiscoveryFinds() {
        host.add(first);
        host.add(second);
        // Both monitors are added before the screen starts, so the discovery started by the tap
        // can report them.
        BleConnectActivity2 scan = Robolectric.buildActivity(BleConnectActivity2.class).setup().get();
        scan.findViewById(R.id.iv_start).performClick();
        // Advancing the host by 500 lets the started discovery report the devices it carries.
        host.advance(500);

        RecyclerView list = scan.findViewById(R.id.rv_ble_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // The child count checks that both rows were laid out, not just counted by the adapter;
        // the row order is not relied on.
        assertEquals(2, list.getChildCount());
        String names = ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText() + " "
                + ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText();
        // The joined names serve as the failure message and are matched with contains, so either
        // order passes.
        assertTrue(names, names.contains("LCK-0001") && names.contains("LCK-0002"));
    }

    @Test
    public void bleConnect2LeftDuringADiscoveryStopsItAndItsReceiver() {
        ActivityController<BleConnectActivity2> page = Robolectric.buildActivity(BleConnectActivity2.class).setup();
        page.get().findViewById(R.id.iv_start).performClick();
        // Checked first so the later false shows the screen's teardown stopped it.
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());

        // Runs the lifecycle in its real order down to destroy, where discovery and its receiver
        // are expected to end.
        page.pause().stop().destroy();
        assertFalse(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        // An empty list means no receiver for ACTION_FOUND is still registered with the
        // application.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(
                new Intent(BluetoothDevice.ACTION_FOUND)).isEmpty());
    }

    @Test
    public void bleConnectListsTheMonitorsAsAnLeScanFindsThemAndARowOpensTheRecorderThatUploads() throws Exception {
        // Recording is open from 08:00 to 20:00: the user's clock reads about noon.
        int utcHour = new Date().toInstant().atZone(ZoneOffset.UTC).getHour();
        // Shifts the default zone so local time is near 12:00: at 03:00 UTC the offset is +9, at
        // 20:00 UTC it is -8; 12 - utcHour stays within the allowed -18 to 18.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - utcHour)));
        // The upload at the end needs a session.
        SignedIn.login();
        host.add(first);
        host.add(second);
        BleConnectActivity scan = Robolectric.buildActivity(BleConnectActivity.class).setup().get();
        scan.findViewById(R.id.img).performClick();
        host.advance(500);
        ListView list = scan.findViewById(R.id.bleSearhList);
        assertEquals(2, list.getAdapter().getCount());
        // The adapter's items are the device names, in the order the scan found them.
        assertEquals("LCK-0001", list.getAdapter().getItem(0));
        assertEquals("LCK-0002", list.getAdapter().getItem(1));
        assertEquals(scan.getString(R.string.searching_bluetooth),
                ((TextView) scan.findViewById(R.id.txtMsg)).getText().toString());
        // Tapping row 0 connects to the first monitor, whose MAC the upload check expects.
        list.performItemClick(null, 0, 0);
        Intent open = shadowOf(scan).getNextStartedActivity();
        assertEquals(FHRActivity.class.getName(), open.getComponent().getClassName());
        FHRActivity page = Robolectric.buildActivity(FHRActivity.class, open).setup().get();
        // Gives the recorder's connection time to finish before recording starts.
        host.advance(1_000);

        page.findViewById(R.id.btnBeginRecord).performClick();
        assertEquals("停止胎监", ((TextView) page.findViewById(R.id.txtRecordMsg)).getText().toString());
        // The screen samples on a timer of its own thread every 100 ms and records each sample
        // that it shows: the monitor sends until the screen has shown three afresh.
        TextView fhr = page.findViewById(R.id.txtFhrVal);
        // Real time, not looper time, bounds this loop, since the screen samples on its own
        // thread.
        long end = System.currentTimeMillis() + 10_000;
        for (int shown = 0; shown < 3; shown++) {
            // Cleared each round so the loop waits for a freshly shown value, not the one left
            // from the previous round.
            fhr.setText("");
            while (!"140".equals(fhr.getText().toString())) {
                assertTrue("no heart rate shown", System.currentTimeMillis() < end);
                // Each step lets the host send more data while the screen's thread picks it up.
                host.advance(250);
                Thread.sleep(20);
            }
        }
        assertEquals("20", ((TextView) page.findViewById(R.id.txtTocoVal)).getText().toString());

        // The screen times the record on the wall clock (new Date()), which a test can't move:
        // the record began 3 minutes ago, so the next second offers the upload.
        Field start = FHRActivity.class.getDeclaredField("startDate");
        start.setAccessible(true);
        // The private field is moved back so the elapsed time reaches 3 minutes without waiting
        // for it.
        start.set(page, new Date(new Date().getTime() - 3 * 60_000));
        // The next tick of the screen compares against the moved start and raises the finished
        // dialog.
        host.advance(1_000);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("录制已完成", shadowOf(done).getTitle().toString());
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits through the host until the screen is finishing, by which time it has started the
        // record list.
        host.await(page::isFinishing);
        assertEquals(RecordActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // The first entry of the user's records is taken as the one this test just uploaded.
        MonitorPageResponse2.ListResponse newest = SignedIn.records("").getList().get(0);
        assertEquals("001122334401", newest.getDevMac());
        Listener.TimeData[] samples = RecordSave.readJsonData(newest.getTxData());
        // At least three because each of the three fresh displays was recorded; more may have been
        // sent in between.
        assertTrue(samples.length >= 3);
        for (Listener.TimeData t : samples) {
            assertEquals(140, t.heartRate);
        }
    }

    @Test
    public void aRecordOfOverAnHourStopsWithoutTheTooShortDialogAndUploads() throws Exception {
        int utcHour = new Date().toInstant().atZone(ZoneOffset.UTC).getHour();
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - utcHour)));
        SignedIn.login();
        // host.add returns the device placed in the extra, with the type the screen reads under
        // device_type.
        Intent open = new Intent().putExtra(BluetoothDevice.EXTRA_DEVICE, host.add(first)).putExtra("device_type", "ble");
        FHRActivity page = Robolectric.buildActivity(FHRActivity.class, open).setup().get();
        host.advance(1_000);
        page.findViewById(R.id.btnBeginRecord).performClick();
        Field start = FHRActivity.class.getDeclaredField("startDate");
        start.setAccessible(true);
        // 61 minutes back gives a total time of 1 hour 1 minute plus whatever seconds pass.
        start.set(page, new Date(new Date().getTime() - 61 * 60_000));

        // The second press of the same button stops the recording.
        page.findViewById(R.id.btnBeginRecord).performClick();
        // No alert dialog was shown at any point in this test, so the too-short dialog never
        // appeared.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        host.await(page::isFinishing);
        // Only hours and minutes are fixed; the seconds depend on how long the test ran.
        assertTrue(SignedIn.records("").getList().get(0).getTotalTime().startsWith("01:01:"));
    }
}
