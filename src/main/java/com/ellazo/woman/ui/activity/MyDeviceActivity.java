/*
 * Shows the monitor number the server has bound to the current user. initData registers observers
 * on BleViewModel, shows a loading dialog and calls validDev. Any of the three results hides the
 * dialog: bound data puts the number in tvDevNo, an error message takes its place, and a state
 * message is shown as a toast.
 */
package com.ellazo.woman.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ellazo.woman.R;
import com.ellazo.woman.app.AppActivity;
import com.ellazo.woman.databinding.ActivityMyDeviceBinding;
import com.ellazo.woman.viewmodel.BleViewModel;

/**
 * 我的设备: the monitor number the server has bound to this user (ValidDev).
 */
public final class MyDeviceActivity extends AppActivity<ActivityMyDeviceBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyDeviceActivity.class));
    }

    @Override
    protected ActivityMyDeviceBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityMyDeviceBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        setTitle(R.string.mine_my_devices);
    }

    @Override
    protected void initData() {
        BleViewModel viewModel = new ViewModelProvider(this).get(BleViewModel.class);
        viewModel.getBindData().observe(this, response -> {
            // Each observer hides the dialog, since any one of them may be the answer to validDev.
            hideDialog();
            getBinding().tvDevNo.setText(response.getDevNo());
        });
        // No bound device, or the request failed: the server's message takes the number's place.
        viewModel.getBindErrorData().observe(this, msg -> {
            hideDialog();
            getBinding().tvDevNo.setText(msg);
        });
        viewModel.getStateLiveData().observe(this, state -> {
            hideDialog();
            toast(state.getMsg());
        });
        // The observers are already registered when the request is made; whichever answers closes
        // this dialog.
        showDialog();
        viewModel.validDev();
    }
}
