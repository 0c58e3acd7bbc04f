/*
 * Shows a bottom-anchored share board and sends the chosen content to a social platform, to the
 * clipboard, or back to the caller. A Builder collects every option, and build() copies them into
 * a ShareBoardPopup. show() inflates one of two layouts, wires each menu item to an action, and
 * adjusts which items are visible once the popup appears. Platform items go through share(), which
 * checks that the target app is installed and then posts either a web card or plain text and
 * image. The Friends, Group and Trend items only report the choice through ShareMoreListener and
 * post nothing themselves.
 */
package com.mirovia.yi.umsharelib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import razerdp.basepopup.BasePopupWindow;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

/**
 * Holds the settings taken from a Builder. It can be shown more than once, and each show() call
 * builds a new popup from the same settings.
 */
public class ShareBoardPopup {

    String boardTitle;
    String boardDesc;
    String shareUrl;
    boolean isShowFriends;
    boolean isShowGroup;
    boolean isShowTrend;
    int backgroundColor;
    ShareMoreListener shareMoreListener;
    OnDismissListener onDismissListener;
    String shareText;
    String shareImageUrl;
    boolean isShareWeb;
    String shareTitle;
    String shareDesc;
    String thumbImg;
    int thumbImgResId;

    /**
     * Copies each Builder field once. Changing the Builder after build() does not affect this
     * popup.
     */
    private ShareBoardPopup(Builder builder) {
        this.boardTitle = builder.boardTitle;
        this.boardDesc = builder.boardDesc;
        this.backgroundColor = builder.backgroundColor;
        this.isShowFriends = builder.isShowFriends;
        this.isShowTrend = builder.isShowTrend;
        this.isShowGroup = builder.isShowGroup;
        this.shareMoreListener = builder.shareMoreListener;
        this.onDismissListener = builder.onDismissListener;
        this.shareText = builder.shareText;
        this.shareImageUrl = builder.shareImageUrl;
        this.isShareWeb = builder.isShareWeb;
        this.shareTitle = builder.shareTitle;
        this.thumbImg = builder.thumbImg;
        this.thumbImgResId = builder.thumbImgResId;
        this.shareUrl = builder.shareUrl;
        this.shareDesc = builder.shareDesc;
    }

