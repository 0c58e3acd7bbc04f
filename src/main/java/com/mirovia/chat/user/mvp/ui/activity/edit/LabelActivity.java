/*
 * Lets the user pick labels of one category. initData reads the intent extras, seeds mSelected and
 * the shared LabelCreator.SIZE counter, draws the chosen row and asks the presenter for the
 * category's labels. The presenter answers through operateSuccess, which fills mSystemLabels and
 * draws every chip with showLabels. Chip taps come back through mListener, and a label typed on
 * the add screen comes back through onActivityResult. save splits mSelected into server and custom
 * labels for the presenter, and a successful upload ends the screen with the selection as its
 * result. LabelCreator.SIZE has to match mSelected.size(), because the chips enforce the limit
 * with it.
 */
package com.mirovia.chat.user.mvp.ui.activity.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.viewpager.QMUIFloatLayout;
import com.mirovia.chat.expose.model.LabelBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 编辑标签 (route /user/edit_label_info): the labels of one category ("sort_id", /labels/list) as
 * chips; the labels in "selected_label_name" start selected and custom labels can be added. The
 * chosen labels show on top; saving sends them to /spring/user/tags/edit and returns them as the
 * "selected_label_name" extra.
 */
public class LabelActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {
    /**
     * Request code of the add-label screen; onActivityResult only accepts a result that carries
     * this code.
     */
    private static final int REQ_ADD_LABEL = 1005;

    private QMUIFloatLayout mLabelLayout;
    private QMUIFloatLayout mSelectedLayout;
    private TextView mTvSize;
    /**
     * Category id taken from the intent (0 when absent) and passed unchanged to the label list
     * request.
     */
    private int mSortId;
    /** Every label title offered by the server. */
    private final List<String> mSystemLabels = new ArrayList<>();
    /** Labels the user added. */
    private final List<String> mCustomLabels = new ArrayList<>();
    /** Selected labels in the order they were chosen. */
    private final ArrayList<String> mSelected = new ArrayList<>();

