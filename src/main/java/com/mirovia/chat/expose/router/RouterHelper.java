/*
 * Opens the app's screens, dialogs, fragments and providers by route path through the ARouter
 * library. Most helpers create a Postcard with build, attach extras under string keys the
 * destination reads back, and then navigate in one of three ways: from a Context, from an Activity
 * with a request code so a result returns to its onActivityResult, or with no context at all.
 * Fragment and provider routes return the object ARouter creates, cast to the expected type. Call,
 * match and live-room helpers first ask the live room provider whether it is initialised or busy,
 * and show a toast instead of navigating when it is not ready. The static jumpMedal switch is the
 * only mutable state.
 */
package com.mirovia.chat.expose.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.toast.Toaster;
import com.jess.arms.bean.Stamp;
import com.jess.arms.integration.AppManager;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.commonsdk.base.YiQiBaseDialogFragment;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.expose.R;
import com.mirovia.chat.expose.model.ImageBean;
import com.mirovia.chat.expose.model.InvitePopupBean;
import com.mirovia.chat.expose.model.RedPacketDetailBean;
import com.mirovia.chat.expose.model.UserPhotoBean;
import com.mirovia.chat.expose.model.VoiceUser;
import com.mirovia.chat.expose.model.group.ChatGroupBaseBean;
import com.mirovia.chat.expose.model.voicematch.CustomMsgVoiceMatch;
import com.mirovia.chat.expose.model.voicematch.CustomVoiceMatchAnswer;
import com.mirovia.chat.expose.model.voicematch.InviteUser;
import com.mirovia.chat.expose.model.voicematch.VoiceMatchTopic;
import com.mirovia.chat.expose.router.provider.PayProvider;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds only static helpers. Each extras key and its type (withInt versus withString) written here
 * must match what the destination reads, so any change to a key has to be made on both sides
 * together.
 */
public class RouterHelper {

    /**
     * One-shot mute for jumpHonorMedal. It starts true; when other code sets it to false, the next
     * jumpHonorMedal call opens nothing and sets it back to true, so exactly one medal popup is
     * skipped per reset. As a plain static field, it is shared by every caller.
     */
    public static boolean jumpMedal=true;

    /**
     * Thin shortcut to ARouter's builder. Nothing is launched until navigation is called on the
     * returned Postcard, so callers can chain extras and flags first.
     */
    public static Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    /**
     * Starts the route with no extras. When the context is not an Activity, ARouter adds
     * FLAG_ACTIVITY_NEW_TASK itself before starting.
     */
    public static void navigation(Context context, String path) {
        build(path).navigation(context);
    }

    /**
     * Uses ARouter's start-for-result path. The result comes back to this Activity's
     * onActivityResult tagged with requestCode, so the caller must test for the same code it
     * passes here.
     */
    public static void navigation(Activity context, String path, int requestCode) {
        build(path).navigation(context, requestCode);
    }

    /**
     * Opens the generic dialog-hosting route. dialogPath names the dialog to show, and the
     * supplied Intent travels as a Parcelable under "object". jumpShowDialogActivity targets the
     * same route but puts its intents under "intentData" and "intentStartData".
     */
    public static void getSignTopWebPopFragmentActivity(Context context,String dialogPath, Intent intent) {
         build("/user/dialog_activity")
                .withString("dialogPath",dialogPath)
                .withParcelable("object",intent)
                 .navigation(context);

    }

