/*
 * Searches a group's members by keyword and lets the user select several results, then kick them
 * or mute them after a confirmation popup. A search runs on the keyboard's search action and goes
 * to the presenter, which answers through operateSuccess with the request code it was given. The
 * adapter holds the selection, and each selection change relabels both action buttons with the
 * selected count. The kick and mute buttons join the selected user ids into one comma-separated
 * string and send one presenter call. A successful kick or mute clears the search box and the
 * list.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.google.android.material.textfield.TextInputEditText;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonres.adapter.TextEntity;
import com.mirovia.chat.commonres.popup.ListSingleChoosePopup;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonres.popup.MultilayerSelectPopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.di.component.DaggerGroupComponent;
import com.mirovia.chat.group.mvp.contract.GroupContract;
import com.mirovia.chat.group.mvp.model.entity.GroupMemberBean;
import com.mirovia.chat.group.mvp.presenter.GroupPresenter;
import com.mirovia.chat.group.mvp.ui.adapter.GroupMemberManageAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 群成员管理
 */
public class GroupMembersSearchActivity extends YiQiBaseActivity<GroupPresenter> implements GroupContract.View {
    /**
     * Sent with every search, kick and mute request.
     */
    @Autowired(name = "group_id")
    String mGroupId;
    /**
     * Decides whether the kick button is shown, and is passed to the adapter on every refresh.
     */
    @Autowired(name = "role")
    String mSelfRole;
    @Autowired(name = "text")
    String mAppointRole;

    private TextInputEditText mEditTextSearch;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private TextView mTvKick, mTvForbidden;
    private GroupMemberManageAdapter mAdapter;

    /**
     * These codes tag presenter calls so operateSuccess can tell which request finished; mute and
     * kick success share one branch.
     */
    private final int REQUEST_CODE_SEARCH_MEMBER = 1, REQUEST_CODE_FORBIDDEN_MEMBER = 2, REQUEST_CODE_KICK_MEMBER = 3;
    /**
     * Never changed in this class, so each search asks for page 1 with a page size of 20.
     */
    private int mPage = 1;
    private String mSortType = "visitor";
    /**
     * The adapter is reset to this list when the search box is emptied; a successful kick or mute
     * clears it.
     */
    private List<GroupMemberBean> mMemberList = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the group component with this activity as the view and injects it, which supplies
        // mPresenter.
        DaggerGroupComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_group_members_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Views must be bound before listeners reference them; the adapter is created last, but it
        // is only read later from click and text callbacks.
        initToolbar(true, getStringById(R.string.group_members_manage));

        bindView();

        initListener();

