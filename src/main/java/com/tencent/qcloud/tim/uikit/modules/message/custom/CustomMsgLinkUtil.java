/*
 * Turns a CustomMsgLinkTextData into display text by replacing each cursor key in text with its
 * value. getLinkText also attaches a click span to each replaced value, and the span forwards
 * clicks to the message layout's item listener. getLinkExtra returns the replaced plain string
 * with no spans.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.component.qumui.link.QMUITouchableSpan;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.ArrayList;
import java.util.List;

public class CustomMsgLinkUtil {
    /**
     * Replaces each cursor key with its value and records where each value starts, then applies
     * emoji handling and adds a click span at each start. Spans are coloured with the cursor's
     * textColor, or #4872FF if that is empty. If cursor is null, or any cursor has a null key or
     * value, it returns the text with only the replacements made so far, with no emoji handling
     * and no spans.
     */
    public static SpannableString getLinkText(final MessageInfo msgInfo, final CustomMsgLinkTextData customMsgLinkTextData, final MessageLayout.OnItemClickListener onItemClickListener) {
        String linkExtra = customMsgLinkTextData.text;
        if (null == customMsgLinkTextData.cursor) {
            return new SpannableString(linkExtra);
        }
        List<Integer> linkTextIndexList = new ArrayList<>();
        final int linkSize = customMsgLinkTextData.cursor.size();
        for (final CustomCursorData cursorData : customMsgLinkTextData.cursor) {
            if (null != cursorData.key && null != cursorData.value) {
                // indexOf finds the first occurrence, so no copy of this key lies before index.
                // That keeps index valid after the replace below. A missing key gives -1, which
                // the span loop later skips.
                int index = linkExtra.indexOf(cursorData.key);
                // An earlier start after the key moves by the replacements before it.
                for (int j = 0; j < linkTextIndexList.size(); j++) {
                    int s = linkTextIndexList.get(j);
                    if (s > index) {
                        // Recomputes an earlier start by replacing inside the prefix before it.
                        // Example: text "{b} then {a}", cursors {a}->"Tom" then {b}->"Jo". {a} is
                        // recorded at 9. Then {b} is found at 0, so 9 becomes the length of "Jo
                        // then ", which is 8. "Tom" starts at 8 in "Jo then Tom".
                        linkTextIndexList.set(j, linkExtra.substring(0, s).replace(cursorData.key, cursorData.value).length());
                    }
                }
                // String.replace changes every occurrence, but only the first one gets a recorded
                // start and a span.
                linkExtra = linkExtra.replace(cursorData.key, cursorData.value);
                // Exactly one start per cursor, in cursor order; the span loop relies on this to
                // index the list with i up to linkSize.
                linkTextIndexList.add(index);
            } else {
                return new SpannableString(linkExtra);
            }
        }

        SpannableString spannableString = new SpannableString(linkExtra);
        FaceManager.handlerEmojiText(spannableString);
        for (int i = 0; i < linkSize; i++) {
            final CustomCursorData cursorData = customMsgLinkTextData.cursor.get(i);
            final int start = linkTextIndexList.get(i);
            int end = start + cursorData.value.length();
            // Skips keys that were not found (start -1) and empty values (end equal to start).
            if (start < 0 || end < 0 || end <= start) {
                continue;
            }
            String defaultColor = "#4872FF";
            // Color.parseColor throws IllegalArgumentException on a textColor it cannot parse. The
            // chosen colour is passed twice and a fully transparent colour twice.
            QMUITouchableSpan clickSpan = new QMUITouchableSpan(Color.parseColor(TextUtils.isEmpty(cursorData.textColor) ? defaultColor : cursorData.textColor),
                    Color.parseColor(TextUtils.isEmpty(cursorData.textColor) ? defaultColor : cursorData.textColor),
                    Color.parseColor("#00000000"), Color.parseColor("#00000000")) {
                @Override
                public void onSpanClick(View widget) {
                    TUIKitLog.d("CustomMsgLinkUtils  ---------",
                            "\nlink: " + cursorData.link
                                    + "\nkey: " + cursorData.key
                                    + "\nvalue: " + cursorData.value
                                    + "\ndata: " + cursorData.data);
                    if (null != onItemClickListener) {
                        // Passes the whole cursor, so the listener gets its link and data, not
                        // only the visible text.
                        onItemClickListener.onMessageTextClick(msgInfo, cursorData);
                    }
                }
            };

            // INCLUSIVE_EXCLUSIVE means text inserted at start joins the span and text inserted at
            // end does not.
            spannableString.setSpan(clickSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * Plain-string form of the same replacement. A null value becomes "", and a cursor with a null
     * key is skipped rather than ending the loop. Once the text is null or empty no more
     * replacements run, and a null text is returned as null.
     */
    public static String getLinkExtra(CustomMsgLinkTextData customMsgLinkTextData) {
        String extra = customMsgLinkTextData.text;
        if (null == customMsgLinkTextData.cursor) {
            return extra;
        }

        for (CustomCursorData cursorData : customMsgLinkTextData.cursor) {
            if (null != customMsgLinkTextData.cursor && null != cursorData.key && !TextUtils.isEmpty(extra)) {
                extra = extra.replace(cursorData.key, null == cursorData.value ? "" : cursorData.value);
            }
        }
        return extra;
    }

    private static String wrapperClickTextColor(String extra) {

        return wrapperColor(extra, "#4872FF");
    }

    private static String wrapperColor(String extra, String color) {

        return "<font color=\"" + color + "\">" + extra + "</font>";
    }
}
