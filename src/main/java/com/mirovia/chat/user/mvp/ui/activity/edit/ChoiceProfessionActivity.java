/*
 * A two-list screen for picking a profession: one list shows profession types and the other shows
 * the professions under the chosen type. initData loads all types and preselects a type and a
 * profession from the optional defaultChoiceCode extra. It then scrolls both lists to those rows.
 * Tapping a type swaps the profession list's data and clears its selection. Tapping a profession
 * returns a code built from the highlighted type id and that profession id as the "result" extra,
 * then closes the screen.
 */
package com.mirovia.chat.user.mvp.ui.activity.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.utils.ProfessionTypeUtils;
import com.mirovia.chat.commonsdk.utils.beans.ProfessionTypeBean;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;
import com.mirovia.chat.user.mvp.ui.adapter.ChoiceProfessionAdapter;
import com.mirovia.chat.user.mvp.ui.adapter.ChoiceProfessionTypeAdapter;

import java.util.List;

/**
 * <p>
 * 描述：选择职业界面
 */

public class ChoiceProfessionActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {

    private RecyclerView rlType;
    private RecyclerView rlProfession;
    private ChoiceProfessionTypeAdapter typeAdapter;
    private ChoiceProfessionAdapter professionAdapter;

    /**
     * Shared with the profession callback, which reads the type id from this list at the type
     * adapter's chosen position.
     */
    private List<ProfessionTypeBean> professionTypeBeanList;
    /**
     * Type id parsed from the defaultChoiceCode extra. It stays null when the extra is missing or
     * parses to fewer than two parts.
     */
    private String onChoiceType;
    /**
     * Profession id from the same parse, set only together with onChoiceType.
     */
    private String onChoiceProfession;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUserInfoComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_choice_profession;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar(true, getStringById(R.string.job_title));
        professionTypeBeanList = ProfessionTypeUtils.getAllProfessionList(this);
        // Without a type list there is nothing to show, so the screen finishes before any view is
        // set up.
        if (null == professionTypeBeanList) {
            killMyself();
            return;
        }
        String onChoiceTitle = getIntent().getStringExtra("defaultChoiceCode");
        if (onChoiceTitle != null) {
            String[] strings = ProfessionTypeUtils.parseProfession(onChoiceTitle);
            // At least two parts are needed. The first is read as the type id and the second as
            // the profession id.
            if (strings != null && strings.length > 1) {
                onChoiceType = strings[0];
                onChoiceProfession = strings[1];
            }
        }
        rlType = findViewById(R.id.rl_type);
        rlProfession = findViewById(R.id.rl_profession);
        rlType.setLayoutManager(new LinearLayoutManager(this));
        rlProfession.setLayoutManager(new LinearLayoutManager(this));

        rlType.setAdapter(typeAdapter = new ChoiceProfessionTypeAdapter(professionTypeBeanList, new ProfessionTypeCallback()));
        rlProfession.setAdapter(professionAdapter = new ChoiceProfessionAdapter(new ProfessionCallBack()));

        // With no preselected type, the first type is highlighted and its professions are shown
        // with none chosen (-1). An empty type list goes to the loop below, which then does
        // nothing.
        if (TextUtils.isEmpty(onChoiceType) && professionTypeBeanList.size() != 0) {
            ProfessionTypeBean professionTypeBean = professionTypeBeanList.get(0);
            typeAdapter.setOnChoosePosition(0);
            if (professionTypeBean.getSubDatas() != null && professionTypeBean.getSubDatas().size() != 0) {
                professionAdapter.setProfessionBeans(professionTypeBean.getSubDatas());
                professionAdapter.setOnChoosePosition(-1);
            } else {
                professionAdapter.setProfessionBeans(null);
                professionAdapter.setOnChoosePosition(-1);
            }
        } else {
            // Looks for the type whose id text matches. If none matches, this block sets neither
            // adapter's position.
            for (int i = 0; i < professionTypeBeanList.size(); i++) {
                ProfessionTypeBean professionTypeBean = professionTypeBeanList.get(i);
                if (TextUtils.equals(professionTypeBean.getIdWithStr(), onChoiceType)) {
                    typeAdapter.setOnChoosePosition(i);
                    if (professionTypeBean.getSubDatas() == null || professionTypeBean.getSubDatas().size() == 0) {
                        professionAdapter.setOnChoosePosition(-1);
                        professionAdapter.setProfessionBeans(null);
                    } else {
                        professionAdapter.setProfessionBeans(professionTypeBean.getSubDatas());
                        for (int j = 0; j < professionTypeBean.getSubDatas().size(); j++) {
                            ProfessionTypeBean.ProfessionBean bean = professionTypeBean.getSubDatas().get(j);
                            // A type given without a profession selects its first profession.
                            // Otherwise the profession with a matching id is chosen, and none is
                            // chosen if no id matches.
                            if (TextUtils.isEmpty(onChoiceProfession) && j == 0) {
                                professionAdapter.setOnChoosePosition(j);
                                break;
                            } else if (TextUtils.equals(onChoiceProfession, bean.getId())) {
                                professionAdapter.setOnChoosePosition(j);
                                break;
                            }
                        }
                    }
                    break;
                }
            }
        }

        typeAdapter.notifyDataSetChanged();
        professionAdapter.notifyDataSetChanged();
        // Brings each chosen row into view after a 200 ms delay.
        rlType.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rlType != null) {
                    rlType.scrollToPosition(typeAdapter.getOnChoosePosition());
                    rlProfession.scrollToPosition(professionAdapter.getOnChoosePosition());
                }
            }
        }, 200);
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
        // A null message throws here before it reaches the base class.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // A null intent throws here instead of being passed on to ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void operateSuccess(int operate_type, Object operate_content) {

    }

    @Override
    public void showSuccess(boolean b) {
        super.showSuccess(b);
    }

    @Override
    public String getStringById(int resource) {
        return super.getStringById(resource);
    }

    /**
     * 监听一级职业选择
     */
    public class ProfessionTypeCallback implements ChoiceProfessionTypeAdapter.OnChoiceCallBack {

        @Override
        public void onChoice(int onChoosePosition, ProfessionTypeBean professionTypeBean) {
            // The old position is saved before it is overwritten, so only the previously and newly
            // highlighted type rows are redrawn.
            int oldPosition = typeAdapter.getOnChoosePosition();
            typeAdapter.setOnChoosePosition(onChoosePosition);
            // Any profession chosen under the old type is cleared, because its position would
            // point into a different list.
            professionAdapter.setOnChoosePosition(-1);
            if (professionTypeBean.getSubDatas() == null || professionTypeBean.getSubDatas().size() == 0) {
                professionAdapter.setProfessionBeans(null);
            } else {
                professionAdapter.setProfessionBeans(professionTypeBean.getSubDatas());
            }
            typeAdapter.notifyItemChanged(oldPosition);
            typeAdapter.notifyItemChanged(onChoosePosition);

            professionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 监听二级职业选择
     */
    public class ProfessionCallBack implements ChoiceProfessionAdapter.OnChoiceCallBack {

        @Override
        public void onChoice(int onChoosePosition, ProfessionTypeBean.ProfessionBean professionBean) {
            // A null bean is ignored and the screen stays open.
            if (professionBean != null) {
                // The type id is read at the type adapter's current position, so the returned code
                // pairs the profession with the type that is highlighted now.
                setResult(RESULT_OK, new Intent().putExtra("result", ProfessionTypeUtils.formatProfession(professionTypeBeanList.get(typeAdapter.getOnChoosePosition()).getIdWithStr(), professionBean.getId())));
                finish();
            }
        }
    }
}
