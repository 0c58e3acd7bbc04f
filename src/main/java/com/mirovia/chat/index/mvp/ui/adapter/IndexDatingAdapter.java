/*
 * Binds dating cards through the DefaultAdapter base, which holds the list in mInfos. Every item
 * uses the item_dating layout and an IndexDatingHolder, which looks up its views once and refills
 * them on each bind. setData replaces the whole list with a full refresh, while loadMore appends
 * only entries not already present and notifies just the inserted range.
 */
package com.mirovia.chat.index.mvp.ui.adapter;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.expose.net.entity.DatingBean;
import com.mirovia.chat.index.R;

import java.util.ArrayList;
import java.util.List;

public class IndexDatingAdapter extends DefaultAdapter<DatingBean> {

    public IndexDatingAdapter(List<DatingBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<DatingBean> getHolder(View v, int viewType) {
        return new IndexDatingHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_dating;
    }

    public void setData(List<DatingBean> infos) {
        // The list is cleared before adding, so an empty argument empties the list, and a null one
        // throws from addAll.
        this.mInfos.clear();
        this.mInfos.addAll(infos);
        notifyDataSetChanged();
    }

    public void loadMore(List<DatingBean> infos) {
        List<DatingBean> temp = new ArrayList<>(); //过滤重复数据
        for (DatingBean datingBean : infos) {
            // Membership relies on contains, and so on DatingBean equality. Duplicates inside
            // infos are never compared with each other, so both copies can be added. If every
            // entry already exists, temp is empty and a zero-length range is notified.
            if (!this.mInfos.contains(datingBean)) temp.add(datingBean);
        }
        // New items are appended after the current last index; with 10 items and 4 new ones,
        // positions 10 to 13 are notified as inserted.
        int startIndex = this.mInfos.size();
        this.mInfos.addAll(startIndex, temp);
        notifyItemRangeInserted(startIndex, temp.size());
    }

    /**
     * Looks up the card's views into fields once at construction, so each bind only sets values.
     */
    public static class IndexDatingHolder extends BaseHolder<DatingBean> {

        TextView mTvNickName;
        TextureView mTextureView;
        TextView mTvOld;
        TextView mTvCity;
        ImageView mIvHead;
        TextView mTvOnline;

        public IndexDatingHolder(View itemView) {
            super(itemView);
            mIvHead = itemView.findViewById(R.id.iv_head);
            mTextureView = itemView.findViewById(R.id.textureView);
            mTvNickName = itemView.findViewById(R.id.tv_nickname);
            mTvOld = itemView.findViewById(R.id.tv_old);
            mTvCity = itemView.findViewById(R.id.tv_city);
            mTvOnline = itemView.findViewById(R.id.tvOnline);
        }

        @Override
        public void setData(DatingBean data, int position) {
            // The video cover fills the head image, with its corners rounded by 10dp converted to
            // pixels.
            GlideUtil.loadRoundImage(data.getVideoCover(), mIvHead, QMUIDisplayHelper.dpToPx(10));
            mTvNickName.setText(data.getNickname());
            mTvNickName.getPaint().setFakeBoldText(true);
            // Age is set, but the age and city views are always hidden here, so only the name and
            // the online badge can show.
            mTvOld.setText(data.getAge());
            mTvOld.setVisibility(View.GONE);
            mTvCity.setVisibility(View.GONE);
            mTvOnline.setVisibility(data.isOnline() ? View.VISIBLE : View.GONE);
        }


    }
}
