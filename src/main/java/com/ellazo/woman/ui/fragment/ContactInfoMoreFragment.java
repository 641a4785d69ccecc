/*
 * Shows and edits one woman's pregnancy fields and her emergency contacts, all through the
 * activity-scoped ContactViewModel. Each women value fills the text rows and the state spinner and
 * becomes mCurrWm. Spinner changes are written back into that object, while the other fields go
 * through view-model setters such as setDueDate and setNum. The add/edit contact dialog submits
 * through addUrgencyContacts and is kept in mUrgencyDialog until the result LiveData fires; that
 * observer closes the dialog and reloads the contact list.
 */
package com.ellazo.woman.ui.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.ellazo.base.BaseDialog;
import com.ellazo.woman.R;
import com.ellazo.woman.app.AppAdapter;
import com.ellazo.woman.app.AppFragment;
import com.ellazo.woman.databinding.DialogAddUrgencyBinding;
import com.ellazo.woman.databinding.FragmentContactInfoBinding;
import com.ellazo.woman.net.bean.response.UrgencyListResponse;
import com.ellazo.woman.net.bean.response.WomenResponse;
import com.ellazo.woman.ui.activity.ContactInfoActivity;
import com.ellazo.woman.ui.adapter.SpinnerAdapter;
import com.ellazo.woman.ui.dialog.DateDialog;
import com.ellazo.woman.ui.dialog.InputDialog;
import com.ellazo.woman.ui.view.ContentLayout;
import com.ellazo.woman.ui.view.UrgencyContactLayout;
import com.ellazo.woman.utils.DialogUtils;
import com.ellazo.woman.viewmodel.ContactViewModel;

import java.util.Calendar;
import java.util.Locale;

/**
 * 孕产信息: the pregnancy data of the woman (due date, registered week, counts, state) and her
 * emergency contacts. The data is the activity's shared ContactViewModel; the activity saves it.
 */
public final class ContactInfoMoreFragment extends AppFragment<ContactInfoActivity, FragmentContactInfoBinding> {

    private static final String KEY_WM_ID = "WM_ID";