    /**
     * Shorthand that fixes page 0 and position 1. For example, jumpMainActivity(ctx, 5, "push")
     * sends action 5, page 0, position 1 and object "push". When the third argument is an int, the
     * (Context, int, int) overload is picked instead.
     */
    public static void jumpMainActivity(Context context, int action, String from) {
        jumpMainActivity(context, action, 0, 1,from);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK. With both,
     * every activity in the task is finished and the main screen becomes its root. Action is fixed
     * at 0, and neither a position nor an object extra is attached here.
     */
    public static void jumpMainActivity(Context context, int page) {
        RouterHelper.build("/app/main")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withInt("action", 0)
                .withInt("page", page)
                .navigation(context);
    }

    /**
     * Delegates with action 0 and an empty from, so the five-argument overload leaves out the
     * "object" extra. For example, jumpMainActivity(ctx, 2, 3) yields action 0, page 2 and
     * position 3.
     */
    public static void jumpMainActivity(Context context, int page, int position) {
        jumpMainActivity(context, 0, page, position,"");
    }

    /**
     * Full form of the main-screen launch. The task is cleared and the main screen restarts as its
     * root, carrying action, page and position as ints.
     */
    public static void jumpMainActivity(Context context, int action, int page, int position,String from) {
        Postcard postcard = RouterHelper.build("/app/main")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withInt("action", action)
                .withInt("page", page)
                .withInt("position", position);
        // TextUtils.isEmpty treats null and "" alike, so either value leaves the "object" extra
        // out entirely rather than sending an empty string.
        if (!TextUtils.isEmpty(from))
            postcard.withString("object", from);
        postcard.navigation(context);
    }

    /**
     * The whole InvitePopupBean is passed by Java serialisation under "red_popup", so it and
     * everything it references must stay Serializable.
     */
    public static void jumpOpenRedActivity(Context context, InvitePopupBean bean) {
        RouterHelper.build("/message/open_red")
                .withSerializable("red_popup", bean)
                .navigation(context);
    }

    /**
     * No Context is given, so ARouter launches from the context it was initialised with, and the
     * new screen starts in a new task.
     */
    public static void jumpJoinFamily(String objJoin) {
        ARouter.getInstance().build("/message/join_family")
                .withString("join_data", objJoin)
                .navigation();
    }

    /**
     * Short form of the red-packet route. The five leading values are sent as strings, every gift,
     * backpack, price-note, background and link extra is sent as an empty string, and payOrderId
     * is sent as -1. The destination therefore receives the same key set as the full overload
     * below.
     */
    public static void jumpRedPacket(String id, String amout, String wishText, String note, String red_packet_privilege) {
        ARouter.getInstance().build("/message/red_packet")
                .withString("user_id", id)
                .withString("text", amout)
                .withString("gold", wishText)
                .withString("purpose", note)
                .withString("unit", red_packet_privilege)
                .withString("redPacketType","")
                .withString("giftName","")
                .withString("giftId","")
                .withString("giftImg","")
                .withString("giftGolds","")
                .withString("giftSvga","")
                .withString("giftNum","")
                .withString("backpackId","")
                .withString("priceNote","")
                .withString("backgroundImg","")
                .withString("link","")
                .withInt("payOrderId",-1)
                .navigation();
    }

    /**
     * Full red-packet launch. Every value is forwarded unchanged, each string under its own key
     * and payOrderId as an int, and navigation runs without a caller context.
     */
    public static void jumpRedPacket(String id, String amout, String wishText, String note, String red_packet_privilege,
                                     String redPacketType,String giftName,String giftId,String giftImg,
                                     String giftGolds,String giftSvga,String giftNum,String backpackId,
                                     String priceNote,String backgroundImg,String link,int payOrderId) {
        ARouter.getInstance().build("/message/red_packet")
                .withString("user_id", id)
                .withString("text", amout)
                .withString("gold", wishText)
                .withString("purpose", note)
                .withString("unit", red_packet_privilege)
                .withString("redPacketType",redPacketType)
                .withString("giftName",giftName)
                .withString("giftId",giftId)
                .withString("giftImg",giftImg)
                .withString("giftGolds",giftGolds)
                .withString("giftSvga",giftSvga)
                .withString("giftNum",giftNum)
                .withString("backpackId",backpackId)
                .withString("priceNote",priceNote)
                .withString("backgroundImg",backgroundImg)
                .withString("link",link)
                .withInt("payOrderId",payOrderId)
                .navigation();
    }

    /**
     * Same seventeen extras as the full jumpRedPacket, but aimed at the new-person red-packet
     * route.
     */
    public static void jumpNewPersonRedPacket(String id, String amout, String wishText, String note, String red_packet_privilege,
                                              String redPacketType,String giftName,String giftId,String giftImg,
                                              String giftGolds,String giftSvga,String giftNum,String backpackId,
                                              String priceNote,String backgroundImg,String link,int payOrderId) {
        // Gate: the route opens only when the logged-in user is male. Otherwise the call returns
        // silently with nothing shown.
        if (!LoginUserService.getInstance().isMale())
            return;
        ARouter.getInstance().build("/message/new_person_red_packet")
                .withString("user_id", id)
                .withString("text", amout)
                .withString("gold", wishText)
                .withString("purpose", note)
                .withString("unit", red_packet_privilege)
                .withString("redPacketType",redPacketType)
                .withString("giftName",giftName)
                .withString("giftId",giftId)
                .withString("giftImg",giftImg)
                .withString("giftGolds",giftGolds)
                .withString("giftSvga",giftSvga)
                .withString("giftNum",giftNum)
                .withString("backpackId",backpackId)
                .withString("priceNote",priceNote)
                .withString("backgroundImg",backgroundImg)
                .withString("link",link)
                .withInt("payOrderId",payOrderId)
                .navigation();
    }


    /**
     * The Stamp is sent as a Parcelable under "stamp", so only its parcelled state reaches the
     * destination.
     */
    public static void jumpStamp(Stamp stamp) {
        ARouter.getInstance().build("/message/stamp")
                .withParcelable("stamp", stamp)
                .navigation();
    }
    /**
     * Opens the medal popup with image, name and description; the description travels under the
     * key "desc".
     */
    public static void jumpHonorMedal(String img,String name,String describe) {
        // While jumpMedal is true, every call navigates.
        if (jumpMedal){
            ARouter.getInstance().build("/message/honor_medal")
                    .withString("img", img)
                    .withString("name", name)
                    .withString("desc", describe)
                    .navigation();
        }else{
            // Re-arms the switch, so only the single call made while it was false is skipped. The
            // arguments of that call are dropped.
            jumpMedal=true;
        }

    }

    /**
     * Sends the user to the login route, then trims the activity stack through AppManager.
     */
    public static void jumpLoginActivity(Activity activity) {
        navigation(activity, "/login/login");
        // In this AppManager, the names given to killAll are the activities to keep. It finishes
        // every tracked activity except the two login screens, matched by fully qualified class
        // name, so renaming or moving those classes changes what survives.
        AppManager.getAppManager().killAll("com.mirovia.chat.login.mvp.ui.activity.MobileLoginActivity",
                "com.mirovia.chat.login.mvp.ui.activity.LoginActivity");
    }

    /**
     * The account argument is sent under the key "title"; phone keeps its own key.
     */
    public static void jumpForgetPasswordActivity(Activity activity, String account, String phone) {
        RouterHelper.build("/login/forget_password")
                .withString("title", account)
                .withString("phone", phone)
                .navigation(activity);
    }

    /**
     * Fixed request code 1. The calling Activity's onActivityResult must test for 1 to pick up the
     * result.
     */
    public static void jumpCountryCodeActivity(Activity activity) {
        navigation(activity, "/login/country_code", 1);
    }

    public static void jumpMobileLoginActivity(Activity activity) {
        navigation(activity, "/login/login_mobile");
    }

    /**
     * is_real goes as a boolean and phone as a string. The result returns to the Activity under
     * the caller's request code.
     */
    public static void jumpSetPasswordActivity(Activity activity, String phone,
                                               boolean is_real, int REQUEST_CODE_SET_PASSWORD) {
        build("/login/set_password")
                .withBoolean("is_real", is_real)
                .withString("phone", phone)
                .navigation(activity, REQUEST_CODE_SET_PASSWORD);
    }

    /**
     * Phone and password are put into the extras as plain strings under "phone" and "pwd". The
     * result comes back under the caller's request code.
     */
    public static void jumpCompleteInfoActivity(Activity activity, String phone, String password, int REQUEST_CODE_COMPLETE_INFO) {
        build("/login/complete_info")
                .withString("phone", phone)
                .withString("pwd", password)
                .navigation(activity, REQUEST_CODE_COMPLETE_INFO);
    }

    public static void jumpVoiceMatchDialogActivity(Context context) {
        build("/message/voice_match_popup_activity")
                .navigation(context);
    }

    /**
     * type is passed as an int under "type" to the logout route.
     */
    public static void jumpLogoutDialogActivity(Context activity, int type) {
        build("/message/login_out")
                .withInt("type", type)
                .navigation(activity);
    }

    /**
     * The group avatar travels under "face_url" and the group name under "name", the same key pair
     * the chat helpers here use.
     */
    public static void jumpGroupInfoActivity(Context context, String group_id, String group_name, String group_avatar) {
        build("/group/info")
                .withString("group_id", group_id)
                .withString("name", group_name)
                .withString("face_url", group_avatar)
                .navigation(context);
    }

    /**
     * action is an int extra, and the caller's request code tags the result when this screen
     * finishes.
     */
    public static void jumpChatRoomMembersActivity(Activity context, String group_id, String group_avatar, int action, int REQUEST_CODE_UPDATE_CHAT_ROOM_MEMBERS) {
        RouterHelper.build("/group/chat_room_members")
                .withString("group_id", group_id)
                .withString("group_avatar", group_avatar)
                .withInt("action", action)
                .navigation(context, REQUEST_CODE_UPDATE_CHAT_ROOM_MEMBERS);
    }

    /**
     * The vest string is written to both "name" and "text".
     */
    public static void jumpGroupVestActivity(Activity activity, String group_id, String vest) {
        RouterHelper.build("/group/vest")
                .withString("group_id", group_id)
                .withString("name", vest)
                .withString("text", vest)
                .navigation(activity);
    }

    /**
     * type and group id are both sent as strings.
     */
    public static void jumpGroupMembersActivity(Activity activity, String type, String groupId) {
        RouterHelper.build("/group/members")
                .withString("group_id", groupId)
                .withString("type", type)
                .navigation(activity);
    }

    /**
     * Group id, role and action are always sent; the room and seat extras depend on action, as
     * handled below.
     */
    public static void jumpGroupMembersManageActivity(Context context, int REQUEST_CODE_UPDATE_TEMPORARY_GROUP, int action, String group_id, String self_role, String room_id, int seat_num) {
        Postcard postcard = RouterHelper.build("/group/members_manage")
                .withString("group_id", group_id)
                .withString("role", self_role)
                .withInt("action", action);
        // Only action 1 carries the room id (under "id") and the seat number (under "position").
        // For any other action both are left out, even if given.
        if (action == 1) {
            postcard.withString("id", room_id);
            postcard.withInt("position", seat_num);
        }
        postcard.navigation(context);
    }

    public static void jumpGroupAppointActivity(Context context, String groupId, String role) {
        RouterHelper.build("/group/appoint")
                .withString("group_id", groupId)
                .withString("role", role)
                .navigation(context);
    }

    /**
     * The result returns under the caller's request code; role and type are both strings.
     */
    public static void jumpGroupMembersAppointActivity(Activity activity, int REQUEST_CODE_GROUP_APPOINT, String group_id, String self_role, String type) {
        RouterHelper.build("/group/members_appoint")
                .withString("group_id", group_id)
                .withString("role", self_role)
                .withString("type", type)
                .navigation(activity, REQUEST_CODE_GROUP_APPOINT);
    }

    public static void jumpGroupVerifyApplyActivity(Context context, String group_id) {
        RouterHelper.build("/group/verify_apply")
                .withString("group_id", group_id)
                .navigation(context);
    }

    /**
     * The trend id goes under "id". jumpTrendsDetailActivityForResult uses the same route and key,
     * and adds type and group name.
     */
    public static void jumpTrendsDetailActivity(Context context, final String trendId) {
        RouterHelper.build("/trend/detail")
                .withString("id", trendId)
                .navigation(context);
    }

    public static void jumpGroupMembersSearchActivity(Activity activity, String group_id, String self_role) {
        RouterHelper.build("/group/members_search")
                .withString("group_id", group_id)
                .withString("role", self_role)
                .navigation(activity);
    }

    public static void jumpGroupRankingActivity(Context context) {
        navigation(context, "/group/ranking");
    }

    /**
     * Accepts any Context, and with no request code it opens the editor without asking for a
     * result.
     */
    public static void jumpToGroupEditInfoActivityWithGroupId(Context activity, String group_id) {
        build("/group/edit_info")
                .withString("group_id", group_id)
                .navigation(activity);
    }

    public static void jumpGroupCreateActivity(Activity activity) {
        build("/group/create").navigation(activity);
    }

    /**
     * Opens with the fixed request code 100, the same code jumpGroupUploadIconActivity uses.
     */
    public static void jumpGroupIconRuleActivity(Activity context) {
        build("/group/icon_rule").navigation(context, 100);
    }

    /**
     * Also uses request code 100. It goes straight through ARouter rather than build, which
     * produces the same Postcard.
     */
    public static void jumpGroupUploadIconActivity(Activity context) {
        ARouter.getInstance().build("/group/upload_icon").navigation(context, 100);
    }

    public static void jumpForbiddenRosterActivity(Context context, String group_id) {
        build("/group/forbidden_roster")
                .withString("group_id", group_id)
                .navigation(context);
    }

    /**
     * Opens a one-to-one chat with a fixed literal account id, titled with the localised
     * mine_service string, with an empty avatar and page source "webH5". jumpUserDetailsActivity
     * skips the same literal id, so the two must change together.
     */
    public static void jumpCustomerServiceChatActivity(Context context) {
        // This five-argument call reaches the int-action overload with action 0, so no limited
        // time or award note is sent.
        RouterHelper.jumpC2CChatActivity(context,
                "ia361FSrw7zyRO6vSsZkUsp8SC6j4sbd",
                context.getResources().getString(R.string.mine_service),
                "", "webH5");
    }


    /**
     * Variant for timed offers: limitedTime is sent as a long and awardNote as a string.
     * FLAG_ACTIVITY_NEW_TASK lets the chat open from a non-Activity context.
     */
    public static void jumpC2CChatActivity(Context context, String userId, String nickname, String avatar, long limitedTime, String awardNote, String PageFrom) {
        build("/message/c2c_chat")
                .withString("user_id", userId)
                .withString("name", nickname)
                .withString("award_note", awardNote)
                .withLong("limited_time", limitedTime)
                .withString("face_url", avatar)
                .withString("pageFrom", PageFrom)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(context);
    }


    /**
     * Forwards the literal 0. Since 0 is an int, it binds to the int action overload; the long
     * limitedTime overload also needs an award note and is never reached from here.
     */
    public static void jumpC2CChatActivity(Context context, String userId, String nickname, String avatar, String PageFrom) {
        jumpC2CChatActivity(context, userId, nickname, avatar, 0, PageFrom);
    }

    /**
     * Sends action as an int together with user id, name, avatar and page source. The new-task
     * flag is always added.
     */
    public static void jumpC2CChatActivity(Context context, String userId, String nickname, String avatar, int action, String PageFrom) {
        build("/message/c2c_chat")
                .withString("user_id", userId)
                .withString("name", nickname)
                .withString("face_url", avatar)
                .withInt("action", action)
                .withString("pageFrom", PageFrom)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(context);
    }

    /**
     * VoiceUser travels as a Parcelable under "user".
     */
    public static void jumpVoiceWaitingActivity(android.app.Activity activity, VoiceUser voiceUser) {
        build("/message/waiting")
                .withParcelable("user", voiceUser)
                .navigation(activity);
    }

    /**
     * Fixed request code 200; type and action are passed as ints.
     */
    public static void jumpAuthCameraActivity(android.app.Activity activity, int type, int action) {
        build("/message/auth_photo")
                .withInt("type", type)
                .withInt("action", action)
                .navigation(activity, 200);

    }

    /**
     * The chat id argument is stored under "group_id".
     */
    public static void jumpPrestigeActivity(Context context, String chatId) {
        build("/message/group_chat_prestige")
                .withString("group_id", chatId)
                .navigation(context);
    }

    /**
     * Wraps the single group in a one-element list of ChatGroupBaseBean, so the group-chat route
     * gets its "list" extra in the same shape whether one group or many is opened.
     */
    public static void jumpGroupChatActivity(Context context, String group_id, String group_name, String group_icon, boolean key) {
        // ArrayList is declared rather than List because withSerializable needs a Serializable
        // value, and ArrayList is one.
        ArrayList<ChatGroupBaseBean> list = new ArrayList<>();
        ChatGroupBaseBean chatGroupBaseBean = new ChatGroupBaseBean();
        chatGroupBaseBean.setGroupId(group_id);
        chatGroupBaseBean.setName(group_name);
        chatGroupBaseBean.setFaceUrl(group_icon);
        list.add(chatGroupBaseBean);
        RouterHelper.build("/message/group_chat")
                .withSerializable("list", list)
                .withBoolean("key", key)
                .navigation(context);
    }

    /**
     * Builds the same one-element list as jumpGroupChatActivity, plus showGiftInputWithStart set
     * to true.
     */
    public static void jumpGroupChatAndOpenGiftActivity(Context context, String group_id, String group_name, String group_icon, boolean key) {
        ArrayList<ChatGroupBaseBean> list = new ArrayList<>();
        ChatGroupBaseBean chatGroupBaseBean = new ChatGroupBaseBean();
        chatGroupBaseBean.setGroupId(group_id);
        chatGroupBaseBean.setName(group_name);
        chatGroupBaseBean.setFaceUrl(group_icon);
        list.add(chatGroupBaseBean);
        RouterHelper.build("/message/group_chat")
                .withSerializable("list", list)
                .withBoolean("key", key)
                .withBoolean("showGiftInputWithStart", true)
                .navigation(context);
    }

    /**
     * Passes the caller's list as is; no "key" extra is set here, unlike the single-group
     * overloads.
     */
    public static void jumpGroupChatActivity(Context context, int number, java.util.ArrayList<ChatGroupBaseBean> list) {
        RouterHelper.build("/message/group_chat")
                .withSerializable("list", list)
                .navigation(context);
    }

    public static void jumpTemporaryGroupChatActivity(Context context, String group_id, String name) {
        build("/message/temporary_group_chat")
                .withString("group_id", group_id)
                .withString("name", name)
                .navigation(context);
    }

    public static void jumpTemporaryJoinActivity(Context context, String groupId) {
        build("/message/temporary_join")
                .withString("group_id", groupId)
                .navigation(context);
    }

    /**
     * Detail by id: only identifiers and display strings are sent, under "id", "face_url",
     * "nickname" and "user_id".
     */
    public static void jumpRedPacketDetailActivity(Context context, String rid, String head, String name, String userId) {
        build("/message/red_packet_detail")
                .withString("id", rid)
                .withString("face_url", head)
                .withString("nickname", name)
                .withString("user_id", userId)
                .navigation(context);
    }

    /**
     * Detail from an already loaded bean. The RedPacketDetailBean is serialised under
     * "red_popup_detail", and avatar and user id go under keys different from the id-based
     * overload.
     */
    public static void jumpRedPacketDetailActivity(Context context, RedPacketDetailBean data, String head, String userId) {
        build("/message/red_packet_detail")
                .withSerializable("red_popup_detail", data)
                .withString("red_avatar", head)
                .withString("red_user_id", userId)
                .navigation(context);
    }

    /**
     * Group id and packet id are both strings, under "group_id" and "id".
     */
    public static void jumpGoldPigRedPacketDetailActivity(Context context, String groupId, String rid) {
        build("/message/gold_pig_red_packet_detail")
                .withString("group_id", groupId)
                .withString("id", rid)
                .navigation(context);
    }

    public static void jumpAirdropDetailActivity(Context context, String groupId, String rid) {
        // navigation() is called without the given Context, so ARouter starts the screen from its
        // initialisation context.
        build("/message/airdrop_detail")
                .withString("group_id", groupId)
                .withString("id", rid)
                .navigation();
    }

    public static void jumpFreeChatRoomActivity(Context context) {
        build("/group/free_chat_room").navigation(context);
    }

    /**
     * Sends mQmdValue as -1; jumpQuickReplyActivityWithC2C sends a caller-supplied float under the
     * same key instead.
     */
    public static void jumpQuickReplyActivity(Activity context, int requestCode) {
        build("/message/quick_reply").withFloat("mQmdValue", -1).navigation(context, requestCode);
    }

    public static void jumpQuickReplyActivityWithC2C(Activity context, int requestCode, float mQmdValue) {
        build("/message/quick_reply").withFloat("mQmdValue", mQmdValue).navigation(context, requestCode);
    }

    public static void jumpEditGreetingActivity(Context context) {
        build("/message/edit_greeting")
                .navigation(context);
    }

    public static void jumpUnansweredConversation(Context context) {
        build("/message/unanswered_conversation")
                .navigation(context);
    }
    public static void jumpMatchingConversation(Context context) {
        build("/message/matching_conversation")
                .navigation(context);
    }


    /**
     * page is fixed at 0. The group id and name travel under "id" and "name", and mInviteFriend is
     * sent as "action".
     */
    public static void jumpFriendsActivityWithInviteJoinGroup(Activity activity, int requestCode, int mInviteFriend, String groupId, String groupName) {
        ARouter.getInstance().build("/message/friends_list")
                .withInt("page", 0)
                .withString("id", groupId)
                .withString("name", groupName)
                .withInt("action", mInviteFriend)
                .navigation(activity, requestCode);
    }

    /**
     * Both values are strings; the caller's page source goes under "pageFrom".
     */
    public static void jumpFreeGoldLimitDialogActivity(Context context, String text, String PageFrom) {
        ARouter.getInstance().build("/message/free_gold_limit_dialog")
                .withString("text", text)
                .withString("pageFrom", PageFrom)
                .navigation(context);
    }

    /**
     * For a fragment route, ARouter builds a new Fragment, sets the postcard's extras as its
     * arguments and returns it. Nothing is shown until the caller adds it to a FragmentManager.
     * inputCategory is stored under "action" and the avatar under "face_url".
     */
    public static Fragment getGiftInputFragment(Context context, boolean isDarkMode, boolean isOnlyGift, boolean enableGiftCombo, int inputCategory, int type, String id, String name, String avatar) {
        return (Fragment) RouterHelper.build("/message/gift_input")
                .withBoolean("isDarkMode", isDarkMode)
                .withBoolean("isOnlyGift", isOnlyGift)
                .withBoolean("enableGiftCombo", enableGiftCombo)
                .withInt("action", inputCategory)
                .withInt("type", type)
                .withString("id", id)
                .withString("name", name)
                .withString("face_url", avatar)
                .navigation(context);
    }

    /**
     * Same as the previous overload plus the boolean "hideSendGift". Each call returns a fresh
     * fragment.
     */
    public static Fragment getGiftInputFragment(Context context, boolean isDarkMode, boolean isOnlyGift, boolean enableGiftCombo, boolean isHideSendGiftLayout, int inputCategory, int type, String id, String name, String avatar) {

        return (Fragment) RouterHelper.build("/message/gift_input")
                .withBoolean("isDarkMode", isDarkMode)
                .withBoolean("isOnlyGift", isOnlyGift)
                .withBoolean("enableGiftCombo", enableGiftCombo)
                .withBoolean("hideSendGift", isHideSendGiftLayout)
                .withInt("action", inputCategory)
                .withInt("type", type)
                .withString("id", id)
                .withString("name", name)
                .withString("face_url", avatar)
                .navigation(context);
    }

    public static void jumpTemporarySetActivity(Context context) {
        build("/user/temporary_set")
                .navigation(context);
    }

    /**
     * A null title becomes "", so the "title" extra is always a string. url is passed through
     * untouched, and toUserId is added.
     */
    public static void jumpWebActivityFromC2C(Context context, String url, String title, String toUserId) {
        if (title == null) {
            title = "";
        }
        RouterHelper.build("/app/web")
                .withString("title", title)
                .withString("url", url).withString("toUserId", toUserId)
                .navigation(context);
    }

    /**
     * Group variant with the same title handling; the group id goes under "toGroupId".
     */
    public static void jumpWebActivityFromGroup(Context context, String url, String title, String groupId) {
        if (title == null) {
            title = "";
        }
        RouterHelper.build("/app/web")
                .withString("title", title)
                .withString("url", url).withString("toGroupId", groupId)
                .navigation(context);
    }

    /**
     * Room variant with the same title handling; the room id goes under "toRoomId".
     */
    public static void jumpWebActivityFromVCRoom(Context context, String url, String title, String roomId) {
        if (title == null) {
            title = "";
        }
        RouterHelper.build("/app/web")
                .withString("title", title)
                .withString("url", url)
                .withString("toRoomId", roomId)
                .navigation(context);
    }

    /**
     * Plain web page: only title and url are sent, with a null title replaced by "".
     */
    public static void jumpWebActivity(Context context, String url, String title) {
        if (title == null) {
            title = "";
        }
        RouterHelper.build("/app/web")
                .withString("title", title)
                .withString("url", url)
                .navigation(context);
    }

    /**
     * Activity form that starts the web page for a result. The caller's request code decides which
     * onActivityResult branch receives it.
     */
    public static void jumpWebActivity(Activity context, String url, String title, int REQUEST_WEB_FILE) {
        if (title == null) {
            title = "";
        }
        RouterHelper.build("/app/web")
                .withString("title", title)
                .withString("url", url)
                .navigation(context, REQUEST_WEB_FILE);
    }

    /**
     * Adds "lookUserId" to the plain web launch.
     */
    public static void jumpWebActivity(Context context, String url, String title, String lookUserId) {
        if (title == null) {
            title = "";
        }
        RouterHelper.build("/app/web")
                .withString("title", title)
                .withString("url", url)
                .withString("lookUserId", lookUserId)
                .navigation(context);
    }

    /**
     * Uses the same "toGroupId" key as jumpWebActivityFromGroup, plus the boolean "isMyGroup".
     */
    public static void jumpWebActivity(Context context, String url, String title, String groupId, boolean isMyGroup) {
        if (title == null) {
            title = "";
        }
        RouterHelper.build("/app/web")
                .withString("title", title)
                .withString("url", url)
                .withString("toGroupId", groupId)
                .withBoolean("isMyGroup", isMyGroup)
                .navigation(context);
    }

    /**
     * This overload opens the generic web route with the common-words URL from ConfigConstants,
     * for a result. isRead is sent under the key "isFirstVist".
     */
    public static void jumpQuickReplyActivityWithC2C(Activity context, int requestCode, String toUserId, boolean isRead) {
        build("/app/web")
                .withString("title", "")
                .withString("url", ConfigConstants.Web.WEB_COMMON_WORDS)
                .withString("toUserId", toUserId)
                .withBoolean("isFirstVist", isRead)
                .navigation(context, requestCode);
    }

    public static void jumpVideoPlayActivity(Context context, String url) {
        RouterHelper.build("/trend/trends_video_play")
                .withString("url", url)
                .navigation(context);
    }

    /**
     * Delegates with isChat false.
     */
    public static void jumpReportActivity(Context context, int type, int action, String id, String from, String user_id) {
        jumpReportActivity(context, type, action, id, from, user_id, false);
    }

    /**
     * The action argument is sent under "level" rather than "action", and isChat as a boolean.
     */
    public static void jumpReportActivity(Context context, int type, int action, String id, String from, String user_id, boolean isChat) {
        build("/trend/report")
                .withInt("type", type)
                .withInt("level", action)
                .withString("user_id", id)
                .withString("id", from)
                .withString("resourceId", user_id)
                .withBoolean("isChat", isChat)
                .navigation(context);
    }

    /**
     * Pay-selection screen for a result, identifying the resource by an int resource id. unit goes
     * under "type" and the int i under "number".
     */
    public static void jumpPaySelectActivityForResult(Activity thisActivity, int requestCode, String title, int resourceId, String text, String price, String unit, String id, int i, String user_id) {
        RouterHelper.build("/user/pay_way_select")
                .withString("title", title)
                .withInt("resource_id", resourceId)
                .withString("text", text)
                .withString("price", price)
                .withString("type", unit)
                .withString("id", id)
                .withInt("number", i)
                .withString("user_id", user_id)
                .navigation(thisActivity, requestCode);
    }

    /**
     * Same extras as the resource-id jumpPaySelectActivityForResult, plus from under "pay_type".
     */
    public static void jumpPaySelectActivity(Activity thisActivity, int requestCode, String title, int resourceId, String text, String price, String unit, String id, int i, String user_id,String from) {
        RouterHelper.build("/user/pay_way_select")
                .withString("title", title)
                .withInt("resource_id", resourceId)
                .withString("text", text)
                .withString("price", price)
                .withString("type", unit)
                .withString("id", id)
                .withInt("number", i)
                .withString("user_id", user_id)
                .withString("pay_type", from)
                .navigation(thisActivity, requestCode);
    }


    /**
     * Sends a url string in place of the int resource id; the other keys match the resource-id
     * form.
     */
    public static void jumpPaySelectActivityForResult(Activity thisActivity, int requestCode, String title, String url, String text, String price, String unit, String id, int i, String user_id) {
        RouterHelper.build("/user/pay_way_select")
                .withString("title", title)
                .withString("url", url)
                .withString("text", text)
                .withString("price", price)
                .withString("type", unit)
                .withString("id", id)
                .withInt("number", i)
                .withString("user_id", user_id)
                .navigation(thisActivity, requestCode);
    }

    /**
     * Copies the whole Bundle into the postcard's extras, so the keys the caller put in are
     * exactly what the publish screen receives.
     */
    public static void jumpTrendsPublishActivity(Context context, Bundle bundle) {
        build("/trend/publish")
                .with(bundle)
                .navigation(context);
    }

    /**
     * Same Bundle handover, started for a result under the caller's request code.
     */
    public static void jumpTrendsPublishActivityForResult(Activity activity, int requestCode, Bundle bundle) {
        build("/trend/publish")
                .with(bundle)
                .navigation(activity, requestCode);
    }

    public static void jumpTrendsNoticeActivity(Context context) {
        build("/trend/trends_notice")
                .navigation(context);
    }

    /**
     * Publishing is blocked while the live room line is busy. The toast is shown directly from the
     * string resource id.
     */
    public static void jumpPhonographPublish(Activity activity, int requestCode) {
        if (ProviderHelper.getLiveRoomProvider(activity).isBusyLine()) {
            Toaster.show(R.string.error_live_room_busy_line);
        } else {
            RouterHelper.build("/trend/phonograph_publish").navigation(activity, requestCode);
        }
    }

    /**
     * phonographInfo must be Serializable; it travels under "object" beside the id.
     */
    public static void jumpPhonographDetail(Activity activity, String phonographId, Serializable phonographInfo, int requestCode) {
        RouterHelper.build("/trend/phonograph_detail")
                .withString("id", phonographId)
                .withSerializable("object", phonographInfo)
                .navigation(activity, requestCode);
    }

    /**
     * type is fixed at 2 here, while jumpAlbumBigImageActivity passes its subject under the same
     * key. The ImageBean list is serialised.
     */
    public static void jumpTrendsToBigImageActivityForResult(Activity thisActivity, int requestCode, String feed_id, String userId, String nickname, String avatar, ArrayList<ImageBean> list, int index, boolean is_like) {
        build("/trend/view_big_image")
                .withString("id", feed_id)
                .withString("user_id", userId)
                .withString("nickname", nickname)
                .withString("face_url", avatar)
                .withSerializable("list", list)
                .withInt("type", 2)
                .withBoolean("is_like", is_like)
                .withInt("index", index)
                .navigation(thisActivity, requestCode);
    }

    /**
     * This route uses the keys "userId", "avatar" and "trendId" instead of the "user_id" and
     * "face_url" keys most user helpers use.
     */
    public static void jumpAlbumActivity(Context context, String user_id, String nickname, String face_url, String trendId) {
        build("/user/trends_user_album")
                .withString("userId", user_id)
                .withString("nickname", nickname)
                .withString("avatar", face_url)
                .withString("trendId", trendId)
                .navigation(context);
    }

    /**
     * Same route and "id" key as jumpTrendsDetailActivity, adding type and group name and
     * returning a result.
     */
    public static void jumpTrendsDetailActivityForResult(Activity activity, int requestCode, String id, int type, String group_name) {
        build("/trend/detail")
                .withString("id", id)
                .withInt("type", type)
                .withString("group_name", group_name)
                .navigation(activity, requestCode);
    }

    /**
     * sort_id is parsed with Integer.valueOf before navigation, so a null or non-numeric string
     * throws NumberFormatException and nothing opens. For example, "3" becomes 3. giftListBean
     * must be a serialisable list.
     */
    public static void jumpEditUserGiftInfoActivityForResult(Activity context, int requestCode, String title, String sort_id, ArrayList<?> giftListBean) {
        RouterHelper.build("/user/edit_gift_info")
                .withInt("sort_id", Integer.valueOf(sort_id))
                .withString("title", title)
                .withSerializable("gift_info", giftListBean)
                .navigation(context, requestCode);
    }

    /**
     * Returns early for the literal account id that jumpCustomerServiceChatActivity opens, so that
     * account never gets a profile screen.
     */
    public static void jumpUserDetailsActivity(Context context, String user_id, String face_url, String trendId, String pageFrom) {
        if ("ia361FSrw7zyRO6vSsZkUsp8SC6j4sbd".equals(user_id)) {
            return;
        }

        build("/user/user_info")
                .withString("user_id", user_id)
                .withString("face_url", face_url)
                .withString("id", trendId)
                .withString("pageFrom", pageFrom)
                .navigation(context);
    }

    /**
     * Same early return; this overload also sends source as the string extra "action".
     */
    public static void jumpUserDetailsActivity(Context context, String user_id, String face_url, String trendId, String source, String pageFrom) {
        if ("ia361FSrw7zyRO6vSsZkUsp8SC6j4sbd".equals(user_id)) {
            return;
        }

        build("/user/user_info")
                .withString("user_id", user_id)
                .withString("face_url", face_url)
                .withString("id", trendId)
                .withString("action", source)
                .withString("pageFrom", pageFrom)
                .navigation(context);
    }

    /**
     * Both album helpers send the nickname under "name" and the avatar under "face_url". This one
     * does not ask for a result.
     */
    public static void jumpUserPhotoAlbumActivity(Context context, String user_id, String nickname, String face_url) {
        build("/user/my_photo_album")
                .withString("user_id", user_id)
                .withString("name", nickname)
                .withString("face_url", face_url)
                .navigation(context);
    }

    public static void jumpChatSquareActivity(Context context) {
        build("/group/chat_square")
                .navigation(context);
    }

    public static void jumpSignInActivity(Context context) {
        ARouter.getInstance().build("/app/sign_in").navigation(context);
    }

    /**
     * page and mTransmit are ints, the latter under "action"; round_id is a string.
     */
    public static void jumpFriendsActivity(Context context, int page, int mTransmit, String round_id) {
        build("/message/friends_list")
                .withInt("page", page)
                .withInt("action", mTransmit)
                .withString("round_id", round_id)
                .navigation(context);
    }

    public static void jumpMyTrendsActivity(Context context, String userId) {
        build("/user/my_trends")
                .withString("user_id", userId)
                .navigation(context);
    }

    public static void jumpMyIncomeActivity(Context context) {
        build("/user/my_income").navigation(context);
    }

    public static void jumpIntegralDetailsRecord(Context context) {
        build("/user/integral_details_record").navigation(context);
    }

    public static void jumpCashWithdrawalActivity(Context context, String id, String money) {
        build("/user/cash_withdrawal")
                .withString("id", id)
                .withString("money", money)
                .navigation(context);
    }

    public static void jumpVoiceMatchPopupActivity(Context context, String action, String user_id, String nickname, String type) {
        build("/message/voice_match_popup")
                .withString("type", user_id)
                .withString("action", action)
                .withString("user_id", nickname)
                .withString("nickname", type)
                .navigation(context);

    }

    public static void jumpGoldFlowDetailsActivity(Context context) {
        build("/user/gold_flow_details").navigation(context);
    }

    public static void jumpVipCentreActivity(Context context, boolean is_payed) {
        jumpWebActivity(context, ConfigConstants.Web.WEB_USER_VIP, "");
    }

    /**
     * Only the page source is sent; the overload below also sends goldId as an int.
     */
    public static void jumpRechargeGoldActivity(Context context, String from) {
        build("/user/recharge_golds")
                .withString("pageFrom", from)
                .navigation(context);
    }

    public static void jumpRechargeGoldActivity(Context context, String from, int goldId) {
        build("/user/recharge_golds")
                .withString("pageFrom", from)
                .withInt("goldId", goldId)
                .navigation(context);
    }

    /**
     * complete_progress is a float and chat_vip an int; the no-argument overload below sends
     * neither.
     */
    public static void jumpMyVisitorActivity(Context context, float complete_progress, int chat_vip) {
        build("/user/my_visitor_record")
                .withFloat("complete_progress", complete_progress)
                .withInt("chat_vip", chat_vip)
                .navigation(context);
    }

    public static void jumpMyVisitorActivity(Context context) {
        build("/user/my_visitor_record")
                .navigation(context);
    }

    /**
     * Opens the customer-service URL from ConfigConstants in the generic web route with an empty
     * title.
     */
    public static void jumpCustomerServiceRobotActivity(Context context) {
        build("/app/web")
                .withString("title", "")
                .withString("url", ConfigConstants.Web.YIQI_CUSTOMER_SERVICE_URL)
                .navigation(context);
    }

    public static void jumpSubmitRealNameAuthActivityForResult(Activity activity, int requestCode) {
        jumpWebActivity(activity, ConfigConstants.Web.WEB_MOBILE_BIND, "");
    }

    public static void jumpMobileBindActivity(Context context) {
        build("/login/mobile_bind").navigation(context);
    }

    public static void jumpEditUserHobbyInfoActivityForResult(Activity context, int requestCode) {
        build("/user/edit_hobby_info").navigation(context, requestCode);
    }

    public static void jumpUserPhotoAlbumActivityForResult(Activity thisActivity, int requestCode, String user_id, String nickname, String face_url) {
        build("/user/my_photo_album")
                .withString("user_id", user_id)
                .withString("name", nickname)
                .withString("face_url", face_url)
                .navigation(thisActivity, requestCode);
    }

    /**
     * sort_id is parsed with Integer.valueOf just as in jumpEditUserGiftInfoActivityForResult, and
     * throws on null or non-numeric input. The selected labels go as a string ArrayList.
     */
    public static void jumpEditUserLabelInfoActivityForResult(Activity context, int requestCode, String title, String sort_id, ArrayList<String> selected_label_name) {
        RouterHelper.build("/user/edit_label_info")
                .withInt("sort_id", Integer.valueOf(sort_id))
                .withString("title", title)
                .withStringArrayList("selected_label_name", selected_label_name)
                .navigation(context, requestCode);
    }

    /**
     * The maximum text length travels under "size", the same key
     * jumpSimpleInfoEditActivityForResult uses.
     */
    public static void jumpLongTextEditActivityForResult(Activity thisActivity, int requestCode, String title, String text, int mTextMaxLength) {
        build("/user/long_text_edit")
                .withString("title", title)
                .withInt("size", mTextMaxLength)
                .withString("text", text)
                .navigation(thisActivity, requestCode);
    }

    /**
     * Scene goes under "type" and joinAs under "role". Navigation runs without the Activity, so no
     * result comes back to it.
     */
    public static void jumpVideoRoomCallActivity(Activity activity, int scene, String userId, int joinAs, String roomId) {
        RouterHelper.build("/message/video_room")
                .withInt("type", scene)
                .withString("user_id", userId)
                .withInt("role", joinAs)
                .withString("id", roomId)
                .navigation();
    }

    /**
     * Album form of the big-image viewer: subject becomes "type", the photos go as a Parcelable
     * list, and show_list is a boolean.
     */
    public static void jumpAlbumBigImageActivity(boolean showList, Activity activity, int requestCode, int subject, String userId, String userName, String userAvatar, ArrayList<UserPhotoBean> urls, int position) {
        build("/trend/view_big_image")
                .withInt("type", subject)
                .withString("user_id", userId)
                .withString("nickname", userName)
                .withString("face_url", userAvatar)
                .withBoolean("show_list", showList)
                .withParcelableArrayList("list", urls)
                .withInt("index", position)
                .navigation(activity, requestCode);
    }

    //编辑基础资料
    public static void jumpEditUserInfo(Activity thisActivity, int REQUEST_CODE_EDIT_BASIC_INFO, String userId, boolean isVoice) {
        // Builds the postcard once, so both branches below send the same extras.
        Postcard postcard = RouterHelper.build("/user/edit_info")
                .withString("user_id", userId)
                .withBoolean("record_voice", isVoice);
        // With no Activity there is nothing to receive a result, so the screen is opened plainly;
        // otherwise it is started for a result with the given code.
        if (thisActivity == null) {
            postcard.navigation();
        } else {
            postcard.navigation(thisActivity, REQUEST_CODE_EDIT_BASIC_INFO);
        }
    }

    //编辑基础资料
    public static void jumpEditUserInfos(Activity thisActivity, int REQUEST_CODE_EDIT_BASIC_INFO, String userId, boolean isVoice) {
        // Same null-Activity handling as jumpEditUserInfo, but targeting "/user/edit_user_info".
        Postcard postcard = RouterHelper.build("/user/edit_user_info")
                .withString("user_id", userId)
                .withBoolean("record_voice", isVoice);
        if (thisActivity == null) {
            postcard.navigation();
        } else {
            postcard.navigation(thisActivity, REQUEST_CODE_EDIT_BASIC_INFO);
        }
    }


    public static void jumpEditBasicInfo(Activity thisActivity, int requestCode) {
        build("/user/edit_basic_info").navigation(thisActivity, requestCode);
    }

    /**
     * This two-argument jumpEditUserInfo opens "/user/edit_user_info", the route of
     * jumpEditUserInfos, not the "/user/edit_info" route of the four-argument overload.
     */
    public static void jumpEditUserInfo(Activity thisActivity, int requestCode) {
        build("/user/edit_user_info").navigation(thisActivity, requestCode);
    }

    public static void jumpEditMoreInfo(Activity activity, int requestCode) {
        build("/user/edit_more").navigation(activity, requestCode);
    }

    /**
     * Opens the same hobby route as jumpEditUserHobbyInfoActivityForResult.
     */
    public static void jumpInterest(Activity activity, int requestCode) {
        build("/user/edit_hobby_info").navigation(activity, requestCode);
    }

    /**
     * The level values are passed as strings under "tuhao" and "tuhao_remain".
     */
    public static void jumpRichLevelActivity(Activity thisActivity, String id, String nickname, String tuhao, String tuhao_remain) {
        build("/user/rich_level")
                .withString("user_id", id)
                .withString("nickname", nickname)
                .withString("tuhao", tuhao)
                .withString("tuhao_remain", tuhao_remain)
                .navigation(thisActivity);
    }

    /**
     * Outer charm-level helper; Setting.jumpCharmLevelActivity opens the same route without the
     * meili values.
     */
    public static void jumpCharmLevelActivity(Activity thisActivity, String id, String nickname, String meili, String meili_remain) {
        build("/user/charm_level")
                .withString("user_id", id)
                .withString("nickname", nickname)
                .withString("meili", meili)
                .withString("meili_remain", meili_remain)
                .navigation(thisActivity);
    }

    /**
     * Text, hint and maximum length (under "size") go to the editor, and the result returns with
     * the caller's code.
     */
    public static void jumpSimpleInfoEditActivityForResult(Activity thisActivity, int requestCode, String title, String info, String designatedHint, int maxLength) {
        build("/user/simple_info_edit")
                .withString("title", title)
                .withString("text", info)
                .withString("hint_text", designatedHint)
                .withInt("size", maxLength)
                .navigation(thisActivity, requestCode);
    }

    /**
     * The current choice travels under "defaultChoiceCode".
     */
    public static void jumpChoiceProfessionActivityForResult(Activity thisActivity, int requestCode, String info) {
        RouterHelper.build("/user/edit_choose_profession")
                .withString("defaultChoiceCode", info)
                .navigation(thisActivity, requestCode);
    }

    public static void jumpChoiceLLabelActivityForResult(Activity thisActivity, int requestCode, String title) {
        build("/user/choice_label")
                .withString("title", title)
                .navigation(thisActivity, requestCode);
    }

    public static void jumpRealPersonSubmitActivity(Activity activity, String path) {
        build("/user/real_person_auth_submit")
                .withString("path", path)
                .navigation(activity);
    }

    public static void jumpRealPersonAuthTipsActivity(Context context) {
        build("/user/real_person_auth_tips").navigation(context);
    }

    public static void jumpSelectAddressActivityForResult(Activity thisActivity, int requestCode) {
        RouterHelper.build("/user/select_address").navigation(thisActivity, requestCode);
    }

    /**
     * The list items must be Parcelable; the list is sent under "object".
     */
    public static void jumpCardiacSuccessActivity(Context context, ArrayList<? extends Parcelable> user) {
        RouterHelper.build("/message/cardiac_success")
                .withParcelableArrayList("object", user)
                .navigation(context);
    }

    /**
     * Opens voice matching only when the live room provider reports it is initialised. Each
     * attempt logs a zegoIsReady event with true or false.
     */
    public static void jumpVoiceMatchActivity(Context context, VoiceUser user) {
        if (ProviderHelper.getLiveRoomProvider(context).isLiveRoomInit()) {
            AnalyticsUtils.zegoIsReady(context, "jumpVoiceMatchActivity", true);
            RouterHelper.build("/message/voice_match")
                    .withParcelable("object", user)
                    .navigation(context);
        } else {
            // The failure is logged before the toast, so it is recorded even though nothing opens.
            AnalyticsUtils.zegoIsReady(context, "jumpVoiceMatchActivity", false);
            Toaster.show(context.getString(R.string.error_init_live_room));
        }
    }

    /**
     * Overload without a user: it tests the busy line first, then initialisation.
     */
    public static void jumpVoiceMatchActivity(Context context) {
        // A busy line returns before any analytics event is logged, so only the initialisation
        // outcome is ever recorded here.
        if (ProviderHelper.getLiveRoomProvider(context).isBusyLine()) {
            Toaster.show(context.getString(R.string.error_live_room_busy_line));
            return;
        }
        if (ProviderHelper.getLiveRoomProvider(context).isLiveRoomInit()) {
            AnalyticsUtils.zegoIsReady(context, "jumpVoiceMatchActivity", true);
            RouterHelper.build("/message/voice_match")
                    .navigation(context);
        } else {
            AnalyticsUtils.zegoIsReady(context, "jumpVoiceMatchActivity", false);
            Toaster.show(context.getString(R.string.error_init_live_room));
        }
    }

    /**
     * InviteUser goes as a Parcelable under "object".
     */
    public static void jumpVoiceMatchAnswerActivity(Context context, InviteUser user) {
        RouterHelper.build("/message/voice_match_answer")
                .withParcelable("object", user)
                .navigation(context);
    }

    public static void jumpVoiceMatchSuccessActivity(Context context, VoiceMatchTopic topic) {
        // topic must not be null, because its answers are read to fill "list"; the topic itself is
        // also sent under "object".
        RouterHelper.build("/message/voice_match_after").withParcelable("object", topic).withParcelableArrayList("list", topic.getAnswers()).navigation(context);
    }

    // Intentionally does nothing.
    public static void jumpVoiceMatchAnswerActivity(Context context, CustomMsgVoiceMatch msg) {
    }

    // Intentionally does nothing.
    public static void jumpVoiceMatchSuccessActivity(Context context, InviteUser inviteUser) {
    }

    // Intentionally does nothing.
    public static void jumpVoiceMatchSuccessActivity(Context context, CustomMsgVoiceMatch msg) {
    }


    // Intentionally does nothing.
    public static void jumpVoiceMatchSuccessActivity(Context context, CustomMsgVoiceMatch msg,
                                                     CustomVoiceMatchAnswer customVoiceMatchAnswer) {
    }

    public static void jumpGroupPrivateMessageActivity(Activity activity, int requestCode, String groupId) {
        RouterHelper.build("/message/group_private_message")
                .withString("group_id", groupId)
                .navigation(activity, requestCode);
    }

    /**
     * goldCode is sent under "text" and the amount under "number". Navigation uses no caller
     * context.
     */
    public static void jumpRechargeRedPacket(String goldCode, String rechargeableAmount) {
        build("/message/recharge_red_packet")
                .withString("text", goldCode)
                .withString("number", rechargeableAmount)
                .navigation();
    }

    /**
     * This and the following dialog helpers pass a single payload under "object" and open without
     * a caller context.
     */
    public static void jumpGroupInviteDialogActivity(String object) {
        build("/message/red_packet_join_group")
                .withString("object", object)
                .navigation();
    }

    public static void jumpHighQualityGirlDialogActivity(String object) {
        build("/message/high_quality_girl")
                .withString("object", object)
                .navigation();
    }

    public static void jumpCommonWithImageDialogActivity(String object) {
        build("/message/common_dialog_with_image")
                .withString("object", object)
                .navigation();
    }

    public static void jumpChatCardRuleDialogActivity() {
        build("/message/chat_card_rule_dialog_activity")
                .navigation();
    }

    public static void jumpVipBoundsDialogActivity(String object) {
        build("/message/vip_bonus_dialog")
                .withString("object", object)
                .navigation();
    }

    public static void jumpCommonWarningDialogActivity(String object) {
        build("/message/common_warning")
                .withString("object", object)
                .navigation();
    }

    /**
     * Here object is an int rather than a string, under the same "object" key.
     */
    public static void jumpGivePartyDialogActivity(int object, String text) {
        build("/message/give")
                .withInt("object", object)
                .withString("text", text)
                .navigation();
    }

    /**
     * Status and order id go under "pay_result_status" and "pay_orderId"; the result returns under
     * REQUEST_CODE_PAY.
     */
    public static void jumpPayResultActivity(Activity activity, String status, String orderId, int REQUEST_CODE_PAY) {
        build("/user/pay_result")
                .withString("pay_result_status", status)
                .withString("pay_orderId", orderId)
                .navigation(activity, REQUEST_CODE_PAY);
    }

    /**
     * Adds the payment method name under "param_pay_name".
     */
    public static void jumpPayResultActivity(Activity activity, String status, String orderId, int REQUEST_CODE_PAY, String payName) {
        build("/user/pay_result")
                .withString("pay_result_status", status)
                .withString("pay_orderId", orderId)
                .withString("param_pay_name", payName)
                .navigation(activity, REQUEST_CODE_PAY);
    }

    /**
     * Enters a live room after two checks in order: initialisation first, then the busy line.
     */
    public static void jumpLiveRoomActivity(Context context, int enterType, String id, String topic, String useId, String face) {
        // Not initialised: show a toast, log false and stop.
        if (!ProviderHelper.getLiveRoomProvider(context).isLiveRoomInit()) {
            Toaster.show(context.getString(R.string.error_init_live_room));
            AnalyticsUtils.zegoIsReady(context, "jumpLiveRoomActivity", false);
            return;
        }
        // A busy line blocks entry only when the user is not already in a voice group room. For
        // example, busy with isLoginVoiceGroupRoom true still proceeds.
        if (ProviderHelper.getLiveRoomProvider(context).isBusyLine() &&
                !ProviderHelper.getLiveRoomProvider(context).isLoginVoiceGroupRoom()) {
            Toaster.show(context.getString(R.string.error_live_room_busy_line));
            return;
        }
        // Success is logged before navigation.
        AnalyticsUtils.zegoIsReady(context, "jumpLiveRoomActivity", true);
        build("/live/live_room")
                .withInt("type", enterType)
                .withString("id", id)
                .withString("text", topic)
                .withString("user_id", useId)
                .withString("face_url", face)
                .navigation(context);
    }

    /**
     * Same gates; this overload sends action under "giftId" instead of topic and owner details.
     */
    public static void jumpLiveRoomActivity(Context context, int enterType, String id, String action) {
        if (!ProviderHelper.getLiveRoomProvider(context).isLiveRoomInit()) {
            Toaster.show(context.getString(R.string.error_init_live_room));
            AnalyticsUtils.zegoIsReady(context, "jumpLiveRoomActivity", false);
            return;
        }
        if (ProviderHelper.getLiveRoomProvider(context).isBusyLine() &&
                !ProviderHelper.getLiveRoomProvider(context).isLoginVoiceGroupRoom()) {
            Toaster.show(context.getString(R.string.error_live_room_busy_line));
            return;
        }
        AnalyticsUtils.zegoIsReady(context, "jumpLiveRoomActivity", true);
        build("/live/live_room")
                .withInt("type", enterType)
                .withString("id", id)
                .withString("giftId", action)
                .navigation(context);
    }

    public static void jumpLiveSquareActivity(Context context) {
        build("/live/live_square").navigation(context);
    }

    /**
     * The room id goes under "id" and action as an int.
     */
    public static void jumpLiveRoomOnlineUserActivity(Activity context, String room_id, int action, int requestCode) {
        build("/live/live_room_online_user")
                .withString("id", room_id)
                .withInt("action", action)
                .navigation(context, requestCode);
    }

    /**
     * Same extras as getGiftInputFragment, on the live gift-input route.
     */
    public static Fragment getLiveGiftInputFragment(Context context, boolean isDarkMode, boolean isOnlyGift, boolean enableGiftCombo, int inputCategory, int type, String id, String name, String avatar) {
        return (Fragment) RouterHelper.build("/live/gift_input")
                .withBoolean("isDarkMode", isDarkMode)
                .withBoolean("isOnlyGift", isOnlyGift)
                .withBoolean("enableGiftCombo", enableGiftCombo)
                .withInt("action", inputCategory)
                .withInt("type", type)
                .withString("id", id)
                .withString("name", name)
                .withString("face_url", avatar)
                .navigation(context);
    }

    public static void jumpLiveRoomCloseActivity(Context context, String id, String user_id, String nickname, String face_url) {
        build("/live/live_room_close")
                .withString("id", id)
                .withString("user_id", user_id)
                .withString("nickname", nickname)
                .withString("face_url", face_url)
                .navigation(context);
    }

    /**
     * Seat invite: index is an int and every other value a string; there is no caller context.
     */
    public static void jumpLiveRoomInviteSeatDialog(String id, String userId, String nickname, String face_url, int index, String type) {
        build("/live/live_room_invite_seat")
                .withString("id", id)
                .withString("user_id", userId)
                .withString("nickname", nickname)
                .withString("face_url", face_url)
                .withInt("index", index)
                .withString("type", type)
                .navigation();
    }

    /**
     * number is sent as an int beside the string fields.
     */
    public static void jumpLiveRoomInviteDialog(String id, String userId, String face_url, String text, int number, String title) {
        build("/live/live_room_invite")
                .withString("id", id)
                .withString("user_id", userId)
                .withString("face_url", face_url)
                .withString("text", text)
                .withString("title", title)
                .withInt("number", number)
                .navigation();
    }

    public static void jumpVoicePartyActivity(Context context) {
        build("/live/voice_party").navigation(context);
    }

    public static void jumpFollowLiveRoom(Context context) {
        build("/live/follow_live_room").navigation(context);
    }

    public static void jumpLiveRoomGiftHistoryActivity(Context context, String id) {
        build("/live/live_room_gift_history")
                .withString("id", id)
                .navigation(context);
    }

    /**
     * ARouter builds the fragment for this route, which is cast to YiQiBaseDialogFragment; the
     * caller is the one who shows it.
     */
    public static YiQiBaseDialogFragment<?> getFastPayFragment(Context context) {
        return (YiQiBaseDialogFragment<?>) build("/user/fast_pay")
                .navigation(context);
    }

    /**
     * Adds subTitle and giftBag strings to the fragment's arguments.
     */
    public static YiQiBaseDialogFragment<?> getFastPayFragment(Context context, String subTitle, String giftBag) {
        return (YiQiBaseDialogFragment<?>) build("/user/fast_pay")
                .withString("subTitle", subTitle)
                .withString("giftBag", giftBag)
                .navigation(context);
    }

    /**
     * The prepared Intent is passed whole as a Parcelable under "object", and the created
     * DialogFragment is returned for the caller to show.
     */
    public static DialogFragment getWebPopFragment(Context context, Intent intent) {
        return (DialogFragment) build("/app/web_dialog").withParcelable("object", intent)
                .navigation(context);
    }

    public static YiQiBaseDialogFragment<?> getChildDialogFragment(Context context) {
        return (YiQiBaseDialogFragment<?>) build("/user/child_mode_dialog").navigation(context);
    }

    /**
     * Builds the popup configuration Intent around the url, then delegates to the Intent overload.
     */
    public static DialogFragment getWebPopFragment(Context context, String url) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        // The option values are fixed here: height 80, btnBack and btnClose false,
        // closeOnClickOverlay true.
        intent.putExtra("height", 80);
        intent.putExtra("btnBack", false);
        intent.putExtra("btnClose", false);
        intent.putExtra("closeOnClickOverlay", true);
        return RouterHelper.getWebPopFragment(context, intent);
    }

