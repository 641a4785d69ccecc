/*
 * Exercises the screens reached from HomeActivity's mine tab in Robolectric against a
 * BackendServer started on a chosen data file. Each test signs in, opens home, waits for the tab
 * to load the user, taps one row and builds the activity that the tap started from its intent.
 * openHome and openFromMineTab carry that path. refusedThenTaken, fillContactAndConfirm and
 * deviceText drive the dialogs and screens that several tests share. The server field is assigned
 * in openHome, replaced once mid-test, and stopped in @After, so every test here reaches openHome
 * before it ends.
 */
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
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.woman.R;
import com.ellazo.woman.SignedIn;
import com.ellazo.woman.TestBackend;
import com.ellazo.woman.app.AppAdapter;
import com.ellazo.woman.base.LongSession;
import com.ellazo.woman.net.ApiUrl;
import com.ellazo.woman.net.bean.response.HisRecordResponse;
import com.ellazo.woman.net.bean.response.UrgencyListResponse;
import com.ellazo.woman.ui.activity.ContactInfoActivity;
import com.ellazo.woman.ui.activity.HomeActivity;
import com.ellazo.woman.ui.activity.LoginActivity2;
import com.ellazo.woman.ui.activity.MyDeviceActivity;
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

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import backend.BackendServer;

