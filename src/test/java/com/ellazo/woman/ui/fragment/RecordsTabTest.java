/*
 * Drives the records tab of HomeActivity in Robolectric against the backend's sample data. A
 * session stored in the local database is uploaded from the waiting list. The uploaded list
 * reloads on the upload broadcast, and a record with a doctor's reply opens its detail and a dial
 * intent. @Before starts the server, clears LocalBroadcastManager's singleton, signs in and builds
 * home. The controller is kept so a later intent reaches that same home. uploadSucceeded sends the
 * broadcast the monitor screen sends, and uploadToBackend posts one more record through MainHttp
 * without it.
 */
package com.ellazo.woman.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ellazo.woman.R;
import com.ellazo.woman.SignedIn;
import com.ellazo.woman.TestBackend;
import com.ellazo.woman.base.BaseSingleUser;
import com.ellazo.woman.greendao.bean.FhrRecordInfo;
import com.ellazo.woman.greendao.service.FhrRecordService;
import com.ellazo.woman.net.ApiUrl;
import com.ellazo.woman.net.bean.response.UploadResultResponse;
import com.ellazo.woman.net.http.BaseCallBack;
import com.ellazo.woman.net.http.MainHttp;
import com.ellazo.woman.ui.activity.HomeActivity;
import com.ellazo.woman.ui.activity.RecordViewActivity2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Map;

import backend.BackendServer;