    /**
     * The user id goes under "user_id", with name, avatar and content as strings; the created
     * DialogFragment is returned.
     */
    public static DialogFragment getClipGiftDialogFragment(Context context, String id, String name, String face_url, String content) {
        return (DialogFragment) build("/home/clip_gift")
                .withString("user_id", id)
                .withString("name", name)
                .withString("face_url", face_url)
                .withString("content", content)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(context);
    }

    /**
     * The group id is the only argument of the returned join dialog.
     */
    public static DialogFragment getGroupJoinFragment(Context context, String groupId) {
        return (DialogFragment) build("/group/group_join").withString("group_id", groupId).navigation(context);
    }

    /**
     * The isCalling int is sent under "closeChatUp".
     */
    public static void jumpMsgSettingActivity(Activity context, int requestCode, int isCalling) {
        build("/message/message_setting")
                .withInt("closeChatUp", isCalling)
                .navigation(context, requestCode);
    }

    /**
     * obj travels serialised under "list".
     */
    public static void jumpLiveRoomSetManagerActivity(Activity context, String id, Serializable obj) {
        RouterHelper.build("/live/live_room_manager_set")
                .withString("id", id)
                .withSerializable("list", obj)
                .navigation(context);
    }

    /**
     * Fixed request code 101; the current notice goes under "text".
     */
    public static void jumpLiveRoomNoticeEditActivity(Activity context, String id, String notice) {
        RouterHelper.build("/live/live_room_notice_edit")
                .withString("id", id)
                .withString("text", notice)
                .navigation(context, 101);
    }

