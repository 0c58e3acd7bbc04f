/*
 * Shows a full-screen shaded dialog where the user picks one gift from a horizontal row and sends
 * it to a chat partner, whose id, name, avatar and hint text arrive as routing arguments. onCreate
 * injects those arguments and initView binds the views. initData then fills the header and either
 * asks the presenter for the gift list or reuses the list cached in a static field. The presenter
 * answers through operateSuccess, which caches and renders the list. Tapping an item moves the
 * selection, and Send checks the user's gold against the chosen price before dismissing, animating
 * and sending a gift message through the IM provider.
 */
package com.mirovia.chat.index.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.mirovia.chat.commonsdk.base.YiQiBaseDialogFragment;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.GiftAnimationView;
import com.mirovia.chat.expose.model.gift.GiftItem;
import com.mirovia.chat.expose.router.ProviderHelper;
import com.mirovia.chat.expose.router.provider.IMProvider;
import com.mirovia.chat.expose.router.provider.callback.IMCallBack;
import com.mirovia.chat.index.R;
import com.mirovia.chat.index.di.component.DaggerIndexComponent;
import com.mirovia.chat.index.mvp.contract.IndexContract;
import com.mirovia.chat.index.mvp.model.entity.ClipGiftBean;
import com.mirovia.chat.index.mvp.presenter.IndexPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 *   剪刀手礼物
 */
public class ClipGiftDialogFragment extends YiQiBaseDialogFragment<IndexPresenter> implements IndexContract.View {
    /**
     * Operation code passed to getHandGift and matched again in operateSuccess, so only the
     * gift-list response is rendered here.
     */
    private static final int OPERATE_TYPE_CLIP_GIFT = 1000;

    private LinearLayout llGift;
    private TextView tvCancel, tvHint, tvNickName;
    private Button btnSend;
    private ImageView ivHead;

    private LayoutInflater inflater;
    private final View.OnClickListener clickListener = new ClipGiftDialogFragment.ClickListener();

    /**
     * Chosen gift: null until a non-empty list is rendered, then the first item, then whichever
     * item was tapped last.
     */
    private ClipGiftBean onSelectBean;

    /**
     * Looked up on the first affordable send and reused for later sends from this instance.
     */
    private IMProvider mIMuProvider;

    /**
     * Static, so a list fetched once is shared by every later instance in the process, and those
     * instances skip the request.
     */
    private static List<ClipGiftBean> clipGiftBeans;

    @Autowired(name = "user_id")
    String mChatUserId;

    @Autowired(name = "name")
    String mChatUserName;

    @Autowired(name = "face_url")
    String mChatUserAvatar;

    @Autowired(name = "content")
    String content;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerIndexComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initData, which reads the four argument fields this fills.
        ARouter.getInstance().inject(this);
        setStyle(STYLE_NO_TITLE, R.style.FragmentDialog);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Dimming is switched off; the shading comes from the window background colour set below.
        window.setDimAmount(0);

        // 设置宽度
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 设置高度
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;

        // 设置显示位置
        window.setGravity(Gravity.CENTER);
        // 设置动画
        window.setWindowAnimations(com.mirovia.chat.commonsdk.R.style.AlphaDialog_Animation);
        window.setBackgroundDrawableResource(R.color.color_66000000);

