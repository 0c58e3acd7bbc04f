/*
 * Asks to join one group. onCreate copies the group id from the arguments. initData wires the
 * buttons and asks GroupPresenter for the join requirements, passing one request code for success
 * and one for refusal. operateSuccess routes each answer by its code. Loaded requirements fill the
 * views and are kept in mJoinLimit, which apply() needs for the must-answer rule and the owner
 * account. A successful application then closes the dialog.
 */
package com.mirovia.chat.group.mvp.ui.popup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseDialogFragment;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.GroupJoinLimit;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.di.component.DaggerGroupComponent;
import com.mirovia.chat.group.mvp.contract.GroupContract;
import com.mirovia.chat.group.mvp.presenter.GroupPresenter;

/**
 * 申请加入公会 (/group/group_join): loads the group's join requirements (owner, the owner's
 * question, wealth and charm levels, real-person check), shows them, and sends the application
 * with the user's answer to the group owner. Closes once the application is sent, or when the
 * requirements cannot be loaded.
 */
public class GroupJoinFragmentDialog extends YiQiBaseDialogFragment<GroupPresenter> implements GroupContract.View {

    /**
     * Request codes passed to the presenter and returned as operate_type: the first arrives with
     * the loaded GroupJoinLimit, the second with the refusal text.
     */
    private final int REQUEST_CODE_JOIN_LIMIT = 0;
    private final int REQUEST_CODE_JOIN_LIMIT_FAIL = 1;
    /**
     * Kept apart from GroupPresenter.OPERATE_UPLOAD_USER_INFO (1).
     */
    private final int REQUEST_CODE_APPLY = 2;

    /**
     * Written by the ARouter inject in onCreate from the "group_id" argument; it is
     * package-private so the injector in this package can set it.
     */
    @Autowired(name = "group_id")
    String mGroupId;

    private ImageView mIvOwnerAvatar;
    private TextView mTvGroupName;
    private TextView mTvJoinQuestion;
    private TextView mTvJoinLimit;
    private EditText mEtJoinReason;
    private Button mBtnCancel;
    private Button mBtnConfirm;

    /**
     * Requirements of the group; null until they have loaded, and the apply button waits for
     * them.
     */
    private GroupJoinLimit mJoinLimit;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerGroupComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies "group_id" from the arguments before the views are filled.
        ARouter.getInstance().inject(this);
        // Set in onCreate, before the dialog itself is created, so the dialog has no title bar and
        // uses the FragmentDialog style.
        setStyle(STYLE_NO_TITLE, R.style.FragmentDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog window exists by then; the width is 85% of the
        // screen, e.g. 1080 px gives 918 px, and the dialog is centred.
        setWindowLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.85f), Gravity.CENTER);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_group_join, container, false);
        mIvOwnerAvatar = view.findViewById(R.id.ivOwnerAvatar);
        mTvGroupName = view.findViewById(R.id.tvGroupName);
        mTvJoinQuestion = view.findViewById(R.id.tvJoinQuestion);
        mTvJoinLimit = view.findViewById(R.id.tvJoinLimit);
        mEtJoinReason = view.findViewById(R.id.etJoinReason);
        mBtnCancel = view.findViewById(R.id.btnCancel);
        mBtnConfirm = view.findViewById(R.id.btnConfirm);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Cancel closes without any request; dismissAllowingStateLoss also works after the state
        // has been saved.
        mBtnCancel.setOnClickListener(v -> dismissAllowingStateLoss());
        // Confirm goes through apply(), which does nothing until the requirements have loaded.
        mBtnConfirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                apply();
            }
        });
        if (mPresenter != null) {
            // The requirements load once, as the dialog starts; until they arrive, confirm has no
            // effect.
            mPresenter.getGroupJoinLimit(REQUEST_CODE_JOIN_LIMIT, REQUEST_CODE_JOIN_LIMIT_FAIL, mGroupId);
        }
    }

    /**
     * Sends the application to the group owner with the typed answer; a group whose owner asks a
     * question that must be answered refuses an empty answer.
     */
    private void apply() {
        if (mJoinLimit == null) {
            return;
        }
        // The answer is trimmed, so an answer of only spaces counts as empty when the group
        // requires one.
        String reason = mEtJoinReason.getText().toString().trim();
        if (mJoinLimit.getMustAnswer() && TextUtils.isEmpty(reason)) {
            showMessage(getStringById(R.string.hint_group_join_answer));
            return;
        }
        if (mPresenter != null) {
            // The application goes to the owner account taken from the requirements, with the
            // trimmed answer, which may be empty when no answer is required.
            mPresenter.applyIntoGroup(REQUEST_CODE_APPLY, mGroupId, mJoinLimit.Owner_Account, reason);
        }
    }

    /**
     * Keeps the requirements for apply() and shows them. The question appears only when there is
     * one. Each requirement that applies adds one line, with a newline only between entries. For
     * example, wealth plus real-person check give two lines and one break. With no requirement at
     * all, the requirement text is hidden.
     */
    private void setJoinLimit(GroupJoinLimit limit) {
        mJoinLimit = limit;
        GlideUtil.loadCircleImage(limit.owner_avatar, mIvOwnerAvatar);
        mTvGroupName.setText(limit.name);
        if (TextUtils.isEmpty(limit.question)) {
            mTvJoinQuestion.setVisibility(View.GONE);
        } else {
            mTvJoinQuestion.setVisibility(View.VISIBLE);
            mTvJoinQuestion.setText(limit.question);
        }
        StringBuilder builder = new StringBuilder();
        if (limit.needTuhaoLimit()) {
            builder.append(getString(R.string.group_join_limit_tuhao, limit.tuhaov_limit));
        }
        if (limit.needMeiliLimit()) {
            if (builder.length() > 0) builder.append("\n");
            builder.append(getString(R.string.group_join_limit_meili, limit.meili_limit));
        }
        if (limit.needRealVerify()) {
            if (builder.length() > 0) builder.append("\n");
            builder.append(getString(R.string.group_join_limit_real_verify));
        }
        mTvJoinLimit.setVisibility(builder.length() == 0 ? View.GONE : View.VISIBLE);
        mTvJoinLimit.setText(builder.toString());
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        if (operate_type == REQUEST_CODE_JOIN_LIMIT) {
            // A null success result leaves the views unfilled and mJoinLimit null, so confirm
            // keeps doing nothing.
            if (obj != null) {
                setJoinLimit((GroupJoinLimit) obj);
            }
        } else if (operate_type == REQUEST_CODE_JOIN_LIMIT_FAIL) {
            // The group cannot be joined now; the server's reason is shown.
            if (obj != null) {
                showMessage(obj.toString());
            }
            // The dialog closes whether or not a reason came back.
            dismissAllowingStateLoss();
        } else if (operate_type == REQUEST_CODE_APPLY) {
            // Only a successful application closes the dialog this way; any other code is ignored.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
