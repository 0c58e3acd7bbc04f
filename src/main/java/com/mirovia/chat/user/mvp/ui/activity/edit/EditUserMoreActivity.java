/*
 * Screen where the logged-in user picks answers for three single-choice rows, watches a
 * completeness progress bar and can go on to the hobby editor. On start it asks the presenter for
 * the full user detail, the hobbies and the labels. Results come back through operateSuccess. It
 * rebuilds the option rows from the detail, and it shows the more-info entry once every hobby
 * category and the system label list has a selection. Tapping an option records it in mDataMap and
 * uploads the map, and each upload, hobby or label result starts a fresh detail load, so the rows
 * redraw from server data. Leaving through killMyself posts "update_user_info" and returns
 * RESULT_OK.
 */
package com.mirovia.chat.user.mvp.ui.activity.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonres.popup.TakeShotPopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.SPHelper;
import com.mirovia.chat.commonsdk.widget.NumberProgressView;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.viewpager.QMUIFloatLayout;
import com.mirovia.chat.expose.model.UserDetailsInfoBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.di.module.entity.detail.HobbiesBean;
import com.mirovia.chat.user.di.module.entity.detail.LabelTagBean;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;
import com.mirovia.chat.user.mvp.ui.popup.EditGoldPopup;
import com.mirovia.chat.user.mvp.ui.widget.ItemTitleView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import razerdp.basepopup.BasePopupWindow;

public class EditUserMoreActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {

    private NumberProgressView progress;
    private TextView mTvBottomGold, mTvMoney, mTvMore;
    private FrameLayout mFlMore;
    private LinearLayout mLlNext;
    private ImageView mIvPre, mIvBack;
    private ItemTitleView mItemMoreInfo;
    private TextView mTvLivingSituation, mTvCohabitation, mTvDating;
    private QMUIFloatLayout mFlowLivingSituation, mLlCohabitation, mLlDating;

    private UserDetailsInfoBean mDetailInfo;//用户详细信息

    private HobbiesBean mHobbiesBean;
    private LabelTagBean mLabelTagBean;

    /**
     * Last "isComplete" value read from an upload response; the gold popup's dismiss handler
     * checks it before offering the shot prompt.
     */
    private boolean isComplete = false;

