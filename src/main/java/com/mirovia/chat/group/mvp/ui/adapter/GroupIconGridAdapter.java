/*
 * Shows a list of group icon URLs in a grid as rounded images, with an optional choose mode. In
 * choose mode the grid gets one extra trailing cell that shows an upload image and forwards taps
 * to OnClickAlbumListener, and each icon cell shows a checkbox tied to a single selected index,
 * choosePosition. setDataSource replaces the URLs and selects the first one, getChooseIcon reads
 * the current pick, and icon taps update choosePosition.
 */
package com.mirovia.chat.group.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.utils.DeviceUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.group.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class GroupIconGridAdapter extends BaseAdapter {
    /**
     * Fixed at construction; it decides whether the upload cell exists, whether checkboxes show
     * and whether icon taps change the pick.
     */
    private boolean isChooseModel;
    private List<String> mDatas = new ArrayList<>();
    /**
     * Index into mDatas of the chosen icon, or -1 for none.
     */
    private int choosePosition = -1;

    private OnClickAlbumListener onClickAlbumListener;

    public GroupIconGridAdapter() {
        isChooseModel = false;
    }

    public GroupIconGridAdapter(boolean isChooseModel) {
        this.isChooseModel = isChooseModel;
    }

    /**
     * Copies the given items into the adapter's own list; a non-empty list selects index 0, while
     * a null or empty list leaves choosePosition unchanged, which getChooseIcon then finds out of
     * range.
     */
    public void setDataSource(List<String> list) {
        this.mDatas.clear();
        if (list != null && list.size() > 0) {
            this.mDatas.addAll(list);
            choosePosition = 0;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns an empty string when nothing is chosen or the index is past the list, for example
     * choosePosition 3 with only two items.
     */
    public String getChooseIcon() {
        if (choosePosition < 0 || mDatas.size() <= choosePosition)
            return "";
        return mDatas.get(choosePosition);
    }

    @Override
    public int getCount() {
        // With 4 URLs, choose mode reports 5 cells, and the last of them is the upload cell.
        if (isChooseModel)
            return mDatas.size() + 1;
        else
            return mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed position rather than a URL; getItemId below returns 0 for every cell.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        // Inflates a view and tags it with a holder only once; a reused convertView gets its
        // holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_icon, parent, false);
            holder = new MyViewHolder();
            holder.icon = convertView.findViewById(R.id.icon);
            holder.checkbox = convertView.findViewById(R.id.checkbox);
            holder.textView = convertView.findViewById(R.id.tvPhotoAlbum);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        // Reached only in choose mode, since otherwise getCount never exceeds the list size.
        if (position >= mDatas.size()) {
            holder.icon.setImageResource(R.drawable.ic_group_icon_upload);
            holder.textView.setVisibility(View.VISIBLE);
            holder.checkbox.setVisibility(View.GONE);
            holder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickAlbumListener != null)
                        onClickAlbumListener.onClickAlbum();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            holder.textView.setVisibility(View.GONE);
            GlideUtil.loadRoundImage(mDatas.get(position), holder.icon, (int) DeviceUtils.dpToPixel(parent.getContext(), 4));
            holder.checkbox.setVisibility(isChooseModel ? View.VISIBLE : View.GONE);
            // Set again on every bind so a reused view never keeps a tick from another position.
            holder.checkbox.setSelected(position == choosePosition);
            if (isChooseModel)
                holder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the chosen icon clears the pick and updates only this checkbox
                        // with no full refresh; tapping another icon selects it and calls
                        // notifyDataSetChanged so the previously ticked cell redraws unticked.
                        if (position == choosePosition) {
                            holder.checkbox.setSelected(false);
                            choosePosition = -1;
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        holder.checkbox.setSelected(true);
                        choosePosition = position;
                        notifyDataSetChanged();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
        }
        return convertView;
    }

    private class MyViewHolder {
        private ImageView checkbox;
        private ImageView icon;
        private TextView textView;
    }

    public interface OnClickAlbumListener {
        void onClickAlbum();
    }

    public void setOnClickAlbumListener(OnClickAlbumListener listener) {
        this.onClickAlbumListener = listener;
    }

}