    /**
     * Builds and shows the popup for the given activity. The activity is also used for every
     * share, clipboard and toast action fired from the board.
     */
    public void show(Activity activity) {
        // The dialog2 layout is used whenever the Friends option is on. Trend and Group can only
        // appear in that layout, because the show listener checks isShowFriends before revealing
        // them.
        QuickPopup quickPopup = QuickPopupBuilder.with(activity)
                .contentView(isShowFriends ? R.layout.umeng_socialize_share_dialog2 : R.layout.umeng_socialize_share_dialog)
                .config(new QuickPopupConfig()
                        .withClick(R.id.umeng_share_menu_wxcircle, view -> {
                            share(activity, SHARE_MEDIA.WEIXIN_CIRCLE);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }, true)
                        .withClick(R.id.umeng_share_menu_wechat, view -> {
                            share(activity, SHARE_MEDIA.WEIXIN);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }, true)
                        .withClick(R.id.umeng_share_menu_qq, view -> {
                            share(activity, SHARE_MEDIA.QQ);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }, true)
                        .withClick(R.id.umeng_share_menu_qzone, view -> {
                            share(activity, SHARE_MEDIA.QZONE);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }, true)
                        .withClick(R.id.umeng_share_menu_sina, view -> {
                            share(activity, SHARE_MEDIA.SINA);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }, true)
                        .withClick(R.id.umeng_share_menu_copy, view -> {
                            // Copies shareUrl, which holds either the URL from shareUrl() or the
                            // one from shareWeb(), whichever was set last. The toast is shown only
                            // when a clipboard service was returned.
                            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("Label", shareUrl);
                            if (clipboard != null) {
                                clipboard.setPrimaryClip(clip);
                                Toast.makeText(activity, R.string.umeng_copy_success, Toast.LENGTH_SHORT).show();
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }, true)
                        .withClick(R.id.umeng_share_menu_friends, view -> {
                            // This board only reports the choice. Without a ShareMoreListener,
                            // tapping this item does nothing except the analytics tracking.
                            if (shareMoreListener != null) {
                                shareMoreListener.onShare(CustomMedia.FRIENDS);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }, true)
                        .withClick(R.id.umeng_share_menu_group, view -> {
                            if (shareMoreListener != null) {
                                shareMoreListener.onShare(CustomMedia.GROUP);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }, true)
                        .withClick(R.id.umeng_share_menu_trend, view -> {
                            if (shareMoreListener != null) {
                                shareMoreListener.onShare(CustomMedia.TREND);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }, true)
                        .fadeInAndOut(true)
                        .gravity(Gravity.BOTTOM)
                        .dismissListener(new BasePopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                // Forwards the dismissal to the caller's listener, if one was
                                // given.
                                if (onDismissListener != null) {
                                    onDismissListener.onDismiss();
                                }
                            }
                        }))
                .build();

        // 0 means no color was set; opaque ARGB colors are negative ints
        if (backgroundColor != 0) {
            quickPopup.setBackground(new ColorDrawable(backgroundColor));
        }

        // Runs only once the popup is showing, when its content view exists, so text and
        // visibility changes are made there rather than before build().
        quickPopup.setOnPopupWindowShowListener(() -> {
            View contentView = quickPopup.getContentView();
            // An empty or null title or description leaves the layout's default text in place. The
            // title is parsed as HTML, so tags such as <b> are rendered, while the description is
            // shown as plain text.
            if (!TextUtils.isEmpty(boardTitle)) {
                ((TextView) contentView.findViewById(R.id.umeng_title)).setText(Html.fromHtml(boardTitle));
            }
            if (!TextUtils.isEmpty(boardDesc)) {
                ((TextView) contentView.findViewById(R.id.umeng_desc)).setText(boardDesc);
            }
            // Trend is revealed only when both Friends and Trend are on. For example,
            // shareToTrend(true) alone has no effect.
            if (isShowFriends && isShowTrend) {
                contentView.findViewById(R.id.umeng_share_menu_trend).setVisibility(View.VISIBLE);
            }
            // With both Friends and Group on, the Group item takes the place of the Sina item.
            if (isShowFriends && isShowGroup) {
                // 不显示微博
                contentView.findViewById(R.id.umeng_share_menu_sina).setVisibility(View.GONE);
                // 显示群
                contentView.findViewById(R.id.umeng_share_menu_group).setVisibility(View.VISIBLE);
            }
            // The copy item is shown only for web shares, since only they are sure to carry a URL
            // to copy.
            contentView.findViewById(R.id.umeng_share_menu_copy).setVisibility(isShareWeb ? View.VISIBLE : View.GONE);
        });

        quickPopup.showPopupWindow();
    }

    /**
     * Sends the configured content to one platform. If the platform's app is not installed, it
     * shows a toast instead of sharing.
     */
    private void share(Activity activity, SHARE_MEDIA media) {
        // MORE is never posted directly. None of the click handlers in show() passes it.
        if (media == SHARE_MEDIA.MORE) {
            return;
        }
        if (UMShareAPI.get(activity).isInstall(activity, media)) {
            ShareAction shareAction = new ShareAction(activity);
            // 分享网页，否则分享文本、图片
            if (isShareWeb) {
                UMImage image = null;

                // If both a thumbnail URL and a drawable resource id are set, the resource wins
                // because it is assigned second. For example, with thumbImg set and thumbImgResId
                // 0, the URL image is used.
                if (!TextUtils.isEmpty(thumbImg)) {
                    image = new UMImage(activity, thumbImg);
                }
                if (thumbImgResId > 0) {
                    image = new UMImage(activity, thumbImgResId);
                }

                if (image != null) {
                    UMWeb web = new UMWeb(shareUrl);
                    web.setTitle(shareTitle);//标题
                    web.setThumb(image);  //缩略图
                    web.setDescription(shareDesc);//描述
                    shareAction.withMedia(web);
                } else {
                    shareAction.withText(shareTitle + shareUrl); //标题 + 链接
                }

            } else {
                // Text and image are attached independently, so a share can carry one, both, or
                // neither.
                if (!TextUtils.isEmpty(shareText)) {
                    shareAction.withText(shareText);
                }
                if (!TextUtils.isEmpty(shareImageUrl)) {
                    UMImage image = new UMImage(activity, shareImageUrl);
                    shareAction.withMedia(image);
                }
            }
            shareAction.setPlatform(media).share();

        } else {
            Toast.makeText(activity.getApplicationContext(), R.string.app_uninstall, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fluent builder; each setter returns the same Builder so calls can be chained before build().
     * Unset strings stay null, unset flags stay false, and unset ints stay 0.
     */
    public static final class Builder {
        String boardTitle;
        String boardDesc;
        String shareUrl;

        boolean isShowFriends;
        boolean isShowTrend;
        boolean isShowGroup;

        int backgroundColor;

        ShareMoreListener shareMoreListener;
        OnDismissListener onDismissListener;

        String shareText;
        String shareImageUrl;

        // Web
        boolean isShareWeb = false;
        String shareTitle;
        String shareDesc;
        String thumbImg;
        int thumbImgResId;

        private Builder() {

        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder boardTitle(String boardTitle) {
            this.boardTitle = boardTitle;
            return this;
        }

        public Builder boardDesc(String boardDesc) {
            this.boardDesc = boardDesc;
            return this;
        }

        /**
         * This sets the same field that shareWeb() writes, so whichever of the two is called last
         * decides the URL that is shared and copied.
         */
        public Builder shareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
            return this;
        }

        // 是否显示〝更多：朋友，趋势，群〞
        public Builder shareToFriends(boolean isShowFriends) {
            this.isShowFriends = isShowFriends;
            return this;
        }

        public Builder shareToGroup(boolean isShowGroup) {
            this.isShowGroup = isShowGroup;
            return this;
        }

        public Builder shareToTrend(boolean isShowTrend) {
            this.isShowTrend = isShowTrend;
            return this;
        }

        /**
         * A value of 0 leaves the popup's default background, so a fully transparent color cannot
         * be chosen here.
         */
        public Builder backgroundColor(@ColorInt int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder shareMoreListener(ShareMoreListener listener) {
            this.shareMoreListener = listener;
            return this;
        }

        public Builder dismissListener(OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public Builder shareText(String shareText) {
            this.shareText = shareText;
            return this;
        }

        public Builder shareImage(String shareImageUrl) {
            this.shareImageUrl = shareImageUrl;
            return this;
        }

        /**
         * Switches the board to web mode, turns on the copy item, and replaces text/image sharing
         * with a web card. Here the thumbnail is loaded from a URL.
         */
        public Builder shareWeb(String title, String desc, String thumbImg, String webUrl) {
            this.isShareWeb = true;
            this.shareTitle = title;
            this.shareDesc = desc;
            this.thumbImg = thumbImg;
            this.shareUrl = webUrl;
            return this;
        }

        /**
         * Same as the URL variant, but the thumbnail comes from a drawable resource. Only ids
         * greater than 0 are used.
         */
        public Builder shareWeb(String title, String desc, @DrawableRes int thumbImgResId, String webUrl) {
            this.isShareWeb = true;
            this.shareTitle = title;
            this.shareDesc = desc;
            this.thumbImgResId = thumbImgResId;
            this.shareUrl = webUrl;
            return this;
        }

        public ShareBoardPopup build() {
            return new ShareBoardPopup(this);
        }
    }

    /**
     * Called after the popup closes, however it was closed.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Receives the board's own menu choices. show() sends only FRIENDS, GROUP or TREND.
     */
    public interface ShareMoreListener {
        void onShare(CustomMedia media);
    }

    public enum CustomMedia {
        // 默认
        DEFAULT,
        // 好友
        FRIENDS,
        // 趋势
        TREND,
        // 群
        GROUP
    }

}
