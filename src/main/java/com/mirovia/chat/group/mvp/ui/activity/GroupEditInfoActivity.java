/*
 * Shows a group's profile for editing and sends the edited name, introduction, icon and two mark
 * texts to the presenter. The group data arrives either as JSON in the "object" extra or, when
 * only "group_id" is given, from a presenter request. That reply reaches operateSuccess and is
 * then drawn by updateVew. Two radio groups decide which mark text counts as the man's and which
 * as the woman's, and their listeners keep the groups opposite each other. A new icon comes back
 * from GroupIconRuleActivity through onActivityResult. A successful save returns the updated bean
 * as JSON under the same "object" key and closes the page.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.di.component.DaggerGroupComponent;
import com.mirovia.chat.group.mvp.contract.GroupContract;
import com.mirovia.chat.group.mvp.model.entity.GroupInfoBean;
import com.mirovia.chat.group.mvp.presenter.GroupPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 群资料编辑页
 */
public class GroupEditInfoActivity extends YiQiBaseActivity<GroupPresenter> implements GroupContract.View {
    /**
     * Request tags passed to the presenter and handed back in operateSuccess, so the save reply
     * and the group-info reply can be told apart; they must stay distinct.
     */
    private final int REQUEST_CODE_SAVE_INFO = 0;
    private final int REQUEST_TYPE_GROUP_INFO = 1;

    private ImageView mIvGroupHead;
    private TextInputEditText mEtGroupName;
    private TextInputEditText mEtGroupIntro;
    private TextInputEditText mEtGroupVestOne;
    private RadioGroup mRadioGroupOne;
    private RadioButton mRadioBtnNullOne;
    private RadioButton mRadioBtnManOne;
    private RadioButton mRadioBtnWomanOne;
    private FrameLayout mLayoutGroupVestTwo;
    private TextInputEditText mEtGroupVestTwo;
    private RadioGroup mRadioGroupTwo;
    private RadioButton mRadioBtnManTwo;
    private RadioButton mRadioBtnWomanTwo;
    private Button mBtnSave;
    /**
     * Group being edited; null until it is parsed from the intent or loaded by the presenter.
     * updateVew, saveGroupInfo and onActivityResult do nothing while it is null.
     */
    private GroupInfoBean mGroupInfo;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerGroupComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_group_edit_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String groupInfoJson = getIntent().getStringExtra("object");
        String groupId = getIntent().getStringExtra("group_id");

        // The JSON extra takes priority over the id, and with neither one mGroupInfo stays null.
        // The id path is asynchronous, so updateVew below returns early and runs again from
        // operateSuccess.
        if (!TextUtils.isEmpty(groupInfoJson)) {
            mGroupInfo = new Gson().fromJson(groupInfoJson, GroupInfoBean.class);
        } else if (!TextUtils.isEmpty(groupId)) {
            if (mPresenter != null) {
                mPresenter.groupInfo(REQUEST_TYPE_GROUP_INFO, groupId);
            }
        }

        bindView();
        initToolbar(true, getStringById(R.string.group_edit_info));

        // Must follow bindView, which fills the fields it uses. It also runs before updateVew so
        // the listeners are already attached when updateVew checks buttons.
        initRadioGroup();

