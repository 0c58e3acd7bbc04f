/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written from the project's calls. The served
 * build needs an Android native library, so this in-memory replacement is used instead. See V2TIMManager.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Group profiles and member lists (V2TIMManager.getGroupManager()). A group the app names exists
 * from its first use (the app's backend makes them on the real service); a dismissed group answers
 * 10010.
 */
public class V2TIMGroupManager {
    /** Members per page of getGroupMemberList. */
    static final int MEMBER_PAGE = 100;

    private final IMStore store = IMStore.get();

    V2TIMGroupManager() {
    }

    /** One result per group ID, in the same order. */
    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        String me = store.loginUser;
        store.post(() -> {
            if (me == null) {
                callback.onError(IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (groupIDList == null || groupIDList.isEmpty()) {
                callback.onError(IMStore.ERR_INVALID_PARAMETERS, "no group ID");
                return;
            }
            List<V2TIMGroupInfoResult> out = new ArrayList<>();
            for (String id : groupIDList) {
                // A group ID never used before counts here as an existing group and gets code 0.
                // The real service answers 10010 for a group that was never created.
                IMStore.Group g = store.group(id);
                if (g.dismissed) {
                    out.add(new V2TIMGroupInfoResult(IMStore.ERR_GROUP_NOT_FOUND, "group not found", null));
                } else {
                    out.add(new V2TIMGroupInfoResult(0, "", store.groupInfo(g)));
                }
            }
            callback.onSuccess(out);
        });
    }

    /** Applies the name, notification, introduction, face URL, mute flag and custom info that are set. */
    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        String me = store.loginUser;
        store.post(() -> {
            if (me == null) {
                V2TIMMessageManager.fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (info == null || info.getGroupID() == null) {
                V2TIMMessageManager.fail(callback, IMStore.ERR_INVALID_PARAMETERS, "no group ID");
                return;
            }
            IMStore.Group g = store.group(info.getGroupID());
            if (g.dismissed) {
                V2TIMMessageManager.fail(callback, IMStore.ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            synchronized (store) {
                if (info.groupName != null) {
                    g.name = info.groupName;
                }
                if (info.notification != null) {
                    g.notification = info.notification;
                }
                if (info.introduction != null) {
                    g.introduction = info.introduction;
                }
                if (info.faceUrl != null) {
                    g.faceUrl = info.faceUrl;
                }
                if (info.customInfo != null) {
                    g.customInfo.putAll(info.customInfo);
                }
                // The mute flag is written on every call, so an info whose setAllMuted was never
                // called turns the mute off. The real SDK changes only the fields whose setters
                // were called.
                g.allMuted = info.allMuted;
            }
            V2TIMMessageManager.ok(callback);
        });
    }

    /**
     * A page of members from nextSeq. filter: V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_OWNER,
     * _ADMIN or _COMMON pick that role; any other value gives every member. getNextSeq() is 0 on the
     * last page.
     */
    public void getGroupMemberList(String groupID, int filter, long nextSeq,
                                   V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        String me = store.loginUser;
        store.post(() -> {
            if (me == null) {
                callback.onError(IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            IMStore.Group g = store.group(groupID);
            if (g.dismissed) {
                callback.onError(IMStore.ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            List<V2TIMGroupMemberFullInfo> all = new ArrayList<>();
            synchronized (store) {
                for (Map.Entry<String, Integer> e : g.members.entrySet()) {
                    int role = e.getValue();
                    boolean pick;
                    switch (filter) {
                        case V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_OWNER:
                            pick = role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER;
                            break;
                        case V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ADMIN:
                            pick = role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN;
                            break;
                        case V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_COMMON:
                            pick = role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
                            break;
                        default:
                            pick = true;
                    }
                    if (pick) {
                        all.add(store.memberInfo(g, e.getKey()));
                    }
                }
            }
            int from = (int) Math.max(0, Math.min(nextSeq, all.size()));
            int to = Math.min(all.size(), from + MEMBER_PAGE);
            long next = to >= all.size() ? 0 : to;
            callback.onSuccess(new V2TIMGroupMemberInfoResult(next, new ArrayList<>(all.subList(from, to))));
        });
    }

    /** The given members of a group (users that are not members are left out). */
    public void getGroupMembersInfo(String groupID, List<String> memberList,
                                    V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        String me = store.loginUser;
        store.post(() -> {
            if (me == null) {
                callback.onError(IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            IMStore.Group g = store.group(groupID);
            if (g.dismissed) {
                callback.onError(IMStore.ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            List<V2TIMGroupMemberFullInfo> out = new ArrayList<>();
            if (memberList != null) {
                for (String id : memberList) {
                    if (g.members.containsKey(id)) {
                        out.add(store.memberInfo(g, id));
                    }
                }
            }
            callback.onSuccess(out);
        });
    }

    /** The groups the logged-in user is a member of. */
    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        String me = store.loginUser;
        store.post(() -> {
            if (me == null) {
                callback.onError(IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<V2TIMGroupInfo> out = new ArrayList<>();
            synchronized (store) {
                for (IMStore.Group g : new ArrayList<>(store.groups.values())) {
                    if (!g.dismissed && g.members.containsKey(me)) {
                        out.add(store.groupInfo(g));
                    }
                }
            }
            callback.onSuccess(out);
        });
    }
}