    public static ContactInfoMoreFragment newInstance(String wmId) {
        ContactInfoMoreFragment fragment = new ContactInfoMoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_WM_ID, wmId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String mWmId;
    private WomenResponse mCurrWm;
    private ContactViewModel mContactViewModel;
    private UrgencyAdapter mUrgencyAdapter;
    /**
     * These are the labels of R.array.relType, loaded once in initView; a contact's relType is an
     * index into them.
     */
    private String[] mRelTypes;
    /** The add/edit contact dialog waiting for the server's answer. */
    private BaseDialog mUrgencyDialog;

    @Override
    protected FragmentContactInfoBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentContactInfoBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        mWmId = getArguments() == null ? null : getArguments().getString(KEY_WM_ID);
        mRelTypes = getResources().getStringArray(R.array.relType);

        mUrgencyAdapter = new UrgencyAdapter();
        // Tapping a contact opens the same dialog in edit mode.
        mUrgencyAdapter.setOnItemClickListener((recyclerView, itemView, position) ->
                showUrgencyDialog(mUrgencyAdapter.getItem(position)));
        getBinding().rvUrgencyContact.setAdapter(mUrgencyAdapter);

        SpinnerAdapter<CharSequence> stateAdapter = SpinnerAdapter.createFromResource(getContext(),
                R.array.yunState, R.layout.adapter_spinner_item);
        getBinding().spPState.setAdapter(stateAdapter);
        getBinding().spPState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                stateAdapter.setSelectedPostion(position);
                // The state is sent as its index in yunState; the loaded value selects it first.
                if (mCurrWm != null && !TextUtils.equals(mCurrWm.getHstatus(), String.valueOf(position))) {
                    // Example: a loaded hstatus "2" selects index 2, which matches and changes
                    // nothing. Picking 3 stores "3" and sets the edit flag.
                    mCurrWm.setHstatus(String.valueOf(position));
                    mCurrWm.setEditMode(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Every id except dt_add needs loaded data; onClick ignores them while mCurrWm is null.
        setOnClickListener(R.id.dt_add, R.id.info_ycq, R.id.info_reg_yunzhou,
                R.id.info_yunci, R.id.info_chanci, R.id.info_num);
    }

    @Override
    protected void initData() {
        mContactViewModel = new ViewModelProvider(getAttachActivity()).get(ContactViewModel.class);
        mContactViewModel.getZdWomenInfoData().observe(getViewLifecycleOwner(), women -> {
            // mCurrWm is assigned before setSelection, so the selection callback that follows sees
            // an equal state and does not set the edit flag.
            mCurrWm = women;
            getBinding().infoYcq.setText(orDash(women.getDueDate()));
            getBinding().infoRegYunzhou.setText(orDash(women.getRegYunZhouConvert()));
            getBinding().infoYunci.setText(orDash(women.getYunci()));
            getBinding().infoChanci.setText(orDash(women.getChanci()));
            getBinding().infoNum.setText(orDash(women.getFetusNum()));
            try {
                // Values that are not numeric, or lie outside the spinner's range, leave the
                // current selection unchanged.
                int state = Integer.parseInt(women.getHstatus());
                if (state >= 0 && state < getBinding().spPState.getCount()) {
                    getBinding().spPState.setSelection(state);
                }
            } catch (NumberFormatException e) {
                // no state stored yet
            }
        });
        mContactViewModel.getUrgencyListData().observe(getViewLifecycleOwner(), list -> mUrgencyAdapter.setData(list));
        // Seeded with 1, so the first value comes at once; each later one is a saved contact.
        mContactViewModel.getAddUrgencyResultData().observe(getViewLifecycleOwner(), times -> {
            // On the first value mUrgencyDialog is still null. Later, this is the only place the
            // pending contact dialog is closed.
            if (mUrgencyDialog != null) {
                mUrgencyDialog.dismiss();
                mUrgencyDialog = null;
            }
            // Contacts are fetched again so an added or edited one appears; this is skipped when
            // there is no woman id.
            if (!TextUtils.isEmpty(mWmId)) {
                mContactViewModel.getUrgencyContacts(mWmId);
            }
        });
    }

    private static String orDash(Object value) {
        // Null or empty values show as "---". showNumDialog turns that placeholder back into empty
        // text.
        return value == null || TextUtils.isEmpty(value.toString()) ? "---" : value.toString();
    }

    @Override
    public void onClick(View view) {
        if (view == getBinding().dtAdd) {
            showUrgencyDialog(null);
            return;
        }
        if (mCurrWm == null) {
            return;
        }
        if (view == getBinding().infoYcq) {
            // The picker covers the year before through the year after the current one.
            int year = Calendar.getInstance().get(Calendar.YEAR);
            new DateDialog.Builder(getAttachActivity(), year - 1, year + 1)
                    .setTitle("请选择预产期")
                    .setListener((dialog, y, m, d) -> {
                        // The date is written as zero-padded yyyy-MM-dd, using the month exactly
                        // as the dialog reports it.
                        String dueDate = String.format(Locale.CHINA, "%04d-%02d-%02d", y, m, d);
                        mContactViewModel.setDueDate(dueDate);
                    })
                    .show();
        } else if (view == getBinding().infoRegYunzhou) {
            // The view model receives the callback's original argument rather than content.
            DialogUtils.getInstance().showYunZhouInputDialog((dialog, content, original) ->
                    mContactViewModel.setRegYunzhou(original));
        } else if (view == getBinding().infoYunci) {
            showNumDialog("请输入孕次", getBinding().infoYunci, 1);
        } else if (view == getBinding().infoChanci) {
            showNumDialog("请输入产次", getBinding().infoChanci, 2);
        } else if (view == getBinding().infoNum) {
            showNumDialog("请输入胎儿数量", getBinding().infoNum, 3);
        }
    }

    /** type as ContactViewModel.setNum: 1 yunci, 2 chanci, 3 fetus count. */
    private void showNumDialog(String title, ContentLayout item, int type) {
        // The dash placeholder is shown as an empty field so the user does not have to delete it.
        String old = TextUtils.equals("---", item.getContent()) ? "" : item.getContent();
        DialogUtils.getInstance().showInputDialog(title, old, "", 2, InputType.TYPE_CLASS_NUMBER, new InputDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog, String content) {
                try {
                    // Empty or non-numeric text throws here, so the dialog stays open with a
                    // toast; only a parsed number closes it and is passed on.
                    int num = Integer.parseInt(content);
                    dialog.dismiss();
                    mContactViewModel.setNum(num, type);
                } catch (NumberFormatException e) {
                    toast("请输入数字");
                }
            }
        });
    }

