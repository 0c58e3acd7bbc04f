/*
 * Shows a popup that lists newcomer tasks under a heading stating the total golds they award. The
 * constructor wires up the list, its divider and two ways to dismiss. setNewcomerTaskData sums the
 * golds of the given tasks, formats one of two tips strings depending on the logged-in user's sex
 * value, styles the number inside that text and hands the same list to the adapter. Tapping any
 * task or the close icon only dismisses the popup.
 */
package com.mirovia.chat.index.mvp.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.CustomVerticalCenterSpan;
import com.mirovia.chat.commonsdk.widget.recylerview.DivItemDecoration;
import com.mirovia.chat.commonsdk.widget.recylerview.OnItemClickListener;
import com.mirovia.chat.index.R;
import com.mirovia.chat.index.mvp.model.entity.NewcomerTaskBean;

import java.text.MessageFormat;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 首页新人指南任务弹框
 */

public class NewcomerTaskPopup extends BasePopupWindow {
    private TextView tvTitle;
    private ImageView ivClose;
    private NewcomerTaskAdapter mAdapter;

    /**
     * Views are looked up once here, and setNewcomerTaskData uses tvTitle and mAdapter, so it
     * depends on this having run.
     */
    public NewcomerTaskPopup(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tvTitle);
        ivClose = findViewById(R.id.ivClose);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The decoration gets 8 dp, converted to pixels for the current screen.
        recyclerView.addItemDecoration(new DivItemDecoration(ArmsUtils.dip2px(getContext(), 8)));
        mAdapter = new NewcomerTaskAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener<NewcomerTaskBean>() {
            @Override
            public void onClick(NewcomerTaskBean data) {
                // The clicked task is ignored, so a tap on any row just closes the popup.
                dismiss();
            }
        });
        recyclerView.setAdapter(mAdapter);

        ivClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_newcomer_task);
    }

    public void setNewcomerTaskData(List<NewcomerTaskBean> dataList) {
        // Golds are summed over every task; an empty list gives 0, which is still formatted and
        // styled normally.
        int golds = 0;
        for (NewcomerTaskBean bean : dataList) {
            golds += bean.getGolds();
        }

        String text;
        String content;

        // When getSex() returns 2 the total is shown divided by 10 as a float, so 1234 golds reads
        // as 123.4; any other value shows the integer total unchanged.
        if (LoginUserService.getInstance().getSex() == 2) {
            text = MessageFormat.format(getContext().getString(R.string.newcomer_task_girl_tips), golds / 10F);
            content = MessageFormat.format("{0}", golds / 10F);
        } else {
            text = MessageFormat.format(getContext().getString(R.string.newcomer_task_boy_tips), golds);
            content = MessageFormat.format("{0}", golds);
        }
        // The formatted text must contain the same string as content, or indexOf returns -1 and
        // the span ranges below become invalid. Content is formatted by MessageFormat as well, so
        // 1234 golds gives "1,234" in both.
        int start = text.indexOf(content);
        int end = start + content.length();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // The text is split into three ranges: the part before the number uses
        // CustomVerticalCenterSpan with 14, the number uses 20 dip, and the rest uses 14 again.
        // For the text "Earn 50 now", start is 5 and end is 7.
        spannableStringBuilder.setSpan(new CustomVerticalCenterSpan(getContext(), 14), 0, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new CustomVerticalCenterSpan(getContext(), 14), end, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Only the number is coloured #FFFF07; the text on both sides of it is black.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF07")), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), end, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvTitle.setText(spannableStringBuilder);

        // The list is passed on after the title is set, so the adapter shows the same tasks whose
        // golds were summed.
        mAdapter.refreshDatas(dataList);
    }
}
