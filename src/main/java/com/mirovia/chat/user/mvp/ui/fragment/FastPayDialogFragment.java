/*
 * Shows a full-screen recharge dialog, anchored to the bottom, that lists top-up packages, lets
 * the user pick one, and starts an Alipay or WeChat payment for it. The layout is chosen once in
 * onCreate from whether the logged-in user has paid before. Whenever onStart runs with a
 * presenter, it asks the injected MinePresenter for charge data, and operateSuccess then fills the
 * list or shows a tap-to-retry message. onSelectBean carries the chosen package from item clicks
 * to the payment buttons, and isNeedReCreate drops the cached packages when the user's paying
 * status changes. A banner of VIP card adverts is rebuilt in onStart from the user's gender and
 * card flags.
 */
package com.mirovia.chat.user.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.Toaster;
import com.jess.arms.di.component.AppComponent;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.commonsdk.base.YiQiBaseDialogFragment;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.AdvertBean;
import com.mirovia.chat.expose.router.RouteUtils;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerMineComponent;
import com.mirovia.chat.user.mvp.contract.MineContract;
import com.mirovia.chat.user.mvp.model.entity.RechargeData;
import com.mirovia.chat.user.mvp.presenter.MinePresenter;
import com.mirovia.chat.user.mvp.ui.adapter.FastPayAdapter;
import com.mirovia.pay.ZhifuAdapter;
import com.mirovia.pay.ZhifuAdapterCallback;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 极速充值
 */
public class FastPayDialogFragment extends YiQiBaseDialogFragment<MinePresenter> implements MineContract.View {

