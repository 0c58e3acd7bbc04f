/*
 * Fills the router's table with 27 destinations of the "group" group, keyed by path. Each
 * RouteMeta holds the target class, whether it is an Activity or a Fragment, the group name and an
 * optional map of named extras. Paths are later resolved by exact key lookup, so a caller's path
 * must match a key string character for character. Extras that share a name share a type code
 * across routes: group_id, role and type are coded 8 wherever they appear.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mirovia.chat.group.mvp.ui.activity.ChatRoomMembersActivity;
import com.mirovia.chat.group.mvp.ui.activity.ForbiddenRosterActivity;
import com.mirovia.chat.group.mvp.ui.activity.FreeGroupActivity;
import com.mirovia.chat.group.mvp.ui.activity.GroupAppointActivity;
import com.mirovia.chat.group.mvp.ui.activity.GroupCreateActivity;
import com.mirovia.chat.group.mvp.ui.activity.GroupEditInfoActivity;
import com.mirovia.chat.group.mvp.ui.activity.GroupIconRuleActivity;
import com.mirovia.chat.group.mvp.ui.activity.GroupIconUploadActivity;
import com.mirovia.chat.group.mvp.ui.activity.GroupInfoActivity;
import com.mirovia.chat.group.mvp.ui.activity.GroupMembersActivity;
import com.mirovia.chat.group.mvp.ui.activity.GroupMembersAppointActivity;
import com.mirovia.chat.group.mvp.ui.activity.GroupMembersManageActivity;
import com.mirovia.chat.group.mvp.ui.activity.GroupMembersSearchActivity;
import com.mirovia.chat.group.mvp.ui.activity.GroupRankingActivity;
import com.mirovia.chat.group.mvp.ui.activity.GroupVerifyApplyActivity;
import com.mirovia.chat.group.mvp.ui.activity.GroupVestActivity;
import com.mirovia.chat.group.mvp.ui.fragment.ChatRoomMembersFragment;
import com.mirovia.chat.group.mvp.ui.fragment.ForbiddenRosterFragment;
import com.mirovia.chat.group.mvp.ui.fragment.GroupFragment;
import com.mirovia.chat.group.mvp.ui.fragment.GroupHistoryFragment;
import com.mirovia.chat.group.mvp.ui.fragment.GroupHotFragment;
import com.mirovia.chat.group.mvp.ui.fragment.GroupMembersManageFragment;
import com.mirovia.chat.group.mvp.ui.fragment.GroupRankingFragment;
import com.mirovia.chat.group.mvp.ui.fragment.GroupVisitorManageFragment;
import com.mirovia.chat.group.mvp.ui.fragment.PartyFragment;
import com.mirovia.chat.group.mvp.ui.fragment.VisitorFragment;
import com.mirovia.chat.group.mvp.ui.popup.GroupJoinFragmentDialog;

import java.util.Map;

public class ARouter$$Group$$group implements IRouteGroup {
  /**
   * Each put replaces any earlier entry under the same key. The 27 keys here are all distinct, so
   * none of these lines overrides another.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // For a FRAGMENT route, navigating creates a new instance of the class with the extras set as
    // its arguments and hands it back, instead of starting a screen.
    atlas.put("/group/RANKING_LIST", RouteMeta.build(RouteType.FRAGMENT, GroupRankingFragment.class, "/group/ranking_list", "group", new java.util.HashMap<String, Integer>(){{put("type", 8); }}, -1, -2147483648));
    // For an ACTIVITY route, the extras travel in the launching Intent. Here a caller supplies
    // role and group_id, both coded 8.
    atlas.put("/group/appoint", RouteMeta.build(RouteType.ACTIVITY, GroupAppointActivity.class, "/group/appoint", "group", new java.util.HashMap<String, Integer>(){{put("role", 8); put("group_id", 8); }}, -1, -2147483648));
    atlas.put("/group/chat_room_member_list", RouteMeta.build(RouteType.FRAGMENT, ChatRoomMembersFragment.class, "/group/chat_room_member_list", "group", null, -1, -2147483648));
    atlas.put("/group/chat_room_members", RouteMeta.build(RouteType.ACTIVITY, ChatRoomMembersActivity.class, "/group/chat_room_members", "group", null, -1, -2147483648));
    atlas.put("/group/create", RouteMeta.build(RouteType.ACTIVITY, GroupCreateActivity.class, "/group/create", "group", null, -1, -2147483648));
    atlas.put("/group/edit_info", RouteMeta.build(RouteType.ACTIVITY, GroupEditInfoActivity.class, "/group/edit_info", "group", null, -1, -2147483648));
    atlas.put("/group/forbidden_roster", RouteMeta.build(RouteType.ACTIVITY, ForbiddenRosterActivity.class, "/group/forbidden_roster", "group", new java.util.HashMap<String, Integer>(){{put("group_id", 8); }}, -1, -2147483648));
    atlas.put("/group/forbidden_roster_list", RouteMeta.build(RouteType.FRAGMENT, ForbiddenRosterFragment.class, "/group/forbidden_roster_list", "group", null, -1, -2147483648));
    atlas.put("/group/free_chat_room", RouteMeta.build(RouteType.ACTIVITY, FreeGroupActivity.class, "/group/free_chat_room", "group", null, -1, -2147483648));
    atlas.put("/group/group_history", RouteMeta.build(RouteType.FRAGMENT, GroupHistoryFragment.class, "/group/group_history", "group", null, -1, -2147483648));
    // A dialog class is registered as FRAGMENT, so navigating to this path returns the instance
    // rather than displaying anything. Its one extra is group_id, coded 8.
    atlas.put("/group/group_join", RouteMeta.build(RouteType.FRAGMENT, GroupJoinFragmentDialog.class, "/group/group_join", "group", new java.util.HashMap<String, Integer>(){{put("group_id", 8); }}, -1, -2147483648));
    atlas.put("/group/hot_group", RouteMeta.build(RouteType.FRAGMENT, GroupHotFragment.class, "/group/hot_group", "group", null, -1, -2147483648));
    atlas.put("/group/icon_rule", RouteMeta.build(RouteType.ACTIVITY, GroupIconRuleActivity.class, "/group/icon_rule", "group", null, -1, -2147483648));
    // Three extras, all coded 8. name and face_url use the same code here as they do on
    // /home/clip_gift.
    atlas.put("/group/info", RouteMeta.build(RouteType.ACTIVITY, GroupInfoActivity.class, "/group/info", "group", new java.util.HashMap<String, Integer>(){{put("group_id", 8); put("name", 8); put("face_url", 8); }}, -1, -2147483648));
    atlas.put("/group/main", RouteMeta.build(RouteType.FRAGMENT, GroupFragment.class, "/group/main", "group", null, -1, -2147483648));
    atlas.put("/group/members", RouteMeta.build(RouteType.ACTIVITY, GroupMembersActivity.class, "/group/members", "group", new java.util.HashMap<String, Integer>(){{put("group_id", 8); put("type", 8); }}, -1, -2147483648));
    atlas.put("/group/members_appoint", RouteMeta.build(RouteType.ACTIVITY, GroupMembersAppointActivity.class, "/group/members_appoint", "group", new java.util.HashMap<String, Integer>(){{put("role", 8); put("group_id", 8); put("type", 8); }}, -1, -2147483648));
    // This is the widest parameter map in the group, with five extras. action and position are
    // coded 3, as action is on /app/main, while role, group_id and id are coded 8, so each must be
    // supplied as the kind of value its code names.
    atlas.put("/group/members_manage", RouteMeta.build(RouteType.ACTIVITY, GroupMembersManageActivity.class, "/group/members_manage", "group", new java.util.HashMap<String, Integer>(){{put("role", 8); put("group_id", 8); put("action", 3); put("id", 8); put("position", 3); }}, -1, -2147483648));
    atlas.put("/group/members_manage_fragment", RouteMeta.build(RouteType.FRAGMENT, GroupMembersManageFragment.class, "/group/members_manage_fragment", "group", null, -1, -2147483648));
    atlas.put("/group/members_search", RouteMeta.build(RouteType.ACTIVITY, GroupMembersSearchActivity.class, "/group/members_search", "group", new java.util.HashMap<String, Integer>(){{put("role", 8); put("group_id", 8); put("text", 8); }}, -1, -2147483648));
    atlas.put("/group/party_square", RouteMeta.build(RouteType.FRAGMENT, PartyFragment.class, "/group/party_square", "group", null, -1, -2147483648));
    atlas.put("/group/ranking", RouteMeta.build(RouteType.ACTIVITY, GroupRankingActivity.class, "/group/ranking", "group", null, -1, -2147483648));
    atlas.put("/group/upload_icon", RouteMeta.build(RouteType.ACTIVITY, GroupIconUploadActivity.class, "/group/upload_icon", "group", null, -1, -2147483648));
    atlas.put("/group/verify_apply", RouteMeta.build(RouteType.ACTIVITY, GroupVerifyApplyActivity.class, "/group/verify_apply", "group", new java.util.HashMap<String, Integer>(){{put("group_id", 8); }}, -1, -2147483648));
    // Takes only name, coded 8 like the name extra of /group/info.
    atlas.put("/group/vest", RouteMeta.build(RouteType.ACTIVITY, GroupVestActivity.class, "/group/vest", "group", new java.util.HashMap<String, Integer>(){{put("name", 8); }}, -1, -2147483648));
    atlas.put("/group/visitor_list", RouteMeta.build(RouteType.FRAGMENT, VisitorFragment.class, "/group/visitor_list", "group", null, -1, -2147483648));
    atlas.put("/group/visitor_manage_fragment", RouteMeta.build(RouteType.FRAGMENT, GroupVisitorManageFragment.class, "/group/visitor_manage_fragment", "group", null, -1, -2147483648));
  }
}
