/*
 * Collects the picture and video messages the chat kit has already loaded for the open chat and
 * pages through them sideways, one per screen. onCreate picks the group or one-to-one manager from
 * the intent and filters its data source into mMessages. It then finds the tapped message's index
 * and hands the same list to the adapter. A scroll listener and showCount keep the counter in step
 * with whichever page settles.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.ui.adapter.ImageAdapter;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer of the pictures and videos of the open chat, started when a picture message is
 * tapped (extras msgId, is_group, image_data, self_message). The pictures and videos of the chat's
 * loaded messages are paged sideways by an {@link ImageAdapter}, starting at the tapped one; the
 * counter shows "position/total" and a tap on the back area closes the viewer.
 */
public class PhotoViewActivity extends AppCompatActivity {

    /** Picture and video message types of the chat kit. */
    private static final int MSG_TYPE_IMAGE = 4098;
    private static final int MSG_TYPE_VIDEO = 4100;

    private TextView mTvCount;
    /**
     * Filled once in onCreate and not changed afterwards, so its size is the fixed total shown by
     * the counter.
     */
    private final List<MessageInfo> mMessages = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        String msgId = getIntent().getStringExtra("msgId");
        boolean isGroup = getIntent().getBooleanExtra("is_group", false);

        ChatManagerKit manager = isGroup ? GroupChatManagerKit.getInstance() : C2CChatManagerKit.getInstance();
        if (manager.getChatProvider() != null) {
            for (MessageInfo info : manager.getChatProvider().getDataSource()) {
                // Entries without an underlying IM message are dropped here, because the start
                // search below calls getMsgID on every kept entry.
                if ((info.getMsgType() == MSG_TYPE_IMAGE || info.getMsgType() == MSG_TYPE_VIDEO) && info.getTimMessage() != null) {
                    mMessages.add(info);
                }
            }
        }
        // With nothing to page, the viewer closes at once and its views are never set up.
        if (mMessages.isEmpty()) {
            finish();
            return;
        }
        // Stays 0 when the tapped id is not among the kept messages, so the viewer then opens on
        // the first one.
        int start = 0;
        for (int i = 0; i < mMessages.size(); i++) {
            if (TextUtils.equals(mMessages.get(i).getTimMessage().getMsgID(), msgId)) {
                start = i;
                break;
            }
        }

        mTvCount = findViewById(R.id.tv_count);
        findViewById(R.id.photo_view_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The snap helper settles every swipe on a single page, which makes the first completely
        // visible item the page being shown.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(new ImageAdapter(this, mMessages));
        recyclerView.scrollToPosition(start);
        // Set directly because scrollToPosition gives no idle scroll state. With five items and
        // the third tapped, start is 2 and the counter reads "3/5".
        showCount(start);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully on
                    // screen, and the counter then keeps its last value.
                    if (position >= 0) {
                        showCount(position);
                    }
                }
            }
        });
    }

    private void showCount(int position) {
        mTvCount.setText(MessageFormat.format("{0}/{1}", position + 1, mMessages.size()));
    }
}
