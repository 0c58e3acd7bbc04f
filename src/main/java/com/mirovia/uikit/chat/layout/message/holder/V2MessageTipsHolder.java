/*
 * Renders a tip line in the chat, either a revoke notice or text with tappable links. The extra's
 * text is shown first. A revoked message then gets a notice naming who revoked it. A message
 * carrying link data has each cursor key in its text replaced by the cursor value, and that value
 * becomes a colored, clickable span. Tapping a span routes by the cursor type to a native page, a
 * web page or a web popup.
 */
package com.mirovia.uikit.chat.layout.message.holder;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.jess.arms.utils.DeviceUtils;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.expose.router.RouteUtils;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.mvp.ui.popup.WebPopup;
import com.mirovia.live.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.component.qumui.QMUISpanTouchFixTextView;
import com.tencent.qcloud.tim.uikit.component.qumui.link.QMUITouchableSpan;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomCursorData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgLinkTextData;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 1.自己撤回，对方撤回的消息
 */

public class V2MessageTipsHolder extends V2MessageBaseHolder {

    private QMUISpanTouchFixTextView tvTips;

    public V2MessageTipsHolder(View itemView) {
        super(itemView);
        tvTips = itemView.findViewById(com.mirovia.live.R.id.tvTips);
    }

    @Override
    public void onBindViewHolder(MessageInfo msg, int position) {
        if (null != msg.getExtra()) {
            tvTips.setText(msg.getExtra().toString());
        }
        if (msg.getStatus() == MessageInfo.MSG_STATUS_REVOKE) {
            // The name is the localized "you" for own messages, the sender nickname escaped for
            // HTML in groups, and the localized "other" in one-to-one chats.
            String userName = msg.isSelf() ? TUIKit.getAppContext().getString(com.tencent.qcloud.tim.uikit.R.string.you) : (msg.isGroup() ? TUIKitConstants.covert2HTMLString(msg.getTimMessage().getNickName()) : TUIKit.getAppContext().getString(com.tencent.qcloud.tim.uikit.R.string.other));
            // The formatted notice is written back into the extra, so later reads of the extra
            // return the notice rather than the original text.
            msg.setExtra(MessageFormat.format(TUIKit.getAppContext().getString(com.mirovia.live.R.string.msg_revoke), userName));
            tvTips.setText(Html.fromHtml(msg.getExtra().toString()));
        } else if (msg.getExtraData() != null && msg.getExtraData() instanceof CustomMsgLinkTextData) {
            CustomMsgLinkTextData data = (CustomMsgLinkTextData) msg.getExtraData();

            // Links are built only when there is text and a cursor list; otherwise the plain extra
            // text set above stays.
            if (!TextUtils.isEmpty(data.text) && data.cursor != null) {
                String text = data.text;
                // offsets.get(i) is where the value of cursor i starts in the final text, or -1
                // when that cursor lacks a key or value. The span loop below relies on this index
                // match with data.cursor.
                final List<Integer> offsets = new ArrayList<>();
                for (CustomCursorData cursorData : data.cursor) {
                    if (cursorData.key != null && cursorData.value != null) {
                        // indexOf finds only the first occurrence while replace swaps every one,
                        // so a span covers just the first.
                        int offset = text.indexOf(cursorData.key);
                        // An earlier offset after the key moves by the replacements before it.
                        for (int j = 0; j < offsets.size(); j++) {
                            if (offsets.get(j) > offset) {
                                // Example: with text "A {x} B {y}", cursor 0 (key "{y}", value
                                // "Bob") gets offset 8. Cursor 1 (key "{x}", value "Alice") is
                                // found at 2, so 8 becomes the length of "A {x} B " after
                                // replacement, which is 10, and "Bob" starts at 10 in "A Alice B
                                // Bob".
                                offsets.set(j, text.substring(0, offsets.get(j)).replace(cursorData.key, cursorData.value).length());
                            }
                        }
                        text = text.replace(cursorData.key, cursorData.value);
                        offsets.add(offset);
                    } else {
                        offsets.add(-1);
                    }
                }

                SpannableString spanText = new SpannableString(text);
                FaceManager.handlerEmojiText(spanText);

                int size = data.cursor.size();
                for (int i = 0; i < size; i++) {
                    CustomCursorData cursorData = data.cursor.get(i);
                    int start = offsets.get(i);
                    // A skipped cursor keeps -1 at both ends and fails the check below; otherwise
                    // the span covers exactly the inserted value.
                    int end = start < 0 ? start : start + cursorData.value.length();

                    if (start >= 0 && end >= 0 && end > start) {
                        // Uses the cursor's text color, or the fixed default when none is given,
                        // for both the normal and pressed text. Both backgrounds get the
                        // zero-alpha color.
                        spanText.setSpan(new QMUITouchableSpan(Color.parseColor(TextUtils.isEmpty(cursorData.textColor) ? "#4872FF" : cursorData.textColor)
                                , Color.parseColor(TextUtils.isEmpty(cursorData.textColor) ? "#4872FF" : cursorData.textColor)
                                , Color.parseColor("#00000000")
                                , Color.parseColor("#00000000")) {
                            @Override
                            public void onSpanClick(View widget) {
                                TUIKitLog.d("CustomMsgLinkUtils  ---------", "\nlink: " + cursorData.link + "\nkey: " + cursorData.key + "\nvalue: " + cursorData.value + "\ndata: " + cursorData.data);
                                // Type 1 opens a native screen and needs both link and data. Types
                                // 2 and 4 need only a link and open it in a web activity or a
                                // WebPopup. Other types do nothing beyond the log line.
                                if (cursorData.type == 1) {
                                    // 直接跳转原生目标地址
                                    if (TextUtils.isEmpty(cursorData.link) || TextUtils.isEmpty(cursorData.data)) {
                                        return;
                                    }
                                    RouteUtils.jumpToNativeActivity(tvTips.getContext(), cursorData.link, cursorData.data, "messageTips");
                                } else if (cursorData.type == 2) {
                                    if (TextUtils.isEmpty(cursorData.link)) {
                                        return;
                                    }
                                    String url = cursorData.link;
                                    // A link containing accessToken=null gets the current login
                                    // token put in. Then the app version name is appended, after
                                    // "&" when the link already has a query and after "?"
                                    // otherwise.
                                    if (url.contains("accessToken=null")) {
                                        url = url.replace("accessToken=null", "accessToken=" + LoginUserService.getInstance().getToken());
                                    }
                                    if (url.contains("?")) {
                                        url = url + "&version=";
                                    } else {
                                        url = url + "?version=";
                                    }
                                    url = url + DeviceUtils.getVersionName(tvTips.getContext());
                                    RouterHelper.jumpWebActivity(tvTips.getContext(), url, "");
                                } else if (cursorData.type == 4) {
                                    if (TextUtils.isEmpty(cursorData.link)) {
                                        return;
                                    }
                                    String url = cursorData.link;
                                    if (url.contains("accessToken=null")) {
                                        url = url.replace("accessToken=null", "accessToken=" + LoginUserService.getInstance().getToken());
                                    }
                                    if (url.contains("?")) {
                                        url = url + "&version=";
                                    } else {
                                        url = url + "?version=";
                                    }
                                    url = url + DeviceUtils.getVersionName(tvTips.getContext());
                                    // The cast requires the row's context to be an Activity.
                                    new WebPopup((Activity) itemView.getContext(), url, null).showPopupWindow();
                                }
                            }
                        }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                tvTips.setText(spanText);
                // Set after the spanned text, together with the default movement method, so span
                // taps are handled by the view and other touches are passed to its parent.
                tvTips.setNeedForceEventToParent(true);
                tvTips.setMovementMethodDefault();
            }

        }
    }
}
