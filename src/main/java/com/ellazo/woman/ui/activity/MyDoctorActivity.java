/*
 * Shows either the user's hospital or the user's doctor, chosen by an int extra in the launching
 * Intent: 0 means hospital and 1 means doctor. initData gets the ViewModel and reads the extra. It
 * then shows one included layout, hides the other, observes the matching LiveData, shows a loading
 * dialog and starts the load. A shared NetworkState observer hides the dialog. On failure or
 * network error it shows an error status whose retry repeats the load for the current page type.
 */
package com.ellazo.woman.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ellazo.woman.R;
import com.ellazo.woman.action.StatusAction;
import com.ellazo.woman.app.AppActivity;
import com.ellazo.woman.databinding.ActivityMyDoctorBinding;
import com.ellazo.woman.net.bean.NetworkState;
import com.ellazo.woman.net.bean.response.MyDoctorResponse;
import com.ellazo.woman.net.bean.response.MyHospitalResponse;
import com.ellazo.woman.ui.adapter.HospImageAdapter;
import com.ellazo.woman.ui.view.StatusLayout;
import com.ellazo.woman.viewmodel.MyDoctorViewModel;

import java.net.URLDecoder;

import timber.log.Timber;

public class MyDoctorActivity extends AppActivity<ActivityMyDoctorBinding> implements StatusAction {
    private MyDoctorViewModel mMyDoctorViewModel;

    /**
     * Puts 0 under "INTENT_DOCTOR_TYPE", the key initData reads, so the screen opens in hospital
     * mode.
     */
    public static void startHospital(Activity activity) {
        Intent intent = new Intent(activity, MyDoctorActivity.class);
        intent.putExtra("INTENT_DOCTOR_TYPE", 0);
        activity.startActivity(intent);
    }

    /**
     * Puts 1 under the same key, so initData takes the doctor branch.
     */
    public static void startDoctor(Activity activity) {
        Intent intent = new Intent(activity, MyDoctorActivity.class);
        intent.putExtra("INTENT_DOCTOR_TYPE", 1);
        activity.startActivity(intent);
    }

    @Override
    protected ActivityMyDoctorBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityMyDoctorBinding.inflate(inflater);
    }

    /**
     * Returns the binding's status layout for the showComplete and showError calls made in this
     * class.
     */
    @Override
    public StatusLayout getStatusLayout() {
        return getBinding().layoutStatus;
    }

    /**
     * 0 selects the hospital branch and 1 the doctor branch. Any other value shows neither branch
     * but still gets the state observer, whose retry then loads the doctor.
     */
    private int pageType;

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        mMyDoctorViewModel = new ViewModelProvider(this).get(MyDoctorViewModel.class);

        // The default of 0 means an Intent without the extra opens the hospital page.
        if (getIntent() != null) {
            pageType = getIntent().getIntExtra("INTENT_DOCTOR_TYPE", 0);
        }

        if (pageType == 0) {
            setTitle(R.string.mine_my_hospital);
            getBinding().includeMyHospital.getRoot().setVisibility(View.VISIBLE);
            getBinding().includeMyDoctor.getRoot().setVisibility(View.GONE);
            // The callback hides the loading dialog and marks the status layout complete before it
            // fills the hospital fields and the image banner.
            mMyDoctorViewModel.getHospitalLiveData().observe(this, new Observer<MyHospitalResponse>() {
                @Override
                public void onChanged(MyHospitalResponse bean) {
                    hideDialog();
                    showComplete();
                    getBinding().includeMyHospital.tvDoctorName.setText(bean.getHisName());
                    getBinding().includeMyHospital.tvAddress.setText(bean.getAddress());
                    getBinding().includeMyHospital.tvWorkTime.setText(bean.getAddress());
                    getBinding().includeMyHospital.tvTel.setText(bean.getPhone());
                    getBinding().bannerBg.setAdapter(new HospImageAdapter(bean.getPicFullList()));
                    // The remark is URL-decoded before display. A decode failure is caught and
                    // printed, and the fields set above still show.
                    try {
                        Timber.d("onChanged: %s ", URLDecoder.decode(bean.getRemark()));
                        getBinding().includeMyHospital.tvIntro.setText(URLDecoder.decode(bean.getRemark()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The dialog shown here is hidden by either the data observer or the state observer,
            // whichever fires.
            showDialog();
            mMyDoctorViewModel.loadMyHospital();
        } else if (pageType == 1) {
            setTitle(R.string.mine_my_doctor);
            getBinding().includeMyDoctor.getRoot().setVisibility(View.VISIBLE);
            getBinding().includeMyHospital.getRoot().setVisibility(View.GONE);
            mMyDoctorViewModel.getDoctorLiveData().observe(this, new Observer<MyDoctorResponse>() {
                @Override
                public void onChanged(MyDoctorResponse bean) {
                    hideDialog();
                    showComplete();
                    // Only the doctor's name is filled from the response.
                    getBinding().includeMyDoctor.tvDoctorName.setText(bean.getName());
                }
            });
            showDialog();
            mMyDoctorViewModel.loadMyDoctor();
        }

        // This observer is registered for every page type and hides the dialog on any state. Only
        // failed or network-error states switch to the error view.
        mMyDoctorViewModel.getStateLiveData().observe(this, new Observer<NetworkState>() {
            @Override
            public void onChanged(NetworkState state) {
                hideDialog();
                if (state.isFailed() || state.isNetError()) {
                    showError(new StatusLayout.OnRetryListener() {
                        @Override
                        public void onRetry(StatusLayout layout) {
                            showDialog();
                            // The retry reuses pageType, so it repeats the same request that
                            // failed. For example, a failed hospital load (0) calls loadMyHospital
                            // again.
                            if (pageType == 0) {
                                mMyDoctorViewModel.loadMyHospital();
                            } else {
                                mMyDoctorViewModel.loadMyDoctor();
                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * Keeps the base class's status bar font choice.
     */
    @Override
    protected boolean isStatusBarDarkFont() {
        return super.isStatusBarDarkFont();
    }

    /**
     * Click events are not handled on this screen.
     */
    @Override
    public void onClick(View v) {

    }
}