    /**
     * Groups the settings-area routes. Every helper is static and takes a Context, except
     * jumpCharmLevelActivity, which takes an Activity.
     */
    public static class Setting {
        public static void jumpSettingActivity(Context context, String mMeili) {
            RouterHelper.build("/user/setting")
                    .withString("meili", mMeili)
                    .navigation(context);
        }

        public static void jumpChildMode(Context context) {
            build("/user/child_mode_normal").navigation(context);
        }

        public static void jumpCloseChildMode(Context context) {
            build("/user/close_child_mode").navigation(context);
        }

        /**
         * isOpenChildMode is sent as the boolean "isOpen".
         */
        public static void jumpChildModeInputPassword(Context context, boolean isOpenChildMode) {
            build("/user/inpu_password")
                    .withBoolean("isOpen", isOpenChildMode)
                    .navigation(context);
        }

        /**
         * The entered password and the same "isOpen" flag are passed to the verification route.
         */
        public static void jumpChildModeVerifyPassword(Context context, String password, boolean isOpenChildMode) {
            build("/user/verify_password")
                    .withString("password", password)
                    .withBoolean("isOpen", isOpenChildMode)
                    .navigation(context);
        }

        /**
         * Opens the charge settings URL in the generic web route with an empty title.
         */
        public static void jumpChargeActivity(Context context, String mMeili) {
            RouterHelper.build("/app/web")
                    .withString("title", "")
                    .withString("url", ConfigConstants.Web.WEB_USER_SETCHARGE)
                    .navigation(context);
        }

