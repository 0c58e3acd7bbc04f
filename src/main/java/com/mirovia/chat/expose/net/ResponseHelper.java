/*
 * Converts the server's wrapped responses into RxJava streams: handleResult and handleResult2 pass
 * successful payloads downstream through createData or createData2, and turn every other code into
 * an ApiException after convertApiErrorCode has reacted to it. convertApiErrorCode maps each known
 * error code to a side effect on the given Activity, such as a logout or recharge screen, an
 * upgrade download through installApk, or a MessagePopup built by showMessagePopupWindow or
 * sealUserDialog. It returns a message only for codes it does not handle. getClickableHtml and
 * setLinkClickable turn the email link in the ban dialog into a span that fetches a user signature
 * and opens a web chat page. The class keeps no state of its own; analytics and the shared error
 * counter are updated on each response.
 */
package com.mirovia.chat.expose.net;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jess.arms.integration.AppManager;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonsdk.core.BackupHostUtils;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.core.ErrorCountUtils;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.model.ServiceConfigBean2;
import com.mirovia.chat.commonsdk.model.ServiceConfigBean3;
import com.mirovia.chat.commonsdk.utils.OkHttpUtils;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.Constance;
import com.mirovia.chat.expose.R;
import com.mirovia.chat.expose.model.LoginBean;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.wdget.popup.version.ApkDownloadInstance;
import com.mirovia.chat.expose.wdget.popup.version.BigDecimalExtKt;
import com.mirovia.chat.expose.wdget.popup.version.DownloadProgressDialog;
import com.mirovia.chat.expose.wdget.popup.version.IDownloadListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import timber.log.Timber;

public class ResponseHelper {
    /**
     * Apply with compose() to a stream of wrapped responses. Success and the logout code both
     * count as success: they log a network success against the host group in use, reset the error
     * count and unwrap the data, and a null payload then ends the stream with no item. Any other
     * code becomes an ApiException carrying the code, the child code and the message from
     * convertApiErrorCode.
     */
    public static <T> ObservableTransformer<ResponseWrapBean<T>, T> handleResult(Activity context) {
        return observable -> observable
                .flatMap((Function<ResponseWrapBean<T>, ObservableSource<T>>) responseWrapBean -> {
                    if (responseWrapBean.getCode() == Constance.ResponseCode.SUCCESS || responseWrapBean.getCode() == Constance.ResponseCode.CODE_LOGOUT) {
                        AnalyticsUtils.onEventNetSuccess(context, BackupHostUtils.getOnUseHostGroup().serviceHost);
                        ErrorCountUtils.cleanErrorCount();
                        return createData(responseWrapBean.getData(), responseWrapBean.getCode());
                    }
                    String message = "";
                    // The message stays empty when convertApiErrorCode answered the code itself,
                    // so an empty message marks a code already shown to the user; for example code
                    // 2002 yields "" while an unlisted code yields the server message.
                    message = convertApiErrorCode(context, responseWrapBean);
                    return Observable.error(new ApiException(message, responseWrapBean.getCode(), responseWrapBean.getChildCode()));
                });
    }

    /**
     * Same as handleResult except the payload goes through createData2, so a success with null
     * data still delivers one onNext item instead of completing empty.
     */
    public static <T> ObservableTransformer<ResponseWrapBean<T>, T> handleResult2(Activity context) {
        return observable -> observable
                .flatMap((Function<ResponseWrapBean<T>, ObservableSource<T>>) responseWrapBean -> {
                    if (responseWrapBean.getCode() == Constance.ResponseCode.SUCCESS || responseWrapBean.getCode() == Constance.ResponseCode.CODE_LOGOUT) {
                        AnalyticsUtils.onEventNetSuccess(context, BackupHostUtils.getOnUseHostGroup().serviceHost);
                        ErrorCountUtils.cleanErrorCount();
                        return createData2(responseWrapBean.getData(), responseWrapBean.getCode());
                    }
                    String message = "";
                    message = convertApiErrorCode(context, responseWrapBean);
                    return Observable.error(new ApiException(message, responseWrapBean.getCode(), responseWrapBean.getChildCode()));
                });
    }

