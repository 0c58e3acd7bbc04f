/*
 * Shows a dialog summarizing a RisingStar record in one of two layouts. Type 1 selects
 * dialog_chat_makemoney, filled with the user id, total income, online minutes and gift income.
 * Any other type selects dialog_yesterday_star, filled with the level, chat-up count, expected
 * extra income and, when positive, today's proactive chat allowance. Both layouts share the
 * description text, a close button and a complete button, which runs the given listener or opens
 * the star challenge page and then dismisses the dialog.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.blankj.utilcode.util.SpanUtils;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.RisingStar;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.R;

import java.text.MessageFormat;

public class YesterdayStarPopup extends AppCompatDialog {

    private boolean isChatMoney;

    private TextView mTvDesc, mTvUser, mTvLevel, mTvIncome, mTvOnLine, mTvAddIncome;
    private Button mBtnComplete;
    private ImageView mIvClose;

    public YesterdayStarPopup(Context context, RisingStar risingStar) {
        this(context, risingStar, null);
    }

    public YesterdayStarPopup(Context context, RisingStar risingStar, View.OnClickListener completeListener) {
        super(context);

        //透明窗口背景
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // type picks both the layout and the view ids looked up below; an id missing from the
        // chosen layout would make findViewById return null, and the following text calls would
        // fail.
        isChatMoney = risingStar.getType() == 1;

        if (isChatMoney) {
            setContentView(R.layout.dialog_chat_makemoney);
        } else {
            setContentView(R.layout.dialog_yesterday_star);
        }

        mTvDesc = findViewById(R.id.tv_desc);

        mBtnComplete = findViewById(R.id.btn_complete);

        if (isChatMoney) {
            mTvUser = findViewById(R.id.tv_user);
            mTvOnLine = findViewById(R.id.tv_online);
            // tv_income exists in both layouts; it is bound as mTvIncome here and as mTvAddIncome
            // in the other branch.
            mTvIncome = findViewById(R.id.tv_income);
            mTvUser.setText(MessageFormat.format(context.getString(R.string.star_user), risingStar.getId()));

            // The currency sign is drawn at 11 and the total at 28, both in the accent color; the
            // true flag makes these sizes sp.
            SpanUtils.with(mTvIncome)
                    .append("￥")
                    .setFontSize(11, true)
                    .setForegroundColor(Color.parseColor("#EE6342"))
                    .append(risingStar.getIncomeTotal())
                    .setFontSize(28, true)
                    .setForegroundColor(Color.parseColor("#EE6342"))
                    .create();

            // Each setForegroundColor styles the segment appended just before it, so grey labels
            // alternate with accent-colored values.
            SpanUtils.with(mTvOnLine)
                    .append(context.getString(R.string.online))
                    .setForegroundColor(Color.parseColor("#666666"))
                    .append(MessageFormat.format(context.getString(R.string.time_minute), risingStar.getOnlineTime()))
                    .setForegroundColor(Color.parseColor("#EE6342"))
                    .append(context.getString(R.string.gift_income))
                    .setForegroundColor(Color.parseColor("#666666"))
                    .append(risingStar.getGiftIncomeTotal())
                    .setForegroundColor(Color.parseColor("#EE6342"))
                    .append(context.getString(R.string.yuan))
                    .setForegroundColor(Color.parseColor("#EE6342"))
                    .create();
        } else {
            mTvLevel = findViewById(R.id.tv_level);
            mTvAddIncome = findViewById(R.id.tv_income);

            SpanUtils.with(mTvLevel)
                    .append(MessageFormat.format(context.getString(R.string.level_tips), risingStar.getLevel()))
                    .setForegroundColor(Color.parseColor("#000000"))
                    .append(risingStar.getChatUpTotal())
                    .setForegroundColor(Color.parseColor("#EE6342"))
                    .append(context.getString(R.string.person))
                    .setForegroundColor(Color.parseColor("#000000"))
                    .create();

            // The builder is kept in a variable so the optional second line can be appended before
            // create applies the spans.
            SpanUtils spanUtils = SpanUtils.with(mTvAddIncome)
                    .append("预计增加收益")
                    .setForegroundColor(Color.parseColor("#666666"))
                    .append(risingStar.getIncome())
                    .setForegroundColor(Color.parseColor("#EE6342"))
                    .append(context.getString(R.string.yuan))
                    .setForegroundColor(Color.parseColor("#666666"));
            // A count of zero or less keeps the text on one line.
            if (risingStar.getCanAccorChatUpTotal() > 0) {
                spanUtils
                        .append("\n")
                        .append("今日可主动私聊")
                        .setForegroundColor(Color.parseColor("#666666"))
                        .append("" + risingStar.getCanAccorChatUpTotal())
                        .setForegroundColor(Color.parseColor("#EE6342"))
                        .append(context.getString(R.string.person))
                        .setForegroundColor(Color.parseColor("#666666"));
            }
            spanUtils.create();
        }
        // Runs for both layouts, so each must contain tv_desc.
        mTvDesc.setText(MessageFormat.format(context.getString(R.string.complete_user_count), risingStar.getCompleteUser()));

        mIvClose = findViewById(R.id.iv_close);
        // Both buttons use OnSingleClickListener, so each reacts through onSingleClick rather than
        // a plain onClick.
        mIvClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }
        });

        mBtnComplete.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // A supplied listener replaces the default navigation entirely and receives the
                // complete button as its view; the dialog is dismissed either way.
                if (completeListener != null) {
                    completeListener.onClick(mBtnComplete);
                } else {
                    RouterHelper.jumpWebActivity(context, ConfigConstants.Web.WEB_STAR_CHALLENGE, "");
                }
                dismiss();
            }
        });
    }
}
