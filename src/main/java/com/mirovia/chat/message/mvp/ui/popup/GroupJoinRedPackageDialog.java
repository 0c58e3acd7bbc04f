package com.mirovia.chat.message.mvp.ui.popup;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseDialogFragment;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.di.component.DaggerMessageComponent;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;
import com.mirovia.chat.message.mvp.ui.popup.SuperPopup.RedPacketCreateView;

/**
 * Bottom dialog (route "/message/joinGroupRedPackage", extras "group_id" and "minGoldAmount") in
 * which a user who joins a group sends a red packet into it: the red packet form with the group's
 * minimum amount; creating it calls /welfare/create for the group and closes the dialog.
 */
public class GroupJoinRedPackageDialog extends YiQiBaseDialogFragment<MessagePresenter> implements MessageContract.View {

    private static final int OPERATE_TYPE_RED_PACKET_CREATE = 1;

    private String mGroupId;
    private int mMinGoldAmount;
    private RedPacketCreateView mRedPacketCreateView;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMessageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FragmentDialog);
        Bundle args = getArguments();
        if (args != null) {
            mGroupId = args.getString("group_id");
            mMinGoldAmount = args.getInt("minGoldAmount");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setWindowLayout(ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pop_group_join_red_package, container, false);
        mRedPacketCreateView = view.findViewById(R.id.ic_redpacket);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mRedPacketCreateView.setData(false, mMinGoldAmount, null);
        mRedPacketCreateView.setOnCreateRedPacketListener((restrict, sex, time, name, gold, goldNum, customName) -> {
            if (mPresenter == null) {
                return;
            }
            JsonObject params = new JsonObject();
            params.addProperty("user_id", LoginUserService.getInstance().getId());
            params.addProperty("group_id", mGroupId);
            params.addProperty("name", name);
            params.addProperty("money", gold);
            params.addProperty("num", goldNum);
            params.addProperty("restrict", restrict);
            params.addProperty("sex", sex);
            params.addProperty("timeLimit", time);
            params.addProperty("custom_name", customName);
            mPresenter.redPacketCreate(OPERATE_TYPE_RED_PACKET_CREATE, params);
        });
    }

    @Override
    public void operateSuccess(int operateType, Object obj) {
        if (operateType == OPERATE_TYPE_RED_PACKET_CREATE) {
            dismissAllowingStateLoss();
        }
    }
}
