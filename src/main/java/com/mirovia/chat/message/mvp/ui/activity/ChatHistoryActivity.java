/*
 * Shows the one-to-one chat history with mUserId and lets the user tick messages to return them as
 * JSON to the calling activity. initData finds the views and wires listeners, then calls
 * initMessageLayout, which styles the MessageLayout and requests the newest page through
 * loadMessages(null). Pulling down, or the layout's load-more hook, fetches the next older page
 * with mLastMsg as the cursor. Every selection path reports to mChatProvider, which holds the
 * loaded messages and the selected count shown in the counter. The upload button turns each
 * selected MessageInfo into a ChatHistoryBean and finishes with the Gson JSON and the count as the
 * result.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.di.component.DaggerMessageComponent;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.model.entity.ChatHistoryBean;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomCursorData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgWebData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomUserCardClickEvent;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatHistoryActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View {
    /**
     * Filled from the user_id extra before initData reads it, and used as the peer id for both the
     * profile lookup and every history query.
     */
    @Autowired(name = "user_id")
    String mUserId;
    /**
     * Starts as the nickname extra for the toolbar title, and is replaced by the profile nickname
     * when the lookup returns at least one profile.
     */
    @Autowired(name = "nickname")
    String mUserName;

    private SmartRefreshLayout mRefreshLayout;
    private MessageLayout mMessageLayout;
    /**
     * Holds the loaded MessageInfo list and the running selected count that the checkbox and click
     * handlers update; the adapter reads its rows from it.
     */
    private ChatProvider mChatProvider;
    private MessageListAdapter mAdapter;

    /**
     * Paging cursor: the message at index 0 of the latest reversed page, passed to loadMessages so
     * the next query continues before it; null until a non-empty page arrives.
     */
    private V2TIMMessage mLastMsg;
    /**
     * Set once a page comes back empty, after which the load-more hook stops starting refreshes.
     */
    private boolean isNoMore;
    private CheckBox mCheckBox;
    private TextView mTvDesc;
    private Button mBtnUpload;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view, so the MessagePresenter is
        // injected into it.
        DaggerMessageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_chat_history;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title starts with the nickname from the intent; the profile callback below may
        // replace it later.
        initToolbar(true, mUserName);
        TextView mTextViewTitle = findViewById(R.id.toolbarTitle);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mMessageLayout = findViewById(R.id.messageLayout);
        mCheckBox = findViewById(R.id.checkBox);
        mTvDesc = findViewById(R.id.tvDesc);
        mBtnUpload = findViewById(R.id.btnUpload);

        // Each pull-down asks for the page older than mLastMsg; the first page is requested
        // separately at the end of initMessageLayout.
        mRefreshLayout.setOnRefreshListener(layout -> {
            loadMessages(mLastMsg);
        });

        // The provider must exist before initMessageLayout, because its listeners and the first
        // load use it.
        mChatProvider = new ChatProvider();

        initMessageLayout();

        // The counter starts by formatting the selected-count string with 0.
        mTvDesc.setText(MessageFormat.format(getStringById(R.string.selected_nums_chat_history), 0));
        List<String> userIds = new ArrayList<>();
        userIds.add(mUserId);
        // Looks up the peer's profile asynchronously; on success with at least one entry the first
        // nickname becomes the title, while an empty result or an error leaves the title from the
        // intent.
        V2TIMManager.getInstance().getUsersInfo(userIds, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                if (v2TIMUserFullInfos.size() > 0) {
                    mUserName = v2TIMUserFullInfos.get(0).getNickName();
                    mTextViewTitle.setText(mUserName);
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });

        // Select-all toggle: the provider sets every loaded message to the checked state and
        // returns the new selected count for the counter.
        mCheckBox.setOnCheckedChangeListener((buttonView, b) -> {
            int selectNums = mChatProvider.updateAllMessageSelectState(b);//通知数据源更新消息选中状态
            mTvDesc.setText(MessageFormat.format(getStringById(R.string.selected_nums_chat_history), selectNums));

            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });

        // Builds one ChatHistoryBean per selected message in data-source order, then returns the
        // JSON list and its size with RESULT_OK and closes the screen.
        mBtnUpload.setOnClickListener(view -> {
            List<MessageInfo> mDataSource = mChatProvider.getDataSource();
            List<ChatHistoryBean> beans = new ArrayList<>();
            for (MessageInfo info : mDataSource) {
                if (info.isSelected()) {
                    ChatHistoryBean bean = new ChatHistoryBean();

                    // Each type maps to a label and content: 4096 uses the extra's text; 4099,
                    // 4098 and 4100 use the media URL; the four listed custom types become gifts;
                    // any other type falls back to text from getExtra.
                    if (info.getMsgType() == 4096) {
                        bean.type = "text";
                        bean.content = info.getExtra().toString();
                    } else if (info.getMsgType() == 4099) {
                        bean.type = "sound";
                        bean.content = info.getUrl();
                    } else if (info.getMsgType() == 4098) {
                        bean.type = "image";
                        bean.content = info.getUrl();
                    } else if (info.getMsgType() == 4100) {
                        bean.type = "video";
                        bean.content = info.getUrl();
                    } else if (info.getMsgType() == 4354 ||
                            info.getMsgType() == 4371 ||
                            info.getMsgType() == 4374 ||
                            info.getMsgType() == 4372) {
                        bean.type = "gift";
                        // These four types are expected to carry CustomMsgGiftData; any other
                        // extra object makes this cast throw ClassCastException.
                        CustomMsgGiftData data = (CustomMsgGiftData) info.getExtraData();
                        StringBuilder content = new StringBuilder();
                        // Type 4372 gets a different bracketed prefix from the other three; the
                        // gift name, "x" and count follow with no spaces, e.g. name Rose and count
                        // 3 give the prefix then "Rosex3".
                        content.append(info.getMsgType() == 4372 ? "[盖章]" : "[礼物]");
                        content.append(data.giftName).append("x").append(data.nums);
                        // Every gift type except 4371 also appends "(ID:", the gift id, " - ", the
                        // gold value and a suffix.
                        if (info.getMsgType() != 4371) {
                            content.append("(ID:").append(data.gift_id).append(" - ").append(data.gold).append("金币");
                        }
                        bean.content = content.toString();
                        bean.from = data.from;
                    } else {
                        bean.type = "text";
                        bean.content = info.getExtra().toString();
                    }
                    // Sender, time and status are set for every type, not just gifts.
                    bean.userId = info.getFromUser();
                    bean.date = info.getMsgTime();
                    if (info.isSelf()) {
                        // own messages count as delivered only when sent successfully (status 2)
                        bean.status = info.getStatus() == 2 ? 1 : 0;
                    } else {
                        // Messages from the peer are always given status 1.
                        bean.status = 1;
                    }
                    beans.add(bean);
                }
            }

            // The JSON goes under chat_content and the count under msg_count; with nothing
            // selected these are an empty array and 0.
            Intent intent = new Intent();
            intent.putExtra("chat_content", new Gson().toJson(beans));
            intent.putExtra("msg_count", beans.size());
            setResult(RESULT_OK, intent);
            // finish() only schedules the close, so the tracking call after it still runs.
            killMyself();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Styles the message list, binds the adapter, registers the load-more and selection handlers,
     * then requests the newest page.
     */
    private void initMessageLayout() {
        mMessageLayout.setBackground(new ColorDrawable(0xf5f5f5));
        mMessageLayout.setAvatar(R.drawable.ic_default_conner);

        mMessageLayout.setChatContextFontSize(16);

        mMessageLayout.setRightChatContentFontColor(0xff333333);
        mMessageLayout.setLeftChatContentFontColor(0xff333333);
        mMessageLayout.setNameFontColor(0xff333333);

        // A fully transparent drawable hides the bubble behind time labels.
        mMessageLayout.setChatTimeBubble(new ColorDrawable(0));
        mMessageLayout.setChatTimeFontSize(12);
        mMessageLayout.setChatTimeFontColor(0xff999999);

        mMessageLayout.setTipsMessageFontSize(12);
        mMessageLayout.setTipsMessageFontColor(0xffffffff);

        // The adapter receives its data source only when the first load returns, in loadMessages.
        mAdapter = new MessageListAdapter();
        mMessageLayout.setAdapter(mAdapter);
        // Reaching the top starts the refresh layout, whose listener loads the older page; nothing
        // happens while a refresh is running or once history is exhausted, so a page is not
        // requested twice.
        mMessageLayout.setLoadMoreMessageHandler(() -> {
            if (mRefreshLayout == null || mRefreshLayout.isRefreshing() || isNoMore) {
                return;
            }

            mRefreshLayout.autoRefresh();
        });
        // Checkbox taps pass the new state to the provider, which returns the selected total shown
        // in the counter.
        mMessageLayout.setOnItemCheckListener(isSelected -> {
            int selectNums = mChatProvider.updateSelectedSize(isSelected);
            mTvDesc.setText(MessageFormat.format(getStringById(R.string.selected_nums_chat_history), selectNums));
        });
        mMessageLayout.setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageClick(View view, int position, MessageInfo messageInfo) {
                // Tapping a message toggles its selection, updates the count from the new state,
                // and then updateMessageInfo refreshes that row; gift, audio, call, text and image
                // taps repeat these same steps.
                messageInfo.setSelected(!messageInfo.isSelected());
                int selectNums = mChatProvider.updateSelectedSize(messageInfo.isSelected());
                mTvDesc.setText(MessageFormat.format(getStringById(R.string.selected_nums_chat_history), selectNums));
                mChatProvider.updateMessageInfo(messageInfo);
            }

            @Override
            public void onMessageGiftClick(View view, int position, MessageInfo messageInfo) {
                messageInfo.setSelected(!messageInfo.isSelected());
                int selectNums = mChatProvider.updateSelectedSize(messageInfo.isSelected());
                mTvDesc.setText(MessageFormat.format(getStringById(R.string.selected_nums_chat_history), selectNums));
                mChatProvider.updateMessageInfo(messageInfo);
            }

            @Override
            public void onMessageAudioClick(View view, int position, MessageInfo messageInfo) {
                messageInfo.setSelected(!messageInfo.isSelected());
                int selectNums = mChatProvider.updateSelectedSize(messageInfo.isSelected());
                mTvDesc.setText(MessageFormat.format(getStringById(R.string.selected_nums_chat_history), selectNums));
                mChatProvider.updateMessageInfo(messageInfo);
            }

            // The remaining click kinds do nothing here, so only the message kinds handled above
            // change the selection.
            @Override
            public void onMessageIncomeClick() {

            }

            @Override
            public void onMessageWebClick(View view, int position, CustomMsgWebData customMsgWebData) {

            }

            @Override
            public void onMessageTrendClick(View view, int position, MessageInfo messageInfo) {

            }

            @Override
            public void onMessageAirdropClick(View view, int position, MessageInfo messageInfo) {

            }

            @Override
            public void onMessageCallClick(String callType, MessageInfo messageInfo) {
                messageInfo.setSelected(!messageInfo.isSelected());
                int selectNums = mChatProvider.updateSelectedSize(messageInfo.isSelected());
                mTvDesc.setText(MessageFormat.format(getStringById(R.string.selected_nums_chat_history), selectNums));
                mChatProvider.updateMessageInfo(messageInfo);
            }

            @Override
            public void onMessageSelectClick(View view, int position, MessageInfo messageInfo) {
            }

            @Override
            public void onMessageRedPacketClick(View view, int position, MessageInfo messageInfo) {

            }

            @Override
            public void onMessageCardClick(View view, CustomUserCardClickEvent appCompatTextView, int position, MessageInfo messageInfo) {

            }

            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {

            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {

            }

            @Override
            public void onMessageIconClick(View view, int position, MessageInfo messageInfo) {
            }

            @Override
            public void onUserIconDoubleClick(View view, int position, MessageInfo messageInfo) {

            }

            @Override
            public void onFailImgClick(View view, int position, MessageInfo messageInfo) {

            }

            @Override
            public void onMessageTextClick(MessageInfo messageInfo, CustomCursorData customCursorData) {
                messageInfo.setSelected(!messageInfo.isSelected());
                int selectNums = mChatProvider.updateSelectedSize(messageInfo.isSelected());
                mTvDesc.setText(MessageFormat.format(getStringById(R.string.selected_nums_chat_history), selectNums));
                mChatProvider.updateMessageInfo(messageInfo);
            }

            @Override
            public void onMessageImageClick(View view, int position, MessageInfo messageInfo) {
                messageInfo.setSelected(!messageInfo.isSelected());
                int selectNums = mChatProvider.updateSelectedSize(messageInfo.isSelected());
                mTvDesc.setText(MessageFormat.format(getStringById(R.string.selected_nums_chat_history), selectNums));
                mChatProvider.updateMessageInfo(messageInfo);
            }
        });

        // A null cursor requests the newest page and marks this as the first load.
        loadMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Row checkboxes are visible only while the activity is in front; onPause hides them
        // again.
        mMessageLayout.setCheckBoxVisible(View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMessageLayout.setCheckBoxVisible(View.GONE);
    }

    /**
     * Fetches up to 40 messages with the peer that come before lastMsg, or the newest 40 when
     * lastMsg is null.
     */
    private void loadMessages(V2TIMMessage lastMsg) {
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(mUserId, 40, lastMsg, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                // The refresh indicator is stopped on every outcome, so it never stays spinning.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }

                // An empty page ends paging: isNoMore blocks the load-more hook and pull-down is
                // switched off.
                if (v2TIMMessages.size() == 0) {
                    isNoMore = true;
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setEnableRefresh(false);
                    }
                }

                // The page is copied and reversed, and index 0 after reversal becomes the next
                // cursor; e.g. a page received as m40 down to m1 becomes m1 to m40, and m1 is the
                // cursor.
                List<V2TIMMessage> msgs = new ArrayList<>(v2TIMMessages);
                Collections.reverse(msgs);

                if (msgs.size() > 0) {
                    mLastMsg = msgs.get(0);
                }

                List<MessageInfo> uiMessages = MessageInfoUtil.TIMMessages2MessageInfos(msgs, false);
                mChatProvider.addMessageList(uiMessages, true);
                // Only the first load binds the provider to the adapter; later pages reach the
                // list through the same provider.
                if (lastMsg == null) {
                    mAdapter.setDataSource(mChatProvider);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
                // A failed first load still binds the adapter, so the list is attached even though
                // it is empty.
                if (lastMsg == null) {
                    mAdapter.setDataSource(mChatProvider);
                }
            }
        });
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
        // A null message fails at checkNotNull before it reaches the base class.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {

    }

    /**
     * Also called by the upload button after the result is set.
     */
    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showSuccess(boolean bool) {
        super.showSuccess(bool);
    }

    @Override
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }
}
