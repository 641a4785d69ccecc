package com.ellazo.woman.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.woman.R;
import com.ellazo.woman.TestBackend;
import com.ellazo.woman.app.AppAdapter;
import com.ellazo.woman.base.BaseSingleUser;
import com.ellazo.woman.net.bean.response.UserInfoResponse;
import com.ellazo.woman.net.bean.response.UrgencyListResponse;
import com.ellazo.woman.ui.activity.ContactInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Job 15 against the backend stand-in: in ContactInfoActivity's 孕妇信息 tab, a contact added in
 * the dialog comes back from the server under the woman's id with name, phone and relation in
 * their places; editing it changes that contact rather than adding another.
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyContactTest {

    @Test
    public void addedContactIsListedAndEditedInPlace() throws Exception {
        BackendServer server = TestBackend.start();
        try {
            addAndEdit();
        } finally {
            server.stop();
        }
    }

    private static void addAndEdit() throws Exception {
        TestBackend.logIn();
        UserInfoResponse user = new UserInfoResponse();
        user.setId("1001");
        BaseSingleUser.getInstance().saveUserResponse(user);

        ContactInfoActivity activity = Robolectric.buildActivity(ContactInfoActivity.class).setup().get();
        ContactInfoMoreFragment more = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ContactInfoMoreFragment) {
                more = (ContactInfoMoreFragment) fragment;
            }
        }
        assertNotNull(more);
        RecyclerView list = more.requireView().findViewById(R.id.rv_urgency_contact);
        @SuppressWarnings("unchecked")
        AppAdapter<UrgencyListResponse> contacts = (AppAdapter<UrgencyListResponse>) list.getAdapter();

        more.requireView().findViewById(R.id.dt_add).performClick();
        fillAndConfirm("张三", "13911112222", 2);
        await(() -> contacts.getCount() == 1);
        assertEquals("张三", contacts.getItem(0).getName());
        assertEquals("13911112222", contacts.getItem(0).getTel());
        assertEquals("2", contacts.getItem(0).getRelType());

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        fillAndConfirm("张三丰", "13911112222", 0);
        await(() -> "张三丰".equals(contacts.getItem(0).getName()));
        assertEquals(1, contacts.getCount());
        assertEquals("0", contacts.getItem(0).getRelType());
    }

    private static void fillAndConfirm(String name, String phone, int relation) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.et_phone)).setText(phone);
        ((Spinner) dialog.findViewById(R.id.sp_relationship)).setSelection(relation);
        dialog.findViewById(R.id.tv_done).performClick();
        await(() -> !dialog.isShowing());
    }

    /** Runs the main looper until the condition holds, while the stand-in answers on its threads. */
    private static void await(BooleanSupplier condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
