/*
 * Adapter for the GIF strip, with three kinds of cells: a single empty-result cell, GIF
 * thumbnails, and an optional trailing "more" cell. getItemCount and getItemViewType build these
 * cells from mGifList and isShowMore. A thumbnail tap reports its GifBean, and a "more" tap
 * reports the number of GIFs loaded so far as the offset for the next page. refreshGif replaces
 * the list, and loadMoreGif appends to it.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input.gif;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class GifAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int TYPE_EMPTY = 0;
    private final int TYPE_GIF = 1;
    private final int TYPE_MORE = 2;
    private List<GifBean> mGifList = new ArrayList<>();
    /**
     * Controls whether a "more" cell is added after the last GIF; it is ignored while the list is
     * empty.
     */
    private boolean isShowMore;
    private OnItemClickListener onItemClickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_EMPTY:
                // The empty cell and the "more" cell use the same layout file. Their holders give
                // them different sizes: full width for the empty cell and a 67dp square for
                // "more".
                View contentView1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_gif_load_more, parent, false);
                viewHolder = new GifEmptyHolder(contentView1);
                break;
            case TYPE_MORE:
                View contentView3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_gif_load_more, parent, false);
                viewHolder = new GifMoreHolder(contentView3);
                break;
            case TYPE_GIF:
            default:
                View contentView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_gif_item_layout, parent, false);
                viewHolder = new GifViewHolder(contentView2);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GifEmptyHolder) {
            ((GifEmptyHolder) holder).tipsText.setText(R.string.no_search_results);
        } else if (holder instanceof GifMoreHolder) {
            ((GifMoreHolder) holder).tipsText.setText(R.string.more);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The offset is the current GIF count. For example, with 20 loaded, 20 is
                        // sent, so the caller can ask for the page that starts at the 21st item.
                        onItemClickListener.onClickMore(mGifList.size());
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            GifViewHolder gifViewHolder = (GifViewHolder) holder;
            GifBean item = mGifList.get(position);
            // Loads the thumbnail URL from the bean's thumb, with 8dp rounded corners.
            GlideEngine.loadCornerImage(gifViewHolder.imageGif, item.getThumb().getGif(), ScreenUtil.getPxByDp(8));
            gifViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickGif(item);
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

    }

    /**
     * Sets isShowMore before the full redraw, so the new item count and view types take effect
     * together.
     */
    public void refreshGif(List<GifBean> gifList, boolean isShowMore) {
        mGifList.clear();
        this.isShowMore = isShowMore;
        mGifList.addAll(gifList);
        notifyDataSetChanged();
    }

    /**
     * With isShowMore still true, the "more" cell just moves to the end. For example, 10 GIFs plus
     * "more" at position 10, after adding 5, becomes positions 10 to 14 inserted and "more"
     * shifted to 15. When isShowMore becomes false, the "more" cell goes away, which a plain
     * insert notice would not show, so the whole list is redrawn.
     */
    public void loadMoreGif(List<GifBean> gifList, boolean isShowMore) {
        int positionStart = mGifList.size();
        this.isShowMore = isShowMore;
        mGifList.addAll(gifList);
        if (this.isShowMore) {
            notifyItemRangeInserted(positionStart, gifList.size());
        } else {
            notifyDataSetChanged();
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one cell, the empty-result placeholder. Otherwise the count
        // is the GIF count, plus one when isShowMore is set, for example 10 GIFs with "more" gives
        // 11.
        if (mGifList.size() == 0) {
            return 1;
        }
        if (isShowMore) {
            return mGifList.size() + 1;
        }
        return mGifList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This mirrors getItemCount. Any position at or past the GIF count can only be the
        // trailing "more" cell, because only that cell exceeds the list.
        if (mGifList.size() == 0) {
            return TYPE_EMPTY;
        }
        if (position < mGifList.size()) {
            return TYPE_GIF;
        } else {
            return TYPE_MORE;
        }
    }

    static class GifEmptyHolder extends RecyclerView.ViewHolder {
        public TextView tipsText;

        public GifEmptyHolder(@NonNull View itemView) {
            super(itemView);
            // The view was inflated with the parent and attachToRoot set to false, so it already
            // has layout params from the RecyclerView. They are changed in place and set back.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = ScreenUtil.getPxByDp(67);
            itemView.setLayoutParams(layoutParams);
            tipsText = itemView.findViewById(R.id.gif_text);
        }
    }

    static class GifViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageGif;

        public GifViewHolder(@NonNull View itemView) {
            super(itemView);
            imageGif = itemView.findViewById(R.id.imageGif);
        }
    }

    static class GifMoreHolder extends RecyclerView.ViewHolder {
        public TextView tipsText;

        public GifMoreHolder(@NonNull View itemView) {
            super(itemView);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = ScreenUtil.getPxByDp(67);
            layoutParams.height = ScreenUtil.getPxByDp(67);
            itemView.setLayoutParams(layoutParams);
            tipsText = itemView.findViewById(R.id.gif_text);
        }
    }


    public interface OnItemClickListener {
        void onClickMore(int offset);

        void onClickGif(GifBean item);
    }

}
