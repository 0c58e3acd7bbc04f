/*
 * Shows one gift-banner entry: setData picks a background from the level, builds a coloured line
 * of sender, a fixed word, receiver and title, loads the sender avatar and gift picture as circles
 * through GlideUtil, and shows the count after a "*". All three constructors chain to init, which
 * inflates the layout and looks up the views that every setter writes to, so the views exist
 * before setData can be called. A null bean is ignored and leaves the previous content on screen.
 */
package com.mirovia.chat.commonsdk.thirty.baywindow.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mirovia.chat.commonsdk.R;
import com.mirovia.chat.commonsdk.thirty.baywindow.bean.BayWindowBean;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.MarqueeTextView;

/**
 * 橱窗消息view
 */
public class BayWindowView extends LinearLayout {

    private static final String TAG = BayWindowView.class.getSimpleName();

    /**
     * Target of the level background; the drawable goes on this inner layout rather than on the
     * LinearLayout itself.
     */
    ConstraintLayout clBg;
    private ImageView ivHeadFrom1;
    private ImageView ivGift1;
    private MarqueeTextView tvContent;
    private TextView tvNum;

    public BayWindowView(Context context) {
        this(context, null);
    }

    public BayWindowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BayWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as root attaches the layout's children to this view and returns this
        // view, so the lookups below search the freshly added children.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_bay_window, this);
        ivHeadFrom1 = contentView.findViewById(R.id.iv_head_from_1);
        ivGift1 = contentView.findViewById(R.id.iv_gift_1);
        tvContent = contentView.findViewById(R.id.tv_content);
        tvNum = contentView.findViewById(R.id.tv_num);
        clBg = contentView.findViewById(R.id.cl_bg);
    }

    public void setData(BayWindowBean data) {
        if (data == null) {
            return;
        }
        // Level 1 gets bg_tv_banner_2; any other level, including 0 or negative values, falls
        // through to bg_tv_banner_1.
        if (data.getLevel() == 1) {
            setBackground(R.drawable.bg_tv_banner_2);
        } else {
            setBackground(R.drawable.bg_tv_banner_1);
        }
        setTextContent(data);
        setAvatorFrom(data.getAvatar());
        setGiftImg(data.getImg());
        // The count is shown with a leading star, so a num of 3 displays as "*3".
        setGiftNum("*" + data.getNum());
    }

    /**
     * Takes a resource id, unlike View.setBackground(Drawable), and applies it to clBg; id 0 means
     * no resource and is skipped.
     */
    private void setBackground(int drawable) {
        if (drawable == 0) {
            return;
        }
        clBg.setBackgroundResource(drawable);
    }

    private void setTextContent(BayWindowBean data) {
        if (tvContent == null || data == null) {
            return;
        }
        // SpanUtils builds the spans and create() writes the result into tvContent; each
        // setForegroundColor colours the text appended just before it, so names and the title
        // alternate between two colours.
        SpanUtils.with(tvContent)
                .append(" " + data.getNickName())
                .setForegroundColor(Color.parseColor("#FFEAB2"))
                .append(" 送给 ")
                .setForegroundColor(Color.parseColor("#ffffff"))
                .append("" + data.getToNickName())
                .setForegroundColor(Color.parseColor("#FFEAB2"))
                .append(" " + data.getTitle())
                .setForegroundColor(Color.parseColor("#ffffff"))
                .create();
    }

    private void setAvatorFrom(String url) {
        // An empty or null avatar URL returns early, so the image from an earlier setData stays
        // visible.
        if (ivHeadFrom1 == null || TextUtils.isEmpty(url)) {
            return;
        }
        GlideUtil.loadCircleImage(StringUtils.null2Length0(url), ivHeadFrom1);
    }

    private void setGiftImg(String url) {
        if (ivGift1 == null) {
            return;
        }
        // Unlike the avatar, no emptiness check here: a null URL becomes an empty string and is
        // still handed to the image loader.
        GlideUtil.loadCircleImage(StringUtils.null2Length0(url), ivGift1);
    }

    private void setGiftNum(String num) {
        if (tvNum == null) {
            return;
        }
        tvNum.setText(StringUtils.null2Length0(num));
    }
}