        public static void jumpPrivacyActivity(Context context) {
            RouterHelper.build("/user/setting_privacy").navigation(context);
        }

        public static void jumpNewMessageActivity(Context context) {
            RouterHelper.build("/user/setting_new_msg").navigation(context);
        }

        public static void jumpBlacklistActivity(Context context) {
            RouterHelper.build("/user/setting_blacklist").navigation(context);
        }

        /**
         * text is sent under "action" and action under "level", the same "level" key
         * jumpReportActivity uses.
         */
        public static void jumpFeedbackActivity(Context context, String text, int type, int action, String id, String user_id, String from) {
            RouterHelper.build("/user/setting_feedback")
                    .withString("action", text)
                    .withInt("type", type)
                    .withInt("level", action)
                    .withString("user_id", id)
                    .withString("id", user_id)
                    .withString("resourceId", from)
                    .navigation(context);
        }

        public static void jumpAboutYiQiActivity(Context context) {
            RouterHelper.build("/user/about_yiqi").navigation(context);
        }

        public static void jumpAccountAndSafeActivity(Context context) {
            RouterHelper.build("/user/account_and_security").navigation(context);
        }

        public static void jumpSetNewPasswordActivity(Context context) {
            RouterHelper.build("/login/account_set_new_password").navigation(context);
        }

