/*
 * Lays out a user's photos as one certification card followed by rows that each hold two photos,
 * top and bottom. Row 0 shows infos[0] with an avatar and a badge chosen from its auth state. Each
 * row k from 1 on shows infos[2k-1] on top and infos[2k] below when it exists. getItemViewType
 * picks the layout, getItemCount derives the row count from the list size, and onBindViewHolder
 * does all the binding itself, reporting clicks through OnImageClickListener with the photo's
 * index in infos.
 */
package com.mirovia.chat.user.mvp.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.UserPhotoBean;
import com.mirovia.chat.user.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class PhotoAdapter extends DefaultAdapter<UserPhotoBean> {

    /**
     * The same list object that is passed to the superclass, so setData changes the list the
     * caller supplied and the base adapter sees the change.
     */
    private final List<UserPhotoBean> infos;

    private final int TYPE_CERTIFICATION = 1;
    private final int TYPE_NOMAL = 2;

    private OnImageClickListener onImageClickListener;


    public PhotoAdapter(List<UserPhotoBean> infos) {
        super(infos);
        this.infos = infos;

    }

    public void setData(List<UserPhotoBean> infos) {
        // Copies the new items into the existing list instead of swapping the reference; the
        // argument must be non-null for addAll to succeed.
        if (this.infos != null) {
            this.infos.clear();
            this.infos.addAll(infos);
            notifyDataSetChanged();
        }
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }


    @Override
    public int getLayoutId(int viewType) {
        // getItemViewType only returns the two constants, so every row that is not TYPE_NOMAL is
        // the certification card.
        return viewType == TYPE_NOMAL ? R.layout.item_user_photo : R.layout.item_user_certification;
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 is the certification card whenever the list is non-empty; every other row is a
        // two-photo row.
        return infos.size() > 0 && position == 0 ? TYPE_CERTIFICATION : TYPE_NOMAL;
    }


    @Override
    public int getItemCount() {
        if (infos.size() == 0) {
            return 0;
        }
        // One row for infos[0] plus one per pair of remaining items, rounding up. For example, 5
        // items give 5/2+1 = 3 rows (0, 1-2, 3-4), and 6 items give 4 rows, the last holding only
        // infos[5] on top.
        return infos.size() / 2 + 1;
    }

    @Override
    public BaseHolder<UserPhotoBean> getHolder(View v, int viewType) {
        return new PhotoHolder(v);
    }

    @Override
    public void onBindViewHolder(BaseHolder<UserPhotoBean> holder, final int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_CERTIFICATION) {
            PhotoHolder authHolder = (PhotoHolder) holder;

            ImageView iv_header = authHolder.getView(R.id.iv_header);
            TextView iv_certification_state = authHolder.getView(R.id.iv_certification_state);
            final UserPhotoBean bean = infos.get(position);
            GlideUtil.loadRoundImage(bean.getUrl(), iv_header, QMUIDisplayHelper.dpToPx(12));

            // Maps the auth state to a label and a background. 3 selects the authenticated label,
            // 2 the failed label, 1 the in-progress label with the same background as 3, and any
            // other value the not-authenticated style.
            if (bean.getAuthState() == 3) {
                iv_certification_state.setText(R.string.label_auth);
                iv_certification_state.setBackgroundResource(R.drawable.shape_user_auth);
            } else if (bean.getAuthState() == 2) {
                iv_certification_state.setText(R.string.auth_failed);
                iv_certification_state.setBackgroundResource(R.drawable.shape_user_auth_failed);
            } else if (bean.getAuthState() == 1) {
                iv_certification_state.setText(R.string.auth_ing);
                iv_certification_state.setBackgroundResource(R.drawable.shape_user_auth);
            } else {
                iv_certification_state.setText(R.string.no_auth);
                iv_certification_state.setBackgroundResource(R.drawable.shape_user_not_auth);
            }
            // Reports position 0, which is also the index of infos[0].
            iv_header.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    if (onImageClickListener != null) {
                        onImageClickListener.onClick(bean, position);
                    }
                }
            });

        } else {
            final PhotoHolder photoHolder = (PhotoHolder) holder;
            ImageView iv_top = photoHolder.getView(R.id.iv_top);
            ImageView iv_top_complete = photoHolder.getView(R.id.iv_top_complete);
            final ImageView iv_bottom = photoHolder.getView(R.id.iv_bottom);
            final ImageView iv_bottom_complete = photoHolder.getView(R.id.iv_bottom_complete);
            UserPhotoBean bottomPhoto = null;
            // Both complete badges are reset to gone first because holders are recycled; they are
            // turned back on only for photos whose isReality is 1.
            iv_top_complete.setVisibility(View.GONE);
            iv_bottom_complete.setVisibility(View.GONE);
            UserPhotoBean topPhoto;

            // Row 1 reads infos[1]; from row 2 on, the top photo is infos[2*position-1], so row 3
            // reads index 5, and the same formula also gives index 1 for row 1.
            if (position < 2) {
                topPhoto = infos.get(position);
            } else {
                topPhoto = infos.get(position * 2 - 1);
            }

            // An empty top URL shows placeholders; with more than five items the bottom slot is
            // hidden, otherwise it shows the default image too.
            if (TextUtils.isEmpty(topPhoto.getUrl())) {
                iv_top.setImageResource(R.drawable.ic_user_photo_default);
                if (infos.size() > 5) {
                    iv_bottom.setVisibility(View.GONE);
                } else {
                    iv_bottom.setVisibility(View.VISIBLE);
                    iv_bottom.setImageResource(R.drawable.ic_user_photo_default);
                }
            } else {
                // The bottom photo exists only when index 2*position is inside the list; for
                // example, 4 items leave row 2 with infos[3] on top and no bottom.
                if (infos.size() > position * 2) {
                    bottomPhoto = infos.get(position * 2);
                }

                if (topPhoto.getIsReality() == 1) {
                    iv_top_complete.setVisibility(View.VISIBLE);
                } else {
                    iv_top_complete.setVisibility(View.GONE);
                }

                iv_bottom.setVisibility(View.VISIBLE);


                GlideUtil.loadRoundImage(topPhoto.getUrl(), iv_top, QMUIDisplayHelper.dpToPx(12));

                // A missing bottom item, or one with an empty URL, falls back to the default
                // drawable while the bottom slot stays visible.
                if (bottomPhoto != null && !TextUtils.isEmpty(bottomPhoto.getUrl())) {
                    if (bottomPhoto.getIsReality() == 1) {
                        iv_bottom_complete.setVisibility(View.VISIBLE);
                    } else {
                        iv_bottom_complete.setVisibility(View.GONE);
                    }

                    GlideUtil.loadRoundImage(bottomPhoto.getUrl(), iv_bottom, QMUIDisplayHelper.dpToPx(12));

                } else {
                    iv_bottom.setImageResource(R.drawable.ic_user_photo_default);
                }
            }

            // A top click reports the same index that was used to read topPhoto, so listeners can
            // look the item up in infos.
            final UserPhotoBean tempBean = topPhoto;
            iv_top.setOnClickListener(v -> {
                if (onImageClickListener != null) {
                    if (position < 2) {
                        onImageClickListener.onClick(tempBean, position);
                    } else {
                        onImageClickListener.onClick(tempBean, position * 2 - 1);
                    }
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // When this check fails, any bottom listener left on a recycled holder is cleared.
            if (infos.size() > position * 2) {
                final UserPhotoBean tempBean2 = bottomPhoto;
                iv_bottom.setOnClickListener(v -> {
                    if (onImageClickListener != null) {
                        // tempBean2 can be null when the top slot was empty, since bottomPhoto is
                        // only set in the non-empty branch.
                        onImageClickListener.onClick(tempBean2, position * 2);
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                iv_bottom.setOnClickListener(null);
            }
        }
    }

    /**
     * Binding happens entirely in onBindViewHolder, so setData is left empty; getView casts
     * findViewById's result to whatever view type the caller assigns it to.
     */
    private static class PhotoHolder extends BaseHolder<UserPhotoBean> {

        public PhotoHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(UserPhotoBean data, int position) {
        }

        public <V extends View> V getView(int id) {
            return (V) itemView.findViewById(id);
        }
    }

    private static class CertificationHolder extends BaseHolder<UserPhotoBean> {

        public CertificationHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(UserPhotoBean data, int position) {

        }

        public <V extends View> V getView(int id) {
            return (V) itemView.findViewById(id);
        }
    }


    /**
     * position is the index of bean in infos, not the adapter row, and bean may be null for a
     * bottom slot.
     */
    public interface OnImageClickListener {
        void onClick(UserPhotoBean bean, int position);
    }
}