        // 设置生效
        window.setAttributes(attributes);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container
            , Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clip_gift, container, false);
        // Kept because addItemView inflates each gift row later, after initView has returned.
        this.inflater = inflater;

        ivHead = view.findViewById(R.id.iv_head);
        tvNickName = view.findViewById(R.id.tv_nick_name);
        tvHint = view.findViewById(R.id.tv_hint);
        llGift = view.findViewById(R.id.ll_gift);
        btnSend = view.findViewById(R.id.btn_send);
        tvCancel = view.findViewById(R.id.tv_cancel);

        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        GlideUtil.loadRoundImage(mChatUserAvatar, ivHead, 12);
        tvNickName.setText(mChatUserName);
        tvHint.setText(content);

        btnSend.setOnClickListener(clickListener);
        tvCancel.setOnClickListener(clickListener);

        // Only fetches while no list is cached; if the presenter was not injected, nothing is
        // requested and the row stays empty.
        if (clipGiftBeans == null) {
            if (mPresenter != null) {
                mPresenter.getHandGift(OPERATE_TYPE_CLIP_GIFT);
            }
        } else {
            setGiftList(clipGiftBeans);
        }
    }

    private void setGiftList(List<ClipGiftBean> giftList) {
        // A null or empty list leaves any existing rows and the current selection untouched.
        if (giftList == null || giftList.size() == 0) return;

        llGift.removeAllViews();

        // Four or more gifts each get a quarter of the width, so extra items run past the visible
        // row; fewer gifts split the full width equally.
        boolean isSpace = giftList.size() >= 4 ? true : false;//最多4个，多个滑动

        for (ClipGiftBean giftBean : giftList) {
            addItemView(giftBean, isSpace ? 4 : giftList.size());
        }

        // Pre-selects the first row, so Send has a gift as soon as a non-empty list is shown.
        View tempView = llGift.getChildAt(0);
        onSelectBean = (ClipGiftBean) tempView.getTag(R.id.click_tag_1);
        tempView.findViewById(R.id.iv_select).setSelected(true);
    }

    private void addItemView(ClipGiftBean giftBean, int space) {
        View view = inflater.inflate(R.layout.item_clip_gift, llGift, false);

        ImageView ivGift = view.findViewById(R.id.iv_gift);
        TextView tvGiftName = view.findViewById(R.id.tv_gift_name);
        TextView tvGold = view.findViewById(R.id.tv_gold);

        // 264dp is converted to pixels, truncated to int, then integer-divided by the slot count;
        // for example, at 3 px per dp, 792 / 4 = 198 px per item, and with two gifts 792 / 2 = 396
        // px.
        int width = (int) DeviceUtils.dpToPixel(getContext(), 264) / space;

        view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));

        GlideUtil.load(ivGift, giftBean.img);
        tvGiftName.setText(giftBean.title);
        tvGold.setText(giftBean.price);

        view.setOnClickListener(clickListener);
        // The bean is stored on the row so the item branch of ClickListener can recover it. That
        // branch only reacts to views whose id is rl_clip_gift_item.
        view.setTag(R.id.click_tag_1, giftBean);//动态添加

        llGift.addView(view);
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * The unchecked cast relies on the presenter delivering a List of ClipGiftBean for this
     * operation type; any other operation type is ignored.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void operateSuccess(int operate_type, Object obj) {
        if (operate_type == OPERATE_TYPE_CLIP_GIFT) {
            clipGiftBeans = (List<ClipGiftBean>) obj;
            setGiftList(clipGiftBeans);
        }
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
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
    public void showSuccess(boolean success) {
        super.showSuccess(success);
    }

    @Override
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dispatches cancel, send and item taps on the clicked view's id. Every branch, including the
     * early return when nothing is selected, ends with the Sensors click-tracking call.
     */
    private class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_cancel) {
                dismiss();
            } else if (v.getId() == R.id.btn_send) {
                if (onSelectBean == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                try {
                    // price is held as a String; text that does not parse as a number goes to the
                    // NumberFormatException branch and shows the generic error message.
                    double price = Double.valueOf(onSelectBean.price);

                    // Gold equal to the price is enough: with 50 gold a price of "50" sends, while
                    // a price of "51" shows the insufficient-gold message and keeps the dialog
                    // open.
                    if (LoginUserService.getInstance().getGold() >= price) {
                        // The dialog closes before sending, so the animation is attached to the
                        // host activity's window rather than to this dialog.
                        dismiss();

                        if (mIMuProvider == null) {
                            mIMuProvider = ProviderHelper.getIMProvider(getContext());
                        }

                        GiftAnimationView.addToWindow(getActivity(), onSelectBean.img);

                        GiftItem data = new GiftItem();
                        data.setClassId("");
                        data.setId(onSelectBean.id);
                        data.setImg(onSelectBean.img);
                        data.setPrice(onSelectBean.price);
                        data.setTitle(onSelectBean.title);

                        // Sends the selected gift to mChatUserId, passing the partner's name and
                        // avatar from the routing arguments.
                        mIMuProvider.sendCustomGiftMessage(data, 1, mChatUserId, mChatUserName, mChatUserAvatar, new IMCallBack() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(int errorCode) {

                            }
                        });
                    } else {
                        showMessage("金币不足");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    showMessage("error");
                }
            } else if (v.getId() == R.id.rl_clip_gift_item) {
                // Moves the selection to the tapped row, and the loop below marks only that row's
                // iv_select, clearing the marker on every other row.
                onSelectBean = (ClipGiftBean) v.getTag(R.id.click_tag_1);

                int count = llGift.getChildCount();

                for (int i = 0; i < count; i++) {
                    View root = llGift.getChildAt(i);

                    View view = root.findViewById(R.id.iv_select);
                    if (root == v) {
                        view.setSelected(true);
                    } else {
                        view.setSelected(false);
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