        /**
         * Sends only id and nickname, without the meili values the outer jumpCharmLevelActivity
         * passes.
         */
        public static void jumpCharmLevelActivity(Activity context, String mInfoId, String mNickname) {
            ARouter.getInstance().build("/user/charm_level")
                    .withString("user_id", mInfoId)
                    .withString("nickname", mNickname)
                    .navigation(context);
        }

        public static void jumpLanguageActivity(Context context) {
            RouterHelper.build("/user/setting_language").navigation(context);
        }

        public static void jumpDeveloperActivity(Context context) {
            RouterHelper.build("/login/developer_setting").navigation(context);
        }

        public static void jumpPermissionSetActivity(Context context) {
            RouterHelper.build("/user/permission_set").navigation(context);
        }
    }


    /**
     * Plain launch; the Activity serves only as the starting context and no result is requested.
     */
    public static void jumpFirstRecharge(Activity context) {
        build("/user/recharge_first")
                .navigation(context);
    }

    /**
     * Video-show launch gated on live room initialisation. premium goes under "online" and
     * location under "city".
     */
    public static void jumpVideoShowActivity(Context context, String user_id, String user_name, String url, String age, String video, String location, String price,boolean premium,String labelText,String from) {
        // Logs the readiness event with true before navigating, and with false after showing the
        // error toast.
        if(ProviderHelper.getLiveRoomProvider(context).isLiveRoomInit()){
            AnalyticsUtils.zegoIsReady(context,"jumpVideoShowActivity",true);
            build("/live/video_show")
                    .withString("user_id", user_id)
                    .withString("nickname", user_name)
                    .withString("showCover", url)
                    .withString("age", age)
                    .withString("city",location)
                    .withString("videoShow",video)
                    .withString("price",price)
                    .withBoolean("online",premium)
                    .withString("labelText",labelText)
                    .withString("pageFrom",from)
                    .navigation(context);
        }else{
            Toaster.show(context.getString(R.string.error_init_live_room));
            AnalyticsUtils.zegoIsReady(context,"jumpVideoShowActivity",false);
        }
    }

