/*
 * Lets the user pick a room theme from a horizontal list and enter a topic, then hands the theme
 * code and the topic to an OnRoomEditListener. The caller supplies themes through
 * setLiveRoomThemeList and a preselection through updateUI. The inner TopicAdapter keeps the
 * selected index and shows a single loading-or-empty placeholder while its list is empty. Both
 * calls resolve the default theme code against whatever list is present, so they may come in
 * either order. Save reports only when a theme is selected and the topic is non-empty; tapping the
 * placeholder's empty text asks the listener to reload.
 */
package com.mirovia.live.mvp.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.widget.recylerview.HorizontalDivItemDecoration;
import com.mirovia.live.R;
import com.mirovia.live.mvp.model.entity.LiveRoomTheme;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class RoomInfoEditPopup extends BasePopupWindow {
    private Button btnSave;
    private TopicAdapter mAdapter;
    private TextInputEditText editText;
    /**
     * Receives save and reload requests; every call site checks it for null, so the popup works
     * without one.
     */
    private OnRoomEditListener onRoomEditListener;

    public RoomInfoEditPopup(Context context) {
        super(context);
        btnSave = findViewById(R.id.btnSave);
        RecyclerView topicRecyclerView = findViewById(R.id.recyclerView);
        editText = findViewById(R.id.editText);

        topicRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        topicRecyclerView.addItemDecoration(new HorizontalDivItemDecoration(false, ArmsUtils.dip2px(context, 10)));
        topicRecyclerView.setHasFixedSize(true);
        mAdapter = new TopicAdapter();
        topicRecyclerView.setAdapter(mAdapter);

        // Each exit path records the click for analytics before returning. Nothing is reported and
        // the popup stays open when no theme is selected or the topic is empty.
        btnSave.setOnClickListener(view -> {
            LiveRoomTheme selectItem = mAdapter.getSelectItem();
            if (null == selectItem) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            String topic = editText.getText().toString();
            if (TextUtils.isEmpty(topic)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (onRoomEditListener != null) {
               onRoomEditListener.onSave(selectItem.getCode(), topic);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * An empty defaultTheme leaves the current selection untouched, while the topic text is always
     * replaced.
     */
    public void updateUI(String defaultTheme, String topic) {
        if (!TextUtils.isEmpty(defaultTheme)) {
            mAdapter.setSelectTheme(defaultTheme);
        }
        editText.setText(topic);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_live_room_info_edit);
    }

    public void setLiveRoomThemeList(List<LiveRoomTheme> tags) {
        mAdapter.setDataSource(tags);
    }

    /**
     * Shows one item per theme, or exactly one placeholder when the list is empty; selectPosition
     * is an index into datas, and -1 means nothing is selected.
     */
    private class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final static int TYPE_EMPTY = 0;
        private final static int TYPE_DATA = 1;
        /**
         * Theme code remembered so a list arriving later can still preselect it.
         */
        private String defaultTheme = "";
        private List<LiveRoomTheme> datas = new ArrayList<>();
        private int selectPosition = -1;
        /**
         * True until the first setDataSource call, so an empty list shows a spinner at first and
         * the empty text afterwards.
         */
        private boolean isLoading = true;

        public void setShowLoading(boolean isLoading) {
            this.isLoading = isLoading;
            // When the list is empty, position 0 is the placeholder, so only that item needs
            // rebinding.
            notifyItemChanged(0);
        }

        public LiveRoomTheme getSelectItem() {
            // The bounds check keeps a stale index from failing after a shorter list replaces the
            // data.
            if (selectPosition == -1 || selectPosition >= datas.size()) {
                return null;
            } else {
                return datas.get(selectPosition);
            }
        }

        /**
         * Selects the first theme whose code matches and refreshes the list. If nothing matches,
         * the selection stays as it was, and the code is still stored for setDataSource.
         */
        public void setSelectTheme(String theme) {
            defaultTheme = theme;
            if (datas.size() == 0) {
                selectPosition = -1;
            }
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getCode().equals(defaultTheme)) {
                    selectPosition = i;
                    notifyDataSetChanged();
                    return;
                }
            }
        }

        /**
         * Copies the themes into the adapter's own list. When a default code is set, the last
         * matching index becomes selected; with no match, the previous selectPosition is kept.
         */
        public void setDataSource(List<LiveRoomTheme> datas) {
            isLoading = false;
            this.datas.clear();
            this.datas.addAll(datas);
            if (!TextUtils.isEmpty(defaultTheme)) {
                for (int i = 0; i < this.datas.size(); i++) {
                    if (this.datas.get(i).getCode().equals(defaultTheme)) {
                        selectPosition = i;
                    }
                }
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // TYPE_EMPTY inflates the placeholder layout with a progress bar and empty text; any
            // other type inflates a theme button.
            if (viewType == TYPE_EMPTY) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_with_loading, parent, false);
                return new EmptyHolder(v);
            } else {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_live_room_create_item, parent, false);
                return new TopicHolder(v);
            }

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int type = getItemViewType(position);
            if (type == TYPE_EMPTY) {
                EmptyHolder emptyHolder = (EmptyHolder) holder;
                emptyHolder.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
                emptyHolder.tvEmpty.setVisibility(isLoading ? View.GONE : View.VISIBLE);
                ((EmptyHolder) holder).tvEmpty.setOnClickListener(v -> {
                            emptyHolder.progressBar.setVisibility(View.VISIBLE);
                            emptyHolder.tvEmpty.setVisibility(View.GONE);
                            if (onRoomEditListener != null) {
                                onRoomEditListener.onReload();
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                );
            } else if (type == TYPE_DATA) {
                TopicHolder topicHolder = (TopicHolder) holder;
                topicHolder.btnTopic.setText(datas.get(position).getName());
                Context context = holder.itemView.getContext();
                //设置外边距
                if (position == 0) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topicHolder.btnTopic.getLayoutParams();
                    params.setMarginStart(ScreenUtil.getPxByDp(20));
                    topicHolder.btnTopic.setLayoutParams(params);
                }

                // The selected item gets the highlighted text colour and background, and every
                // other item the normal ones; both branches set both values because holders are
                // recycled.
                if (position == selectPosition) {
                    topicHolder.btnTopic.setTextColor(Color.parseColor("#9800FF"));
                    topicHolder.btnTopic.setBackgroundResource(R.drawable.bg_auction_setting_selected);
                } else {
                    topicHolder.btnTopic.setTextColor(Color.parseColor("#555555"));
                    topicHolder.btnTopic.setBackgroundResource(R.drawable.bg_auction_setting_normal);
                }
                // The position captured at bind time becomes the selection; the full refresh
                // repaints the old and the new selection.
                topicHolder.btnTopic.setOnClickListener(v -> {
                    selectPosition = position;
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The type depends only on whether the list is empty, matching getItemCount's
            // one-placeholder rule.
            if (datas.size() == 0) {
                return TYPE_EMPTY;
            } else {
                return TYPE_DATA;
            }
        }

        @Override
        public int getItemCount() {
            return datas.size() == 0 ? 1 : datas.size();
        }

        class TopicHolder extends RecyclerView.ViewHolder {
            private Button btnTopic;

            public TopicHolder(@NonNull View itemView) {
                super(itemView);
                btnTopic = itemView.findViewById(R.id.btnTopic);
            }
        }

        class EmptyHolder extends RecyclerView.ViewHolder {
            private ProgressBar progressBar;
            private TextView tvEmpty;

            public EmptyHolder(@NonNull View itemView) {
                super(itemView);
                progressBar = itemView.findViewById(R.id.progressBar);
                tvEmpty = itemView.findViewById(R.id.tvEmpty);
            }
        }
    }

    public void setOnRoomEditListener(OnRoomEditListener onRoomEditListener) {
        this.onRoomEditListener = onRoomEditListener;
    }

    /**
     * onSave receives the theme code, not its display name, together with the entered topic;
     * onReload asks the caller to fetch the theme list again.
     */
    public interface OnRoomEditListener {
        void onSave(String theme, String topic);

        void onReload();
    }
}
