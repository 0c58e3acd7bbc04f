/*
 * Turns action codes, such as those sent by the server or a web page, into in-app navigation. The
 * main dispatcher compares the code against a fixed chain of string constants. Where a branch
 * needs parameters, it parses the optional JSON payload, then hands off to RouterHelper or
 * ARouter. A code that matches no branch does nothing. Most branches use the AppManager's top
 * activity when no context is passed, and JSON errors are printed and swallowed, so a bad payload
 * means defaults are used or no screen opens. Two narrower entry points open the payment-method
 * picker for a result, reading the product id and price from JSON.
 */
package com.mirovia.chat.expose.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.integration.AppManager;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.ServiceConfigBean2;
import com.mirovia.chat.commonsdk.model.ServiceConfigBean3;
import com.mirovia.chat.commonsdk.utils.OkHttpUtils;
import com.mirovia.chat.expose.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static methods and keeps no state of its own; calls share nothing but the AppManager's
 * view of the top activity.
 */
public class RouteUtils {


    /**
     * TextUtils.equals is null-safe, so a null action_code matches no branch and the method
     * returns silently. data is expected to be a JSON object string and is read only by branches
     * that need parameters, while from is forwarded unchanged to the few destinations that accept
     * it. The recurring expression context == null ? getTopActivity() : context lets callers
     * without a context, such as network callbacks, still navigate from whatever screen is in
     * front.
     */
    public static void jumpToNativeActivity(Context context, String action_code, String data, String from) {
        if (TextUtils.equals(action_code, "findWomanPop")) {
            // 调用接口
            String findWomanPopUrl = ConfigConstants.BASE_URL + "/spring/video/find/woman";
            // The request URL is built from the shared base URL, and an empty string is passed as
            // the form data argument.
            OkHttpUtils.getInstance().postFormData(findWomanPopUrl, "", new OkHttpUtils.CallBackData() {
                @Override
                public void onResponse(String url, String json) {
                }

                @Override
                public void onFail(String error) {
                }
            });
        } else if (TextUtils.equals(action_code, "pageAnswerInvite")) {
            try {
                // An empty or non-JSON string makes the constructor throw JSONException, which is
                // only printed, so no screen opens.
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.has("roundId")) {
                    // The round id is read as a string from the payload, and the two integer
                    // arguments are the fixed values 0 and 4; a payload without roundId opens
                    // nothing.
                    RouterHelper.jumpFriendsActivity(context == null ? AppManager.getAppManager().getTopActivity() : context, 0, 4, jsonObject.optString("roundId"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "vipVideoCard")) {
            Intent intent = new Intent();
            // The web dialog gets its page URL, hidden back and close buttons, dismissal on
            // overlay tap, a height value of 75 and the isLoadFinishAlpha flag through these
            // extras.
            intent.putExtra("url", ConfigConstants.Web.WEB_VIDEO_CARD);
            intent.putExtra("btnBack", false);
            intent.putExtra("btnClose", false);
            intent.putExtra("closeOnClickOverlay", true);
            intent.putExtra("height", 75);
            intent.putExtra("isLoadFinishAlpha", true);
            // Launched with the application context, not the caller's, so this branch does not
            // depend on context being non-null.
            RouterHelper.getSignTopWebPopFragmentActivity(BaseApplication.context,"/app/web_dialog", intent);
        } else if (TextUtils.equals(action_code, "vipChatCard")) {
            Intent intent = new Intent();
            // Same dialog extras as the video card branch; only the URL differs.
            intent.putExtra("url", ConfigConstants.Web.WEB_CHAT_MESSAGE_CARD);
            intent.putExtra("btnBack", false);
            intent.putExtra("btnClose", false);
            intent.putExtra("closeOnClickOverlay", true);
            intent.putExtra("height", 75);
            intent.putExtra("isLoadFinishAlpha", true);
            RouterHelper.getSignTopWebPopFragmentActivity(BaseApplication.context,"/app/web_dialog", intent);
        } else if (TextUtils.equals(action_code, "jumpMessageTab")) {
            // Opens the main screen with index 2 and third argument 0, passing context as given.
            RouterHelper.jumpMainActivity(context, 2, 0);
        } else if (TextUtils.equals(action_code, "pageEditUserInfo")) {
            // Defaults to 1 so that a payload that fails to parse still opens the main edit
            // screen. Example: data "oops" throws, page stays 1 and case 1 runs; data "{}" parses,
            // optInt returns 0, and jumpEditUserInfo matches no case, so nothing opens.
            int page = 1;
            try {
                JSONObject jsonObject = new JSONObject(data);
                page = jsonObject.optInt("page");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jumpEditUserInfo(page);
        } else if (TextUtils.equals(action_code, "openCustomService")) {
            //客服
            OkHttpUtils.getInstance().postData(ConfigConstants.BASE_URL + "/spring/user/userSig", null, new OkHttpUtils.CallBackData() {
                @Override
                public void onResponse(String url, String json) {
                    // A parse failure leaves bean null; the code continues with empty identity
                    // fields instead of stopping, so the chat page opens anyway.
                    Gson gson = new Gson();
                    ServiceConfigBean3 bean = null;
                    try {
                        bean = gson.fromJson(json, ServiceConfigBean3.class);
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                    // bean2 is built and serialized on every path, even when the response had no
                    // data, in which case its uid and nickname stay unset.
                    ServiceConfigBean2 bean2 = new ServiceConfigBean2();
                    if (bean != null && bean.getData() != null) {
                        bean2.setUid(bean.getData().getUserId());
                        bean2.setNickName(bean.getData().getUsername());
                    }
                    String urlClientData = "";
                    try {
                        // The JSON is URL-encoded because it becomes a query parameter; UTF-8 is a
                        // charset every Java platform must support, so the exception branch is not
                        // expected to run.
                        urlClientData = URLEncoder.encode(new Gson().toJson(bean2), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        throw new RuntimeException(e);
                    }
                    // The signature defaults to an empty string, so the userSig parameter is still
                    // present when the response carried no data.
                    String sig = "";
                    if (bean != null && bean.getData() != null) {
                        sig = bean.getData().getSig();
                    }
                    // Runs inside the HTTP callback and uses the context captured from the outer
                    // call, which may be null here because this branch has no top-activity
                    // fallback.
                    RouterHelper.jumpWebActivity(context, "https://tccc.qcloud.com/web/im/chat/?webAppId=YOUR_WEB_APP_ID&clientData="
                            + urlClientData + "&userSig=" + sig, "");
                }

                @Override
                public void onFail(String error) {
                    // An empty or null error message shows no toast, so the failure is then
                    // silent.
                    if (!TextUtils.isEmpty(error)) {
                        ToastUtils.showShort(error);
                    }
                }
            });

        } else if (TextUtils.equals(action_code, "goADVideo")) {

        } else if (TextUtils.equals(action_code, "pageLuyin")) {
            // Opens the edit-profile screen on the top activity with the last flag true, where
            // page 1 of jumpEditUserInfo passes false.
            RouterHelper.jumpEditUserInfo(AppManager.getAppManager().getTopActivity(), -1, "", true);
        } else if (TextUtils.equals(action_code, "pageRealverify")) {
            // A null context is replaced by the top activity; pageWithdraw below follows the same
            // pattern.
            RouterHelper.jumpRealPersonAuthTipsActivity(context == null ? AppManager.getAppManager().getTopActivity() : context);
        } else if (TextUtils.equals(action_code, "pageWithdraw")) {
            RouterHelper.jumpMyIncomeActivity(context == null ? AppManager.getAppManager().getTopActivity() : context);
        } else if (TextUtils.equals(action_code, "firstRecharge")) {
            // Catches any exception, not just JSONException; the dialog still opens when parsing
            // fails, only without the payload extras.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent = new Intent();
            // other_avatar is set on every path, while subTitle, descImg and pageFrom 107 are
            // added only when the payload parsed; missing keys become empty strings.
            intent.putExtra("other_avatar", "default");
            if (jsonObject != null) {
                String subTitle = jsonObject.optString("subTitle");
                String imgUrl = jsonObject.optString("descImg");
                intent.putExtra("subTitle", subTitle);
                intent.putExtra("descImg", imgUrl);
                intent.putExtra("pageFrom", 107);
            }
            // The caller's context is used as given, with null as the third argument.
            RouterHelper.jumpShowDialogActivity(context, "/user/fast_pay", null, intent);
        } else if (TextUtils.equals(action_code, "phonographDetail")) {
            //新手拍卖详情
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.has("phonographId")) {
                    // A non-null context must be an Activity here because it is cast before the
                    // call; only JSONException is caught around it. The trailing 1 is a fixed
                    // argument.
                    RouterHelper.jumpPhonographDetail(context == null ?
                            AppManager.getAppManager().getTopActivity() : (Activity) context, jsonObject.optString("phonographId"), null, 1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "pageUserHome")) {
            //跳转本人或者他人详情
            if (TextUtils.isEmpty(data)) {
                // An empty or null payload skips parsing and opens user details with an empty user
                // id, then returns from the whole method.
                RouterHelper.jumpUserDetailsActivity(context == null ? AppManager.getAppManager().getTopActivity() : context, "", "", "", from);
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(data);
                // A parsed payload without a userId key opens nothing.
                if (jsonObject.has("userId")) {
                    RouterHelper.jumpUserDetailsActivity(context == null ? AppManager.getAppManager().getTopActivity() : context,
                            jsonObject.optString("userId"), "", "", from);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "pageAlbum")) {
            //跳转我的相册
            RouterHelper.jumpUserPhotoAlbumActivity(context == null ? AppManager.getAppManager().getTopActivity() : context, "", "", "");
        } else if (TextUtils.equals(action_code, "pageJiazu")) {
            //跳转家族排行榜
            RouterHelper.jumpGroupRankingActivity(context == null ? AppManager.getAppManager().getTopActivity() : context);
        } else if (TextUtils.equals(action_code, "pageHome")) {
            // The main screen with index 0; pageFeedHome passes 1 and familyHot passes 2 through
            // the same two-argument call.
            RouterHelper.jumpMainActivity(context == null ? AppManager.getAppManager().getTopActivity() : context, 0);
        } else if (TextUtils.equals(action_code, "pageInvite")) {

        } else if (TextUtils.equals(action_code, "pageFeedHome")) {
            //跳转广场时刻页面
            RouterHelper.jumpMainActivity(context == null ? AppManager.getAppManager().getTopActivity() : context, 1);
        } else if (TextUtils.equals(action_code, "pageSignIn")) {
            //跳转签到页面
            RouterHelper.jumpSignInActivity(context == null ? AppManager.getAppManager().getTopActivity() : context);
        } else if (TextUtils.equals(action_code, "c2c_chat")) {
            //跳转c2c聊天
            JSONObject jsonObject = null;
            try {
                // If parsing fails, jsonObject stays null and the check below opens no chat.
                jsonObject = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (jsonObject != null) {
                // Missing keys become empty strings through optString, so the chat still opens,
                // with an empty uid if reportUid is absent.
                final String reportNickname = jsonObject.optString("reportNickname");
                final String reportAvatar = jsonObject.optString("reportAvatar");
                String imUid = jsonObject.optString("reportUid");
                // The caller's context is passed as given, and the last argument is an empty
                // string.
                RouterHelper.jumpC2CChatActivity(context, imUid, reportNickname, reportAvatar, "");
            }
        } else if (TextUtils.equals(action_code, "pagePublic")) {
            RouterHelper.jumpChatSquareActivity(context == null ? AppManager.getAppManager().getTopActivity() : context);
        } else if (TextUtils.equals(action_code, "pageHomeVerify")) {
            //加入家族待审核验证
            try {
                // Empty data returns before parsing, so no JSONException is thrown or printed for
                // a missing payload; the return leaves the whole method.
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                JSONObject jsonObject = new JSONObject(data);
                // The key is the capitalised GroupId, as in the other group branches below.
                if (jsonObject.has("GroupId")) {
                    RouterHelper.jumpGroupVerifyApplyActivity(context == null ? AppManager.getAppManager().getTopActivity() : context, jsonObject.optString("GroupId"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "membersManage")) {
            //家族成员管理，审核解散除名指定转让
            try {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                JSONObject jsonObject = new JSONObject(data);
                // Both GroupId and groupRole must be present; the remaining arguments are the
                // fixed values 0, 0, an empty string and -1.
                if (jsonObject.has("GroupId") && jsonObject.has("groupRole")) {
                    RouterHelper.jumpGroupMembersManageActivity(context == null ? AppManager.getAppManager().getTopActivity() : context, 0, 0, jsonObject.optString("GroupId"), jsonObject.optString("groupRole"), "", -1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "groupAppoint")) {
            //家族任命管理
            try {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                JSONObject jsonObject = new JSONObject(data);
                // Needs the same two keys as membersManage, and passes the role string through to
                // the appoint screen.
                if (jsonObject.has("GroupId") && jsonObject.has("groupRole")) {
                    RouterHelper.jumpGroupAppointActivity(context == null ? AppManager.getAppManager().getTopActivity() : context, jsonObject.optString("GroupId"), jsonObject.optString("groupRole"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "groupForbidden")) {
            //家族禁言列表
            try {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                JSONObject jsonObject = new JSONObject(data);
                // Only GroupId is needed to open the forbidden roster.
                if (jsonObject.has("GroupId")) {
                    RouterHelper.jumpForbiddenRosterActivity(context == null ? AppManager.getAppManager().getTopActivity() : context, jsonObject.optString("GroupId"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "groupEditInfo")) {
            //家族编辑信息
            try {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                JSONObject jsonObject = new JSONObject(data);
                // A payload without GroupId is ignored, as in the other group branches.
                if (jsonObject.has("GroupId")) {
                    RouterHelper.jumpToGroupEditInfoActivityWithGroupId(context == null ? AppManager.getAppManager().getTopActivity() : context, jsonObject.optString("GroupId"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "familyDetails")) {
            //家族详情
            try {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.has("GroupId")) {
                    // The two trailing arguments are passed as empty strings.
                    RouterHelper.jumpGroupInfoActivity(context == null ? AppManager.getAppManager().getTopActivity() : context, jsonObject.optString("GroupId"), "", "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "vipPay")) {
            //跳转到vip购买页面
            RouterHelper.jumpVipCentreActivity(context == null ? AppManager.getAppManager().getTopActivity() : context, false);
        } else if (TextUtils.equals(action_code, "goldPay")) {
            //跳转到金币充值页面
            RouterHelper.jumpRechargeGoldActivity(context == null ? AppManager.getAppManager().getTopActivity() : context, from);
        } else if (TextUtils.equals(action_code, "pageFeedInfo")) {
            //跳转到动态详情页面
            try {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                JSONObject jsonObject = new JSONObject(data);
                // This branch reads the snake_case key feed_id, unlike the camel-case keys the
                // other branches use.
                if (jsonObject.has("feed_id")) {
                    RouterHelper.jumpTrendsDetailActivity(context == null ? AppManager.getAppManager().getTopActivity() : context, jsonObject.optString("feed_id"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "newGift")) {
            //跳转到新手大礼包详情支付页面
            try {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                JSONObject jsonObject = new JSONObject(data);
                // Both id and price are required. The top activity launches the picker and also
                // supplies its localized title and balance label, so a null top activity returns
                // before any call.
                if (jsonObject.has("id") && jsonObject.has("price")) {
                    if (AppManager.getAppManager().getTopActivity() == null) {
                        return;
                    }
                    // Uses the fixed request code 101, the "goldPay" string, the fixed value 1 and
                    // an empty last argument; price and id pass through as strings.
                    RouterHelper.jumpPaySelectActivityForResult(AppManager.getAppManager().getTopActivity(),
                            101,
                            AppManager.getAppManager().getTopActivity().getString(R.string.select_pay_type),
                            R.drawable.ic_rmb,
                            AppManager.getAppManager().getTopActivity().getString(R.string.gold_balance),
                            jsonObject.optString("price"), "goldPay",
                            jsonObject.optString("id"),
                            1, "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "luckyDrawPay")) {
            //跳转到支付方式选择页面
            try {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                JSONObject jsonObject = new JSONObject(data);
                // Also requires type, which is forwarded as the final argument. This branch calls
                // jumpPaySelectActivity rather than the ForResult variant, still with request code
                // 101.
                if (jsonObject.has("id") && jsonObject.has("price") && jsonObject.has("type")) {
                    if (AppManager.getAppManager().getTopActivity() == null) {
                        return;
                    }
                    RouterHelper.jumpPaySelectActivity(AppManager.getAppManager().getTopActivity(),
                            101,
                            AppManager.getAppManager().getTopActivity().getString(R.string.select_pay_type),
                            R.drawable.ic_rmb,
                            AppManager.getAppManager().getTopActivity().getString(R.string.gold_balance),
                            jsonObject.optString("price"), "goldPay",
                            jsonObject.optString("id"),
                            1, "",jsonObject.optString("type"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "pointDetail")) {
            //抽奖券流水
            RouterHelper.jumpIntegralDetailsRecord(context == null ? AppManager.getAppManager().getTopActivity() : context);
        } else if (TextUtils.equals(action_code, "coinDetail")) {
            //金币流水
            RouterHelper.jumpGoldFlowDetailsActivity(context == null ? AppManager.getAppManager().getTopActivity() : context);
        } else if (TextUtils.equals(action_code, "pageChat")) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                // All three conv keys must exist. convType "2" selects a group chat, and any other
                // value a one-to-one chat. Example: {"convId":"a","convType":"1","convTitle":"t"}
                // opens a C2C chat with an empty image and action 0.
                if (jsonObject.has("convId") && jsonObject.has("convType") && jsonObject.has("convTitle")) {
                    if (TextUtils.equals(jsonObject.optString("convType"), "2")) {
                        RouterHelper.jumpGroupChatActivity(context == null ? AppManager.getAppManager().getTopActivity() : context, jsonObject.optString("convId"), jsonObject.optString("convTitle"), "", false);
                    } else {
                        // convImg and convAction are optional and default to an empty string and 0
                        // when absent; from is forwarded.
                        RouterHelper.jumpC2CChatActivity(
                                context == null ? AppManager.getAppManager().getTopActivity() : context,
                                jsonObject.optString("convId"), jsonObject.optString("convTitle"), jsonObject.has("convImg") ? jsonObject.optString("convImg") : "",
                                jsonObject.has("convAction") ? jsonObject.optInt("convAction") : 0, from);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "familyHot")) {
            //公会热榜
            RouterHelper.jumpMainActivity(context == null ? AppManager.getAppManager().getTopActivity() : context, 2);
        } else if (TextUtils.equals(action_code, "messagePage")) {
            //跳转到消息页
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            int position = 0;
            if (jsonObject != null) {
                // position is 0 both when the key is missing and when parsing fails. It is passed
                // as the third argument alongside index 2.
                position = jsonObject.optInt("position");
            }
            RouterHelper.jumpMainActivity(context == null ? AppManager.getAppManager().getTopActivity() : context, 2, position);
        } else if (TextUtils.equals(action_code, "voicePartyJumpRoom")) {
            //交友任务-跳转语音房
            try {
                JSONObject jsonObject = new JSONObject(data);
                // A roomId key with an empty value is treated like a missing one and falls back to
                // the live square.
                if (jsonObject.has("roomId") && !TextUtils.isEmpty(jsonObject.optString("roomId"))) {
                    // 1 is a fixed integer argument; the host id and other strings are left empty.
                    RouterHelper.jumpLiveRoomActivity(context == null ? AppManager.getAppManager().getTopActivity() : context,
                            1, jsonObject.optString("roomId"), "", "", "");
                } else {
                    RouterHelper.jumpLiveSquareActivity(context == null ? AppManager.getAppManager().getTopActivity() : context);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "shareVoiceParty")) {
            //日常任务-分享语音房给好友
            try {
                JSONObject jsonObject = new JSONObject(data);
                // Only key presence is checked, so empty roomId or ownerId values still go to the
                // room. The catch takes any exception, not just JSONException.
                if (jsonObject.has("roomId") && jsonObject.has("ownerId")) {
                    String roomId = jsonObject.optString("roomId");
                    String mHostId = jsonObject.optString("ownerId");
                    // ownerId is passed in the host id position, unlike voicePartyJumpRoom, which
                    // leaves it empty.
                    RouterHelper.jumpLiveRoomActivity(context == null ? AppManager.getAppManager().getTopActivity() : context,
                            1, roomId, "", mHostId, "");
                } else {
                    RouterHelper.jumpLiveSquareActivity(context == null ? AppManager.getAppManager().getTopActivity() : context);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "voicePartyJumpRoom")) {
            //交友任务-跳转语音房
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.has("roomId") && !TextUtils.isEmpty(jsonObject.optString("roomId"))) {
                    RouterHelper.jumpLiveRoomActivity(context == null ? AppManager.getAppManager().getTopActivity() : context,
                            1, jsonObject.optString("roomId"), "", "", "");
                } else {
                    RouterHelper.jumpLiveSquareActivity(context == null ? AppManager.getAppManager().getTopActivity() : context);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "voiceParty")) {
            // Passes context as given, without the top-activity fallback; editGreeting, beautySet
            // and pageMobile do the same.
            RouterHelper.jumpLiveSquareActivity(context);
        } else if (TextUtils.equals(action_code, "editGreeting")) {
            RouterHelper.jumpEditGreetingActivity(context);
        } else if (TextUtils.equals(action_code, "onJoinGroup")) {
            // The empty check sits before the try block here, but it has the same effect: the
            // method returns without parsing.
            if (TextUtils.isEmpty(data)) return;
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.has("GroupId")) {
                    // get(...).toString() accepts a numeric GroupId as well as a string one.
                    DialogFragment groupJoinFragment = RouterHelper.getGroupJoinFragment(context == null ?
                            AppManager.getAppManager().getTopActivity() : context, jsonObject.get("GroupId").toString());
                    // The fragment is created with the fallback context but shown only when the
                    // caller's own context is a FragmentActivity, because showing needs its
                    // support FragmentManager; with a null context nothing is shown.
                    if (context instanceof FragmentActivity) {
                        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
                        groupJoinFragment.show(manager, "groupJoin");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "toGiveGift")) {
            //语音房中去送礼
            try {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.has("GroupId")) {
                    // Opens the group chat with the gift panel; the two strings are empty and the
                    // flag is false.
                    RouterHelper.jumpGroupChatAndOpenGiftActivity(context == null ?
                            AppManager.getAppManager().getTopActivity() : context, jsonObject.get("GroupId").toString(), "", "", false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "videoMatch")) {
            // videoMatch forwards from, while videoCall below passes an empty string with the same
            // index 0.
            RouterHelper.jumpVideoMatchActivity(context, 0, from);
        }else if (TextUtils.equals(action_code, "beautySet")) {
            RouterHelper.jumpBeautyActivity(context);
        }else if (TextUtils.equals(action_code, "pageMobile")) {
            RouterHelper.jumpMobileBindActivity(context);
        } else if (TextUtils.equals(action_code, "videoCall")) {
            RouterHelper.jumpVideoMatchActivity(context, 0, "");
        }
    }

    /**
     * Maps the page number from the pageEditUserInfo payload to one of four edit screens, each
     * opened on the top activity with -1 as the second argument. Any other value, including 0 from
     * a missing key, opens nothing.
     */
    private static void jumpEditUserInfo(int page) {
        switch (page) {
            case 1:
                RouterHelper.jumpEditUserInfo(AppManager.getAppManager().getTopActivity(), -1, "", false);
                break;
            case 2:
                RouterHelper.jumpEditBasicInfo(AppManager.getAppManager().getTopActivity(), -1);
                break;
            case 3:
                RouterHelper.jumpEditMoreInfo(AppManager.getAppManager().getTopActivity(), -1);
                break;
            case 4:
                RouterHelper.jumpInterest(AppManager.getAppManager().getTopActivity(), -1);
                break;
        }
    }

    /**
     * @param action_code like superBag
     * @param data        json with id and price
     */
    public static void jumpToNativeActivityForResult(String action_code, String data, int requestCode, String userId) {
        // Only superBag is handled; any other code returns without effect.
        if (TextUtils.equals(action_code, "superBag")) {
            try {
                // Empty data returns before parsing, so no exception is printed.
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.has("id") && jsonObject.has("price")) {
                    // The top activity supplies the launch point and both localized strings, so
                    // its absence ends the call early.
                    if (AppManager.getAppManager().getTopActivity() == null) {
                        return;
                    }
                    // Differs from newGift by using the caller's requestCode, the "luckyBag"
                    // string and the caller's userId instead of fixed values.
                    RouterHelper.jumpPaySelectActivityForResult(AppManager.getAppManager().getTopActivity(),
                            requestCode,
                            AppManager.getAppManager().getTopActivity().getString(R.string.select_pay_type),
                            R.drawable.ic_rmb,
                            AppManager.getAppManager().getTopActivity().getString(R.string.gold_balance),
                            jsonObject.optString("price"), "luckyBag",
                            jsonObject.optString("id"),
                            1, userId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Opens the payment-method picker through ARouter; navigation with an Activity and a request
     * code starts it for a result, delivered back to that activity.
     */
    public static void jumpToSelectPayTypeForResult(Activity activity, String data, String callJs, int requestCode) {
        try {
            // Empty or null data returns at once; non-JSON data throws JSONException, which is
            // printed and ignored.
            if (TextUtils.isEmpty(data)) {
                return;
            }
            JSONObject jsonObject = new JSONObject(data);
            // goodsId and goodsPrice are required. Icon, name and type are read with optString, so
            // absent ones become empty strings, and userId is optional with an empty default.
            if (jsonObject.has("goodsId") && jsonObject.has("goodsPrice")) {
                // The title string comes from the AppManager's top activity, not the activity
                // argument, and callJs is passed through under the result key.
                ARouter.getInstance().build("/user/pay_way_select")
                        .withString("title", AppManager.getAppManager().getTopActivity().getString(R.string.select_pay_type))
                        .withString("url", jsonObject.optString("goodsIcon"))
                        .withString("text", jsonObject.optString("goodsName"))
                        .withString("price", jsonObject.optString("goodsPrice"))
                        .withString("type", jsonObject.optString("goodsType"))
                        .withString("id", jsonObject.optString("goodsId"))
                        .withInt("number", 1)
                        .withString("user_id", jsonObject.has("userId") ? jsonObject.optString("userId") : "")
                        .withString("result", callJs)
                        .navigation(activity, requestCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
