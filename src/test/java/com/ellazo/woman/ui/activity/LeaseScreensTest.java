/*
 * Drives the lease list, lease detail and return screens under Robolectric against a local test
 * backend started on an enlarged copy of the sample data. Setup appends one cloned lease for each
 * listed status, starts the server, and waits until the Mine tab shows the loaded user before any
 * test opens a screen. Each test builds its activity from an Intent carrying a lease number, then
 * alternates taps with the polling await, which idles the main looper in 20 ms steps while the
 * server answers on other threads. The confirm helper presses the bottom button only for question
 * dialogs and accepts each dialog by its exact message text.
 */
package com.ellazo.woman.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ellazo.base.widget.WrapRecyclerView;
import com.ellazo.woman.R;
import com.ellazo.woman.SignedIn;
import com.ellazo.woman.TestBackend;
import com.ellazo.woman.app.AppAdapter;
import com.ellazo.woman.ui.fragment.MineFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * The lease screens against the backend stand-in, on the sample data with one more lease in each
 * status the sample lacks (14 leases, so the list has a second page), once the home has loaded the
 * user whose id the list asks with.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaseScreensTest {

    /**
     * Reassigned by serve whenever a test restarts the backend on other data, so stopBackend stops
     * whichever server is current.
     */
    private BackendServer server;
    /**
     * Kept from setup because the list test reaches the lease list by tapping a row on the Mine
     * tab of this home.
     */
    private HomeActivity home;
    private MineFragment mine;

    @Before
    public void startAndLogin() throws Exception {
        // Parsed afresh from disk on each call, so the leases added below never leak into another
        // test's data.
        JSONObject data = sample();
        JSONArray leases = data.getJSONArray("leases");
        // The second sample lease is the template: each clone keeps its other fields, and the puts
        // below change top-level keys of the copy only.
        JSONObject model = leases.getJSONObject(1);
        // Eleven statuses join the sample's three leases to make 14, which the list shows as a
        // first page of 10 and a second of 4.
        for (int status : new int[] {1, 2, 3, 4, 6, 7, 9, 10, 11, 12, 13}) {
            JSONObject lease = model.clone();
            // The number is built from the status, so status 4 gives ZL2026S4, the number
            // openDetail is later given.
            lease.put("leaseNo", "ZL2026S" + status);
            lease.put("leaseStatus", status);
            lease.put("refundSum", "120.00");
            // Every clone gets 12 days and 0 hours, which the remaining-time test reads back as 12
            // days for both statuses it opens.
            lease.put("lastOverDays", "12");
            lease.put("lastOverHours", "0");
            leases.add(lease);
        }
        // Must come before the home is built, since the home's first requests go to this server.
        serve(data);

        home = SignedIn.home();
        mine = SignedIn.tab(home, 3, MineFragment.class);
        TextView name = mine.requireView().findViewById(R.id.tv_name);
        // The name appearing means the home's user request has been answered, so later screens can
        // ask with that user.
        await(() -> "李小红".contentEquals(name.getText()));
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void listLoadsItsSecondPage() throws Exception {
        // SignedIn.tap returns the Intent the tap started, which is checked and then used
        // unchanged to build the next screen.
        Intent leases = SignedIn.tap(home, mine.requireView().findViewById(R.id.sll_hire));
        assertEquals(MyOrderActivity.class.getName(), leases.getComponent().getClassName());
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class, leases).setup().get();
        // The first tab, 全部, lists every lease.
        RecyclerView list = activity.findViewById(R.id.rv_contact_detail);
        // The first page holds 10 of the 14 leases.
        await(() -> list.getAdapter().getItemCount() == 10);

        ((SmartRefreshLayout) activity.findViewById(R.id.refresh_layout)).autoLoadMore();
        await(() -> list.getAdapter().getItemCount() == 14);
    }

    @Test
    public void cancelConfirmedInStatus4MovesTheLeaseOn() throws Exception {
        // ZL2026S4 is the clone added in setup with status 4.
        MyOrderDetailActivity detail = openDetail("ZL2026S4");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.sll_deal_action_container).getVisibility());

        // The question dialog is opened by the bottom button; the success dialog that follows
        // appears on its own, so confirm taps nothing first.
        confirm(detail, "是否确认取消套餐？");
        confirm(detail, "确认成功");
        // The status label changes only after the server's answer arrives, hence the wait rather
        // than an assert.
        await(() -> "已取消".equals(text(detail, R.id.tv_pay_status)));
        assertEquals(View.GONE, detail.findViewById(R.id.fl_bottom).getVisibility());
    }

    @Test
    public void remainingTimeWithNoHoursLeftShowsTheDays() throws Exception {
        // Each lease number opens a fresh detail screen; both clones share the 0 hours set in
        // setup.
        for (String leaseNo : new String[] {"ZL2026S2", "ZL2026S4"}) {
            MyOrderDetailActivity detail = openDetail(leaseNo);
            assertEquals("剩余(天)", text(detail, R.id.tv_rent_day_tip));
            assertEquals("12", text(detail, R.id.tv_rent_day));
        }
    }

    @Test
    public void rentConfirmedThroughTheDetailButtonLeavesTheLeaseRented() throws Exception {
        // A lease taken unchanged from the sample data.
        MyOrderDetailActivity detail = openDetail("ZL202609002");
        assertEquals("立即确认", text(detail, R.id.sfl_pay));

        confirm(detail, "是否确认租赁？");
        confirm(detail, "确认成功");
        await(() -> "已租赁".equals(text(detail, R.id.tv_pay_status)));
        assertEquals(View.GONE, detail.findViewById(R.id.fl_bottom).getVisibility());
    }

    @Test
    public void returnScreenShowsItsPhotosAndConfirms() throws Exception {
        LeaseQuitActivity quit = Robolectric.buildActivity(LeaseQuitActivity.class,
                new Intent().putExtra(LeaseQuitActivity.KEY_NO, "ZL202606003")).setup().get();
        // These tests treat a header on the list as the sign that the lease has been bound to the
        // screen.
        await(() -> ((WrapRecyclerView) quit.findViewById(R.id.rv_zulin)).getHeaderViewsCount() > 0);

        quit.findViewById(R.id.tv_detail).performClick();
        // Pops the Intent that the tap on tv_detail started, carrying the lease number on to the
        // photo screen.
        Intent opened = shadowOf(quit).getNextStartedActivity();
        LeaseQuitDetailActivity photos = Robolectric.buildActivity(LeaseQuitDetailActivity.class, opened).setup().get();
        // Returns the list only once it exists and has an adapter, so getAdapter below is not
        // null.
        RecyclerView pictures = await(photos, R.id.rv_desc);
        AppAdapter<?> adapter = (AppAdapter<?>) pictures.getAdapter();
        assertEquals(2, adapter.getCount());
        // The sample's two return photos, as the stand-in serves them.
        assertTrue(adapter.getItem(1).toString().contains("objectId=return-box.png"));

        // The bottom button of the return screen opens this question, so confirm clicks sfl_pay
        // first.
        confirm(quit, "是否确认退租？");
        await(() -> quit.findViewById(R.id.fl_bottom).getVisibility() == View.GONE);
        // The newest step of the return comes first.
        await(() -> "用户确认退租".equals(text(quit, R.id.tv_title_name)));
    }

    @Test
    public void refundedReturnWithoutPhotosSaysTheAmountWasRefunded() throws Exception {
        // The third sample lease is changed to status 7 and loses pzPicUrl, so the return has no
        // photos.
        JSONObject data = sample();
        JSONObject returned = data.getJSONArray("leases").getJSONObject(2);
        returned.put("leaseStatus", 7);
        returned.remove("pzPicUrl");
        // The server from setup is stopped before one is started on the changed data; serve then
        // replaces the field so teardown stops the new one.
        server.stop();
        serve(data);
        // Logs in again against the restarted server before the screen makes its request.
        SignedIn.login();

        LeaseQuitDetailActivity detail = Robolectric.buildActivity(LeaseQuitDetailActivity.class,
                new Intent().putExtra(LeaseQuitDetailActivity.KEY_NO, "ZL202606003")).setup().get();
        // The total appears only after the lease loads, so the label beside it is asserted after
        // the wait.
        await(() -> "170.00".equals(text(detail, R.id.tv_total)));
        assertEquals("已退金额", text(detail, R.id.tv_quit_record));
    }

    private static JSONObject sample() throws Exception {
        // The path is relative to the working directory the tests run in.
        return JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8));
    }

    /** Starts the backend stand-in on this data, written to a file of its own. */
    private void serve(JSONObject data) throws Exception {
        // A new temp file on each call, so a restarted server never reads the data of an earlier
        // one.
        Path file = Files.createTempFile("leases", ".json");
        Files.write(file, data.toJSONString().getBytes(StandardCharsets.UTF_8));
        server = TestBackend.start(file.toString());
    }

    private static MyOrderDetailActivity openDetail(String leaseNo) throws Exception {
        MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class,
                new Intent().putExtra(MyOrderDetailActivity.KEY_NO, leaseNo)).setup().get();
        await(() -> ((WrapRecyclerView) detail.findViewById(R.id.rv_zulin)).getHeaderViewsCount() > 0);
        return detail;
    }

    /** Taps the screen's bottom button when asked, then the confirm of the dialog with this message. */
    private static void confirm(android.app.Activity activity, String message) throws Exception {
        // Only question dialogs, whose messages begin with 是否, need the bottom button; others
        // follow an earlier confirm.
        if (message.startsWith("是否")) {
            activity.findViewById(R.id.sfl_pay).performClick();
        }
        await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A missing or dismissed dialog counts as no match, so an earlier dialog that has
            // closed cannot satisfy the wait.
            TextView shown = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.tv_message_message);
            return shown != null && message.equals(shown.getText().toString());
        });
        // The latest dialog here is the one the wait just matched, as nothing runs the looper in
        // between.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
    }

    private static RecyclerView await(android.app.Activity activity, int id) throws Exception {
        // Both checks are needed: the view may be present before the adapter is set, and
        // getAdapter would be null.
        await(() -> activity.findViewById(id) != null && ((RecyclerView) activity.findViewById(id)).getAdapter() != null);
        return activity.findViewById(id);
    }

    private static String text(android.app.Activity activity, int id) {
        View view = activity.findViewById(id);
        // Null when the view is absent, which the callers' literal-first equals turns into false
        // rather than an exception.
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** Runs the main looper until the condition holds, while the stand-in answers on its threads. */
    private static void await(BooleanSupplier condition) throws Exception {
        // The condition is checked first, so a condition already true returns without idling;
        // otherwise each round checks the 10 s deadline, idles, then sleeps 20 ms of real time for
        // the server threads.
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Advances the paused main looper's clock by 20 ms and runs the tasks due by then,
            // including callbacks posted from network threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
