/*
 * Single-choice list dialog. The given TextEntity list is shown in a vertical RecyclerView with
 * divider lines, and a tapped item's string is forwarded to the listener set through
 * setOnItemClickListener. Picking an item does not close the popup here; only the cancel text
 * dismisses it. Show and dismiss use the enter_bottom and exit_bottom animation resources.
 */
package com.mirovia.chat.commonres.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.commonres.R;
import com.mirovia.chat.commonres.adapter.TextAdapter;
import com.mirovia.chat.commonres.adapter.TextEntity;
import com.mirovia.chat.commonres.listener.OnItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ListSingleChoosePopup extends BasePopupWindow {

    private TextView tvTitle;
    private View titleBottomLine;
    /**
     * Read at click time, so it can be set after construction. While it is null, item taps are
     * ignored.
     */
    private OnItemClickListener<String> onItemClickListener;

    public ListSingleChoosePopup(Context context, List<TextEntity> data) {
        super(context);
        tvTitle = findViewById(R.id.tvTitle);
        titleBottomLine = findViewById(R.id.line);
        RecyclerView recyclerView = findViewById(R.id.popupList);
        TextView tvCancel = findViewById(R.id.tvCancel);
        // Fixed size tells RecyclerView that item changes do not alter the list's own dimensions,
        // so it can skip re-measuring the list itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // The divider drawable comes from shape_devider_line rather than the platform default
        // divider.
        dividerItemDecoration.setDrawable(context.getResources().getDrawable(R.drawable.shape_devider_line));
        recyclerView.addItemDecoration(dividerItemDecoration);
        TextAdapter adapter = new TextAdapter(data);
        // Going through the field lets the listener be replaced later without touching the
        // adapter.
        adapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onClick(String item) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(item);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Hides or shows the title and its bottom line together.
     */
    public void hideTitleView(boolean isHide) {
        tvTitle.setVisibility(isHide ? View.GONE : View.VISIBLE);
        titleBottomLine.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    /**
     * Accepts only a string resource id, not a plain string.
     */
    public void setTitle(@StringRes int resId) {
        tvTitle.setText(resId);
    }


    public void setOnItemClickListener(OnItemClickListener<String> onClickListener) {
        onItemClickListener = onClickListener;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.enter_bottom);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.exit_bottom);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_list_recycler);
    }

}
