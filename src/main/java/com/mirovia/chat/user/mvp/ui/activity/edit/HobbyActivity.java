/*
 * Lets the user pick hobby tags in six fixed categories plus custom ones, and personality tags,
 * and uploads the selection after each accepted tap. initData binds the views and asks the
 * presenter for hobby and label data; operateSuccess receives each result and rebuilds the
 * matching QMUIFloatLayout through showLabel and addLabelView. Per-category selection lists feed
 * the presenter's two upload calls, while the shared tags list counts selections across all
 * categories to enforce a limit of 15. New custom tags come back from a picker screen through
 * onActivityResult with request code 1005 and are checked against mAllHobbyList for duplicates;
 * after an upload succeeds, the combined hobby selection becomes the activity result.
 */
package com.mirovia.chat.user.mvp.ui.activity.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.widget.NumberProgressView;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.viewpager.QMUIFloatLayout;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.di.module.entity.detail.HobbiesBean;
import com.mirovia.chat.user.di.module.entity.detail.LabelTagBean;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;
import com.mirovia.chat.user.mvp.ui.popup.EditGoldPopup;
import com.mirovia.chat.user.mvp.ui.widget.ItemTitleView;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 兴趣爱好标签
 */
public class HobbyActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {

    private ImageView mIvPre;
    private ImageView mIvBack;
    private TextView mTvMore;
    /**
     * Hidden in initView; mFlMore with mTvMore acts as the complete button instead.
     */
    private LinearLayout mLlNext;
    private FrameLayout mFlMore;

    /**
     * Header row whose completion flag checkTagComplete sets once both data sets have arrived.
     */
    private ItemTitleView mItemInterest;

    /**
     * Holds the personality tags, which come from LabelTagBean.getSystem() and upload through
     * postPersonality.
     */
    private QMUIFloatLayout mLabelTagFloatLayout;

    /**
     * One layout per hobby category; only the custom layout gets long-press delete and a trailing
     * add button.
     */
    private QMUIFloatLayout mSportLabelFloatLayout, mMusicLabelFloatLayout, mFoodLabelFloatLayout,
            mMovieLabelFloatLayout, mBookLabelFloatLayout, mTravelLabelFloatLayout, mCustomLabelFloatLayout;

    private NumberProgressView progress;

    /**
     * Kept as fields because the two loads answer separately and checkTagComplete needs both to be
     * non-null.
     */
    private HobbiesBean mHobbiesBean;
    private LabelTagBean mLabelTagBean;

    /**
     * Selected titles across every category, personality included; its size alone is what the
     * 15-tag limit checks.
     */
    private final List<String> tags = new ArrayList<>();
    /**
     * Every title shown in any category, custom ones included, which onActivityResult searches to
     * reject a duplicate custom tag.
     */
    private final ArrayList<String> mAllHobbyList = new ArrayList<>();
    /**
     * The per-category selections below are the lists the upload calls send; mSelectedCustomLabel
     * goes into both the hobby and the personality upload.
     */
    private final ArrayList<String> mSelectedSystemLabel = new ArrayList<>();
    private final ArrayList<String> mSelectedSportLabel = new ArrayList<>();
    private final ArrayList<String> mSelectedMusicLabel = new ArrayList<>();
    private final ArrayList<String> mSelectedFoodLabel = new ArrayList<>();
    private final ArrayList<String> mSelectedMovieLabel = new ArrayList<>();
    private final ArrayList<String> mSelectedBookLabel = new ArrayList<>();
    private final ArrayList<String> mSelectedTravelLabel = new ArrayList<>();
    private final ArrayList<String> mSelectedCustomLabel = new ArrayList<>();
    private boolean isShowGold = false;
    /**
     * Set only when an upload succeeds and returned by killMyself, so it is null if the screen
     * closes before any upload has succeeded.
     */
    private Intent mResultIntent;

