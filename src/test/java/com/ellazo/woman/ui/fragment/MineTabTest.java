package com.ellazo.woman.ui.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.woman.R;
import com.ellazo.woman.SignedIn;
import com.ellazo.woman.TestBackend;
import com.ellazo.woman.base.BaseSingleUser;
import com.ellazo.woman.base.LongSession;
import com.ellazo.woman.net.ApiUrl;
import com.ellazo.woman.net.bean.response.HisRecordResponse;
import com.ellazo.woman.ui.activity.ContactInfoActivity;
import com.ellazo.woman.ui.activity.HomeActivity;
import com.ellazo.woman.ui.activity.LoginActivity2;
import com.ellazo.woman.ui.activity.WebActivity;
import com.ellazo.woman.ui.adapter.ContactHistoryAdapter;
import com.ellazo.woman.viewmodel.ContactViewModel;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import backend.BackendServer;

/**
 * The mine tab's jobs against the backend stand-in, each from the screen a signed-in user opens:
 * the personal file, history records with photos, the hospital's photos, settings with logout,
 * and the update offered at start.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    private static final String SAMPLE = "stubs/backend/data.json";
    /** The sample's account with a hospital that has photos and a newer app version. */
    private static final String MINE = "src/test/data/mine.json";

    private BackendServer server;

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void personalFileRefusesAnInvalidIdThenSavesAndLocks() throws Exception {
        ContactInfoActivity file = (ContactInfoActivity) openFromMineTab(SAMPLE, R.id.sll_mine_my_case);
        ContactViewModel model = new ViewModelProvider(file).get(ContactViewModel.class);
        SignedIn.await(() -> model.getZdWomenInfoData().getValue() != null);
        View id = file.findViewById(R.id.info_id);
        View save = file.findViewById(R.id.tv_save);

        id.performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        EditText field = input.findViewById(R.id.tv_input_message);
        field.setText("110105199003071238");
        input.findViewById(R.id.tv_ui_confirm).performClick();
        assertEquals("请输入正确的身份证号", latestToast());
        assertTrue(input.isShowing());
        field.setText("110105199003071239");
        input.findViewById(R.id.tv_ui_confirm).performClick();
        assertFalse(input.isShowing());

        save.performClick();
        SignedIn.await(() -> shownDialogWith(R.id.tv_message_message) != null);
        shownDialogWith(R.id.tv_message_message).findViewById(R.id.tv_ui_confirm).performClick();
        SignedIn.await(() -> save.getVisibility() == View.GONE);
        assertEquals("110105199003071239", model.getZdWomenInfoData().getValue().getIdCard());
        int dialogs = ShadowDialog.getShownDialogs().size();
        id.performClick();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void historyRecordIsListedWithItsPhoto() throws Exception {
        ContactInfoActivity file = (ContactInfoActivity) openFromMineTab(SAMPLE, R.id.sll_mine_my_case);
        ContactInfoHistoryFragment history = null;
        for (Fragment fragment : file.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ContactInfoHistoryFragment) {
                history = (ContactInfoHistoryFragment) fragment;
            }
        }
        history.requireView().findViewById(R.id.tv_add_history).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_fetal)).setText("胎动正常");
        RecyclerView images = add.findViewById(R.id.rv_add_image);
        images.measure(0, 0);
        images.layout(0, 0, 1080, 400);
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ab).performClick();

        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
        File picked = new File(file.getCacheDir(), "picked.jpg");
        Files.write(picked.toPath(), photo);
        ShadowActivity.IntentForResult pick = shadowOf(file).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(file).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        add.findViewById(R.id.tv_done).performClick();

        RecyclerView list = history.requireView().findViewById(R.id.rv_list);
        ContactHistoryAdapter records = (ContactHistoryAdapter) ((ConcatAdapter) list.getAdapter()).getAdapters().get(1);
        SignedIn.await(() -> records.getCount() == 1);
        HisRecordResponse.ListDTO record = records.getItem(0);
        assertEquals("胎动正常", record.getFetalLog2());
        assertEquals(1, record.getPicFullUrlList().size());
        try (InputStream in = new URL(record.getPicFullUrlList().get(0)).openStream()) {
            assertArrayEquals(photo, in.readAllBytes());
        }
    }

    @Test
    public void hospitalHandsItsPhotosToTheBanner() throws Exception {
        Activity hospital = openFromMineTab(MINE, R.id.sll_mine_my_hospital);
        Banner<?, ?> banner = hospital.findViewById(R.id.banner_bg);
        SignedIn.await(() -> banner.getAdapter() != null);
        assertEquals(2, banner.getRealCount());
        assertEquals(ApiUrl.getFullImage("hall"), banner.getAdapter().getData(0));
        assertEquals(ApiUrl.getFullImage("ward"), banner.getAdapter().getData(1));
    }

    @Test
    public void settingsOpenTheLegalPagesCheckTheVersionAndLogOut() throws Exception {
        Activity settings = openFromMineTab(SAMPLE, R.id.iv_setting);
        settings.findViewById(R.id.sb_setting_agg).performClick();
        assertEquals(WebActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.sb_setting_policy).performClick();
        assertEquals(WebActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.sb_setting_version).performClick();
        SignedIn.await(() -> settings.getString(R.string.update_new).equals(latestToast()));

        settings.findViewById(R.id.stv_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        SignedIn.await(settings::isFinishing);
        assertEquals(LoginActivity2.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertFalse(LongSession.get().existToken());
    }

    @Test
    public void offeredUpdateDownloadsThePackageAndOpensItsInstall() throws Exception {
        HomeActivity home = openHome(MINE);
        SignedIn.await(() -> shownDialogWith(R.id.tv_update_update) != null);
        shownDialogWith(R.id.tv_update_update).findViewById(R.id.tv_update_update).performClick();
        SignedIn.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(home.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), install.getData().getLastPathSegment());
        assertArrayEquals(Files.readAllBytes(Paths.get("src/test/data/woman-1.3.4.apk")), Files.readAllBytes(apk.toPath()));
    }

    /** Signs in at the stand-in on the data file, opens HomeActivity and taps the mine tab, which loads the user. */
    private HomeActivity openHome(String data) throws Exception {
        server = TestBackend.start(data);
        SignedIn.login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView navigation = home.findViewById(R.id.rv_home_navigation);
        SignedIn.await(() -> navigation.findViewHolderForAdapterPosition(3) != null);
        navigation.findViewHolderForAdapterPosition(3).itemView.performClick();
        SignedIn.await(() -> home.findViewById(R.id.sll_mine_my_case) != null
                && BaseSingleUser.getInstance().getUserResponse() != null);
        return home;
    }

    /** The screen that a tap on the mine tab's row opens. */
    private Activity openFromMineTab(String data, int row) throws Exception {
        HomeActivity home = openHome(data);
        home.findViewById(row).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    /** The open dialog that holds the view, or null. */
    private static Dialog shownDialogWith(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static String latestToast() {
        shadowOf(Looper.getMainLooper()).idle();
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }
}
