package com.ellazo.woman.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.woman.R;
import com.ellazo.woman.SignedIn;
import com.ellazo.woman.TestBackend;
import com.ellazo.woman.net.ApiUrl;
import com.ellazo.woman.net.bean.response.UploadResultResponse;
import com.ellazo.woman.net.http.BaseCallBack;
import com.ellazo.woman.net.http.MainHttp;
import com.ellazo.woman.ui.fragment.RecordFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.BackendServer;

/** One uploaded record, opened from the record tab's uploaded list, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RecordViewActivity2Test {

    @Test
    public void uploadedRecordShowsTheServersDetailsAndContactDialsTheHotline() throws Exception {
        BackendServer server = TestBackend.start();
        try {
            HomeActivity home = SignedIn.home();
            UploadResultResponse[] uploaded = new UploadResultResponse[1];
            Map<String, String> params = ApiUrl.params();
            params.put("upId", "u-1");
            params.put("txData", "[[0,0,0,140,0,0,10]]");
            params.put("startTime", "2026-12-01 09:00:00");
            params.put("endTime", "2026-12-01 09:20:00");
            params.put("totalTime", "20分钟");
            params.put("upTime", "2026-12-01 09:21:00");
            MainHttp.get().uploadFhr(params, new BaseCallBack<UploadResultResponse>() {
                @Override
                public void onSucceed(UploadResultResponse data) {
                    uploaded[0] = data;
                }

                @Override
                public void onError(String errMsg) {
                    throw new AssertionError(errMsg);
                }
            });
            SignedIn.await(() -> uploaded[0] != null);

            RecordFragment records = SignedIn.tab(home, 2, RecordFragment.class);
            RecyclerView list = records.requireView().findViewById(R.id.rv_already);
            // The upload is the newest, above the sample's two replied records.
            SignedIn.await(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
            Intent open = SignedIn.tap(home, list.getChildAt(0));
            assertEquals(RecordViewActivity2.class.getName(), open.getComponent().getClassName());

            RecordViewActivity2 view = Robolectric.buildActivity(RecordViewActivity2.class, open).setup().get();
            SignedIn.await(() -> uploaded[0].getDataNo().equals(text(view, R.id.tv_guard_no)));
            assertEquals("诊断中", text(view, R.id.tv_state));
            assertEquals("2026-12-01 09:00:00", text(view, R.id.tv_guard_start));
            assertEquals("20分钟", text(view, R.id.tv_guard_cost));
            assertEquals(view.getString(R.string.guard_wait_reply), text(view, R.id.tv_content));

            view.findViewById(R.id.tv_contact).performClick();
            Intent dial = shadowOf(view).getNextStartedActivity();
            assertNotNull(dial);
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals(Uri.parse("tel:400-0000-000"), dial.getData());
        } finally {
            server.stop();
        }
    }

    private static String text(RecordViewActivity2 view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
