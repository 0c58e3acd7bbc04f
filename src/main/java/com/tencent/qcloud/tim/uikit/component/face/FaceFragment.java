package com.tencent.qcloud.tim.uikit.component.face;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The face panel: a grid of every loaded face with a delete key at the end. A tap on a face of
 * the first group (typed emoji) reports onEmojiClick; a face of a later group reports
 * onCustomFaceClick with its group index.
 */
public class FaceFragment extends Fragment {

    private OnEmojiClickListener listener;
    private boolean showSvgaEmoji = true;

    public void setListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    public void setShowSvgaEmoji(boolean showSvgaEmoji) {
        this.showSvgaEmoji = showSvgaEmoji;
    }

    public boolean isShowSvgaEmoji() {
        return showSvgaEmoji;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);

        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        int columns = 7;
        CustomFaceConfig config = TUIKit.getConfigs().getCustomFaceConfig();
        if (config != null && !config.getFaceGroups().isEmpty() && config.getFaceGroups().get(0).getPageColumnCount() > 0) {
            columns = config.getFaceGroups().get(0).getPageColumnCount();
        }
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), columns));
        recyclerView.setAdapter(new FaceAdapter(collectItems()));
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getPxByDp(200)));

        TextView delete = new TextView(inflater.getContext());
        delete.setText("\u232B");
        delete.setTextSize(22);
        delete.setGravity(Gravity.CENTER);
        delete.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEmojiDelete();
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.getPxByDp(56), ScreenUtil.getPxByDp(40));
        params.gravity = Gravity.END;
        root.addView(delete, params);
        return root;
    }

    /**
     * Flattens the groups into {groupIndex, emoji} cells.
     */
    private List<Object[]> collectItems() {
        List<Object[]> items = new ArrayList<>();
        List<List<Emoji>> groups = FaceManager.getFaceGroups();
        for (int g = 0; g < groups.size(); g++) {
            for (Emoji emoji : groups.get(g)) {
                items.add(new Object[]{g, emoji});
            }
        }
        return items;
    }

    private class FaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<Object[]> items;

        FaceAdapter(List<Object[]> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            if (viewType == 1) {
                view = new ImageView(parent.getContext());
            } else {
                TextView textView = new TextView(parent.getContext());
                textView.setTextSize(24);
                textView.setGravity(Gravity.CENTER);
                view = textView;
            }
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getPxByDp(44)));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public int getItemViewType(int position) {
            return ((Emoji) items.get(position)[1]).getIcon() != null ? 1 : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final int groupIndex = (int) items.get(position)[0];
            final Emoji emoji = (Emoji) items.get(position)[1];
            if (holder.itemView instanceof ImageView) {
                ((ImageView) holder.itemView).setImageBitmap(emoji.getIcon());
            } else {
                ((TextView) holder.itemView).setText(emoji.getFilter());
            }
            holder.itemView.setOnClickListener(v -> {
                if (listener == null) {
                    return;
                }
                if (groupIndex == 0) {
                    listener.onEmojiClick(emoji);
                } else {
                    listener.onCustomFaceClick(groupIndex, emoji);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public interface OnEmojiClickListener {
        void onEmojiDelete();

        void onEmojiClick(Emoji emoji);

        void onCustomFaceClick(int groupIndex, Emoji emoji);
    }
}