    /**
     * Codes are checked in order and at most one branch runs. Handled codes schedule UI on the
     * Activity and leave the returned message empty, while any code not listed returns the server
     * message unchanged. Whichever branch ran, the failure is then reported to analytics, e.g. as
     * "code:8886 message:...".
     */
    public static String convertApiErrorCode(Activity context, ResponseWrapBean responseWrapBean) {
        String message = "";
        if (responseWrapBean.getCode() == 2002) {
            // The logout screen opens only for an Activity that is still alive; otherwise the code
            // leaves nothing but the analytics event.
            if (context != null && !context.isFinishing() && !context.isDestroyed()) {
                // runOnUiThread is used because this runs inside the RxJava flatMap, on whatever
                // thread delivers the response.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RouterHelper.jumpLogoutDialogActivity(context, 1);
                    }
                });
            }
        } else if (responseWrapBean.getCode() == Constance.ResponseCode.ERROR_NO_REAL_CER) {
            // Default cancel text plus a confirm button that, through the ERROR_NO_REAL_CER branch
            // of the confirm handler, opens the auth tips screen and finishes the Activity.
            showMessagePopupWindow(context, responseWrapBean.getCode(), "", "", -1, context.getString(R.string.tips_follow_failed), -1, R.string.real_person_auth);
        } else if (responseWrapBean.getCode() == Constance.ResponseCode.ERROR_BANNED) {
            // The user id stays empty; the child message, when present, is taken as the email to
            // turn into a link.
            String userId = "";
            String email = "";
            if (!TextUtils.isEmpty(responseWrapBean.getChildMessage())) {
                email = StringUtils.null2Length0(responseWrapBean.getChildMessage());
            }
            // Cancel text 0 hides the cancel button, leaving only the OK button.
            sealUserDialog(context, responseWrapBean.getCode(), userId, email, -1, StringUtils.null2Length0(responseWrapBean.getMessage()), 0, R.string.btn_ok);
        } else if (responseWrapBean.getCode() == Constance.ResponseCode.ERROR_DIALOG) {
            // Server message with no cancel button and the default confirm text.
            showMessagePopupWindow(context, responseWrapBean.getCode(), "", "", -1, responseWrapBean.getMessage(), 0, -1);
        } else if (responseWrapBean.getCode() == Constance.ResponseCode.ERROR_DIALOG_BACK) {
            // Confirm is labelled return and, through the ERROR_DIALOG_BACK branch of the confirm
            // handler, finishes the Activity.
            showMessagePopupWindow(context, responseWrapBean.getCode(), "", "", -1, responseWrapBean.getMessage(), 0, R.string.btn_return);
        } else if (responseWrapBean.getCode() == Constance.ResponseCode.ERROR_UPGRADE) {
            // The message comes from the response description; confirm starts installApk in the
            // foreground with the response download URL, and cancel only closes the popup.
            MessagePopup messagePopup = new MessagePopup(context);
            messagePopup.getMessageView().setText(responseWrapBean.getDesc());
            messagePopup.getConfirmView().setText("升级");
            messagePopup.getConfirmView().setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    installApk(context, responseWrapBean.getDownloadUrl(), false);
                }
            });
            messagePopup.getCancelView().setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    messagePopup.dismiss();
                }
            });
            messagePopup.showPopupWindow();
        } else if (responseWrapBean.getCode() == Constance.ResponseCode.ERROR_DIALOG_BAN) {
            // Cancel opens the customer service page with the user id appended as the userId query
            // value, confirm copies the email to the clipboard, and the email inside the message
            // is coloured.
            showMessagePopupWindow(context, responseWrapBean.getCode(), responseWrapBean.getUserId(), responseWrapBean.getEmail(), -1, responseWrapBean.getMessage(), R.string.consult_customer, R.string.email_complaint);
        } else if (responseWrapBean.getCode() == Constance.ResponseCode.ERROR_DIALOG_COPY_EMAIL) {
            // Confirm copies the response email; cancel keeps the default text.
            showMessagePopupWindow(context, responseWrapBean.getCode(), "", responseWrapBean.getEmail(), -1, responseWrapBean.getMessage(), -1, R.string.copy_email);
        } else if (responseWrapBean.getCode() == Constance.ResponseCode.ERROR_DIALOG_REAL_AUTH) {
            showMessagePopupWindow(context, responseWrapBean.getCode(), "", "", -1, context.getString(R.string.dialog_msg_real_auth), -1, R.string.real_person_auth);
        } else if (responseWrapBean.getCode() == Constance.ResponseCode.ERROR_VIDEO_CALL_INVITE_LIMIT) {
            // A custom title resource replaces the reminder title; confirm opens the web level
            // page.
            showMessagePopupWindow(context, responseWrapBean.getCode(), "", "", R.string.dialog_title_goddess_active_invite_limit, context.getString(R.string.dialog_message_goddess_active_invite_limit), -1, R.string.dialog_confirm_goddess_active_invite_limit);
        } else if (responseWrapBean.getCode() == 8886) {
            // Code 8886 goes to the recharge popup, whose only visible button opens the gold
            // recharge screen.
            showRechargeDialog(context, -1, context.getString(R.string.dashan_tips), R.string.recharge, R.string.look_video);
        } else if (responseWrapBean.getCode() == 99999) {
            // Code 99999 splits on the child code: 1 opens the free gold limit dialog with the
            // child message, any other value opens the fast pay page as a dialog with pageFrom
            // 102.
            if (responseWrapBean.getChildCode() == 1) {
                RouterHelper.jumpFreeGoldLimitDialogActivity(context, responseWrapBean.getChildMessage(), "other");
            } else {
                RouterHelper.jumpShowDialogActivity(context, "/user/fast_pay", null,
                        new Intent().putExtra("pageFrom", 102).putExtra("other_avatar", "default"));
            }
        } else {
            message = responseWrapBean.getMessage();
        }
        AnalyticsUtils.onEventNetFail(context, null, "code:" + responseWrapBean.getCode() + " message:" + responseWrapBean.getMessage(), BackupHostUtils.getOnUseHostGroup().serviceHost);
        return message;
    }

    /**
     * Downloads the package through the shared ApkDownloadInstance and, when not in background
     * mode, shows a progress dialog, updates it and starts installation when the download ends.
     * With onBackground true no dialog is shown, progress is ignored and finishing does not
     * install; the only call here passes false.
     */
    private static void installApk(Activity context, String url, boolean onBackground) {
        Timber.d("========更新 installApk");
        // The dialog is created even in background mode so the listener can refer to it; it is
        // then never shown.
        DownloadProgressDialog progressDialog = new DownloadProgressDialog(context);
        if (!onBackground) {
            progressDialog.show();
        }
        ApkDownloadInstance.getInstance().download(context, url, new IDownloadListener() {
            @Override
            public void onStartDownload(long length) {
            }

            @Override
            public void onProgress(long readLength, long totalLength, int progress) {
                if (!onBackground) {
                    // Byte counts become megabytes before bigKeepDec formats them, e.g. 5,242,880
                    // read of 10,485,760 total gives 5.0 and 10.0, shown as read M / total M.
                    String readSize = BigDecimalExtKt.bigKeepDec((double) readLength / 1024 / 1024, 2, 4);
                    String totalSize = BigDecimalExtKt.bigKeepDec((double) totalLength / 1024 / 1024, 2, 4);
                    // Dialog updates are posted to the UI thread since the view may only be
                    // touched there.
                    context.runOnUiThread(() -> {
                        progressDialog.setProgress(progress);
                        progressDialog.setFileSizeProgress(readSize + "M / " + totalSize + "M");
                    });
                }
            }

            @Override
            public void onFinishDownload(long length) {
                context.runOnUiThread(() -> {
                    // Installation is skipped when the Activity is finishing, because the dialog
                    // and install flow need a live window.
                    if (!onBackground && !context.isFinishing()) {
                        progressDialog.dismiss();
                        ApkDownloadInstance.getInstance().installApk(context);
                    }
                });
            }

            @Override
            public void onFail(String errorInfo) {
                Timber.e("onFail: _--------> 下载错误  %s", errorInfo);
                if (!onBackground) {
                    context.runOnUiThread(() -> {
                        progressDialog.dismiss();
                        // Retry calls installApk again from the start, creating a new progress
                        // dialog and a new download; cancel only closes the alert.
                        new AlertDialog.Builder(context).setMessage("安装包下载失败！").setTitle("温馨提示").setPositiveButton("重新下载", (dialog, which) -> {
                            installApk(context, url, false);
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }).setNegativeButton("取消", (dialog, which) -> {
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }).show();
                    });
                }
            }
        });
    }

    /**
     * The cancel button is restyled as the primary action: it opens the gold recharge screen,
     * passing this Activity's class name as the source. The confirm button gets a label and
     * listener but is hidden before showing, so one button appears. Title and label arguments
     * follow the same -1/0 convention as showMessagePopupWindow.
     */
    private static void showRechargeDialog(Activity context, int title, String message, int cancelTextResId, int confirmTextResId) {
        if (context == null || context.isFinishing() || context.isDestroyed()) {
            return;
        }

        MessagePopup messagePopup = new MessagePopup(context);
        // Title -1 means the default reminder title; any other value is used as a string resource.
        messagePopup.getTitleView().setText(title == -1 ? R.string.tips_reminder : title);
        messagePopup.getMessageView().setText(message);
        messagePopup.getCancelView().setVisibility(cancelTextResId == 0 ? View.GONE : View.VISIBLE);

        if (cancelTextResId != 0) {
            messagePopup.getCancelView().setText(cancelTextResId == -1 ? R.string.btn_cancel : cancelTextResId);
        }

        messagePopup.getCancelView().setBackgroundResource(R.drawable.selector_btn_bg_primary);
        messagePopup.getCancelView().setTextColor(ContextCompat.getColor(context, R.color.ucrop_color_white));

        if (confirmTextResId != 0) {
            messagePopup.getConfirmView().setText(confirmTextResId == -1 ? R.string.btn_confirm : confirmTextResId);
        }


        messagePopup.getCancelView().setOnClickListener(v -> {
            RouterHelper.jumpRechargeGoldActivity(context, context.getClass().getName());
            messagePopup.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        messagePopup.getConfirmView().setOnClickListener(v -> {
            messagePopup.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        messagePopup.getConfirmView().setVisibility(View.GONE);
        messagePopup.showPopupWindow();
    }

    /**
     * Like showMessagePopupWindow, but every occurrence of the email becomes an HTML link that
     * getClickableHtml turns into a span opening the customer chat. The code picks each button's
     * follow-up action in the same way as showMessagePopupWindow.
     */
    private static void sealUserDialog(Activity context, int code, String userId, String email, int title, String message, int cancelTextResId, int confirmTextResId) {
        if (context == null || context.isFinishing() || context.isDestroyed()) {
            return;
        }

        String showMessage = message;
        // If the message does not contain the email, it is shown without any link.
        if (!TextUtils.isEmpty(email) && message.contains(email)) {
            showMessage = message.replace(email, wrapHtmlClickColor(email));
        }


        MessagePopup messagePopup = new MessagePopup(context);
        messagePopup.getTitleView().setText(title == -1 ? R.string.tips_reminder : title);
        messagePopup.getMessageView().setText(getClickableHtml(showMessage));
        // Without LinkMovementMethod the ClickableSpan would render but taps on it would not reach
        // onClick.
        messagePopup.getMessageView().setMovementMethod(LinkMovementMethod.getInstance());
        messagePopup.getCancelView().setVisibility(cancelTextResId == 0 ? View.GONE : View.VISIBLE);

        if (cancelTextResId != 0) {
            messagePopup.getCancelView().setText(cancelTextResId == -1 ? R.string.btn_cancel : cancelTextResId);
        }
        if (confirmTextResId != 0) {
            messagePopup.getConfirmView().setText(confirmTextResId == -1 ? R.string.btn_confirm : confirmTextResId);
        }

        messagePopup.getCancelView().setOnClickListener(v -> {
            messagePopup.dismiss();

            if (code == Constance.ResponseCode.ERROR_DIALOG_BAN) {
                RouterHelper.jumpWebActivity(context, ConfigConstants.Web.YIQI_CUSTOMER_SERVICE_URL + "?userId=" + userId, "");
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        messagePopup.getConfirmView().setOnClickListener(v -> {
            messagePopup.dismiss();

            if (code == Constance.ResponseCode.ERROR_NO_REAL_CER) {
                RouterHelper.jumpRealPersonAuthTipsActivity(context);
                context.finish();
            } else if (code == Constance.ResponseCode.ERROR_DIALOG_BACK) {
                context.finish();
            } else if (code == Constance.ResponseCode.ERROR_DIALOG_COPY_EMAIL || code == Constance.ResponseCode.ERROR_DIALOG_BAN) {
                ClipboardManager myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("Label", email);
                if (myClipboard != null) {
                    myClipboard.setPrimaryClip(myClip);
                    Toast.makeText(context.getApplicationContext(), R.string.success_copy, Toast.LENGTH_SHORT).show();
                }
            } else if (code == Constance.ResponseCode.ERROR_DIALOG_REAL_AUTH) {
                RouterHelper.jumpRealPersonAuthTipsActivity(context);
            } else if (code == Constance.ResponseCode.ERROR_VIDEO_CALL_INVITE_LIMIT) {
                RouterHelper.jumpWebActivity(context, ConfigConstants.Web.WEB_GODDESS_LEVEL, "");
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The popup can be closed only through its buttons, which is where the follow-up actions
        // run.
        messagePopup.setOutSideTouchable(false);//不可点击外部
        messagePopup.setOutSideDismiss(false);//不可点击外部消失
        messagePopup.setBackPressEnable(false);//不可点击返回键消失
        // Shown through runOnUiThread because the caller may be on the RxJava thread.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                messagePopup.showPopupWindow();
            }
        });
    }

    /**
     * title -1 uses the reminder title; cancelTextResId 0 hides cancel, -1 uses the default cancel
     * text and any other value is a resource; confirmTextResId 0 keeps the popup's own confirm
     * text and -1 uses the default. For example ERROR_DIALOG passes 0 and -1, giving a single
     * button with the default confirm text. Nothing is shown for a null, finishing or destroyed
     * Activity.
     */
    private static void showMessagePopupWindow(Activity context, int code, String userId, String email, int title, String message, int cancelTextResId, int confirmTextResId) {
        if (context == null || context.isFinishing() || context.isDestroyed()) {
            return;
        }

        String showMessage = message;
        if (!TextUtils.isEmpty(email) && message.contains(email)) {
            // Here the email is only coloured, not linked, so it cannot be tapped.
            showMessage = message.replace(email, wrapperColor(email));
        }


        MessagePopup messagePopup = new MessagePopup(context);
        messagePopup.getTitleView().setText(title == -1 ? R.string.tips_reminder : title);
        // The message is parsed as HTML so the font tag applies; any other markup in the server
        // text is rendered as well.
        messagePopup.getMessageView().setText(Html.fromHtml(showMessage));

        messagePopup.getCancelView().setVisibility(cancelTextResId == 0 ? View.GONE : View.VISIBLE);

        if (cancelTextResId != 0) {
            messagePopup.getCancelView().setText(cancelTextResId == -1 ? R.string.btn_cancel : cancelTextResId);
        }

        if (confirmTextResId != 0) {
            messagePopup.getConfirmView().setText(confirmTextResId == -1 ? R.string.btn_confirm : confirmTextResId);
        }

        messagePopup.getCancelView().setOnClickListener(v -> {
            messagePopup.dismiss();

            // Only this code gives cancel an action beyond closing the popup.
            if (code == Constance.ResponseCode.ERROR_DIALOG_BAN) {
                RouterHelper.jumpWebActivity(context, ConfigConstants.Web.YIQI_CUSTOMER_SERVICE_URL + "?userId=" + userId, "");
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        messagePopup.getConfirmView().setOnClickListener(v -> {
            messagePopup.dismiss();

            // Confirm actions depend on the code: auth tips plus finishing the Activity, finishing
            // alone, copying the email with a toast, auth tips alone, or the web level page; any
            // other code only closes the popup.
            if (code == Constance.ResponseCode.ERROR_NO_REAL_CER) {
                RouterHelper.jumpRealPersonAuthTipsActivity(context);
                context.finish();
            } else if (code == Constance.ResponseCode.ERROR_DIALOG_BACK) {
                context.finish();
            } else if (code == Constance.ResponseCode.ERROR_DIALOG_COPY_EMAIL || code == Constance.ResponseCode.ERROR_DIALOG_BAN) {
                ClipboardManager myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("Label", email);
                // If the clipboard service is unavailable nothing is copied and no toast is shown.
                if (myClipboard != null) {
                    myClipboard.setPrimaryClip(myClip);
                    Toast.makeText(context.getApplicationContext(), R.string.success_copy, Toast.LENGTH_SHORT).show();
                }
            } else if (code == Constance.ResponseCode.ERROR_DIALOG_REAL_AUTH) {
                RouterHelper.jumpRealPersonAuthTipsActivity(context);
            } else if (code == Constance.ResponseCode.ERROR_VIDEO_CALL_INVITE_LIMIT) {
                RouterHelper.jumpWebActivity(context, ConfigConstants.Web.WEB_GODDESS_LEVEL, "");
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        messagePopup.setOutSideTouchable(false);//不可点击外部
        messagePopup.setOutSideDismiss(false);//不可点击外部消失
        messagePopup.setBackPressEnable(false);//不可点击返回键消失
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                messagePopup.showPopupWindow();
            }
        });
    }

    /**
     * Parses the HTML, copies it into a mutable builder and swaps every URLSpan for the span from
     * setLinkClickable, so hrefs in the message are not opened as links.
     */
    private static CharSequence getClickableHtml(String html) {
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    // Replaces each link with a span that opens the customer service chat
    private static void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        // Start, end and flags are read before removal because they are lost once the URLSpan is
        // removed; the new span reuses them so it covers exactly the same text.
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Each tap posts to the user signature endpoint; its reply supplies the identity
                // and signature for the chat page.
                OkHttpUtils.getInstance().postData(ConfigConstants.BASE_URL + "/spring/user/userSig", null, new OkHttpUtils.CallBackData() {
                    @Override
                    public void onResponse(String url, String json) {
                        ServiceConfigBean3 configBean = null;
                        try {
                            // A malformed body leaves configBean null, and the page still opens
                            // with an empty uid, nickname and signature.
                            configBean = new Gson().fromJson(json, ServiceConfigBean3.class);
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }
                        ServiceConfigBean2 bean = new ServiceConfigBean2();
                        if (configBean != null && configBean.getData() != null) {
                            bean.setUid(configBean.getData().getUserId());
                            bean.setNickName(configBean.getData().getUsername());
                        }
                        String clientData = "";
                        try {
                            // The client data carries only uid and nickname, serialised to JSON
                            // and URL-encoded so it fits in the query string.
                            clientData = URLEncoder.encode(new Gson().toJson(bean), "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            // UTF-8 is a charset every Java platform must support, so this branch
                            // is not expected to run.
                            throw new RuntimeException(e);
                        }

                        String userSig = configBean != null && configBean.getData() != null ? configBean.getData().getSig() : "";

                        // The page opens over whatever Activity is on top when the reply arrives,
                        // which need not be the one that showed the popup.
                        RouterHelper.jumpWebActivity(AppManager.getAppManager().getTopActivity(),
                                "https://tccc.qcloud.com/web/im/chat/?webAppId=YOUR_WEB_APP_ID&clientData=" + clientData + "&userSig=" + userSig, "");
                    }

                    @Override
                    public void onFail(String err) {
                        // Failures show a short toast only when there is error text.
                        if (!TextUtils.isEmpty(err)) {
                            ToastUtils.showShort(err);
                        }
                    }
                });

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };
        // Removing first keeps the old URLSpan from also handling the tap.
        clickableHtmlBuilder.removeSpan(urlSpan);
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }

    /**
     * Colour only, for places where the email must stand out without being tappable.
     */
    private static String wrapperColor(String string) {
        return "<font color=\"#06AEFF\">" + string + "</font>";
    }

    /**
     * In sealUserDialog the href value is never followed, because getClickableHtml replaces the
     * resulting URLSpan with its own click handler.
     */
    public static String wrapHtmlClickColor(String string) {
        return "<font color=\"#06AEFF\"><a href=\"" + "aaaa" + "\">" + string + "</a></font>";
    }

    /**
     * Emits the payload once and completes; null data completes without any item, so subscribers
     * relying on onNext see nothing. Exceptions thrown while emitting go to onError.
     */
    public static <T> Observable<T> createData(final T t, int netCode) {
        return Observable.create(emitter -> {
            try {
                if (t != null) {
                    emitter.onNext(t);
                }

                // The code is stored after onNext, so a synchronous subscriber handles the login
                // item before the stored login code changes.
                if (t instanceof LoginBean) {
                    LoginUserService.getInstance().setLoginCode(netCode);
                }

                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
                e.printStackTrace();
            }
        });
    }

    /**
     * Differs from createData only for null data. Since T is erased, the unchecked cast succeeds
     * here and subscribers receive a plain Object typed as T.
     */
    public static <T> Observable<T> createData2(final T t, int netCode) {
        return Observable.create(emitter -> {
            try {
                if (t != null) {
                    emitter.onNext(t);
                }

                // Emit a placeholder so subscribers still get onNext when there is no data
                if (t == null) {
                    emitter.onNext((T) new Object());
                }

                // A null payload is never a LoginBean, so the login code is stored only when real
                // login data arrived.
                if (t instanceof LoginBean) {
                    LoginUserService.getInstance().setLoginCode(netCode);
                }

                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
                e.printStackTrace();
            }
        });
    }
}
