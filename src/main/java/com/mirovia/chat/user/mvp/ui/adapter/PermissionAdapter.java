/*
 * Lists permission entries, each with a title, a description and a quick-set button. The button's
 * text and enabled state show whether the permission is granted. The holder reads the grant state
 * on every bind, so a change made in system settings appears only after the list rebinds. Button
 * taps go to one listener along with the entry. The first row is laid out differently, with no
 * button and extra bottom padding.
 */
package com.mirovia.chat.user.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.mirovia.chat.commonsdk.utils.PermissionUtils;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.mvp.model.entity.PermissionBean;

import java.util.List;

public class PermissionAdapter extends DefaultAdapter<PermissionBean> {
    /**
     * May stay null; taps are ignored until it is set.
     */
    private OnViewClickListener mOnViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        mOnViewClickListener = onViewClickListener;
    }

    public PermissionAdapter(List<PermissionBean> infos) {
        super(infos);
    }

    @Override
    public void onBindViewHolder(BaseHolder<PermissionBean> holder, int position) {
        super.onBindViewHolder(holder, position);

        PermissionHolder permissionHolder = (PermissionHolder) holder;
        // The position is captured when the row binds, and the listener gets the entry found at
        // that position in mInfos at click time. A recycled holder gets a new listener on each
        // bind.
        permissionHolder.tvSetting.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onClick(mInfos.get(position));
                }
            }
        });
    }

    @Override
    public BaseHolder<PermissionBean> getHolder(View v, int viewType) {
        return new PermissionHolder(v);
    }

    @Override
    public int getItemCount() {
        // Each entry in mInfos becomes one row, all using the single layout from getLayoutId.
        return mInfos.size();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_permission;
    }

    public interface OnViewClickListener {
        void onClick(PermissionBean bean);
    }

    static class PermissionHolder extends BaseHolder<PermissionBean> {

        private TextView tvTitle;
        private TextView tvSetting;
        private TextView tvDesc;
        private ConstraintLayout clRoot;

        public PermissionHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvSetting = (TextView) itemView.findViewById(R.id.tvSetting);
            tvDesc = (TextView) itemView.findViewById(R.id.tvDesc);
            clRoot = (ConstraintLayout) itemView.findViewById(R.id.cl_root);
        }

        @Override
        public void setData(PermissionBean data, int position) {
            tvTitle.setText(data.getTitle());
            tvDesc.setText(data.getDesc());
            // Row 0 gets 8dp of bottom padding and no button; all other rows get no bottom padding
            // and a visible button.
            clRoot.setPadding(0, 0, 0, position == 0 ? QMUIDisplayHelper.dpToPx(8) : 0);
            tvSetting.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            // A label list holding exactly one special key gets its own check: notice uses
            // isNotificationEnabled, float uses openDrawOverlays and whiteList uses
            // isOpenWhiteList. When the check passes, the button shows the permission_seted text
            // and is disabled; otherwise it shows the quick-set text and is enabled.
            if (data.getLabel().size() == 1 && data.getLabel().get(0).equals("notice")) {
                if (PermissionUtils.isNotificationEnabled(itemView.getContext())) {
                    tvSetting.setText(clRoot.getContext().getString(R.string.permission_seted));
                    tvSetting.setEnabled(false);
                } else {
                    tvSetting.setText(clRoot.getContext().getString(R.string.permission_quick_set));
                    tvSetting.setEnabled(true);
                }
            } else if (data.getLabel().size() == 1 && data.getLabel().get(0).equals("in_application_installation")) {
                tvSetting.setText(clRoot.getContext().getString(R.string.permission_quick_set));
                tvSetting.setEnabled(true);
            } else if (data.getLabel().size() == 1 && data.getLabel().get(0).equals("float")) {
                if (PermissionUtils.openDrawOverlays(itemView.getContext())) {
                    tvSetting.setText(clRoot.getContext().getString(R.string.permission_seted));
                    tvSetting.setEnabled(false);
                } else {
                    tvSetting.setText(clRoot.getContext().getString(R.string.permission_quick_set));
                    tvSetting.setEnabled(true);
                }
            } else if (data.getLabel().size() == 1 && data.getLabel().get(0).equals("whiteList")) {
                if (PermissionUtils.isOpenWhiteList(itemView.getContext())) {
                    tvSetting.setText(clRoot.getContext().getString(R.string.permission_seted));
                    tvSetting.setEnabled(false);
                } else {
                    tvSetting.setText(clRoot.getContext().getString(R.string.permission_quick_set));
                    tvSetting.setEnabled(true);
                }
            } else {
                if (PermissionUtils.isGrantedPermission(itemView.getContext(), data.getLabel())) {
                    tvSetting.setText(clRoot.getContext().getString(R.string.permission_seted));
                    tvSetting.setEnabled(false);
                } else {
                    tvSetting.setText(clRoot.getContext().getString(R.string.permission_quick_set));
                    tvSetting.setEnabled(true);
                }
            }
        }
    }
}