    /**
     * Chip taps arrive here after LabelCreator has already changed SIZE. This only mirrors the new
     * state in mSelected, where the contains check keeps a title from being listed twice, and then
     * redraws the chosen row.
     */
    private final LabelCreator.OnLabelChangeListener mListener = new LabelCreator.OnLabelChangeListener() {
        @Override
        public void onLabelChange(String title, boolean selected) {
            if (selected) {
                if (!mSelected.contains(title)) {
                    mSelected.add(title);
                }
            } else {
                mSelected.remove(title);
            }
            showSelected();
        }

        @Override
        public void onLimitReached(int maxSize) {
            // maxSize is passed as argument 0 of MessageFormat into the label_max_tips text.
            showMessage(MessageFormat.format(getString(R.string.label_max_tips), maxSize));
        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserInfoComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_edit_label_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        initToolbar(true, title);
        mSortId = intent.getIntExtra("sort_id", 0);
        ArrayList<String> selected = intent.getStringArrayListExtra("selected_label_name");
        if (selected != null) {
            mSelected.addAll(selected);
        }
        // Starts the shared counter at the preselected count: with 3 labels passed in, the chips
        // accept 12 more selections before onLimitReached fires.
        LabelCreator.SIZE = mSelected.size();

        mLabelLayout = findViewById(R.id.label_float_layout);
        mSelectedLayout = findViewById(R.id.label_tag_float_layout);
        mTvSize = findViewById(R.id.tv_edit_info_choice_size);
        ((TextView) findViewById(R.id.tv_edit_info_choice)).setText(title);
        findViewById(R.id.tv_confirm).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                save();
            }
        });
        // Draws the preselected labels at once, before the server list arrives.
        showSelected();
        // Without an injected presenter no list is requested, and only the chosen row is shown.
        if (mPresenter != null) {
            mPresenter.getLabelList(mSortId);
        }
    }

    private void showLabels() {
        // Rebuilds the whole grid each time, so it can run again after a custom label is added.
        mLabelLayout.removeAllViews();
        // Selected labels the server does not offer are the user's own.
        for (String title : mSelected) {
            if (!mSystemLabels.contains(title) && !mCustomLabels.contains(title)) {
                mCustomLabels.add(title);
            }
        }
        // Server labels come first, custom ones next and the add chip last; a chip starts selected
        // when its title is in mSelected.
        for (String title : mSystemLabels) {
            mLabelLayout.addView(LabelCreator.create(this, mLabelLayout, title, mSelected.contains(title), mListener));
        }
        for (String title : mCustomLabels) {
            mLabelLayout.addView(LabelCreator.create(this, mLabelLayout, title, mSelected.contains(title), mListener));
        }
        // The add chip opens the label input screen under REQ_ADD_LABEL; its answer is handled in
        // onActivityResult.
        mLabelLayout.addView(LabelCreator.createAdd(this, mLabelLayout, "+\t" + getString(R.string.edit_info_add),
                () -> RouterHelper.jumpChoiceLLabelActivityForResult(this, REQ_ADD_LABEL, getString(R.string.edit_info_tag))));
    }

    private void showSelected() {
        // The chosen row is rebuilt in mSelected order from selected chips without click handlers;
        // the counter then reads, for example, 4/15.
        mSelectedLayout.removeAllViews();
        for (String title : mSelected) {
            View view = getLayoutInflater().inflate(R.layout.item_user_interest, mSelectedLayout, false);
            TextView chip = view.findViewById(R.id.rbtn_value);
            chip.setText(title);
            chip.setSelected(true);
            mSelectedLayout.addView(view);
        }
        mTvSize.setText(mSelected.size() + "/" + LabelCreator.MAX_SIZE);
    }

    private void save() {
        if (mPresenter == null) {
            return;
        }
        // A title the server offered goes to the first list and any other selected title counts as
        // custom: with server labels A and B and selection B, X the call gets [B] and [X].
        List<String> system = new ArrayList<>();
        List<String> custom = new ArrayList<>();
        for (String title : mSelected) {
            if (mSystemLabels.contains(title)) {
                system.add(title);
            } else {
                custom.add(title);
            }
        }
        mPresenter.uploadUserLabel(system, custom);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_ADD_LABEL && resultCode == RESULT_OK && data != null) {
            String title = data.getStringExtra("result");
            if (TextUtils.isEmpty(title)) {
                return;
            }
            // A title that is already a chip is refused, whether or not it is selected.
            if (mSystemLabels.contains(title) || mCustomLabels.contains(title)) {
                showMessage(getString(R.string.label_is_exists));
                return;
            }
            // The label joins the grid even when the limit leaves no room to select it.
            mCustomLabels.add(title);
            // A new label starts selected when there is room for it.
            if (LabelCreator.SIZE < LabelCreator.MAX_SIZE) {
                mSelected.add(title);
                // The counter is raised here by hand, because this selection did not come from a
                // chip tap.
                LabelCreator.SIZE++;
            }
            showLabels();
            showSelected();
        }
    }

    @Override
    public void operateSuccess(int operate_type, Object data) {
        // The label list result replaces any earlier list, keeping only LabelBean items with
        // non-empty titles.
        if (operate_type == UserInfoPresenter.OPERATE_LABEL_LIST && data instanceof List) {
            mSystemLabels.clear();
            for (Object item : (List<?>) data) {
                if (item instanceof LabelBean && !TextUtils.isEmpty(((LabelBean) item).getTitle())) {
                    mSystemLabels.add(((LabelBean) item).getTitle());
                }
            }
            showLabels();
        } else if (operate_type == UserInfoPresenter.OPERATE_SUCCESS) {
            // Upload succeeded: the selection, in the order it was chosen, is returned as the
            // result and the screen closes.
            showMessage(getString(R.string.success_submit));
            Intent result = new Intent();
            result.putStringArrayListExtra("selected_label_name", mSelected);
            setResult(RESULT_OK, result);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared counter so that the next label screen starts from its own count.
        LabelCreator.SIZE = 0;
    }
}
