/*
 * Registers the user group's fifty routes with the router. loadInto writes one RouteMeta per path
 * into the caller's map, recording the target class and whether the route is an activity or a
 * fragment. For routes that take extras, it also records a map from each extra name to the type
 * code used when that extra is read back. Three routes are of fragment type and the rest are
 * activities. Nothing is stored on the instance, so a repeated call only rewrites the same fifty
 * keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mirovia.chat.user.mvp.ui.activity.AccountAndSafeActivity;
import com.mirovia.chat.user.mvp.ui.activity.AlbumActivity;
import com.mirovia.chat.user.mvp.ui.activity.AuthTipsActivity;
import com.mirovia.chat.user.mvp.ui.activity.CashWithdrawalActivity;
import com.mirovia.chat.user.mvp.ui.activity.CharmLevelActivity;
import com.mirovia.chat.user.mvp.ui.activity.ChooseAddressActivity;
import com.mirovia.chat.user.mvp.ui.activity.FirstRechargeActivity;
import com.mirovia.chat.user.mvp.ui.activity.FragmentDialogActivity;
import com.mirovia.chat.user.mvp.ui.activity.GoldDetailsActivity;
import com.mirovia.chat.user.mvp.ui.activity.GoldRechargeActivity;
import com.mirovia.chat.user.mvp.ui.activity.IntegralDetailActivity;
import com.mirovia.chat.user.mvp.ui.activity.LongTextEditActivity;
import com.mirovia.chat.user.mvp.ui.activity.MyAuthActivity;
import com.mirovia.chat.user.mvp.ui.activity.MyIncomeActivity;
import com.mirovia.chat.user.mvp.ui.activity.MyPhotoAlbumActivity;
import com.mirovia.chat.user.mvp.ui.activity.MyTrendsActivity;
import com.mirovia.chat.user.mvp.ui.activity.MyVisitorActivity;
import com.mirovia.chat.user.mvp.ui.activity.PayResultActivity;
import com.mirovia.chat.user.mvp.ui.activity.RichLevelActivity;
import com.mirovia.chat.user.mvp.ui.activity.SelectPayActivity;
import com.mirovia.chat.user.mvp.ui.activity.SimpleInfoEditActivity;
import com.mirovia.chat.user.mvp.ui.activity.SubmitRealNameAuthActivity;
import com.mirovia.chat.user.mvp.ui.activity.SubmitRealPeopleActivity;
import com.mirovia.chat.user.mvp.ui.activity.UserDetailActivity;
import com.mirovia.chat.user.mvp.ui.activity.edit.ChoiceLabelActivity;
import com.mirovia.chat.user.mvp.ui.activity.edit.ChoiceProfessionActivity;
import com.mirovia.chat.user.mvp.ui.activity.edit.EditBasicInfoActivity;
import com.mirovia.chat.user.mvp.ui.activity.edit.EditPersonalProfileActivity;
import com.mirovia.chat.user.mvp.ui.activity.edit.EditUserMoreActivity;
import com.mirovia.chat.user.mvp.ui.activity.edit.EditUserProfileActivity;
import com.mirovia.chat.user.mvp.ui.activity.edit.GiftDisplayActivity;
import com.mirovia.chat.user.mvp.ui.activity.edit.HobbyActivity;
import com.mirovia.chat.user.mvp.ui.activity.edit.LabelActivity;
import com.mirovia.chat.user.mvp.ui.activity.edit.TemporarySetActivity;
import com.mirovia.chat.user.mvp.ui.activity.setting.AboutActivity;
import com.mirovia.chat.user.mvp.ui.activity.setting.BlacklistActivity;
import com.mirovia.chat.user.mvp.ui.activity.setting.ChargeActivity;
import com.mirovia.chat.user.mvp.ui.activity.setting.ChildDialogFragment;
import com.mirovia.chat.user.mvp.ui.activity.setting.ChildModeActivity;
import com.mirovia.chat.user.mvp.ui.activity.setting.CloseChildModeActivity;
import com.mirovia.chat.user.mvp.ui.activity.setting.FeedbackActivity;
import com.mirovia.chat.user.mvp.ui.activity.setting.LanguageActivity;
import com.mirovia.chat.user.mvp.ui.activity.setting.MessageNotifyActivity;
import com.mirovia.chat.user.mvp.ui.activity.setting.PermissionSetActivity;
import com.mirovia.chat.user.mvp.ui.activity.setting.PrivacyActivity;
import com.mirovia.chat.user.mvp.ui.activity.setting.SettingActivity;
import com.mirovia.chat.user.mvp.ui.activity.setting.SettingPasswordActivity;
import com.mirovia.chat.user.mvp.ui.activity.setting.VerifyPasswordActivity;
import com.mirovia.chat.user.mvp.ui.fragment.FastPayDialogFragment;
import com.mirovia.chat.user.mvp.ui.fragment.MineFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  /**
   * The atlas map belongs to the caller and must be non-null, since the first put would otherwise
   * throw. Each call adds or replaces fifty entries and removes none, and all fifty keys are
   * distinct, so no put in this method overwrites another.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // On every line the key and the path argument are the same string, so renaming a route means
    // changing both. The group argument is always "user". Paths are used exactly as written, so a
    // caller must pass this spelling, and the -1 and Integer.MIN_VALUE priority and extra
    // arguments are the same on all entries.
    atlas.put("/user/about_yiqi", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/user/about_yiqi", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/account_and_security", RouteMeta.build(RouteType.ACTIVITY, AccountAndSafeActivity.class, "/user/account_and_security", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/cash_withdrawal", RouteMeta.build(RouteType.ACTIVITY, CashWithdrawalActivity.class, "/user/cash_withdrawal", "user", null, -1, Integer.MIN_VALUE));
    // All four extras use code 8. The rich_level route below takes user_id and nickname with the
    // same code, so the two screens share those keys and differ only in their other two.
    atlas.put("/user/charm_level", RouteMeta.build(RouteType.ACTIVITY, CharmLevelActivity.class, "/user/charm_level", "user", new HashMap<String, Integer>() {{put("meili", 8); put("user_id", 8); put("nickname", 8); put("meili_remain", 8); }}, -1, Integer.MIN_VALUE));
    // Registered as FRAGMENT, so resolving this path yields an instance of the class rather than
    // starting an activity. It declares no extras.
    atlas.put("/user/child_mode_dialog", RouteMeta.build(RouteType.FRAGMENT, ChildDialogFragment.class, "/user/child_mode_dialog", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/child_mode_normal", RouteMeta.build(RouteType.ACTIVITY, ChildModeActivity.class, "/user/child_mode_normal", "user", null, -1, Integer.MIN_VALUE));
    // title, coded 8, is the only extra here. The same key and code recur on the gift and label
    // edit routes.
    atlas.put("/user/choice_label", RouteMeta.build(RouteType.ACTIVITY, ChoiceLabelActivity.class, "/user/choice_label", "user", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/close_child_mode", RouteMeta.build(RouteType.ACTIVITY, CloseChildModeActivity.class, "/user/close_child_mode", "user", null, -1, Integer.MIN_VALUE));
    // Three of the four extras use code 10, the most of any route in this group, and dialogPath is
    // the only one coded 8.
    atlas.put("/user/dialog_activity", RouteMeta.build(RouteType.ACTIVITY, FragmentDialogActivity.class, "/user/dialog_activity", "user", new HashMap<String, Integer>() {{put("dialogPath", 8); put("intentData", 10); put("intentStartData", 10); put("object", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/edit_basic_info", RouteMeta.build(RouteType.ACTIVITY, EditBasicInfoActivity.class, "/user/edit_basic_info", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/edit_choose_profession", RouteMeta.build(RouteType.ACTIVITY, ChoiceProfessionActivity.class, "/user/edit_choose_profession", "user", null, -1, Integer.MIN_VALUE));
    // This route and the label edit route below declare the same two extras, with title coded 8
    // and sort_id coded 3.
    atlas.put("/user/edit_gift_info", RouteMeta.build(RouteType.ACTIVITY, GiftDisplayActivity.class, "/user/edit_gift_info", "user", new HashMap<String, Integer>() {{put("title", 8); put("sort_id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/edit_hobby_info", RouteMeta.build(RouteType.ACTIVITY, HobbyActivity.class, "/user/edit_hobby_info", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/edit_info", RouteMeta.build(RouteType.ACTIVITY, EditPersonalProfileActivity.class, "/user/edit_info", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/edit_label_info", RouteMeta.build(RouteType.ACTIVITY, LabelActivity.class, "/user/edit_label_info", "user", new HashMap<String, Integer>() {{put("title", 8); put("sort_id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/edit_more", RouteMeta.build(RouteType.ACTIVITY, EditUserMoreActivity.class, "/user/edit_more", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/edit_user_info", RouteMeta.build(RouteType.ACTIVITY, EditUserProfileActivity.class, "/user/edit_user_info", "user", null, -1, Integer.MIN_VALUE));
    // A fragment route with no extras. Like the other two fragment routes in this group, it passes
    // null for the parameter map.
    atlas.put("/user/fast_pay", RouteMeta.build(RouteType.FRAGMENT, FastPayDialogFragment.class, "/user/fast_pay", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/gold_flow_details", RouteMeta.build(RouteType.ACTIVITY, GoldDetailsActivity.class, "/user/gold_flow_details", "user", null, -1, Integer.MIN_VALUE));
    // isOpen is coded 0, the only code-0 key apart from the same key on verify_password below.
    atlas.put("/user/inpu_password", RouteMeta.build(RouteType.ACTIVITY, SettingPasswordActivity.class, "/user/inpu_password", "user", new HashMap<String, Integer>() {{put("isOpen", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/integral_details_record", RouteMeta.build(RouteType.ACTIVITY, IntegralDetailActivity.class, "/user/integral_details_record", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/long_text_edit", RouteMeta.build(RouteType.ACTIVITY, LongTextEditActivity.class, "/user/long_text_edit", "user", null, -1, Integer.MIN_VALUE));
    // The trend group registers a route with the same last segment, main. The two stay distinct
    // only through their group prefix, which is also the key.
    atlas.put("/user/main", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/user/main", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/my_auth", RouteMeta.build(RouteType.ACTIVITY, MyAuthActivity.class, "/user/my_auth", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/my_income", RouteMeta.build(RouteType.ACTIVITY, MyIncomeActivity.class, "/user/my_income", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/my_photo_album", RouteMeta.build(RouteType.ACTIVITY, MyPhotoAlbumActivity.class, "/user/my_photo_album", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/my_trends", RouteMeta.build(RouteType.ACTIVITY, MyTrendsActivity.class, "/user/my_trends", "user", null, -1, Integer.MIN_VALUE));
    // complete_progress is the only extra in this file coded 6, and chat_vip uses 3.
    atlas.put("/user/my_visitor_record", RouteMeta.build(RouteType.ACTIVITY, MyVisitorActivity.class, "/user/my_visitor_record", "user", new HashMap<String, Integer>() {{put("chat_vip", 3); put("complete_progress", 6); }}, -1, Integer.MIN_VALUE));
    // Three extras, all coded 8, so a caller passes each of them with the same code-8 type.
    atlas.put("/user/pay_result", RouteMeta.build(RouteType.ACTIVITY, PayResultActivity.class, "/user/pay_result", "user", new HashMap<String, Integer>() {{put("param_pay_name", 8); put("pay_orderId", 8); put("pay_result_status", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/pay_way_select", RouteMeta.build(RouteType.ACTIVITY, SelectPayActivity.class, "/user/pay_way_select", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/permission_set", RouteMeta.build(RouteType.ACTIVITY, PermissionSetActivity.class, "/user/permission_set", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/real_name_auth_submit", RouteMeta.build(RouteType.ACTIVITY, SubmitRealNameAuthActivity.class, "/user/real_name_auth_submit", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/real_person_auth_submit", RouteMeta.build(RouteType.ACTIVITY, SubmitRealPeopleActivity.class, "/user/real_person_auth_submit", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/real_person_auth_tips", RouteMeta.build(RouteType.ACTIVITY, AuthTipsActivity.class, "/user/real_person_auth_tips", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/recharge_first", RouteMeta.build(RouteType.ACTIVITY, FirstRechargeActivity.class, "/user/recharge_first", "user", null, -1, Integer.MIN_VALUE));
    // goldId uses code 3, like sort_id and level on other routes in this group.
    atlas.put("/user/recharge_golds", RouteMeta.build(RouteType.ACTIVITY, GoldRechargeActivity.class, "/user/recharge_golds", "user", new HashMap<String, Integer>() {{put("goldId", 3); }}, -1, Integer.MIN_VALUE));
    // Mirrors the charm_level entry with four code-8 extras, using tuhao and tuhao_remain in place
    // of meili and meili_remain.
    atlas.put("/user/rich_level", RouteMeta.build(RouteType.ACTIVITY, RichLevelActivity.class, "/user/rich_level", "user", new HashMap<String, Integer>() {{put("tuhao_remain", 8); put("user_id", 8); put("nickname", 8); put("tuhao", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/select_address", RouteMeta.build(RouteType.ACTIVITY, ChooseAddressActivity.class, "/user/select_address", "user", null, -1, Integer.MIN_VALUE));
    // setting and setting_charge each declare only meili, coded 8 as on charm_level, so one key
    // with one code feeds all three screens.
    atlas.put("/user/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/user/setting", "user", new HashMap<String, Integer>() {{put("meili", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/setting_blacklist", RouteMeta.build(RouteType.ACTIVITY, BlacklistActivity.class, "/user/setting_blacklist", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/setting_charge", RouteMeta.build(RouteType.ACTIVITY, ChargeActivity.class, "/user/setting_charge", "user", new HashMap<String, Integer>() {{put("meili", 8); }}, -1, Integer.MIN_VALUE));
    // Shares resourceId, level, user_id, id and type, with the same codes, with the trend group's
    // report route. Where that route has isChat coded 0, this one has action coded 8.
    atlas.put("/user/setting_feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/user/setting_feedback", "user", new HashMap<String, Integer>() {{put("resourceId", 8); put("level", 3); put("user_id", 8); put("action", 8); put("id", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/setting_language", RouteMeta.build(RouteType.ACTIVITY, LanguageActivity.class, "/user/setting_language", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/setting_new_msg", RouteMeta.build(RouteType.ACTIVITY, MessageNotifyActivity.class, "/user/setting_new_msg", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/setting_privacy", RouteMeta.build(RouteType.ACTIVITY, PrivacyActivity.class, "/user/setting_privacy", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/simple_info_edit", RouteMeta.build(RouteType.ACTIVITY, SimpleInfoEditActivity.class, "/user/simple_info_edit", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/temporary_set", RouteMeta.build(RouteType.ACTIVITY, TemporarySetActivity.class, "/user/temporary_set", "user", null, -1, Integer.MIN_VALUE));
    // These keys are camelCase, trendId and userId, while other routes use user_id. A caller must
    // match the exact spelling listed here, or the extra will not be found under the name the map
    // declares.
    atlas.put("/user/trends_user_album", RouteMeta.build(RouteType.ACTIVITY, AlbumActivity.class, "/user/trends_user_album", "user", new HashMap<String, Integer>() {{put("trendId", 8); put("nickname", 8); put("avatar", 8); put("userId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/user_info", RouteMeta.build(RouteType.ACTIVITY, UserDetailActivity.class, "/user/user_info", "user", null, -1, Integer.MIN_VALUE));
    // password is coded 8 and isOpen 0, matching the code isOpen has on inpu_password.
    atlas.put("/user/verify_password", RouteMeta.build(RouteType.ACTIVITY, VerifyPasswordActivity.class, "/user/verify_password", "user", new HashMap<String, Integer>() {{put("password", 8); put("isOpen", 0); }}, -1, Integer.MIN_VALUE));
  }
}