    private TextView tvAliapy;
    private TextView tvWechat;
    private RecyclerView rv;
    private ProgressBar loading;
    private TextView tvError;
    private ConstraintLayout clFastPay;
    private FrameLayout flRoot;
    private ImageView ivClose;
    private Banner mIvFirstRecharge2;
    /**
     * One listener instance is shared by every clickable view, and it picks its action by view id.
     */
    private View.OnClickListener clickListener = new ClickListener();
    private FastPayAdapter fastPayAdapter = null;
    /**
     * Holds the merged package list from the last successful load: first-recharge rows first, then
     * common rows. It is null until the first load, and onStart uses that to choose between the
     * loading spinner and the cached path. isNeedReCreate resets it to null.
     */
    private ArrayList<RechargeData.CommonTopUp> fastPayComboBeans;
    private String comboType;
    private LayoutInflater inflater;
    /**
     * Package currently chosen by the user, whose id and price the payment buttons use. While it
     * is null, a tap on a payment button only closes the dialog.
     */
    private RechargeData.CommonTopUp onSelectBean;
    /**
     * Operate type passed to getChargeData, and matched in operateSuccess to recognise the
     * charge-data result among other presenter results.
     */
    private final int OPERATE_TYPE_RECHARGE = 2;
    /**
     * Created on the first payment tap and reused by later taps, so the callback built on that
     * first tap stays in effect.
     */
    private ZhifuAdapter zhifuAdapter;
    /**
     * Captured in onCreate and compared again in isNeedReCreate; it picks the layout and is passed
     * to the adapter.
     */
    private boolean isPayUser;
    private List<AdvertBean> mAdList2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FragmentDialog);
        // Reading the status here, before initView runs, fixes which layout this instance
        // inflates.
        isPayUser = LoginUserService.getInstance().isPayUser();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView;
        // Paying users get the regular layout and others get the first-recharge layout. Both
        // layouts must contain every id looked up below, because the results are used without null
        // checks.
        if (isPayUser) {
            rootView = inflater.inflate(R.layout.fragment_fast_pay_dialog, container, false);
        } else {
            rootView = inflater.inflate(R.layout.fragment_fast_pay_first_dialog, container, false);
        }
        this.inflater = inflater;
        tvAliapy = rootView.findViewById(R.id.tv_alipay);
        tvWechat = rootView.findViewById(R.id.tv_wechat);
        rv = rootView.findViewById(R.id.rv);
        loading = rootView.findViewById(R.id.loading);
        tvError = rootView.findViewById(R.id.tv_error);
        clFastPay = rootView.findViewById(R.id.cl_fast_pay);
        flRoot = rootView.findViewById(R.id.fl_root);
        ivClose = rootView.findViewById(R.id.iv_close);
        mIvFirstRecharge2 = rootView.findViewById(R.id.iv_first_recharge2);
        rootView.setOnClickListener(clickListener);
        flRoot.setOnClickListener(clickListener);
        // The cl_fast_pay branch of the listener does nothing, so registering it only makes the
        // panel consume its own taps.
        clFastPay.setOnClickListener(clickListener);
        tvAliapy.setOnClickListener(clickListener);
        tvWechat.setOnClickListener(clickListener);
        ivClose.setOnClickListener(clickListener);
        mIvFirstRecharge2.setBannerStyle(1);
        mIvFirstRecharge2.setBannerAnimation(Transformer.DepthPage);
        //设置图片加载器
        mIvFirstRecharge2.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                if (path instanceof AdvertBean)
                    GlideUtil.load(imageView, ((AdvertBean) path).getImg());
            }
        });
        mIvFirstRecharge2.setOnBannerListener(position -> {

            // The position indexes mAdList2, the same list onStart passed to banner.update, so the
            // two stay aligned only while that list is replaced solely in onStart.
            AdvertBean advertBean = mAdList2.get(position);
            // Type "1" opens the url as a web page, and type "2" treats it as a native route key.
            // The keys vipVideoCard and vipChatCard also report a VIP click that includes whether
            // the user is new.
            if (advertBean.getType().equals("1")) {
                RouterHelper.jumpWebActivity(getContext(), advertBean.getUrl(), "");
            } else if (advertBean.getType().equals("2")) {
                RouteUtils.jumpToNativeActivity(getContext(), advertBean.getUrl(), "", "other");
                if (advertBean != null && !TextUtils.isEmpty(advertBean.getUrl()) && advertBean.getUrl().equals("vipVideoCard")) {

                    AnalyticsUtils.vipClick(getContext(), "充值面板-视频会员banner", LoginUserService.getInstance().getLoginUerInfo().isNewUser());
                } else if (advertBean != null && !TextUtils.isEmpty(advertBean.getUrl()) && advertBean.getUrl().equals("vipChatCard")) {

                    AnalyticsUtils.vipClick(getContext(), "充值面板-聊天会员banner", LoginUserService.getInstance().getLoginUerInfo().isNewUser());
                }
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // fastPayComboBeans is normally still null at first creation; rows arrive later through
        // setNewData.
        fastPayAdapter = new FastPayAdapter(fastPayComboBeans, isPayUser);
        fastPayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every row's flag and then sets it on the tapped row, so at most one
                // package is selected and onSelectBean always matches it. An empty list leaves
                // everything unchanged.
                ArrayList<RechargeData.CommonTopUp> data = (ArrayList<RechargeData.CommonTopUp>) fastPayAdapter.getData();
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setSelect(false);
                    }
                    RechargeData.CommonTopUp comboBean = data.get(position);
                    onSelectBean = comboBean;
                    comboBean.setSelect(true);
                    fastPayAdapter.notifyDataSetChanged();
                }
            }
        });
        rv.setAdapter(fastPayAdapter);
        return rootView;
    }

    /**
     * Merges the two groups, flagging first-recharge rows and placing them ahead of the common
     * rows. For example, 1 first-recharge package and 3 common ones give four rows, with the
     * first-recharge package at index 0. getCommonTopUp is added without a null check.
     */
    private void setAdapterDatas(RechargeData rechargeDatas) {
        ArrayList<RechargeData.CommonTopUp> chargeDatas = new ArrayList<>();
        rv.setVisibility(View.VISIBLE);

        if (rechargeDatas.getFirstTopUp() != null && rechargeDatas.getFirstTopUp().size() > 0) {
            for (RechargeData.CommonTopUp firstData :
                    rechargeDatas.getFirstTopUp()) {
                firstData.setFirstRecharge(true);
            }
            chargeDatas.addAll(rechargeDatas.getFirstTopUp());
        }
        chargeDatas.addAll(rechargeDatas.getCommonTopUp());
        // Kept so the next onStart can take the cached path instead of showing the spinner.
        fastPayComboBeans = chargeDatas;
        fastPayAdapter.setNewData(chargeDatas);
        fastPayAdapter.setOnItemClick(null, 0);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the MVP view; inject then sets
        // mPresenter through the members injector below.
        DaggerMineComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void operateSuccess(int operate_type, Object result) {
        // Results for any other operate type are ignored by this dialog.
        if (operate_type == OPERATE_TYPE_RECHARGE) {
            RechargeData rechargeData = (RechargeData) result;
            Timber.d("result：：：：" + (rechargeData != null ? rechargeData.getCommonTopUp() : null));
            if (result != null) {
                rv.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
                setAdapterDatas(rechargeData);
            } else {
                rv.setVisibility(View.GONE);
                loading.setVisibility(View.GONE);
                tvError.setVisibility(View.VISIBLE);
                tvError.setText(R.string.empty_reload);
                tvError.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick() {
                        if (mPresenter != null) {
                            mPresenter.getChargeData(OPERATE_TYPE_RECHARGE, true);
                            rv.setVisibility(View.INVISIBLE);
                            tvError.setVisibility(View.GONE);
                            loading.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void setData(@Nullable Object data) {
        // Only Intent data is read, and only its comboType extra.
        if (data instanceof Intent)
            comboType = ((Intent) data).getStringExtra("comboType");
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Returns without showing if the manager is already destroyed.
        if (manager.isDestroyed()) return;
        try {
            // Before showing, removes this instance if it is already added, or else any fragment
            // already held under the same tag, so one copy appears per tag. Any exception from the
            // transactions or from show is printed and swallowed, and the dialog then stays
            // hidden.
            if (isAdded()) {
                manager.beginTransaction().remove(this).commit();
            } else {
                Fragment fragment = manager.findFragmentByTag(tag);
                if (fragment != null) {
                    manager.beginTransaction().remove(fragment).commit();
                }
            }
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The close icon and fl_root both dismiss.
            if (view.getId() == R.id.iv_close) {
                dismiss();
            } else if (view.getId() == R.id.fl_root) {
                dismiss();
            } else if (view.getId() == R.id.cl_fast_pay) {

            } else if (view.getId() == R.id.tv_alipay) {
                // With no package selected, the tap closes the dialog and records the click, then
                // returns early so the tracking call at the end does not run.
                if (onSelectBean == null) {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The payment callback dismisses on success, toasts a non-empty failure message,
                // and ignores cancellation.
                if (zhifuAdapter == null)
                    zhifuAdapter = new ZhifuAdapter(getActivity(), new ZhifuAdapterCallback() {
                        @Override
                        public void paySuccess() {
                            dismiss();
                        }

                        @Override
                        public void payFail(String msg) {
                            if (!TextUtils.isEmpty(msg))
                                Toaster.show(msg);
                        }

                        @Override
                        public void payCancel() {

                        }
                    });
                ZhifuAdapter.TYPE type = ZhifuAdapter.TYPE.ALI;
                if (onSelectBean != null) {
                    // Analytics failures are caught so they cannot stop the payment call below.
                    try {
                        AnalyticsUtils.charge(getContext(), "" + onSelectBean.getPrice(), onSelectBean.getGolds(), onSelectBean.getGive_golds(), "支付宝", 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Starts the payment with the package id as a string, then dismisses at once
                // without waiting for the callback.
                zhifuAdapter.init(type).toDo("" + onSelectBean.getId(), 2, "goldPay", 1, LoginUserService.getInstance().getId(), "", null);
                dismiss();

            } else if (view.getId() == R.id.tv_wechat) {
                // Same flow as the Alipay branch, differing only in TYPE.WECHAT and the channel
                // label sent to analytics.
                if (onSelectBean == null) {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (zhifuAdapter == null)
                    zhifuAdapter = new ZhifuAdapter(getActivity(), new ZhifuAdapterCallback() {
                        @Override
                        public void paySuccess() {
                            dismiss();
                        }

                        @Override
                        public void payFail(String msg) {
                            if (!TextUtils.isEmpty(msg))
                                Toaster.show(msg);
                        }

                        @Override
                        public void payCancel() {

                        }
                    });
                ZhifuAdapter.TYPE type = ZhifuAdapter.TYPE.WECHAT;
                if (onSelectBean != null) {
                    try {
                        AnalyticsUtils.charge(getContext(), "" + onSelectBean.getPrice(), onSelectBean.getGolds(), onSelectBean.getGive_golds(), "微信", 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                zhifuAdapter.init(type).toDo("" + onSelectBean.getId(), 2, "goldPay", 1, LoginUserService.getInstance().getId(), "", null);
                dismiss();
            } else if (view.getId() == R.id.fl_root) {
                dismiss();
            }
            // Every click that reaches this point is reported to Sensors auto-tracking.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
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
    public String getStringById(int stringId) {
        return super.getStringById(stringId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean isNeedReCreate() {
        // If the paying status changed since onCreate, the cached packages and selection are
        // dropped and true is returned, so the dialog is rebuilt and picks up the other layout.
        // Otherwise the base class decides.
        if (isPayUser != LoginUserService.getInstance().isPayUser()) {
            fastPayComboBeans = null;
            onSelectBean = null;
            return true;
        } else {
            return super.isNeedReCreate();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Styles the window with no dim, bottom gravity, a translucent background colour and
        // match_parent in both directions, so the window covers the whole screen.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                //设置底部弹出
                window.setDimAmount(0f);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(com.mirovia.chat.commonsdk.R.style.AlphaDialog_Animation);
                window.setBackgroundDrawableResource(R.color.color_80000000);
                WindowManager.LayoutParams lp = window.getAttributes();
                //设置宽高充满屏幕
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
            }
        }
        if (mPresenter != null) {
            // Clearing first means a previously loaded list reaches the else branch empty. The
            // spinner is then hidden, nothing is selected, and the adapter gets zero rows until
            // the new response arrives in operateSuccess.
            if (fastPayComboBeans != null)
                fastPayComboBeans.clear();
            // Both requests are asynchronous; the charge data comes back through operateSuccess.
            mPresenter.userBaseInfo(LoginUserService.getInstance().getId());
            mPresenter.getChargeData(OPERATE_TYPE_RECHARGE, true);
            if (fastPayComboBeans == null) {
                loading.setVisibility(View.VISIBLE);
                tvError.setVisibility(View.GONE);
            } else {
                //有数据代表是已经获取成功了，隐藏loading即使重新请求失败也能显示
                loading.setVisibility(View.GONE);
                tvError.setVisibility(View.GONE);
                if (fastPayComboBeans.size() > 0) {
                    RechargeData.CommonTopUp comboBean = fastPayComboBeans.get(0);
                    onSelectBean = comboBean;
                    comboBean.setSelect(true);
                }
                fastPayAdapter.setNewData(fastPayComboBeans);
                fastPayAdapter.setOnItemClick(null, 0);
            }

            // Rebuilt on every start. A male user without the chat VIP card gets the chat card
            // advert, and one without the video VIP card gets the video card advert, giving zero,
            // one or two entries. With zero entries the banner is hidden.
            mAdList2 = new ArrayList<>();
            //广告banner
            if (LoginUserService.getInstance().isMale() && !LoginUserService.getInstance().getLoginUerInfo().getIsChatVipCard()) {
                AdvertBean advertBean = new AdvertBean();
                advertBean.setImg("https://cdn.chatapp.example/app/chat/10991690967043_.pic.jpg");
                advertBean.setType("2");
                advertBean.setUrl("vipChatCard");
                mAdList2.add(advertBean);
            }
            if (LoginUserService.getInstance().isMale() && !LoginUserService.getInstance().getLoginUerInfo().isVideoVipCard()) {
                AdvertBean advertBean = new AdvertBean();
                advertBean.setImg("https://cdn.chatapp.example/app/chat/10981690967043_.pic.jpg");
                advertBean.setType("2");
                advertBean.setUrl("vipVideoCard");
                mAdList2.add(advertBean);
            }
            if (mIvFirstRecharge2 != null) {
                if (mAdList2 != null && mAdList2.size() > 0) {
                    mIvFirstRecharge2.update(mAdList2);
                    mIvFirstRecharge2.setVisibility(View.VISIBLE);
                } else {
                    mIvFirstRecharge2.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void dismiss() {
        // dismissListener is notified after every dismiss call, including the one made after
        // starting a payment.
        super.dismiss();
        if (dismissListener != null)
            dismissListener.onDismiss();
    }
}
