package com.ellazo.woman;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.woman.base.LongSession;
import com.ellazo.woman.net.bean.response.MonitorPageResponse2;
import com.ellazo.woman.net.bean.response.VerifyWmResponse;
import com.ellazo.woman.net.http.BaseCallBack;
import com.ellazo.woman.net.http.MainHttp;
import com.ellazo.woman.ui.activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * The sample account signed in against the backend stand-in (started by the caller), as the
 * login screen leaves it: the server's token stored, then HomeActivity and its tabs.
 */
public final class SignedIn {

    private SignedIn() {
    }

    public static HomeActivity home() {
        login();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    public static void login() {
        String[] token = new String[1];
        MainHttp.get().login("13800000000", "123456", new BaseCallBack<VerifyWmResponse>() {
            @Override
            public void onSucceed(VerifyWmResponse data) {
                token[0] = data.getToken();
            }

            @Override
            public void onError(String errMsg) {
                throw new AssertionError(errMsg);
            }
        });
        await(() -> token[0] != null);
        LongSession.get().setToken(token[0]);
    }

    /** The user's monitor records that the backend holds, newest first: all, or the one of dataNo. */
    public static MonitorPageResponse2 records(String dataNo) {
        MonitorPageResponse2[] held = new MonitorPageResponse2[1];
        MainHttp.get().ggbWomenMonitorPage(dataNo, "", "", "0", "10", new BaseCallBack<MonitorPageResponse2>() {
            @Override
            public void onSucceed(MonitorPageResponse2 data) {
                held[0] = data;
            }

            @Override
            public void onError(String errMsg) {
                throw new AssertionError(errMsg);
            }
        });
        await(() -> held[0] != null);
        return held[0];
    }

    /** Taps the bottom bar's item at position and answers the fragment it shows. */
    public static <F extends Fragment> F tab(HomeActivity home, int position, Class<F> type) {
        RecyclerView bar = home.findViewById(R.id.rv_home_navigation);
        bar.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Taps the view and answers the screen it starts. */
    public static Intent tap(Activity from, View view) {
        view.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** Runs the main looper until the condition holds, while the stand-in answers on its threads. */
    public static void await(BooleanSupplier condition) {
        try {
            for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); Thread.sleep(20)) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out");
                }
                idle();
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen the activity started last. */
    public static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        return next.getComponent().getClassName();
    }

    /** The text of the latest toast, once the main looper has run. */
    public static String latestToast() {
        idle();
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    /** The open dialog that holds the view, or null. */
    public static Dialog shownDialogWith(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