    /**
     * Adds a contact when item is null, else edits it. The server tells the two apart by the
     * woman id: an edit sends none, only the contact's id.
     */
    private void showUrgencyDialog(UrgencyListResponse item) {
        BaseDialog.Builder<?> builder = new BaseDialog.Builder<>(getAttachActivity());
        builder.setContentView(R.layout.dialog_add_urgency);
        DialogAddUrgencyBinding binding = DialogAddUrgencyBinding.bind(builder.findViewById(R.id.card_update));
        binding.spRelationship.setAdapter(SpinnerAdapter.createFromResource(getContext(),
                R.array.relType, R.layout.adapter_spinner_item));
        if (item != null) {
            binding.tvUrgencyTitle.setText("编辑紧急联系人");
            binding.etName.setText(item.getName());
            binding.etPhone.setText(item.getTel());
            // A relType that is unknown or out of range selects the first relation.
            binding.spRelationship.setSelection(relTypeIndex(item.getRelType()));
        } else {
            binding.tvUrgencyTitle.setText("添加紧急联系人");
        }
        // A new dialog is created on each open, and the click lambdas capture this instance
        // together with item.
        BaseDialog dialog = builder.create();
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        binding.tvDone.setOnClickListener(v -> {
            String name = binding.etName.getText() == null ? "" : binding.etName.getText().toString().trim();
            String phone = binding.etPhone.getText() == null ? "" : binding.etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                toast("请输入联系人姓名");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                toast("请输入联系人电话");
                return;
            }
            // The relation is stored as the spinner position, the same index that relTypeIndex
            // reads back.
            String relType = String.valueOf(binding.spRelationship.getSelectedItemPosition());
            // The dialog is kept so the result observer can close it; it stays open until a result
            // arrives.
            mUrgencyDialog = dialog;
            if (item == null) {
                mContactViewModel.addUrgencyContacts(mWmId, name, phone, relType, "");
            } else {
                mContactViewModel.addUrgencyContacts("", name, phone, relType, item.getId());
            }
        });
        dialog.show();
    }

    /** relType is the index into R.array.relType; anything else shows as the first entry. */
    private int relTypeIndex(String relType) {
        try {
            int index = Integer.parseInt(relType);
            // Examples: "1" gives 1, "7" with fewer entries gives 0, and "abc" or null gives 0
            // through the exception.
            return index >= 0 && index < mRelTypes.length ? index : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private final class UrgencyAdapter extends AppAdapter<UrgencyListResponse> {

        UrgencyAdapter() {
            // The adapter uses the fragment's context, so it must be created once the fragment is
            // attached, as initView does.
            super(ContactInfoMoreFragment.this.getContext());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder();
        }

        private final class ViewHolder extends AppAdapter<?>.ViewHolder {

            private ViewHolder() {
                super(R.layout.adapter_urgency);
            }

            @Override
            public void onBindView(int position) {
                // The row view is cast to UrgencyContactLayout, so adapter_urgency must have that
                // view as its root. relTypeIndex keeps the label lookup inside the array.
                UrgencyListResponse item = getItem(position);
                ((UrgencyContactLayout) getItemView()).setInfo(mRelTypes[relTypeIndex(item.getRelType())],
                        item.getName(), item.getTel());
            }
        }
    }
}
