/*
 * Feeds a mixed list of objects into a RecyclerView and picks a row layout and holder by each
 * item's class: a TrendsBean becomes a trend row, a LoveParticipantsBean a love row, and anything
 * else a banner. When the list is empty it shows a single placeholder row instead. For pageType 0
 * with location turned off, that row is a location prompt whose button reports clicks to the
 * item-click listener; otherwise it is a plain empty row. getItemViewType, getLayoutId and
 * getHolder must all agree on the view-type constants below.
 */
package com.mirovia.chat.trend.mvp.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.TrendsBean;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.trend.mvp.model.entity.LoveParticipantsBean;

import java.util.List;

public class TrendsAdapter extends DefaultAdapter<Object> {

    private int pageType;
    private boolean isAllowLocation = true;
    private boolean showDelete;
    private int subject;
    /**
     * View-type ids shared by getItemViewType, getLayoutId and getHolder. VIEW_TYPE_LOCATION is
     * public because it is also handed to the item-click listener, so callers can tell a
     * location-button click apart.
     */
    private final int VIEW_TYPE_EMPTY = 0;
    private final int VIEW_TYPE_BANNER = 1;
    private final int VIEW_TYPE_LOVE = 2;
    private final int VIEW_TYPE_TRENDS = 3;
    public static final int VIEW_TYPE_LOCATION = 4;

    public TrendsAdapter(List infos, int pageType, int subject, boolean showDelete) {
        super(infos);
        this.pageType = pageType;
        this.subject = subject;
        this.showDelete = showDelete;
    }

    /**
     * Row count and view type both read isAllowLocation, so the whole list is refreshed after it
     * changes.
     */
    public void setAllowLocation(boolean allowLocation) {
        isAllowLocation = allowLocation;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With pageType 1, an empty list still shows one row, which getItemViewType turns into the
        // empty placeholder.
        if (pageType == 1 && mInfos.size() == 0) {
            return 1;
        }
        //不允许定位且没有数据时显示定位提示view
        if (pageType == 0) {
            // Example: pageType 0, location off, no items gives 1, the location prompt; as soon as
            // items exist the flag no longer matters.
            return isAllowLocation || mInfos.size() != 0 ? super.getItemCount() : 1;
        } else {
            return super.getItemCount();
        }
    }

    @Override
    public BaseHolder getHolder(View v, int viewType) {
        BaseHolder holder;
        if (viewType == VIEW_TYPE_EMPTY) {
            // The boolean passed to the empty holder is true only when pageType is 1.
            holder = new EmptyViewHolder(v, pageType == 1);
        } else if (viewType == VIEW_TYPE_BANNER) {
            holder = new BannerViewHolder(v);
        } else if (viewType == VIEW_TYPE_LOVE) {
            holder = new LoveViewHolder(v);
        } else if (viewType == VIEW_TYPE_LOCATION) {
            holder = new UserEmptyHolder(v);
        } else {
            holder = new TrendsViewHolder(v, pageType, subject, showDelete);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder<Object> holder, int position) {
        if (holder instanceof EmptyViewHolder) {
            // The empty row carries no item, so it is bound with an empty string as its data.
            holder.setData("", position);
        } else if (holder instanceof UserEmptyHolder) {
            ((UserEmptyHolder) holder).btnEmpty.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    // The button's click listener is replaced on every bind, and the position it
                    // reports is the one captured at that bind.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(((UserEmptyHolder) holder).btnEmpty, VIEW_TYPE_LOCATION, "", position);
                    }
                }
            });
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For an empty list the position is not used, because only the single placeholder row can
        // be asked for.
        if (mInfos.size() == 0) {
            if ((pageType == 0 && !isAllowLocation)) {
                return VIEW_TYPE_LOCATION;
            } else {
                return VIEW_TYPE_EMPTY;
            }
        } else {
            if (getInfos().get(position) instanceof TrendsBean) {
                return VIEW_TYPE_TRENDS;
            } else if (getInfos().get(position) instanceof LoveParticipantsBean) {
                return VIEW_TYPE_LOVE;
            } else {
                return VIEW_TYPE_BANNER;
            }
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == VIEW_TYPE_EMPTY) {
            return R.layout.item_empty_trends;
        } else if (viewType == VIEW_TYPE_BANNER) {
            return R.layout.item_banner;
        } else if (viewType == VIEW_TYPE_LOVE) {
            return R.layout.item_trend_love_type;
        } else if (viewType == VIEW_TYPE_LOCATION) {
            return R.layout.item_index_empty;
        } else {
            return R.layout.item_trend;
        }
    }


    /**
     * Holds the views of the location-prompt layout. setData is left empty because
     * onBindViewHolder wires the button directly.
     */
    private static class UserEmptyHolder extends BaseHolder<Object> {
        ImageView ivEmpty;
        TextView tvMessage;
        Button btnEmpty;

        public UserEmptyHolder(View itemView) {
            super(itemView);
            ivEmpty = (ImageView) itemView.findViewById(R.id.ivEmpty);
            tvMessage = (TextView) itemView.findViewById(R.id.tvMessage);
            btnEmpty = (Button) itemView.findViewById(R.id.btnEmpty);
        }

        @Override
        public void setData(Object data, int position) {

        }
    }
}
