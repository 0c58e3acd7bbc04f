package com.mirovia.chat.message.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseDialogFragment;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.di.component.DaggerMainComponent;
import com.mirovia.chat.message.mvp.contract.MainContract;
import com.mirovia.chat.message.mvp.presenter.MainPresenter;

/**
 * Chat-streak reward dialog (连聊奖励): after chatting on several days with the same user, the
 * server offers a reward gift. The dialog shows the gift and its text, and its button sends the
 * gift to the chat partner through the gift's own send path, then closes.
 */
public class ChatRewardsDialog extends YiQiBaseDialogFragment<MainPresenter> implements MainContract.View {

    private static final int OPERATE_TYPE_SEND_GIFT = 1;

    private ImageView mIvBg;
    private ImageView mIvGiftPhoto;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvGiftName;
    private Button mBtnSendGift;
    private ImageButton mBtCancel;
    private View mClFastPay;

    /**
     * @param userId   the chat partner who gets the gift
     * @param path     server path that sends the reward gift
     * @param giftId   the reward gift
     * @param giftName its name
     * @param giftImg  its picture
     * @param title    dialog title
     * @param content  dialog text
     */
    public static ChatRewardsDialog newInstance(String userId, String path, String giftId, String giftName, String giftImg, String title, String content) {
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        args.putString("path", path);
        args.putString("gift_id", giftId);
        args.putString("gift_name", giftName);
        args.putString("gift_img", giftImg);
        args.putString("title", title);
        args.putString("content", content);
        ChatRewardsDialog dialog = new ChatRewardsDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FragmentDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        setWindowLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8f), Gravity.CENTER);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_chat_reward, container, false);
        mIvBg = view.findViewById(R.id.iv_bg);
        mIvGiftPhoto = view.findViewById(R.id.iv_gift_photo);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvContent = view.findViewById(R.id.tv_content);
        mTvGiftName = view.findViewById(R.id.tv_gift_name);
        mBtnSendGift = view.findViewById(R.id.btn_send_gift);
        mBtCancel = view.findViewById(R.id.bt_cancel);
        mClFastPay = view.findViewById(R.id.cl_fast_pay);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        mTvTitle.setText(args.getString("title"));
        mTvContent.setText(args.getString("content"));
        mTvGiftName.setText(args.getString("gift_name"));
        if (!TextUtils.isEmpty(args.getString("gift_img"))) {
            GlideUtil.load(mIvGiftPhoto, args.getString("gift_img"));
        }
        mClFastPay.setVisibility(View.GONE);
        mBtnSendGift.setText(R.string.send_gift);
        mBtCancel.setOnClickListener(v -> dismissAllowingStateLoss());
        mBtnSendGift.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                String path = args.getString("path");
                if (mPresenter == null || TextUtils.isEmpty(path)) {
                    dismissAllowingStateLoss();
                    return;
                }
                // The model reads (path, groupId, toUserId, count, giftId).
                mPresenter.giftSend(OPERATE_TYPE_SEND_GIFT, path, "", args.getString("user_id"), "1", args.getString("gift_id"));
            }
        });
    }

    @Override
    public void operateSuccess(int operateType, Object obj) {
        if (operateType == OPERATE_TYPE_SEND_GIFT) {
            showMessage(getStringById(R.string.tips_success));
            dismissAllowingStateLoss();
        }
    }
}