/**
 * The mine tab's jobs against the backend stand-in, each from the screen a signed-in user opens:
 * the personal file, emergency contacts, history records with photos, the hospital's photos, my
 * device, feedback, settings with logout, and the update offered at start.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * The data file the backend serves for most tests here.
     */
    private static final String SAMPLE = "stubs/backend/data.json";
    /** The sample's account, offered a newer app version. */
    private static final String MINE = "src/test/data/mine.json";

    private BackendServer server;

    @After
    public void stopBackend() {
        server.stop();
    }

    /**
     * The ID dialog refuses the first number with a hint and takes the second. Saving asks for
     * confirmation, and once it is confirmed tv_save is hidden. After that a tap on the ID field
     * opens no dialog, so the saved file can no longer be edited.
     */
    @Test
    public void personalFileRefusesAnInvalidIdThenSavesAndLocks() throws Exception {
        ContactInfoActivity file = (ContactInfoActivity) openFromMineTab(SAMPLE, R.id.sll_mine_my_case);
        ContactViewModel model = new ViewModelProvider(file).get(ContactViewModel.class);
        // Fields are touched only after the view model holds the women-info data loaded from the
        // backend.
        SignedIn.await(() -> model.getZdWomenInfoData().getValue() != null);
        View id = file.findViewById(R.id.info_id);
        View save = file.findViewById(R.id.tv_save);

        id.performClick();
        refusedThenTaken("110105199003071238", "请输入正确的身份证号", "110105199003071239");

        save.performClick();
        // The save request is asynchronous, so the test waits for the message dialog to show
        // before confirming it.
        SignedIn.await(() -> SignedIn.shownDialogWith(R.id.tv_message_message) != null);
        SignedIn.shownDialogWith(R.id.tv_message_message).findViewById(R.id.tv_ui_confirm).performClick();
        SignedIn.await(() -> save.getVisibility() == View.GONE);
        // The taken ID, not the refused one, is what the view model's data holds after saving.
        assertEquals("110105199003071239", model.getZdWomenInfoData().getValue().getIdCard());
        // Comparing the shown-dialog count before and after the tap proves the tap opened no
        // dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        id.performClick();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void personalFileKeepsTheAgeDialogOpenForAnAgeOutOfRange() throws Exception {
        ContactInfoActivity file = (ContactInfoActivity) openFromMineTab(SAMPLE, R.id.sll_mine_my_case);
        ContactViewModel model = new ViewModelProvider(file).get(ContactViewModel.class);
        SignedIn.await(() -> model.getZdWomenInfoData().getValue() != null);

        // An age of 17 is refused with a hint and keeps the dialog open. An age of 30 is taken and
        // ends up in the view model's data as the string "30".
        file.findViewById(R.id.info_wm_age).performClick();
        refusedThenTaken("17", "请输入正确的年龄", "30");
        assertEquals("30", model.getZdWomenInfoData().getValue().getAge());
    }

    @Test
    public void addedEmergencyContactIsListedAndEditedInPlace() throws Exception {
        ContactInfoActivity file = (ContactInfoActivity) openFromMineTab(SAMPLE, R.id.sll_mine_my_case);
        // The contact list sits on ContactInfoMoreFragment's page, and its adapter is read
        // directly to check what the list holds.
        View more = page(file, ContactInfoMoreFragment.class).requireView();
        RecyclerView list = more.findViewById(R.id.rv_urgency_contact);
        @SuppressWarnings("unchecked")
        AppAdapter<UrgencyListResponse> contacts = (AppAdapter<UrgencyListResponse>) list.getAdapter();

        more.findViewById(R.id.dt_add).performClick();
        // The relation is the spinner position, stored on the contact as a string, so position 2
        // comes back as relType "2".
        fillContactAndConfirm("张三", "13911112222", 2);
        SignedIn.await(() -> contacts.getCount() == 1);
        assertEquals("张三", contacts.getItem(0).getName());
        assertEquals("13911112222", contacts.getItem(0).getTel());
        assertEquals("2", contacts.getItem(0).getRelType());

        // The RecyclerView is measured and laid out by hand to 1080 by 1920. Without a layout it
        // creates no view holders, and findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // A tap on the row opens the same dialog to edit the contact. The new name and relation
        // replace the old ones and the count stays at 1, so an edit does not add a second contact.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        fillContactAndConfirm("张三丰", "13911112222", 0);
        SignedIn.await(() -> "张三丰".equals(contacts.getItem(0).getName()));
        assertEquals(1, contacts.getCount());
        assertEquals("0", contacts.getItem(0).getRelType());
    }

    @Test
    public void historyRecordIsListedWithItsPhoto() throws Exception {
        ContactInfoActivity file = (ContactInfoActivity) openFromMineTab(SAMPLE, R.id.sll_mine_my_case);
        ContactInfoHistoryFragment history = page(file, ContactInfoHistoryFragment.class);
        history.requireView().findViewById(R.id.tv_add_history).performClick();
        // The add-history dialog is the latest dialog, and the rest of this test fills it.
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_fetal)).setText("胎动正常");
        RecyclerView images = add.findViewById(R.id.rv_add_image);
        images.measure(0, 0);
        images.layout(0, 0, 1080, 400);
        // The image grid, laid out so its first cell exists, opens a choice dialog. Its tv_ab
        // option starts the ACTION_GET_CONTENT pick checked below.
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ab).performClick();

        // The same bytes must come back later from the record's photo URL, so the upload has to
        // carry the file unchanged.
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
        File picked = new File(file.getCacheDir(), "picked.jpg");
        Files.write(picked.toPath(), photo);
        ShadowActivity.IntentForResult pick = shadowOf(file).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The picked file is handed back as the pick's result, with a file URI as its data.
        shadowOf(file).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        add.findViewById(R.id.tv_done).performClick();

        RecyclerView list = history.requireView().findViewById(R.id.rv_list);
        // The history list's ConcatAdapter holds the record adapter at index 1.
        ContactHistoryAdapter records = (ContactHistoryAdapter) ((ConcatAdapter) list.getAdapter()).getAdapters().get(1);
        SignedIn.await(() -> records.getCount() == 1);
        HisRecordResponse.ListDTO record = records.getItem(0);
        assertEquals("胎动正常", record.getFetalLog2());
        assertEquals(1, record.getPicFullUrlList().size());
        // The first photo's full URL is opened and its bytes are compared with the written file.
        try (InputStream in = new URL(record.getPicFullUrlList().get(0)).openStream()) {
            assertArrayEquals(photo, in.readAllBytes());
        }
    }

    @Test
    public void hospitalHandsItsPhotosToTheBanner() throws Exception {
        Activity hospital = openFromMineTab(SAMPLE, R.id.sll_mine_my_hospital);
        Banner<?, ?> banner = hospital.findViewById(R.id.banner_bg);
        SignedIn.await(() -> banner.getAdapter() != null);
        // The hospital has two photos, each turned into a full URL by ApiUrl.getFullImage and kept
        // in the given order.
        assertEquals(2, banner.getRealCount());
        assertEquals(ApiUrl.getFullImage("hospital-hall.png"), banner.getAdapter().getData(0));
        assertEquals(ApiUrl.getFullImage("hospital-ward.png"), banner.getAdapter().getData(1));
    }

    @Test
    public void hospitalWithoutAnIntroShowsItsDetails() throws Exception {
        // On this data file the hospital has no intro, and the page's include_my_hospital block
        // shows its name and phone.
        Activity hospital = openFromMineTab("src/test/resources/backend/hospital-no-intro.json", R.id.sll_mine_my_hospital);
        View page = hospital.findViewById(R.id.include_my_hospital);
        TextView name = page.findViewById(R.id.tv_doctor_name);
        SignedIn.await(() -> "市妇幼保健院".contentEquals(name.getText()));
        assertEquals("010-00000000", ((TextView) page.findViewById(R.id.tv_tel)).getText().toString());
    }

    @Test
    public void myDeviceShowsTheBoundNumberOrTheServersMessage() throws Exception {
        Activity device = openFromMineTab(SAMPLE, R.id.sll_my_devices);
        // The device screen is built from the same intent twice. The first build shows the bound
        // number.
        assertEquals("LCK-0001", deviceText(device.getIntent()));

        server.stop();
        // The second server's data has no bound device. After signing in again, the server's
        // message takes the number's place.
        server = TestBackend.start("src/test/resources/backend/no-device.json");
        SignedIn.login();
        assertEquals("您还没有绑定设备", deviceText(device.getIntent()));
    }

    @Test
    public void feedbackPageCarriesTheCurrentToken() throws Exception {
        Activity web = openFromMineTab(SAMPLE, R.id.sll_mine_my_q);
        // The feedback URL is ApiUrl.APP_FEEDBACK with the current session token appended. The
        // WebView's last loaded URL must equal exactly that.
        assertEquals(ApiUrl.APP_FEEDBACK + LongSession.get().getToken(),
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void settingsOpenTheLegalPagesCheckTheVersionAndLogOut() throws Exception {
        Activity settings = openFromMineTab(SAMPLE, R.id.iv_setting);
        settings.findViewById(R.id.sb_setting_agg).performClick();
        // Both legal rows open WebActivity.
        assertEquals(WebActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.sb_setting_policy).performClick();
        assertEquals(WebActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.sb_setting_version).performClick();
        // The version row's check is asynchronous, so the test waits for the update_new toast.
        SignedIn.await(() -> settings.getString(R.string.update_new).equals(SignedIn.latestToast()));

        settings.findViewById(R.id.stv_logout).performClick();
        // Logout asks for confirmation. Confirming finishes settings, starts LoginActivity2 and
        // clears the stored token.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        SignedIn.await(settings::isFinishing);
        assertEquals(LoginActivity2.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertFalse(LongSession.get().existToken());
    }

    @Test
    public void offeredUpdateDownloadsThePackageAndOpensItsInstall() throws Exception {
        HomeActivity home = openHome(MINE);
        // Home shows the update dialog by itself, with no tap, once MINE's data is loaded.
        SignedIn.await(() -> SignedIn.shownDialogWith(R.id.tv_update_update) != null);
        SignedIn.shownDialogWith(R.id.tv_update_update).findViewById(R.id.tv_update_update).performClick();
        // The install intent appears only after the download, so the test waits for any started
        // activity before reading it.
        SignedIn.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The apk is looked up under the intent's last path segment in the app's Downloads folder,
        // and its bytes must equal those of the served package.
        File apk = new File(home.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), install.getData().getLastPathSegment());
        assertArrayEquals(Files.readAllBytes(Paths.get("src/test/data/woman-1.3.4.apk")), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void optionalUpdateCanBeClosedAfterItsDownloadFails() throws Exception {
        // On this data file the download fails. The dialog then shows update_status_failed on its
        // update text and a visible close icon, and back dismisses it.
        HomeActivity home = openHome("src/test/data/mine-no-apk.json");
        SignedIn.await(() -> SignedIn.shownDialogWith(R.id.tv_update_update) != null);
        Dialog update = SignedIn.shownDialogWith(R.id.tv_update_update);
        TextView status = update.findViewById(R.id.tv_update_update);
        status.performClick();
        SignedIn.await(() -> home.getString(R.string.update_status_failed).contentEquals(status.getText()));
        assertEquals(View.VISIBLE, update.findViewById(R.id.iv_update_close).getVisibility());
        update.onBackPressed();
        assertFalse(update.isShowing());
    }

    /** Signs in at the stand-in on the data file, opens HomeActivity and its mine tab, which loads the user. */
    private HomeActivity openHome(String data) throws Exception {
        // Assigned to the field so that @After stops this server.
        server = TestBackend.start(data);
        HomeActivity home = SignedIn.home();
        // Tab 3 is MineFragment. Waiting for the user's name in tv_name makes sure the user has
        // loaded before any row is tapped.
        TextView name = SignedIn.tab(home, 3, MineFragment.class).requireView().findViewById(R.id.tv_name);
        SignedIn.await(() -> "李小红".contentEquals(name.getText()));
        return home;
    }

    /** The screen that a tap on the mine tab's row opens. */
    private Activity openFromMineTab(String data, int row) throws Exception {
        HomeActivity home = openHome(data);
        // In Robolectric a tap only records the started intent. The activity is then built from
        // that intent's class name, so it sees the same extras.
        home.findViewById(row).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    /** In the open input dialog: the refused value keeps it open with the hint, the taken one closes it. */
    private static void refusedThenTaken(String refused, String hint, String taken) {
        // It works on the latest dialog, so the caller must have opened the input dialog just
        // before.
        Dialog input = ShadowDialog.getLatestDialog();
        EditText field = input.findViewById(R.id.tv_input_message);
        // The refused value must raise the hint toast and keep the dialog showing. The taken value
        // closes it.
        field.setText(refused);
        input.findViewById(R.id.tv_ui_confirm).performClick();
        assertEquals(hint, SignedIn.latestToast());
        assertTrue(input.isShowing());
        field.setText(taken);
        input.findViewById(R.id.tv_ui_confirm).performClick();
        assertFalse(input.isShowing());
    }

    /** ContactInfoActivity's page of the type. */
    private static <F extends Fragment> F page(ContactInfoActivity file, Class<F> type) {
        // Only fragments currently in the fragment manager count. A page that is not attached
        // fails the test with the type's name.
        for (Fragment fragment : file.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static void fillContactAndConfirm(String name, String phone, int relation) {
        // Fills the latest dialog, so the caller must have just opened the contact dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.et_phone)).setText(phone);
        ((Spinner) dialog.findViewById(R.id.sp_relationship)).setSelection(relation);
        dialog.findViewById(R.id.tv_done).performClick();
        // The dialog closes only once the change is taken, and the method returns after that.
        SignedIn.await(() -> !dialog.isShowing());
    }

    /** What My Device shows once the stand-in has answered. */
    private static String deviceText(Intent device) {
        // A new MyDeviceActivity is built on each call, so it loads from whichever server is
        // current.
        TextView number = Robolectric.buildActivity(MyDeviceActivity.class, device).setup().get()
                .findViewById(R.id.tv_dev_no);
        // The wait ends as soon as tv_dev_no holds any text, number or message.
        SignedIn.await(() -> number.length() > 0);
        return number.getText().toString();
    }
}