    /**
     * Passed to addLabelView as labelCategory to choose which upload a tap triggers.
     */
    private final int TYPE_PERSONALITY = 1;
    private final int TYPE_INTEREST = 2;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component and injects mPresenter; the presenter calls below are still guarded
        // against null.
        DaggerUserInfoComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_edit_hobby_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Views are bound before the loads start, so the result callbacks find their layouts.
        initView();
        if (mPresenter != null) {
            mPresenter.loadUserHobbies();
            mPresenter.loadUserLabel();
        }
    }

    private void initView() {
        mIvPre = findViewById(R.id.iv_pre);
        mIvBack = findViewById(R.id.iv_back);
        mTvMore = findViewById(R.id.tv_more);
        mLlNext = findViewById(R.id.ll_next);
        mFlMore = findViewById(R.id.fl_more);

        mItemInterest = findViewById(R.id.item_interest);

        mLabelTagFloatLayout = getView(R.id.label_tag_float_layout);

        mSportLabelFloatLayout = getView(R.id.label_float_sport_layout);
        mMusicLabelFloatLayout = getView(R.id.label_float_music_layout);
        mFoodLabelFloatLayout = getView(R.id.label_float_food_layout);
        mMovieLabelFloatLayout = getView(R.id.label_float_movie_layout);
        mBookLabelFloatLayout = getView(R.id.label_float_book_layout);
        mTravelLabelFloatLayout = getView(R.id.label_float_travel_layout);
        mCustomLabelFloatLayout = getView(R.id.label_float_custom_hobby_layout);

        progress = getView(R.id.np_numberProgressBar);

        // Turns the top bar into a single complete button with no icon, keeping mLlNext's space.
        mLlNext.setVisibility(View.INVISIBLE);
        mFlMore.setVisibility(View.VISIBLE);
        mTvMore.setCompoundDrawables(null, null, null, null);
        mTvMore.setText(R.string.btn_complete);

        mIvPre.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                killMyself();
            }
        });

        // Unlike mIvPre, the back arrow posts edit_complete before closing.
        mIvBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // 信息编辑完成后关闭相应页面
                EventBus.getDefault().post("", "edit_complete");
                killMyself();
            }
        });

        mFlMore.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Coming from the register guide, the flag is cleared so later edits take the
                // normal branch, and the user is sent to the main screen with the guide-dialog
                // event instead of edit_complete.
                if (TextUtils.equals(LoginUserService.getInstance().getFromPage(), "register_guide")) {
                    LoginUserService.getInstance().setFromPage("");

                    // 跳转到首页
                    RouterHelper.jumpMainActivity(HobbyActivity.this, 3, 1);
                    EventBus.getDefault().post(Integer.valueOf(3), "event_show_guide_dialog");
                } else {
                    // 信息编辑完成后关闭相应页面
                    EventBus.getDefault().post("", "edit_complete");
                }

                killMyself();
            }
        });

        mItemInterest.setGold(6);
    }

    /**
     * 添加自定义标签的按钮视图
     */
    private View createTagView(Context context, String tagStr) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_interest, null);
        TextView rbtnValue = view.findViewById(R.id.rbtn_value);
        rbtnValue.setText(tagStr);
        // Tapping the add button opens the label picker for request code 1005, handled in
        // onActivityResult; clearing the selection keeps the button from staying highlighted.
        rbtnValue.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                rbtnValue.setSelected(false);
                RouterHelper.jumpChoiceLLabelActivityForResult(HobbyActivity.this, 1005, getStringById(R.string.edit_info_tag));
            }
        });

        return view;
    }

    private void postInterest() {
        // Sends all seven hobby lists together, so any single change re-uploads the whole hobby
        // selection.
        if (mPresenter != null)
            mPresenter.uploadHobbiesLabel(mSelectedSportLabel, mSelectedMusicLabel, mSelectedFoodLabel, mSelectedMovieLabel,
                    mSelectedBookLabel, mSelectedTravelLabel, mSelectedCustomLabel);
    }

    private void postPersonality() {
        if (mPresenter != null) {
            mPresenter.uploadUserLabel(mSelectedSystemLabel, mSelectedCustomLabel);
        }
    }

    /**
     * @param isCustom       是否是自定义的标签
     */
    private void addLabelView(boolean isCustom, QMUIFloatLayout floatLayout, HobbiesBean.CommonBean bean, Object index, ArrayList<String> selectLabel, int labelCategory) {
        // Inflated against the layout for its parameters but attached explicitly below; the view
        // tag holds the position passed in as index.
        View view = getLayoutInflater().inflate(R.layout.item_user_interest, floatLayout, false);
        TextView rbtnValue = view.findViewById(R.id.rbtn_value);
        rbtnValue.setText(bean.getTitle());
        rbtnValue.setTag(index);
        // A bean counts as selected only when getSelected() equals 1, and such a bean seeds both
        // its category list and tags without a limit check.
        rbtnValue.setSelected(bean.getSelected() == 1);
        floatLayout.addView(view);

        // Every title is added, even repeated ones, so the duplicate check can see everything that
        // is shown.
        mAllHobbyList.add(bean.getTitle());

        if (bean.getSelected() == 1) {
            selectLabel.add(bean.getTitle());
            tags.add(bean.getTitle());
        }

        rbtnValue.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // The state is flipped first and the lists follow it; the contains checks keep one
                // entry per title, so a title shown in two categories counts once in tags, and
                // deselecting either copy removes it.
                rbtnValue.setSelected(!rbtnValue.isSelected());
                if (rbtnValue.isSelected()) {
                    if (!selectLabel.contains(bean.getTitle()))
                        selectLabel.add(bean.getTitle());

                    if (!tags.contains(bean.getTitle()))
                        tags.add(bean.getTitle());
                } else {
                    selectLabel.remove(bean.getTitle());
                    tags.remove(bean.getTitle());
                }

                // Adding first and rolling back keeps one code path: with 15 tags selected, a 16th
                // tap makes the size 16, so that tag is unselected, removed from both lists, and a
                // toast shown with no upload; a deselect can never reach this branch.
                if (tags.size() > 15) {
                    rbtnValue.setSelected(false);
                    selectLabel.remove(bean.getTitle());
                    tags.remove(bean.getTitle());
                    ToastUtils.s(HobbyActivity.this, "最多只能选择15个标签");
                    return;
                }

                // 兴趣爱好
                if (labelCategory == TYPE_INTEREST) {
                    postInterest();
                } else {
                    // 性格特点
                    postPersonality();
                }
            }
        });

        // 自定义标签长按可删除
        if (isCustom) {
            // Only custom tags can be deleted; the popup's confirm removes the view and the title
            // from the local lists and uploads the remaining selection.
            view.setOnLongClickListener(view1 -> {
                showMessagePopup(R.string.edit_info_tag_message, floatLayout, view, bean.getTitle());
                return true;
            });
        }
    }

    /**
     * A null list leaves the layout and selection untouched; otherwise both are cleared and
     * rebuilt, and each bean's position becomes its view tag.
     */
    private void showLabel(boolean isCustom, QMUIFloatLayout floatLayout, List<HobbiesBean.CommonBean> beans, ArrayList<String> selectLabel, int labelCategory) {
        if (beans == null)
            return;

        selectLabel.clear();
        floatLayout.removeAllViews();

        for (int i = 0; i < beans.size(); i++) {
            HobbiesBean.CommonBean bean = beans.get(i);
            addLabelView(isCustom, floatLayout, bean, i, selectLabel, labelCategory);
        }

        if (isCustom) {
            // The add button is appended last, which onActivityResult relies on when it swaps it
            // out.
            floatLayout.addView(createTagView(this, "+\t" + getStringById(R.string.edit_info_add)));
        }
    }

    /**
     * Cancel only dismisses; the confirm handler does the removal and upload.
     */
    private void showMessagePopup(int message, QMUIFloatLayout floatLayout, View view, String labelName) {
        MessagePopup messagePopup = new MessagePopup(this);
        messagePopup.getTitleView().setText(R.string.tips_reminder);
        messagePopup.getMessageView().setText(message);
        messagePopup.getCancelView().setText(R.string.btn_cancel);
        messagePopup.getConfirmView().setText(R.string.btn_confirm);
        messagePopup.getCancelView().setOnClickListener(view1 -> {
            messagePopup.dismiss();
        });
        messagePopup.getConfirmView().setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                messagePopup.dismiss();
                removeItemFromFloatLayout(floatLayout, view);
                // List.remove(Object) drops only the first match, so a title shown both here and
                // in another category keeps one entry in mAllHobbyList and stays blocked as a
                // duplicate.
                mSelectedCustomLabel.remove(labelName);
                tags.remove(labelName);
                mAllHobbyList.remove(labelName);
                postInterest();
            }
        });
        messagePopup.showPopupWindow();
    }

    private void removeItemFromFloatLayout(QMUIFloatLayout floatLayout, View view) {
        // Nothing to remove from an empty layout.
        if (floatLayout.getChildCount() == 0)
            return;

        floatLayout.removeView(view);
    }

    /**
     * The return type is inferred from the assignment, so a view of another type fails with
     * ClassCastException at that assignment.
     */
    private <T extends View> T getView(int id) {
        return findViewById(id);
    }

    @Override
    public void operateSuccess(int opCode, Object obj) {
        // Dispatches presenter results by opCode; any other code is ignored.
        switch (opCode) {
            case UserInfoPresenter.OPERATE_HOBBIES_INFO: {
                mHobbiesBean = (HobbiesBean) obj;
                // Runs before the rebuild; whichever of the two loads arrives second is the one
                // that updates progress and completion.
                checkTagComplete();

                // Each category is rebuilt with its own selection list; only the custom one is
                // built with isCustom true and gets the add button.
                showLabel(false, mSportLabelFloatLayout, mHobbiesBean.getSport(), mSelectedSportLabel, TYPE_INTEREST);
                showLabel(false, mMusicLabelFloatLayout, mHobbiesBean.getMusic(), mSelectedMusicLabel, TYPE_INTEREST);
                showLabel(false, mFoodLabelFloatLayout, mHobbiesBean.getFood(), mSelectedFoodLabel, TYPE_INTEREST);
                showLabel(false, mMovieLabelFloatLayout, mHobbiesBean.getMovie(), mSelectedMovieLabel, TYPE_INTEREST);
                showLabel(false, mBookLabelFloatLayout, mHobbiesBean.getBookAndAnime(), mSelectedBookLabel, TYPE_INTEREST);
                showLabel(false, mTravelLabelFloatLayout, mHobbiesBean.getTravelCity(), mSelectedTravelLabel, TYPE_INTEREST);
                showLabel(true, mCustomLabelFloatLayout, mHobbiesBean.getCustom(), mSelectedCustomLabel, TYPE_INTEREST);
                break;
            }

            case UserInfoPresenter.OPERATE_UPLOAD_LABEL_INFO: {
                mLabelTagBean = (LabelTagBean) obj;
                checkTagComplete();

                // A null label result still ran checkTagComplete above but leaves the personality
                // layout as it was.
                if (mLabelTagBean == null)
                    return;

                // Cleared here as well because showLabel returns without clearing when getSystem()
                // is null.
                mSelectedSystemLabel.clear();
                mLabelTagFloatLayout.removeAllViews();
                showLabel(false, mLabelTagFloatLayout, mLabelTagBean.getSystem(), mSelectedSystemLabel, TYPE_PERSONALITY);
                break;
            }

            case UserInfoPresenter.OPERATE_SUCCESS: {
                showMessage(getStringById(R.string.success_upload));
                // The result holds only hobby selections, in category order sport to custom;
                // personality tags are left out.
                Intent resultIntent = new Intent();
                ArrayList<String> result = new ArrayList<>();
                result.addAll(mSelectedSportLabel);
                result.addAll(mSelectedMusicLabel);
                result.addAll(mSelectedFoodLabel);
                result.addAll(mSelectedMovieLabel);
                result.addAll(mSelectedBookLabel);
                result.addAll(mSelectedTravelLabel);
                result.addAll(mSelectedCustomLabel);
                resultIntent.putStringArrayListExtra("result", result);
                mResultIntent = resultIntent;
                setResult(RESULT_OK, resultIntent);
                break;
            }
        }
    }

    /**
     * 判断标签是否完善
     */
    private void checkTagComplete() {
        // Does nothing until both beans are loaded; the progress value and the completion flag
        // then come from LoginUserService, where a flag of 1 marks the row complete.
        if (mLabelTagBean != null && mHobbiesBean != null) {
            getSelectTag(mHobbiesBean.getSport());
            getSelectTag(mHobbiesBean.getMusic());
            getSelectTag(mHobbiesBean.getFood());
            getSelectTag(mHobbiesBean.getMovie());
            getSelectTag(mHobbiesBean.getBookAndAnime());
            getSelectTag(mHobbiesBean.getTravelCity());

            getSelectTag(mLabelTagBean.getSystem());

            progress.setProgress(LoginUserService.getInstance().getCompleteProgress());

            if (LoginUserService.getInstance().getCompleteTagsAndHobbies() == 1) {
                mItemInterest.setComplete(true);
            } else {
                mItemInterest.setComplete(false);
            }
        }
    }

    private void showGoldeDialog(String tips, String gold) {
        // Empty or null tips show no popup.
        if (TextUtils.isEmpty(tips))
            return;

        new EditGoldPopup(this, tips, gold).showPopupWindow();
    }

    @Subscriber(tag = "edit_red_bag")
    public void onEdit(Map<String, String> conditionMap) {

    }

    /**
     * Returns the first bean whose getSelected() is 1, or null if none is; the list itself must
     * not be null, or the loop throws.
     */
    private HobbiesBean.CommonBean getSelectTag(List<HobbiesBean.CommonBean> tags) {
        for (HobbiesBean.CommonBean bean : tags) {
            if (bean.getSelected() == 1) {
                return bean;
            }
        }

        return null;
    }

    /**
     * 此方法是让外部调用使同一个{@link Activity}实现loading显示
     */
    @Override
    public void showLoading() {
        super.showLoading();
    }

    /**
     * 此方法是让外部调用使同一个{@link Activity}实现hideLoading隐藏
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // A null intent throws here before any start is attempted.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Every exit reports RESULT_OK, including the back arrow, with the last upload result if
        // there is one.
        setResult(RESULT_OK, mResultIntent);
        finish();
    }

    @Override
    public void showSuccess(boolean show) {
        super.showSuccess(show);
    }

    @Override
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the picker started by the add button, carrying the chosen
        // title in the "result" extra, is handled.
        if (requestCode == 1005 && resultCode == RESULT_OK && data != null) {
            boolean isAdd = true;
            String labelTitle = data.getStringExtra("result");
            // Exact, case-sensitive match against every title shown; one match shows a message and
            // adds nothing.
            for (String str : mAllHobbyList) {
                if (str.equals(labelTitle)) {
                    showMessage(getString(R.string.label_is_exists));
                    isAdd = false;
                    break;
                }
            }

            if (isAdd) {
                // Marked selected so addLabelView puts the title into mSelectedCustomLabel and
                // tags.
                HobbiesBean.CommonBean bean = new HobbiesBean.CommonBean();
                bean.setTitle(labelTitle);
                bean.setSelected(1);
                mAllHobbyList.add(labelTitle);

                // The add button is always the last child of the custom layout.
                removeItemFromFloatLayout(mCustomLabelFloatLayout, mCustomLabelFloatLayout.getChildAt(mCustomLabelFloatLayout.getChildCount() - 1));

                // The view tag is the current custom selection size, placing the new tag after the
                // existing ones.
                addLabelView(true, mCustomLabelFloatLayout, bean, mSelectedCustomLabel.size(), mSelectedCustomLabel, TYPE_INTEREST);

                // Re-appends the add button so it stays the last child for the next addition.
                mCustomLabelFloatLayout.addView(createTagView(this, "+\t" + getStringById(R.string.edit_info_add)));

                // The new tag was added to the custom selection above, so the upload keeps the
                // earlier selected custom tags as well.
                postInterest();
            }
        }
    }

}
