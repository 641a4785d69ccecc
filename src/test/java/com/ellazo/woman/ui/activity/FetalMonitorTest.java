/*
 * Drives the app's monitor flow under Robolectric. Before each test, the backend and a MonitorHost
 * carrying FetalMonitor devices are started, the user is signed in and the stored device name is
 * cleared. openMonitorTab builds HomeActivity and switches to the monitor tab. connect goes on to
 * pick the bound monitor, fill in the health note and build FHRActivity2. The tests then move time
 * with host.advance and wait for dialogs with host.await. Results are checked on screen, in the
 * bytes written over GATT, in the app's local SQLite record table and in the records the backend
 * holds.
 */
package com.ellazo.woman.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.BatteryManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ellazo.woman.MonitorHost;
import com.ellazo.woman.R;
import com.ellazo.woman.SignedIn;
import com.ellazo.woman.TestBackend;
import com.ellazo.woman.base.BaseSingleUser;
import com.ellazo.woman.greendao.bean.FhrRecordInfo;
import com.ellazo.woman.greendao.service.FhrRecordService;
import com.ellazo.woman.record.RecordSave;
import com.ellazo.woman.ui.fragment.BleFragment;
import com.ellazo.woman.utils.lkn.Listener;
import com.luckcome.lmtpdecorder.FhrDecoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;
import device.FetalMonitor;