/** The records tab of the home screen against the backend stand-in and its sample data. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTabTest {

    private BackendServer server;
    /**
     * Kept so that newIntent can deliver a later intent to this same home instance.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void logInAndOpenHome() throws Exception {
        server = TestBackend.start();
        // LocalBroadcastManager's instance outlives Robolectric's reset between tests, holding the
        // receivers of earlier tests' homes; this test's home alone hears the upload broadcasts.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // Nulling the static field makes the next getInstance create a new manager, with no
        // receivers from earlier tests.
        instance.set(null, null);
        // Signing in comes before building home, so home starts with a session.
        SignedIn.login();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void afterARoundTripOneUploadGivesOneResultAndTheListReloads() throws Exception {
        // A session saved through FhrRecordService so that it appears in the waiting list. Its
        // txData follows the seven-value row layout that RecordView2 plots.
        FhrRecordInfo session = new FhrRecordInfo();
        session.setDevMac("A1B2C3D4E5F6");
        session.setDevName("LCK-0001");
        session.setTxData("[[0,0,0,140,0,0,12],[0,0,0,141,0,0,13]]");
        session.setStartTime("2026-12-01 09:00:00");
        session.setEndTime("2026-12-01 09:00:01");
        session.setTotalTime("00:00:01");
        session.setCreateTime(new Date());
        new FhrRecordService().add(session);

        // 记录 → 首页 → 记录: the pager rebuilds the records tab's view and its lists' views.
        SignedIn.tab(home, 2, RecordFragment.class);
        SignedIn.tab(home, 0, IndexFragment.class);
        SignedIn.tab(home, 2, RecordFragment.class);
        // Tab 1 of rv_report_tab switches to the waiting list. Its holder must exist before the
        // tap, so the test waits for it.
        RecyclerView tabs = home.findViewById(R.id.rv_report_tab);
        SignedIn.await(() -> tabs.isShown() && tabs.findViewHolderForAdapterPosition(1) != null);
        row(tabs, 1).performClick();
        RecyclerView waiting = home.findViewById(R.id.rv_wait);
        // Exactly one session, the one just stored, is waiting.
        SignedIn.await(() -> waiting.getAdapter().getItemCount() == 1);
        row(waiting, 0).findViewById(R.id.sb_upload).performClick();
        // Confirming the upload's question sends it to the backend.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        SignedIn.await(() -> uploadResults() > 0);
        // One dialog: the list's set-up, and so its observers, ran once.
        assertEquals(1, uploadResults());
        // Closes the single result dialog. The record number the upload produced is read from
        // BaseSingleUser and is expected at the top of the uploaded list.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        String dataNo = BaseSingleUser.getInstance().getUploadRecordId();

        // The monitor screen, after its upload, hands the user to the records tab of the running
        // home and tells the tab that an upload succeeded.
        SignedIn.tab(home, 0, IndexFragment.class);
        // HomeActivity.start only records an intent here. Its resolved launch mode is single-task,
        // and newIntent hands that intent to the running home instead of building a second one.
        HomeActivity.start(home, RecordFragment.class);
        Intent next = shadowOf(home).getNextStartedActivity();
        ActivityInfo target = home.getPackageManager().resolveActivity(next, 0).activityInfo;
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, target.launchMode);
        controller.newIntent(next);
        uploadSucceeded();
        // Pager page 2 is the records tab, where the intent sends the user.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.vp_home_pager)).getCurrentItem());
        RecyclerView uploaded = home.findViewById(R.id.rv_already);
        // Three rows: the sample's two uploaded records plus the one just uploaded, which comes
        // first.
        SignedIn.await(() -> uploaded.isShown() && uploaded.getAdapter().getItemCount() == 3);
        assertEquals(dataNo, text(row(uploaded, 0), R.id.tv_guard_no));

        // With the uploaded list in front and settled (the broadcast's reload done), the next
        // upload's news alone reloads it.
        SignedIn.await(() -> SignedIn.shownDialogWith(R.id.tv_wait_message) == null);
        String replied = text(row(uploaded, 1), R.id.tv_guard_no);
        // Row 1's reply is unfolded before the next reload, to show that the unfolded state
        // follows the record and not the row position.
        row(uploaded, 1).findViewById(R.id.ll_expand).performClick();
        String newest = uploadToBackend();
        // uploadToBackend sends no broadcast, so the list still shows three rows until
        // uploadSucceeded is called.
        assertEquals(3, uploaded.getAdapter().getItemCount());
        uploadSucceeded();
        // Four rows after the broadcast, with the newest upload first.
        SignedIn.await(() -> uploaded.getAdapter().getItemCount() == 4);
        assertEquals(newest, text(row(uploaded, 0), R.id.tv_guard_no));
        // The unfolded reply moves down with its record; the row that showed it folds.
        assertEquals("展开", text(row(uploaded, 1), R.id.tv_open));
        assertEquals(View.GONE, row(uploaded, 1).findViewById(R.id.ll_reply).getVisibility());
        uploaded.scrollToPosition(2);
        SignedIn.await(() -> uploaded.findViewHolderForAdapterPosition(2) != null);
        assertEquals(replied, text(row(uploaded, 2), R.id.tv_guard_no));
        assertEquals("收起", text(row(uploaded, 2), R.id.tv_open));
        assertTrue(row(uploaded, 2).findViewById(R.id.tv_report_content).isShown());
    }

    @Test
    public void aRecordWithTheDoctorsReplyShowsItsVerdictDoctorAndReplyAndDialsTheHotline() {
        SignedIn.tab(home, 2, RecordFragment.class);
        RecyclerView uploaded = home.findViewById(R.id.rv_already);
        // The sample has two uploaded records, and the first one's status reads as normal.
        SignedIn.await(() -> uploaded.getAdapter().getItemCount() == 2 && uploaded.getChildCount() > 0);
        View record = row(uploaded, 0);
        assertEquals("正常", text(record, R.id.tv_data_status));

        // SignedIn.tap returns the intent the tap started, here for RecordViewActivity2.
        Intent view = SignedIn.tap(home, record);
        assertEquals(RecordViewActivity2.class.getName(), view.getComponent().getClassName());
        RecordViewActivity2 detail = Robolectric.buildActivity(RecordViewActivity2.class, view).setup().get();
        View page = detail.getWindow().getDecorView();
        // The detail loads the reply asynchronously, so the test waits for the doctor's name
        // before checking the reply's ending.
        SignedIn.await(() -> "王医生".equals(text(page, R.id.tv_dc_name)));
        assertTrue(text(page, R.id.tv_content).endsWith("胎心基线正常，变异良好，请按时复查。"));

        // tv_contact starts an ACTION_DIAL with the hotline as a tel: URI.
        Intent dial = SignedIn.tap(detail, detail.findViewById(R.id.tv_contact));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:400-0000-000"), dial.getData());
    }

    /** What FHRActivity2 broadcasts after a successful upload. */
    private void uploadSucceeded() {
        // Sent through the manager that @Before rebuilt, so only this test's home receives it.
        LocalBroadcastManager.getInstance(home)
                .sendBroadcast(new Intent("ACTION_UPLOAD_RESULT").putExtra("ACTION_UPLOAD_RESULT_KEY", true));
    }

    /** One more record uploaded to the stand-in as the monitor screen sends it; answers its number. */
    private static String uploadToBackend() {
        // A one-element array lets the anonymous callback hand back the number, because a captured
        // local must be effectively final.
        String[] dataNo = new String[1];
        // ApiUrl.params() supplies the base parameters, and the record's own fields are added to
        // them.
        Map<String, String> params = ApiUrl.params();
        params.put("upId", "u-1");
        params.put("txData", "[[0,0,0,140,0,0,10]]");
        params.put("startTime", "2026-12-01 10:00:00");
        params.put("endTime", "2026-12-01 10:20:00");
        params.put("totalTime", "20分钟");
        params.put("upTime", "2026-12-01 10:21:00");
        MainHttp.get().uploadFhr(params, new BaseCallBack<UploadResultResponse>() {
            @Override
            public void onSucceed(UploadResultResponse data) {
                dataNo[0] = data.getDataNo();
            }

            @Override
            public void onError(String errMsg) {
                // Any upload error becomes an AssertionError that carries the server's message.
                throw new AssertionError(errMsg);
            }
        });
        // The callback arrives asynchronously, so the test waits until it has stored a number.
        SignedIn.await(() -> dataNo[0] != null);
        return dataNo[0];
    }

    private long uploadResults() {
        // Only dialogs still showing whose message is the upload-success text are counted, so
        // result dialogs that were dismissed earlier do not add to the count.
        return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
                .filter(d -> "上传成功".equals(text(d.getWindow().getDecorView(), R.id.tv_message_message)))
                .count();
    }

    private static View row(RecyclerView list, int position) {
        // It throws when the position has no view holder, which is why callers wait for the holder
        // or lay out the list first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        TextView view = parent.findViewById(id);
        // Gives null when there is no view with that id, so uploadResults can check dialogs of any
        // layout.
        return view == null ? null : view.getText().toString();
    }
}