    /**
     * Call-room launch behind the same initialisation gate; object is serialised under "object".
     */
    public static void jumpC2cCallRoomActivity(Context context, String action, String from, Serializable object) {
        if(ProviderHelper.getLiveRoomProvider(context).isLiveRoomInit()){
            AnalyticsUtils.zegoIsReady(context,"jumpC2cCallRoomActivity",true);
            build("/live/live_c2c_call_room")
                    .withString("action", action)
                    .withSerializable("object", object)
                    .withString("pageFrom", from)
                    .navigation(context);
        }else{
            Toaster.show(context.getString(R.string.error_init_live_room));
            AnalyticsUtils.zegoIsReady(context,"jumpC2cCallRoomActivity",false);
        }
    }

    /**
     * Same gate for video matching; action is an int.
     */
    public static void jumpVideoMatchActivity(Context context, int action, String from) {
        if(ProviderHelper.getLiveRoomProvider(context).isLiveRoomInit()){
            AnalyticsUtils.zegoIsReady(context,"jumpVideoMatchActivity",true);
            build("/live/video_match")
                    .withInt("action", action)
                    .withString("pageFrom", from)
                    .navigation(context);
        }else{
            Toaster.show(context.getString(R.string.error_init_live_room));
            AnalyticsUtils.zegoIsReady(context,"jumpVideoMatchActivity",false);
        }
    }

