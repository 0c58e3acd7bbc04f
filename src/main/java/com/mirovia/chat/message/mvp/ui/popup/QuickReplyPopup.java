/*
 * Full-screen white dialog that lists quick-reply phrases through a QuickReplyAdapter and forwards
 * user actions to an OnQuickReplyClickListener. Tapping a phrase passes it to onClickText and
 * closes the dialog. A long press opens a small delete popup on the row, whose button reports the
 * row's position and item through onClickDelete. The add button calls onClickAdd. The dialog never
 * edits the list on its own: the caller fills it with setQuickReply and applies additions and
 * deletions through addQuickReply and deleteQuickReply.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.recylerview.DivItemDecoration;
import com.mirovia.chat.commonsdk.widget.recylerview.OnItemClickListener;
import com.mirovia.chat.commonsdk.widget.recylerview.OnItemLongClickListener;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.ui.adapter.QuickReplyAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputTextQuickReplyLayout;

import java.util.List;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

public class QuickReplyPopup extends Dialog {

    private QuickReplyAdapter adapter;

    public interface OnQuickReplyClickListener {
        void onClickAdd();

        void onClickText(InputTextQuickReplyLayout.CommonWordBean personSign);

        void onClickDelete(int position, InputTextQuickReplyLayout.CommonWordBean data);
    }

    public QuickReplyPopup(Context context, OnQuickReplyClickListener listener) {
        super(context);
        // Must come before setContentView; Android rejects window features requested after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_quick_reply);
        // Touches outside do not close the dialog. Only the return icon or choosing a phrase does.
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        TextView tvAdd = findViewById(R.id.tvAdd);
        ImageView ivReturn = findViewById(R.id.ivReturn);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        ivReturn.setOnClickListener(v -> {
            this.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        tvAdd.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // listener is not null-checked on this path or on phrase taps, so callers must
                // pass a non-null listener.
                listener.onClickAdd();
            }
        });

        adapter = new QuickReplyAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener<InputTextQuickReplyLayout.CommonWordBean>() {
            @Override
            public void onClick(InputTextQuickReplyLayout.CommonWordBean item) {
                listener.onClickText(item);
                // The phrase is delivered before the dialog closes, so the listener can act on it
                // while the dialog is still showing.
                QuickReplyPopup.this.dismiss();

            }
        });

        adapter.setOnItemLongClickListener(new OnItemLongClickListener<InputTextQuickReplyLayout.CommonWordBean>() {
            @Override
            public void onLongClick(View view, int position, InputTextQuickReplyLayout.CommonWordBean item) {
                // A new delete popup is built on each long press and anchored to the pressed row's
                // view.
                QuickPopupBuilder.with(context)
                        .contentView(R.layout.popup_delete)
                        .config(new QuickPopupConfig()
                                .backgroundColor(Color.TRANSPARENT)
                                .withClick(R.id.tvDelete, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (listener != null){
                                            // position is captured when the long press happens. If
                                            // the list changes before the delete is tapped, it may
                                            // no longer point at item.
                                            listener.onClickDelete(position, item);
                                        }
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    }
                                }, true)
                        )
                        .show(view);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DivItemDecoration(2));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Replaces the whole list with data, unlike addQuickReply and deleteQuickReply, which change a
     * single entry.
     */
    public void setQuickReply(List<InputTextQuickReplyLayout.CommonWordBean> data) {
        adapter.refreshData(data);
    }

    public void addQuickReply(InputTextQuickReplyLayout.CommonWordBean data) {
        adapter.addData(data);
    }

    public void deleteQuickReply(InputTextQuickReplyLayout.CommonWordBean data) {
        adapter.deleteData(data);
    }
}
