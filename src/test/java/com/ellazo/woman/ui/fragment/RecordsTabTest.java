package com.ellazo.woman.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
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

import java.util.Date;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The records tab of the home screen against the backend stand-in and its sample data. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTabTest {

    private BackendServer server;
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void logInAndOpenHome() throws Exception {
        server = TestBackend.start();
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
        tap(R.id.rv_home_navigation, 2);
        tap(R.id.rv_home_navigation, 0);
        tap(R.id.rv_home_navigation, 2);
        tap(R.id.rv_report_tab, 1);
        RecyclerView waiting = home.findViewById(R.id.rv_wait);
        await(() -> waiting.getAdapter().getItemCount() == 1);
        row(waiting, 0).findViewById(R.id.sb_upload).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        await(() -> uploadResults() > 0);
        // One dialog: the list's set-up, and so its observers, ran once.
        assertEquals(1, uploadResults());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        String dataNo = BaseSingleUser.getInstance().getUploadRecordId();

        // The monitor screen, after its upload, hands the user to the records tab of the running
        // home and tells the tab that an upload succeeded.
        tap(R.id.rv_home_navigation, 0);
        HomeActivity.start(home, RecordFragment.class);
        Intent next = shadowOf(home).getNextStartedActivity();
        ActivityInfo target = home.getPackageManager().resolveActivity(next, 0).activityInfo;
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, target.launchMode);
        controller.newIntent(next);
        LocalBroadcastManager.getInstance(home)
                .sendBroadcast(new Intent("ACTION_UPLOAD_RESULT").putExtra("ACTION_UPLOAD_RESULT_KEY", true));
        assertEquals(2, ((ViewPager) home.findViewById(R.id.vp_home_pager)).getCurrentItem());
        RecyclerView uploaded = home.findViewById(R.id.rv_already);
        await(() -> uploaded.isShown() && uploaded.getAdapter().getItemCount() == 3);
        assertEquals(dataNo, text(row(uploaded, 0), R.id.tv_guard_no));
    }

    @Test
    public void aRecordWithTheDoctorsReplyShowsItsVerdictDoctorAndReply() throws Exception {
        tap(R.id.rv_home_navigation, 2);
        RecyclerView uploaded = home.findViewById(R.id.rv_already);
        await(() -> uploaded.getAdapter().getItemCount() == 2);
        View record = row(uploaded, 0);
        assertEquals("正常", text(record, R.id.tv_data_status));

        record.performClick();
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(RecordViewActivity2.class.getName(), view.getComponent().getClassName());
        RecordViewActivity2 detail = Robolectric.buildActivity(RecordViewActivity2.class, view).setup().get();
        View page = detail.getWindow().getDecorView();
        await(() -> "王医生".equals(text(page, R.id.tv_dc_name)));
        assertTrue(text(page, R.id.tv_content).endsWith("胎心基线正常，变异良好，请按时复查。"));
    }

    private long uploadResults() {
        return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
                .filter(d -> "上传成功".equals(text(d.getWindow().getDecorView(), R.id.tv_message_message)))
                .count();
    }

    private void tap(int listId, int position) throws Exception {
        RecyclerView list = home.findViewById(listId);
        await(() -> list.isShown() && list.findViewHolderForAdapterPosition(position) != null);
        row(list, position).performClick();
        idle();
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        TextView view = parent.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, while the stand-in answers on its threads. */
    private static void await(BooleanSupplier condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
        }
    }
}