        initRecyclerView();
    }

    private void bindView() {
        mEditTextSearch = findViewById(R.id.editTextSearch);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        mTvKick = findViewById(R.id.tvKick);
        mTvForbidden = findViewById(R.id.tvForbidden);
        // Only the roles "Owner" and "VicePatriarch" see the kick button; the mute button stays
        // visible for every role.
        if (TextUtils.equals(mSelfRole, "Owner") || TextUtils.equals(mSelfRole, "VicePatriarch"))
            mTvKick.setVisibility(View.VISIBLE);
        else
            mTvKick.setVisibility(View.GONE);

        mTvKick.setOnClickListener(v -> {
            // With nothing selected, the tap does nothing.
            if (mAdapter.getSelectedNum() == 0) {
                return;
            }

            StringBuilder userIdStr = new StringBuilder(), userNicknameStr = new StringBuilder();
            handleSelectedMember(userIdStr, userNicknameStr);

            showKickGroupPopup(userIdStr.toString(), userNicknameStr.toString());
        });

        mTvForbidden.setOnClickListener(v -> {
            if (mAdapter.getSelectedNum() == 0) {
                return;
            }

            StringBuilder userIdStr = new StringBuilder(), userNicknameStr = new StringBuilder();
            handleSelectedMember(userIdStr, userNicknameStr);

            // Muting from this button always uses 86400 seconds, which is 24 hours.
            showForbiddenWordConfirmPopup(userIdStr.toString(), userNicknameStr.toString(), 86400);
        });
    }

    private void initListener() {
        mEditTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false leaves other editor actions
                // to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = mEditTextSearch.getText().toString();
                    DeviceUtils.hideSoftKeyboard(GroupMembersSearchActivity.this, mEditTextSearch);
                    // An empty keyword still hides the keyboard but sends no request, and the
                    // event is consumed.
                    if (TextUtils.isEmpty(key)) {
                        return true;
                    }
                    if (mPresenter != null) {
                        mPresenter.groupMemberSearch(REQUEST_CODE_SEARCH_MEMBER, mGroupId, mSortType, mPage, 20, key);
                    }
                    return true;
                }
                return false;
            }
        });
        mEditTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing does not search. Only emptying the box resets the list to mMemberList and
                // recounts the selection labels.
                if (TextUtils.isEmpty(s.toString())) {
                    mAdapter.onRefreshData(mSelfRole, mSortType, mMemberList);
                    setSelectedText();
                }
            }
        });

        // Refresh and load-more are both off, so one page of results is all this screen shows.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * Walks the adapter's members in order. Every selected id is joined with ",", but only the
     * first four nicknames are listed, joined with "，", and the fourth is followed by "等", the
     * total count and "人". For example, selecting A to E with ids 1 to 5 gives "1,2,3,4,5" and
     * "A，B，C，D等5人"; three selections give "A，B，C".
     */
    private void handleSelectedMember(StringBuilder userIdStr, StringBuilder userNicknameStr) {
        List<GroupMemberBean> list = mAdapter.getGroupMembers();
        // Counts selected members seen so far, not list positions.
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            GroupMemberBean bean = list.get(i);
            if (bean.isSelected()) {
                if (index != 0) {
                    userIdStr.append(",");
                    // Separators go only between nicknames that are listed, that is, the first
                    // four.
                    if (index <= 3) userNicknameStr.append("，");
                }
                userIdStr.append(bean.getUser_id());

                if (index <= 3) {
                    userNicknameStr.append(bean.getNickname());
                    // The count appended here is the adapter's total, not just the four listed
                    // names.
                    if (index == 3) {
                        userNicknameStr.append("等");
                        userNicknameStr.append(mAdapter.getSelectedNum());
                        userNicknameStr.append("人");
                    }
                }
                index++;
            }
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new GroupMemberManageAdapter(this, false);
        mAdapter.setOnItemViewClickListener((view, position, type, bean) -> {
            // Callback type 1 shows the cannot-kick-or-mute error. Any other type is treated as a
            // selection change and relabels the buttons.
            if (type == 1) {
                showMessage(getStringById(R.string.error_group_kick_forbidden));
            } else {
                setSelectedText();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 设置踢人或禁言文本
     */
    private void setSelectedText() {
        // Both labels are reset first because append would otherwise stack counts from earlier
        // calls.
        mTvKick.setText(getStringById(R.string.group_kick));
        mTvForbidden.setText(getStringById(R.string.popup_title_group_forbidden_words));
        if (mAdapter.getSelectedNum() <= 0) return;
        // With 3 selected, each label becomes its base text followed by "（3）" and the people
        // string.
        String text = "（" + mAdapter.getSelectedNum() + "）" + getStringById(R.string.people);
        mTvKick.append(text);
        mTvForbidden.append(text);
    }

    private void showKickGroupPopup(String userId, String nickname) {
        // Skips showing a popup while the activity is finishing.
        if (isFinishing()) {
            return;
        }
        MessagePopup popup = new MessagePopup(this);
        popup.getTitleView().setText(R.string.popup_title_kick_group);
        // MessageFormat fills the resource's placeholders with the nickname summary from
        // handleSelectedMember.
        popup.getMessageView().setText(MessageFormat.format(getStringById(R.string.popup_msg_kick_group), nickname));
        popup.getCancelView().setText(R.string.btn_cancel);
        popup.getConfirmView().setText(R.string.btn_confirm);
        popup.getCancelView().setOnClickListener(v -> {
            popup.dismiss();
        });
        popup.getConfirmView().setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Dismisses before the request, then sends all selected ids in a single
                // deleteGroupMember call.
                popup.dismiss();
                if (mPresenter != null) {
                    mPresenter.deleteGroupMember(REQUEST_CODE_KICK_MEMBER, mGroupId, userId);
                }
            }
        });
        popup.showPopupWindow();
    }

    private void showForbiddenWordsPopup(String userId, String nickname) {
        if (isFinishing()) {
            return;
        }
        List<TextEntity> list = new ArrayList<>();
        list.add(TextEntity.Builder.builder().withText(getStringById(R.string.forbidden_words_day)).build());
        list.add(TextEntity.Builder.builder().withText(getStringById(R.string.forbidden_words_forever)).build());
        ListSingleChoosePopup popup = new ListSingleChoosePopup(this, list);
        popup.hideTitleView(true);
        popup.setOnItemClickListener(item -> {
            popup.dismiss();
            if (TextUtils.equals(item, getStringById(R.string.forbidden_words_day))) {//禁言24小时
                showForbiddenWordConfirmPopup(userId, nickname, 86400);
            } else if (TextUtils.equals(item, getStringById(R.string.forbidden_words_forever))) {//永久禁言
                showForbiddenWordConfirmPopup(userId, nickname, -1);
            }
        });
        popup.showPopupWindow();
    }

    /**
     * 群成员禁言
     *
     * @param seconds 禁言时长（秒），-1 为永久
     */
    private void showForbiddenWordConfirmPopup(String userId, String nickname, int seconds) {
        // Each entry of the punish_reason array becomes one selectable reason in the popup.
        String[] reasonArray = getResources().getStringArray(R.array.punish_reason);
        List<TextEntity> reasons = new ArrayList<>();
        for (String entity : reasonArray) {
            reasons.add(TextEntity.Builder.builder().withText(entity).build());
        }
        MultilayerSelectPopup popup = new MultilayerSelectPopup(this.getWindow().getDecorView(), this, reasons);
        popup.getTitleTextView().setText(R.string.popup_title_group_forbidden_words);
        // Only seconds == -1 picks the permanent message; any other value uses the one-day
        // message.
        popup.getMessageTextView().setText(MessageFormat.format(getStringById(seconds == -1 ? R.string.popup_msg_group_forbidden_words_forever : R.string.popup_msg_group_forbidden_words_day), nickname));
        popup.getSelectedTextView().setHint(R.string.hint_forbidden_reason);
        popup.getCancelButton().setText(R.string.btn_cancel);
        popup.getConfirmButton().setText(R.string.chat_user_more_forbidden_words);
        popup.getCancelButton().setOnClickListener(v -> {
            popup.dismiss();
        });
        popup.getConfirmButton().setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                String text = popup.getSelectedTextView().getText().toString();
                // Confirm is refused until a reason is chosen, and the popup stays open.
                if (TextUtils.isEmpty(text)) {
                    showMessage(getString(R.string.error_choose_punish_reason));
                    return;
                }
                popup.dismiss();
                if (mPresenter != null) {
                    // Sends the duration unchanged (-1 for permanent), the scope "group" and the
                    // chosen reason text.
                    mPresenter.groupForbid(REQUEST_CODE_FORBIDDEN_MEMBER, mGroupId, userId, seconds, "group", text);
                }
            }
        });
        popup.showPopupWindow();
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        switch (operate_type) {
            case REQUEST_CODE_SEARCH_MEMBER:
                // A null result leaves the current list and labels as they are.
                if (obj != null) {
                    // Unchecked cast: the search call is expected to deliver a List of
                    // GroupMemberBean for this code.
                    List<GroupMemberBean> memberList = (List<GroupMemberBean>) obj;
                    mAdapter.onRefreshData(mSelfRole, mSortType, memberList);

                    setSelectedText();
                }
                break;
            case REQUEST_CODE_FORBIDDEN_MEMBER:
            case REQUEST_CODE_KICK_MEMBER:
                if (mAdapter != null) {
                    // setText("") runs the text watcher with empty text, which resets the adapter
                    // to mMemberList. The list is then emptied and the adapter notified, and the
                    // counts are relabeled after that.
                    mEditTextSearch.setText("");
                    mMemberList.clear();
                    mAdapter.notifyDataSetChanged();
                    setSelectedText();
                }
                break;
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
    public void showMessage(@NonNull String message) {
        // Throws on a null message before the base class shows it.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        // The presenter's close request simply finishes this activity.
        finish();
    }

    @Override
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }

    @Override
    public String getStringById(int id) {
        return super.getStringById(id);
    }
}