    /**
     * object is serialised under "object"; no live room checks are made.
     */
    public static void jumpVideoMatchInviteActivity(Context context, Serializable object) {
        build("/live/video_match_invite")
                .withSerializable("object", object)
                .navigation(context);
    }

    public static void jumpBeforeVideoMatchActivityActivity(Context context, Serializable inviteUser) {
        build("/live/before_video_match_invite")
                .withSerializable("object", inviteUser)
                .navigation(context);
    }

    public static void jumpCallEndReminderDialogActivity(Context context, String face_url, String nickname) {
        build("/live/call_end_reminder")
                .withString("icon", face_url)
                .withString("text", nickname)
                .navigation(context);
    }

    public static void jumpAuctionRecordActivity(Context context, String userId) {
        build("/live/auction_record")
                .withString("user_id", userId)
                .navigation(context);
    }

    /**
     * Beauty settings need a free line and no active voice group room, then an initialised live
     * room.
     */
    public static void jumpBeautyActivity(Context context) {
        // Unlike jumpLiveRoomActivity, being in a voice group room blocks this screen too.
        if (ProviderHelper.getLiveRoomProvider(context).isBusyLine()
                || ProviderHelper.getLiveRoomProvider(context).isLoginVoiceGroupRoom()) {
            Toaster.show(context.getString(R.string.error_live_room_busy_line));
            return;
        }
        // No analytics event is logged on either branch here.
        if (ProviderHelper.getLiveRoomProvider(context).isLiveRoomInit()) {
            build("/beauty/video_beauty_set").navigation(context);
        } else {
            Toaster.show(context.getString(R.string.error_init_live_room));
        }
    }


    /**
     * ARouter resolves provider routes to a provider instance rather than starting anything, and
     * caches it, so repeated calls return the same object. The cast throws ClassCastException if
     * the route is bound to another type.
     */
    public static PayProvider payProvider() {
       Object provider= ARouter.getInstance()
                .build("/pay/provider_pay")
                .navigation();
        return (PayProvider) provider;
    }

    /**
     * subject is an int under "type", and the subject bean is serialised.
     */
    public static void jumpTrendLoveActivity(Context context, int subject, Serializable loveSubjectBean) {
        build("/trend/trends_love")
                .withInt("type", subject)
                .withSerializable("love_subject", loveSubjectBean)
                .navigation(context);
    }

    /**
     * The room themes are serialised under "list".
     */
    public static void jumpRoomCreateDialogActivity(Context context, Serializable roomThemes) {
        build("/live/live_room_create")
                .withSerializable("list", roomThemes)
                .navigation(context);
    }


    /**
     * The minimum gold amount goes under "minGoldAmount" beside the group id.
     */
    public static DialogFragment getJoinRedPackage(Context context, String group_id, int mGoldAmount) {
        return (DialogFragment) build("/message/joinGroupRedPackage")
                .withString("group_id", group_id)
                .withInt("minGoldAmount", mGoldAmount)
                .navigation(context);
    }

    /**
     * Host dialog route carrying two Intents, under "intentData" and "intentStartData".
     */
    public static void jumpShowDialogActivity(Context context, String dialogPath, Intent startIntent, Intent dataIntent) {
        build("/user/dialog_activity")
                .withString("dialogPath", dialogPath)
                .withParcelable("intentData", dataIntent)
                .withParcelable("intentStartData", startIntent)
                .navigation(context);
    }

    /**
     * Host dialog route carrying only dialogPath.
     */
    public static void jumpShowChildDialogFragment(Context context, String dialogPath) {
        build("/user/dialog_activity")
                .withString("dialogPath", dialogPath)
                .navigation(context);
    }
    //我的实名
    public static void jumpMyAuthActivity(Context context) {
        build("/user/my_auth")
                .navigation(context);
    }
    //聊天记录
    public static void jumpChatHistory(Activity context,String toUserId, int requestCode) {
        // Chat history for a result; the partner id goes under "user_id".
        build("/message/chat_history")
                .withString("user_id",toUserId).navigation(context,requestCode);
    }

    public static void jumpGirlAuthNameIdActivity(Activity activity) {
        build("/login/girl_auth_nameId").navigation(activity);
    }

    /**
     * step is an int; the id code goes under "code" and the birthday under "birthday".
     */
    public static void jumpGirlUploadAvatorActivity(Activity activity, int from, String nickname, String idCode, String birthdayShow) {
        build("/login/girl_upload_photo")
                .withInt("step",from)
                .withString("nickname",nickname)
                .withString("code",idCode)
                .withString("birthday",birthdayShow)
                .navigation(activity);
    }

    /**
     * This overload sends no "step". model goes under "shareData" and source under "code", the key
     * the other overload uses for the id code.
     */
    public static void jumpGirlUploadAvatorActivity(Activity activity, String name, String birthday,
                                                    String model, String phone, String pwd, String source) {
        build("/login/girl_upload_photo")
                .withString("nickname",name)
                .withString("birthday",birthday)
                .withString("shareData",model)
                .withString("phone",phone)
                .withString("pwd",pwd)
                .withString("code",source)
                .navigation(activity);
    }

    /**
     * Sends only step.
     */
    public static void jumpGirlUploadAvatorActivity(Activity activity, int from) {
        build("/login/girl_upload_photo").withInt("step",from).navigation(activity);
    }

    public static void jumpWithNameGirlUploadAvatorActivity(Activity activity,int from,String nickname) {
        build("/login/girl_upload_photo").withInt("step",from).withString("nickname",nickname).navigation(activity);
    }

    /**
     * id goes under "index", alongside nickname, code and birthday.
     */
    public static void jumpGirlAuthPhoneActivity(Activity activity, int id, String name, String idCode, String birthday) {
        build("/login/girl_auth_phone")
                .withInt("index",id)
                .withString("nickname",name)
                .withString("code",idCode)
                .withString("birthday",birthday)
                .navigation(activity);
    }
    public static void jumpGirlAuthPhoneActivity(Activity activity, int id, String name) {
        build("/login/girl_auth_phone").withInt("index",id)
                .withString("nickname",name)
                .navigation(activity);
    }

    /**
     * exist is sent under "auth".
     */
    public static void jumpGirlAuthResultActivity(Activity activity,String exist) {
        build("/login/girl_auth_result").withString("auth",exist).navigation(activity);
    }
}
