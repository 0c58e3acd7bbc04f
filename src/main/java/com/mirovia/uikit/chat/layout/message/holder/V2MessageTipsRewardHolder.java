/*
 * Renders a reward tip row: text with colored key values over a background image fetched at
 * runtime, plus a whole-row tap that routes by the data's link type. Binding first shows the extra
 * text and hides the arrow. When the message carries reward data with text, it then shows that
 * text, shows the arrow for positive link types, starts the background download, builds the
 * colored spans and sets the row click listener. The downloaded file becomes the row background
 * only if it decodes to a nine-patch bitmap.
 */
package com.mirovia.uikit.chat.layout.message.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jess.arms.utils.DeviceUtils;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.NinePatchChunk;
import com.mirovia.chat.expose.router.RouteUtils;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.mvp.ui.popup.WebPopup;
import com.mirovia.live.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.component.qumui.QMUISpanTouchFixTextView;
import com.tencent.qcloud.tim.uikit.component.qumui.link.QMUITouchableSpan;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomCursorData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgTipsRewardData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天打赏消息
 */

public class V2MessageTipsRewardHolder extends V2MessageBaseHolder {
    private LinearLayout viewTips;
    private QMUISpanTouchFixTextView tvTips;
    private ImageView ivNext;

    public V2MessageTipsRewardHolder(View itemView) {
        super(itemView);
        viewTips = itemView.findViewById(R.id.viewTips);
        tvTips = itemView.findViewById(R.id.tvTips);
        ivNext = itemView.findViewById(R.id.ivNext);
    }

    @Override
    public void onBindViewHolder(MessageInfo msg, int position) {
        // Reset on every bind because the holder is reused for other messages; the reward data may
        // turn it back on below.
        ivNext.setVisibility(View.INVISIBLE);
        if (null != msg.getExtra()) {
            tvTips.setText(msg.getExtra().toString());
        }
        if (msg.getExtraData() != null && msg.getExtraData() instanceof CustomMsgTipsRewardData) {
            CustomMsgTipsRewardData data = (CustomMsgTipsRewardData) msg.getExtraData();
            // Without reward text the row keeps the extra text, and no background, spans or click
            // listener are set on this bind.
            if (TextUtils.isEmpty(data.text)) {
                return;
            }
            tvTips.setText(data.text);
            ivNext.setVisibility(data.linkType > 0 ? View.VISIBLE : View.INVISIBLE);

            // Glide fetches the image as a file so BitmapFactory decodes the raw bytes here. The
            // result arrives later, after bind has returned.
            Glide.with(itemView.getContext())
                    .asFile()
                    .load(data.backgroundImg)
                    .into(new CustomTarget<File>(){
                        @Override
                        public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                            FileInputStream stream = null;
                            try {
                                stream = new FileInputStream(resource);
                                // decodeStream returns null for data it cannot decode, and
                                // setNinePathImage then does nothing.
                                setNinePathImage(itemView.getContext(), viewTips, BitmapFactory.decodeStream(stream));
                                stream.close();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });

            if (data.cursors != null) {
                String text = data.text;

                // offsets.get(i) is where the value of cursor i starts in the final text, or -1
                // for a cursor lacking key or value. The span loop depends on this index match
                // with data.cursors.
                final List<Integer> offsets = new ArrayList<>();
                for (CustomCursorData cursorData : data.cursors) {
                    if (cursorData.key != null && cursorData.value != null) {
                        int offset = text.indexOf(cursorData.key);
                        // An earlier offset after the key moves by the replacements before it.
                        for (int j = 0; j < offsets.size(); j++) {
                            if (offsets.get(j) > offset) {
                                // Example: with text "{n} sent {g}", cursor 0 (key "{g}", value
                                // "Rose") gets offset 9. Cursor 1 (key "{n}", value "Anna") is
                                // found at 0, so 9 becomes the length of "Anna sent ", which is
                                // 10, where "Rose" starts in "Anna sent Rose".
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

                int size = data.cursors.size();
                for (int i = 0; i < size; i++) {
                    CustomCursorData cursorData = data.cursors.get(i);
                    int start = offsets.get(i);
                    // A skipped cursor has end equal to start at -1, so it fails the check below.
                    int end = start < 0 ? start : start + cursorData.value.length();

                    if (start >= 0 && end >= 0 && end > start) {
                        // These spans only color the value text; their click does nothing, and
                        // taps are handled by the row listener set below.
                        spanText.setSpan(new QMUITouchableSpan(Color.parseColor(TextUtils.isEmpty(cursorData.textColor) ? "#4872FF" : cursorData.textColor)
                                , Color.parseColor(TextUtils.isEmpty(cursorData.textColor) ? "#4872FF" : cursorData.textColor)
                                , Color.parseColor("#00000000")
                                , Color.parseColor("#00000000")) {
                            @Override
                            public void onSpanClick(View widget) {
                            }
                        }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                tvTips.setText(spanText);
                // Forwarding events to the parent lets a tap on the text still reach the row's
                // click listener.
                tvTips.setNeedForceEventToParent(true);
                tvTips.setMovementMethodDefault();
            }

            itemView.setOnClickListener(v -> {
                // Type 1 opens a native screen when a link exists. Types 2 and 4 require a link
                // and open it in a web activity or a WebPopup after adding the login token and app
                // version. Other types only record the click.
                if (data.linkType == 1) {
                    // 直接跳转原生目标地址
                    if (!TextUtils.isEmpty(data.link)) {
                        RouteUtils.jumpToNativeActivity(tvTips.getContext(), data.link, data.linkParam, "messageTips");
                    }

                } else if (data.linkType == 2) {
                    if (TextUtils.isEmpty(data.link)) {
                        // Each early return records the click first, because it skips the shared
                        // tracking call at the end.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    String url = data.link;
                    if (url.contains("accessToken=null")) {
                        // A link with no query ends as link plus "?version=" plus the version
                        // name; one with a query gets "&version=" instead. An accessToken=null
                        // parameter is first replaced with the current login token.
                        url = url.replace("accessToken=null", "accessToken=" + LoginUserService.getInstance().getToken());
                    }
                    if (url.contains("?")) {
                        url = url + "&version=";
                    } else {
                        url = url + "?version=";
                    }
                    url = url + DeviceUtils.getVersionName(tvTips.getContext());
                    RouterHelper.jumpWebActivity(tvTips.getContext(), url, "");

                } else if (data.linkType == 4) {
                    if (TextUtils.isEmpty(data.link)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    String url = data.link;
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
                
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Uses the bitmap as the view's background only when it carries a valid nine-patch chunk,
     * taking the padding from the parsed chunk. A null bitmap, or one without a chunk, leaves the
     * background unchanged.
     */
    public void setNinePathImage(Context mContext, View mBubbleLayout, Bitmap mBaseBitmap) {
        if (null == mBaseBitmap) return;

        byte[] chunk = mBaseBitmap.getNinePatchChunk();
        boolean result = NinePatch.isNinePatchChunk(chunk);

        if (result){
            NinePatchDrawable patchy = new NinePatchDrawable(
                    mContext.getResources(),
                    mBaseBitmap,
                    chunk,
                    NinePatchChunk.deserialize(chunk).mPaddings,
                    null);
            mBubbleLayout.setBackground(patchy);
        }

    }

}