        updateVew();
    }

    /**
     * Copies mGroupInfo into the views. Checking a button here fires the listeners from
     * initRadioGroup, so checking man in group one also checks woman in group two and shows the
     * second field.
     */
    private void updateVew() {
        if (mGroupInfo == null) return;

        GlideUtil.loadRoundImage(mGroupInfo.getFaceUrl(), mIvGroupHead, (int) DeviceUtils.dpToPixel(this, 4f));
        mEtGroupName.setText(mGroupInfo.getName());
        mEtGroupIntro.setText(mGroupInfo.getIntroduction());
        // Mark type "3" keeps only the first text field. Type "2" fills both fields woman first and
        // shows woman checked in group one and man checked in group two. Any other type fills both
        // fields and shows man checked in group one and woman checked in group two.
        if (TextUtils.equals(mGroupInfo.getMarkType(), "3")) {
            mRadioBtnNullOne.setChecked(true);
            mRadioBtnManOne.setChecked(false);
            mRadioBtnWomanOne.setChecked(false);
            mEtGroupVestOne.setText(mGroupInfo.getMarkTextMan());
        } else if (TextUtils.equals(mGroupInfo.getMarkType(), "2")) {
            mEtGroupVestOne.setText(mGroupInfo.getMarkTextWoman());
            mRadioBtnNullOne.setChecked(false);
            mRadioBtnManOne.setChecked(false);
            mRadioBtnWomanOne.setChecked(true);
            mEtGroupVestTwo.setText(mGroupInfo.getMarkTextMan());
            mRadioBtnManTwo.setChecked(true);
            mRadioBtnWomanTwo.setChecked(false);
        } else {
            mEtGroupVestOne.setText(mGroupInfo.getMarkTextMan());
            mRadioBtnNullOne.setChecked(false);
            mRadioBtnManOne.setChecked(true);
            mRadioBtnWomanOne.setChecked(false);
            mEtGroupVestTwo.setText(mGroupInfo.getMarkTextWoman());
            mRadioBtnManTwo.setChecked(false);
            mRadioBtnWomanTwo.setChecked(true);
        }
    }

    /**
     * 保存
     */
    public void saveGroupInfo() {
        // Writes the marks back as the reverse of updateVew. None gives type "3" with field one as
        // the man text; man in group one gives "1" with field one as man and field two as woman;
        // anything else gives "2" with field two as man and field one as woman. Example: woman
        // checked, field one "A", field two "B" yields type "2", man "B", woman "A".
        if (mGroupInfo == null) return;
        if (mRadioBtnNullOne.isChecked()) {
            mGroupInfo.setMarkType("3");
            mGroupInfo.setMarkTextMan(mEtGroupVestOne.getText().toString());
        } else if (mRadioBtnManOne.isChecked()) {
            mGroupInfo.setMarkType("1");
            mGroupInfo.setMarkTextMan(mEtGroupVestOne.getText().toString());
            mGroupInfo.setMarkTextWoman(mEtGroupVestTwo.getText().toString());
        } else {
            mGroupInfo.setMarkType("2");
            mGroupInfo.setMarkTextMan(mEtGroupVestTwo.getText().toString());
            mGroupInfo.setMarkTextWoman(mEtGroupVestOne.getText().toString());
        }
        // Outside type "3" both texts are required, and the bean already holds the new marks even
        // when this check fails.
        if (!TextUtils.equals(mGroupInfo.getMarkType(), "3")) {
            if (TextUtils.isEmpty(mGroupInfo.getMarkTextMan()) || TextUtils.isEmpty(mGroupInfo.getMarkTextWoman())) {
                showMessage(getStringById(R.string.hint_group_vest));
                return;
            }
        }
        String groupName = mEtGroupName.getText().toString();
        String groupIntro = mEtGroupIntro.getText().toString();
        // Name and introduction must both be non-empty. A missing presenter also falls through to
        // the same empty-field message.
        if (!TextUtils.isEmpty(groupName) && !TextUtils.isEmpty(groupIntro) && mPresenter != null) {
            mPresenter.editGroupInfo(REQUEST_CODE_SAVE_INFO, mGroupInfo.getGroupId(), mGroupInfo.getRealFraceUrl(), mEtGroupName.getText().toString(), mEtGroupIntro.getText().toString(), "", mGroupInfo.getMarkType(), mGroupInfo.getMarkTextMan(), mGroupInfo.getMarkTextWoman());
        } else {
            showMessage(getStringById(R.string.group_edit_info_null));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK is handled. It reads the "type" and "text" extras
        // that GroupIconRuleActivity sets, and for "group_icon" stores the new icon and redraws it
        // at once.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data == null) return;

            String type = data.getStringExtra("type");
            String text = data.getStringExtra("text");

            if (mGroupInfo == null) return;
            if (TextUtils.equals(type, "group_icon")) {
                mGroupInfo.setFaceUrl(text);
                GlideUtil.loadRoundImage(text, mIvGroupHead, (int) DeviceUtils.dpToPixel(this, 4f));
            }
        }
    }

    private void initRadioGroup() {
        setDrawable(mRadioBtnNullOne);
        setDrawable(mRadioBtnManOne);
        setDrawable(mRadioBtnWomanOne);
        setDrawable(mRadioBtnManTwo);
        setDrawable(mRadioBtnWomanTwo);

        // Group one starts on the none button before its listener is attached, so this first check
        // does not run the listener.
        mRadioGroupOne.check(R.id.radioBtnNullOne);
        // Man in group one forces woman in group two and the reverse. The second text field is
        // shown only when group one is not on none.
        mRadioGroupOne.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == mRadioBtnManOne.getId()) {
                mRadioBtnWomanTwo.setChecked(true);
                mLayoutGroupVestTwo.setVisibility(View.VISIBLE);
            } else if (checkedId == mRadioBtnWomanOne.getId()) {
                mRadioBtnManTwo.setChecked(true);
                mLayoutGroupVestTwo.setVisibility(View.VISIBLE);
            } else {
                mLayoutGroupVestTwo.setVisibility(View.GONE);
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
        });
        // Mirrors the first listener: man in group two forces woman in group one, and anything
        // else forces man. Re-checking a button that is already checked raises no event, so the
        // two listeners do not loop.
        mRadioGroupTwo.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == mRadioBtnManTwo.getId()) {
                mRadioBtnWomanOne.setChecked(true);
            } else {
                mRadioBtnManOne.setChecked(true);
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
        });

        mIvGroupHead.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpGroupIconRuleActivity(GroupEditInfoActivity.this);
            }
        });

        mBtnSave.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                saveGroupInfo();
            }
        });
    }

    /**
     * Each button gets its own drawable with explicit 16dp bounds. setCompoundDrawables draws at
     * the bounds it is given, and a new drawable starts with empty bounds.
     */
    private void setDrawable(RadioButton radioButton) {
        Drawable delDrawable = getResources().getDrawable(R.drawable.selector_checkbox);
        delDrawable.setBounds(0, 0, ArmsUtils.dip2px(getApplicationContext(), 16), ArmsUtils.dip2px(getApplicationContext(), 16));
        radioButton.setCompoundDrawables(delDrawable, null, null, null);
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        // A save reply returns the updated bean under "object" and closes the page. A group-info
        // reply replaces mGroupInfo and redraws the views.
        if (operate_type == REQUEST_CODE_SAVE_INFO) {
            showMessage(getStringById(R.string.success_save));
            Intent intent = new Intent();
            intent.putExtra("object", new Gson().toJson(mGroupInfo));
            setResult(RESULT_OK, intent);
            killMyself();
        } else if (operate_type == REQUEST_TYPE_GROUP_INFO) {
            mGroupInfo = (GroupInfoBean) obj;
            updateVew();
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        // Throws on a null message before the base class shows it.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showSuccess(boolean success) {
        super.showSuccess(success);
    }

    @Override
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }

    /**
     * Must run before initRadioGroup and updateVew, which use these fields.
     */
    private void bindView() {
        mIvGroupHead = findViewById(R.id.ivGroupHead);
        mEtGroupName = findViewById(R.id.etGroupName);
        mEtGroupIntro = findViewById(R.id.etGroupIntro);
        mEtGroupVestOne = findViewById(R.id.etGroupVestOne);
        mRadioGroupOne = findViewById(R.id.radioGroupOne);
        mRadioBtnNullOne = findViewById(R.id.radioBtnNullOne);
        mRadioBtnManOne = findViewById(R.id.radioBtnManOne);
        mRadioBtnWomanOne = findViewById(R.id.radioBtnWomanOne);
        mLayoutGroupVestTwo = findViewById(R.id.layoutGroupVestTwo);
        mEtGroupVestTwo = findViewById(R.id.etGroupVestTwo);
        mRadioGroupTwo = findViewById(R.id.radioGroupTwo);
        mRadioBtnManTwo = findViewById(R.id.radioBtnManTwo);
        mRadioBtnWomanTwo = findViewById(R.id.radioBtnWomanTwo);
        mBtnSave = findViewById(R.id.btnSave);
    }
}