    /**
     * Pending edits keyed by field name ("goufang", "juzhu", "gouche") plus "type"; the whole map
     * is sent on every upload, so choices made earlier in this session are sent again with later
     * ones.
     */
    private final Map<String, Object> mDataMap = new WeakHashMap<>();
    /**
     * Request code for the hobby editor opened by the next button; only results carrying it reload
     * hobbies and labels, while the editor opened from mFlMore uses 0 and returns with no reload.
     */
    private final int REQ_CODE_EDIT_MORE = 256;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_edit_more_userinfo;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Views and listeners are bound before the presenter calls so that callbacks writing into
        // these views find them set.
        initView();
        initListener();
        if (mPresenter != null) {
            mPresenter.loadUserAllInfo(LoginUserService.getInstance().getId(), "");
            mPresenter.loadUserHobbies();
            mPresenter.loadUserLabel();
        }
    }


    private void initView() {
        mTvMoney = findViewById(R.id.tv_money);
        mIvPre = findViewById(R.id.iv_pre);
        mIvBack = findViewById(R.id.iv_back);
        mLlNext = findViewById(R.id.ll_next);
        mTvMore = findViewById(R.id.tv_more);
        mFlMore = findViewById(R.id.fl_more);
        mTvBottomGold = findViewById(R.id.tv_gold_bottom);
        mItemMoreInfo = findViewById(R.id.item_more_info);
        mTvLivingSituation = findViewById(R.id.tv_living_situation);
        mFlowLivingSituation = findViewById(R.id.flow_living_situation);
        mTvCohabitation = findViewById(R.id.tv_cohabitation);
        mLlCohabitation = findViewById(R.id.ll_cohabitation);
        mTvDating = findViewById(R.id.tv_dating);
        mLlDating = findViewById(R.id.ll_dating);
        progress = findViewById(R.id.np_numberProgressBar);

        // Male users see a reward of 3 with the gold label; others see 0.1 followed by the
        // currency string and an empty label.
        if (LoginUserService.getInstance().isMale()) {
            mTvBottomGold.setText(getString(R.string.gold));
            mTvMoney.setText("3");
        } else {
            mTvBottomGold.setText("");
            mTvMoney.setText(0.1 + getString(R.string.yuan));
        }

        mItemMoreInfo.setGold(5);

    }

    private void initListener() {
        mIvPre.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Closes with RESULT_OK and the refresh event through killMyself.
                killMyself();
            }
        });

        mIvBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Goes through the "edit_complete" tag, which onComplete handles by finishing with
                // no result set and no "update_user_info" event.
                EventBus.getDefault().post("", "edit_complete");
            }
        });

        mLlNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpEditUserHobbyInfoActivityForResult(EditUserMoreActivity.this, REQ_CODE_EDIT_MORE);
            }
        });

        mFlMore.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpEditUserHobbyInfoActivityForResult(EditUserMoreActivity.this,0);
            }
        });

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        // OPERATE_ALL_INFO delivers the full user detail. OPERATE_UPLOAD_USER_INFO,
        // OPERATE_HOBBIES_INFO and OPERATE_UPLOAD_LABEL_INFO first handle their own result and then
        // reload the user info, which comes back through OPERATE_ALL_INFO and redraws the rows.
        switch (operate_type) {
            case UserInfoPresenter.OPERATE_ALL_INFO:
                if (obj instanceof UserDetailsInfoBean) {
                    mDetailInfo = (UserDetailsInfoBean) obj;
                    updateUserInfo();
                }
                break;
            case UserInfoPresenter.OPERATE_UPLOAD_USER_INFO:
                // Updates the stored completeness flag before reloading, so the reloaded detail
                // and the login user's shoot flag agree.
                checkComplete(obj);
                if (mPresenter != null) {
                    mPresenter.loadUserAllInfo(LoginUserService.getInstance().getId(), "");
                }
                break;
            case UserInfoPresenter.OPERATE_HOBBIES_INFO:
                // Held until the labels arrive too; checkTagComplete waits for both.
                mHobbiesBean = (HobbiesBean) obj;
                checkTagComplete();
                if (mPresenter != null) {
                    mPresenter.loadUserAllInfo(LoginUserService.getInstance().getId(), "");
                }
                break;
                case UserInfoPresenter.OPERATE_UPLOAD_LABEL_INFO:
                mLabelTagBean = (LabelTagBean) obj;
                checkTagComplete();
                if (mPresenter != null) {
                    mPresenter.loadUserAllInfo(LoginUserService.getInstance().getId(), "");
                }
                break;
        }
    }

    private boolean isShowGold = false;

    /**
     * Parses the response's text form as JSON; a missing "isComplete" reads as false, and if
     * parsing throws, isComplete keeps its earlier value. The flag is then set as the login user's
     * shoot flag and saved.
     */
    private void checkComplete(Object infoObj) {
        int isFinish;
        try {
            JSONObject jsonObject = new JSONObject(infoObj.toString());
            isComplete = jsonObject.optBoolean("isComplete");
            isFinish = jsonObject.optInt("isFinish");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LoginUserService.getInstance().getLoginUerInfo().setShoot(isComplete);
        LoginUserService.getInstance().setLoginUserInfo();
    }


    /**
     * Shows the reward popup only when both number and unit are non-empty. On dismiss, if the
     * profile is complete and the per-user preference is still 0, it stores 1 so the shot prompt
     * shows once per user. Any prompt button whose String tag is not "cancel" closes this screen
     * and opens the main activity.
     */
    private void showGoldeDialog(String number, String unit) {
        if (TextUtils.isEmpty(number) || TextUtils.isEmpty(unit)) return;
        EditGoldPopup popup = new EditGoldPopup(this, number, unit);
        popup.showPopupWindow();
        popup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                String key = "info_complete_" + LoginUserService.getInstance().getId();
                int value = SPHelper.getIntergerSF(getApplicationContext(), key, 0);

                if (isComplete && value == 0) {
                    SPHelper.setIntergerSF(getApplicationContext(), key, 1);
                    TakeShotPopup shotPopup = new TakeShotPopup(EditUserMoreActivity.this, view -> {
                        if (!((String) view.getTag()).equals("cancel")) {
                            killMyself();
                            RouterHelper.jumpMainActivity(EditUserMoreActivity.this, 0);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                    shotPopup.showPopupWindow();
                }
            }
        });
    }

    /**
     * 检测 标签 是否完善
     */
    private void checkTagComplete() {
        // Hobbies and labels load through separate calls, so this waits until both have arrived.
        if (mLabelTagBean == null || mHobbiesBean == null) {
            return;
        }

        HobbiesBean.CommonBean sport = getSelectTag(mHobbiesBean.getSport());
        HobbiesBean.CommonBean music = getSelectTag(mHobbiesBean.getMusic());
        HobbiesBean.CommonBean food = getSelectTag(mHobbiesBean.getFood());
        HobbiesBean.CommonBean movie = getSelectTag(mHobbiesBean.getMovie());
        HobbiesBean.CommonBean bookAnime = getSelectTag(mHobbiesBean.getBookAndAnime());
        HobbiesBean.CommonBean place = getSelectTag(mHobbiesBean.getTravelCity());
        HobbiesBean.CommonBean tag = getSelectTag(mLabelTagBean.getSystem());

        // The entry shows only when each of the six hobby lists and the system label list has a
        // selected item; for example, full hobbies with no selected label hides it.
        if (sport != null && music != null && food != null && movie != null
                && bookAnime != null && place != null && tag != null) {
            mFlMore.setVisibility(View.VISIBLE);
            mTvMore.setText(R.string.personality_and_interest);
        } else {
            mFlMore.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the first item whose selected flag is 1, or null when the list is empty or nothing
     * is selected.
     */
    private HobbiesBean.CommonBean getSelectTag(List<HobbiesBean.CommonBean>  list) {
        for (HobbiesBean.CommonBean entity : list) {
            if (entity.getSelected() == 1) {
                return entity;
            }
        }

        return null;
    }

    /**
     * 将信息 填充到 界面
     */
    private void updateUserInfo() {
        // Each row gets the text for its stored code as the default; with no detail the default is
        // empty, so no option starts selected.
        fillData(R.array.mine_goufang_state, mLlCohabitation, mDetailInfo == null ? ""
                : getStringByNum(R.array.mine_goufang_state, mDetailInfo.getGoufang()), "goufang");
        fillData(R.array.mine_dwelling_state, mFlowLivingSituation, mDetailInfo == null ? ""
                : getStringByNum(R.array.mine_dwelling_state, mDetailInfo.getJuzhu()), "juzhu");
        fillData(R.array.mine_gouche_state, mLlDating, mDetailInfo == null ? ""
                : getStringByNum(R.array.mine_gouche_state, mDetailInfo.getGouche()), "gouche");

        updateCompleteState();
    }

    // 填充 view 数据
    private void fillData(int array, ViewGroup root, String def, String key) {
        // Clearing first lets every detail reload redraw the row without duplicating options.
        root.removeAllViews();
        String[] arr = getResources().getStringArray(array);

        // Single choice: clears every option in this row, selects the tapped one, stores its
        // 1-based tag under the key and uploads at once.
        View.OnClickListener listener = views -> {
            for (int index = 0; index < root.getChildCount(); index++) {
                View view = root.getChildAt(index);
                TextView btn = view.findViewById(R.id.rbtn_value);
                btn.setSelected(false);
            }
            views.setSelected(true);
            mDataMap.put(key, views.getTag());
            uploadInfo();
            SensorsDataAutoTrackHelper.trackViewOnClick(views);
        };

        for (int index = 0; index < arr.length; index++) {
            String text = arr[index];
            // 生成一个 view
            View child = LayoutInflater.from(this).inflate(R.layout.item_user_live_state, null);
            TextView btn = child.findViewById(R.id.rbtn_value);
            // Tags are 1-based to match the codes getStringByNum reads: the option at index 0
            // stores 1.
            btn.setTag(index + 1);
            btn.setText(text);
            // Selection matches by text, so the stored code must first be turned into text by
            // getStringByNum.
            btn.setSelected(text.equals(def));
            btn.setOnClickListener(listener);
            root.addView(child);
        }
    }

    /**
     * 根据索引获取数据
     */
    private String getStringByNum(int array, int num) {
        String[] arr = getResources().getStringArray(array);
        // Code 0 or past the array end, for example 5 for a four-entry array, yields the
        // empty-detail string; code 2 yields arr[1].
        if (num <= 0 || num > arr.length) {
            return getStringById(R.string.personal_detail_empty);
        }

        return arr[num - 1];
    }

    /**
     * 更新完整度
     */
    private void updateCompleteState() {
        /**更新进度条*/
        progress.setProgress(mDetailInfo.getCompleteProgress());
        /**更新完成情况*/
        if ((mDetailInfo.getTongju() > 0 && mDetailInfo.getJuzhu() > 0 && mDetailInfo.getYuehui() > 0) ||
                (mDetailInfo.getGoufang() > 0 && mDetailInfo.getJuzhu() > 0 && mDetailInfo.getGouche() > 0)) {
            // Complete when either trio of codes is above 0: tongju, juzhu and yuehui, or goufang,
            // juzhu and gouche.
            mItemMoreInfo.setComplete(true);
        } else {
            mItemMoreInfo.setComplete(false);
        }

    }

    private void uploadInfo() {
        if (mPresenter != null) {
            // 存在修改数据
            if (mDataMap.size() > 0) {
                if (mDataMap.containsKey("birthday")) {
                    String data = mDataMap.get("birthday").toString();
                    // A birthday starting with 1960 or 2003 only shows a hint toast; it is still
                    // uploaded.
                    if (data.startsWith("1960") ||data.startsWith("2003")) {
                        Toaster.show("真实的年龄更有助于找到合适的TA哦");
                    }
                }
                mDataMap.put("type", 2);
                mPresenter.uploadUserInfo(mDataMap);
            }
        }
    }

    @Subscriber(tag = "edit_complete")
    public void onComplete(String botton) {
        finish();
    }

    @Subscriber(tag = "edit_red_bag")
    public void onEdit(Map<String, String> map) {

    }

    @Override
    public void killMyself() {
        EventBus.getDefault().post("", "update_user_info");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes through killMyself so the opener gets RESULT_OK and the refresh event.
        killMyself();
        super.onBackPressed();
    }

    @Override
    public String getStringById(int id) {
        return super.getStringById(id);
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the user-info component with this activity as the contract view and injects it,
        // which sets mPresenter before initData runs.
        DaggerUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showSuccess(boolean isSuccess) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the editor opened by the next button reloads hobbies and
        // labels; their results then reload the detail as well.
        if (resultCode == RESULT_OK && requestCode == REQ_CODE_EDIT_MORE) {
            if (mPresenter != null) {
                mPresenter.loadUserHobbies();
                mPresenter.loadUserLabel();
            }
        }
    }
}