/**
 * The monitor tab as a user meets it, from BleFragment in the home through FHRActivity2 to the
 * records tab, with the monitor stand-in carried by MonitorHost and the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FetalMonitorTest {

    /**
     * Name of the monitor the tests connect to; the scan list must show this name and no other.
     */
    private static final String BOUND = "LCK-0001";
    /**
     * A single sample with heart rate 140, used as an unchanging signal.
     */
    private static final List<int[]> STEADY = Collections.singletonList(new int[]{140, 20, 5});

    private BackendServer server;
    private MonitorHost host;
    private ActivityController<HomeActivity> homeController;
    private HomeActivity home;
    private FetalMonitor monitor;

    @Before
    public void startBackendAndHost() throws Exception {
        server = TestBackend.start();
        host = new MonitorHost();
        Context app = RuntimeEnvironment.getApplication();
        // Fixes the battery level at 80 percent, so any reading of the battery capacity gets a
        // known value.
        shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);
        // Signs in before any activity is built, because HomeActivity is met as a signed-in user.
        SignedIn.login();
        // No monitor connected yet: the stored name is also held in a static field that outlives
        // Robolectric's reset between tests.
        BaseSingleUser.getInstance().setDevName("");
    }

    @After
    public void stop() {
        // The failed-upload test stops the server itself and nulls the field, so it is not stopped
        // twice.
        if (server != null) {
            server.stop();
        }
        host.close();
    }

    @Test
    public void scanListsOnlyTheBoundDeviceAndAPendingRecordRefusesTheSession() throws Exception {
        // A status-0 record counts as waiting for upload, which must make the app refuse to start
        // a new session.
        FhrRecordInfo pending = new FhrRecordInfo();
        pending.setStatus(0);
        new FhrRecordService().add(pending);
        // A second monitor in range under another name; the list must leave it out.
        host.add(new FetalMonitor("LCK-0002", "00:11:22:33:44:02", STEADY));

        BleFragment tab = openMonitorTab(STEADY);
        RecyclerView devices = tab.requireView().findViewById(R.id.rv_ble);
        assertEquals(1, devices.getAdapter().getItemCount());
        assertEquals(BOUND, ((TextView) item(devices, 0)
                .findViewById(R.id.tv_recent_ble)).getText().toString());

        item(devices, 0).performClick();
        // The refusal dialog shows after the click is handled, so the test waits until one is
        // showing.
        host.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.guard_exit_upload_tip),
                ((TextView) refusal.findViewById(R.id.tv_message_message)).getText().toString());
        // Confirming the refusal leads to the records tab. The recording page must not open
        // afterwards, so no further activity may be started.
        refusal.findViewById(R.id.tv_ui_confirm).performClick();
        assertRecordsTab(home);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aSessionRecordsPassesTocoZeroAndMovementToTheMonitorAndUploadsAtTwentyMinutes() throws Exception {
        // Replays a recorded series from a file rather than a steady signal, so the toco reading
        // can be compared against that series' values.
        FHRActivity2 page = connect(FetalMonitor.readSeries(Paths.get("stubs/device/series.txt")));
        assertEquals("设备已连接", ShadowToast.getTextOfLatestToast().toString());
        page.findViewById(R.id.sll_start_record).performClick();
        // Ten seconds of recording gather samples before the toco and movement buttons are
        // pressed.
        host.advance(10_000);
        page.findViewById(R.id.sll_soco).performClick();
        // Toco zero must send FhrDecoder's reset command with argument 1; lastWritten reads the
        // bytes from the newest link.
        assertArrayEquals(FhrDecoder.tocoResetCommand(1), lastWritten());
        page.findViewById(R.id.sll_fm).performClick();
        assertArrayEquals(FhrDecoder.fmCommand(), lastWritten());
        // One press of the movement button must show a count of 1.
        assertEquals("1", ((TextView) page.findViewById(R.id.txtFmVal)).getText().toString());
        assertOnScreen(page);

        // The monitor goes out of range and comes back: the page reconnects and records on.
        TextView link = page.findViewById(R.id.tv_device_tip);
        // After the link drops, three seconds later the tip shows the connecting text. A second
        // after the monitor returns, the tip starts with the success text, which may carry more
        // after it.
        monitor.dropLink();
        host.advance(3_000);
        assertEquals(page.getString(R.string.fhr_connect_loading), link.getText().toString());
        monitor.comeBack();
        host.advance(1_000);
        assertTrue(link.getText().toString().startsWith(page.getString(R.string.fhr_connect_success)));

        // Brings the session close to twenty minutes, counting the time already advanced. The loop
        // then steps one second at a time, for up to 30 more, until the upload offer shows.
        host.advance(20 * 60_000 - 20_000);
        for (int i = 0; i < 30 && !ShadowDialog.getLatestDialog().isShowing(); i++) {
            host.advance(1_000);
        }
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(page.getString(R.string.guard_upload_msg_1),
                ((TextView) offer.findViewById(R.id.tv_content)).getText().toString());
        offer.findViewById(R.id.tv_ui_confirm).performClick();
        Dialog result = awaitMessage("数据上传成功");

        // Exactly one local row with status "1" marks the session as uploaded. Its data_no must
        // find exactly one record on the backend.
        List<String[]> rows = localRecords();
        assertEquals(1, rows.size());
        assertEquals("1", rows.get(0)[0]);
        String dataNo = rows.get(0)[1];
        assertEquals(1, SignedIn.records(dataNo).getList().size());

        // After toco zero the monitor reads below the series' lowest pressure (8).
        boolean tocoZeroed = false;
        // tx_data holds the JSON that RecordSave.readJsonData turns into TimeData samples.
        for (Listener.TimeData t : RecordSave.readJsonData(rows.get(0)[2])) {
            tocoZeroed |= t.tocoWave < 8;
        }
        assertTrue(tocoZeroed);

        result.findViewById(R.id.tv_ui_confirm).performClick();
        assertRecordsTab(page);

        // Back on the monitor tab, 最近连接 names the monitor just used.
        item(home.findViewById(R.id.rv_home_navigation), 1).performClick();
        // A short advance lets the tab refresh its recent-device row before it is read.
        host.advance(100);
        TextView recent = home.findViewById(R.id.sll_recent).findViewById(R.id.tv_recent_ble);
        assertEquals(BOUND, recent.getText().toString());
    }

    @Test
    public void tooFewValidSamplesAtTheFiveMinuteCheckResetTheSession() throws Exception {
        // A heart rate in one sample of forty: the probe has slipped.
        List<int[]> slipped = new ArrayList<>(Collections.nCopies(39, new int[]{0, 15, 5}));
        // Put at the head, the only valid sample comes first, followed by 39 samples with heart
        // rate 0.
        slipped.add(0, new int[]{140, 15, 5});
        FHRActivity2 page = connect(slipped);
        page.findViewById(R.id.sll_start_record).performClick();
        assertEquals("停止胎监", ((TextView) page.findViewById(R.id.tv_record)).getText().toString());

        // Runs just past five minutes, so the five-minute check has run.
        host.advance(5 * 60_000 + 3_000);
        awaitMessage("未检测到5分钟内有效胎心数据，请检查探头是否绑好，如已绑好请确认胎心有没找到，请准备完成后再重新录制！");
        assertEquals("开始胎监", ((TextView) page.findViewById(R.id.tv_record)).getText().toString());
        assertEquals("00:00", ((TextView) page.findViewById(R.id.timingTv)).getText().toString());
        // The reset session must leave no record waiting for upload.
        assertFalse(new FhrRecordService().existUnLoad());
    }

    @Test
    public void anUploadThatFailsLeavesTheRecordAmongTheLocalOnes() throws Exception {
        FHRActivity2 page = connect(STEADY);
        page.findViewById(R.id.sll_start_record).performClick();
        // Past twenty minutes the upload offer is showing. The server is stopped only after that,
        // so the confirm's upload fails.
        host.advance(20 * 60_000 + 3_000);
        server.stop();
        // Nulled so that stop() skips the server after the test.
        server = null;
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        awaitMessage("很抱歉，数据上传失败，请您移步到网络环境较好的地方，再尝试重新上传");

        List<String[]> rows = localRecords();
        assertEquals(1, rows.size());
        // Status stays "0" (not uploaded), so the record still counts as waiting.
        assertEquals("0", rows.get(0)[0]);
        assertTrue(new FhrRecordService().existUnLoad());
    }

    /** Opens the home, taps the monitor tab and lets the scan find the bound monitor. */
    private BleFragment openMonitorTab(List<int[]> boundSeries) throws Exception {
        // Added to the host before the home is built, so the first scan can already find it.
        monitor = new FetalMonitor(BOUND, "00:11:22:33:44:01", boundSeries);
        host.add(monitor);
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        home = homeController.get();
        // Half a second lets the home finish its start-up work before the tab is tapped.
        host.advance(500);
        RecyclerView nav = home.findViewById(R.id.rv_home_navigation);
        item(nav, 1).performClick();
        BleFragment tab = null;
        // Keeps the last BleFragment among the manager's fragments.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof BleFragment) {
                tab = (BleFragment) f;
            }
        }
        assertNotNull(tab);
        BleFragment ble = tab;
        // The tab's view is created later. The test waits until its list exists, then a further
        // second lets the scan fill it.
        host.await(() -> ble.getView() != null && ble.requireView().findViewById(R.id.rv_ble) != null);
        host.advance(1_000);
        return tab;
    }

    /** Picks the bound monitor, writes the health note and opens the recording page, connected. */
    private FHRActivity2 connect(List<int[]> boundSeries) throws Exception {
        BleFragment tab = openMonitorTab(boundSeries);
        RecyclerView devices = tab.requireView().findViewById(R.id.rv_ble);
        item(devices, 0).performClick();
        Dialog[] shown = new Dialog[1];
        // The health-note dialog is found by its text field; the assignment inside the lambda
        // keeps the dialog that was found.
        host.await(() -> (shown[0] = SignedIn.shownDialogWith(R.id.et_content)) != null);
        Dialog note = shown[0];
        ((EditText) note.findViewById(R.id.et_content)).setText("今天感觉良好");
        note.findViewById(R.id.sbtn_go).performClick();
        // Robolectric records a started activity without building it, so the intent is read from
        // home and the page is built by hand.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(FHRActivity2.class.getName(), next.getComponent().getClassName());
        FHRActivity2 page = Robolectric.buildActivity(FHRActivity2.class, next).setup().get();
        // One second lets the page connect to the monitor before the caller checks it.
        host.advance(1_000);
        return page;
    }

    /** The curve has a real height, and the values and buttons lie within the screen. */
    private static void assertOnScreen(FHRActivity2 page) {
        View root = page.getWindow().getDecorView();
        // The curve must be taller than a third of the window.
        assertTrue(page.findViewById(R.id.fhrview).getHeight() > root.getHeight() / 3);
        int[] at = new int[2];
        for (int id : new int[]{R.id.txtFhrVal, R.id.txtTocoVal, R.id.txtFmVal, R.id.timingTv, R.id.textView11,
                R.id.sll_fm, R.id.sll_start_record, R.id.sll_soco}) {
            View v = page.findViewById(id);
            v.getLocationInWindow(at);
            // at[1] is the view's top in window coordinates, so top plus height must not pass the
            // window's bottom.
            assertTrue(v.getHeight() > 0 && at[1] + v.getHeight() <= root.getHeight());
        }
    }

    /** The last bytes the app wrote over its newest GATT link to the bound monitor. */
    private byte[] lastWritten() {
        // Every GATT link opened to the bound monitor's address is kept by its shadow, in order.
        List<BluetoothGatt> gatts = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(monitor.getAddress()))
                .getBluetoothGatts();
        // After a reconnect there can be several links, so the last one in the list is the current
        // link.
        return shadowOf(gatts.get(gatts.size() - 1)).getLatestWrittenBytes();
    }

    private static View item(RecyclerView list, int position) {
        // Measuring and laying out at a fixed size makes the list bind its view holders.
        // findViewHolderForAdapterPosition only finds items that have been laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Dialog awaitMessage(String message) throws Exception {
        // Waits until the latest dialog is showing and its tv_message_message holds exactly the
        // given text.
        host.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView text = d == null ? null : d.findViewById(R.id.tv_message_message);
            return d != null && d.isShowing() && text != null && message.equals(text.getText().toString());
        });
        return ShadowDialog.getLatestDialog();
    }

    /** The records tab is where the app leads: the running home, launched singleTask, gets the intent. */
    private void assertRecordsTab(android.app.Activity from) throws Exception {
        // Reads the intent the activity started and checks that the manifest gives HomeActivity
        // singleTask. The intent is then delivered through newIntent to the running home, as the
        // system would do, and the pager must land on page 2.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        ActivityInfo info = home.getPackageManager().getActivityInfo(next.getComponent(), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        homeController.newIntent(next);
        host.advance(100);
        assertEquals(2, ((ViewPager) home.findViewById(R.id.vp_home_pager)).getCurrentItem());
    }

    /** status, data_no and tx_data of each row of the app's local record table. */
    private static List<String[]> localRecords() {
        Context app = RuntimeEnvironment.getApplication();
        List<String[]> rows = new ArrayList<>();
        // Opens the app's database file read-only, directly rather than through FhrRecordService,
        // so the columns are checked as stored.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("fhr_record.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT status, data_no, tx_data FROM fhr_record_info", null)) {
            while (c.moveToNext()) {
                rows.add(new String[]{c.getString(0), c.getString(1), c.getString(2)});
            }
        }
        return rows;
    }
}
