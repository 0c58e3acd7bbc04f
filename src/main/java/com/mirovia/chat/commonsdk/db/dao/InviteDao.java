/*
 * Records when an invite of each type was last sent, per myUserId and userId pair, plus a
 * group-wide "family" time per myUserId, and answers whether an invite was sent recently enough to
 * skip another. updateInvite and updateInviteErveryBody stamp the current time into the field for
 * the given type. isInvited and isInvitedEveryBody compare that time with a window: one hour for
 * most types, two minutes for "family".
 */
package com.mirovia.chat.commonsdk.db.dao;

import android.text.TextUtils;

import com.mirovia.chat.commonsdk.db.ObjectBox;
import com.mirovia.chat.commonsdk.db.entity.InviteEntity;
import com.mirovia.chat.commonsdk.db.entity.InviteEntity_;

import io.objectbox.Box;

/**
 * @Description 邀请卡
 */
public class InviteDao {

    private static InviteDao instance = null;

    private InviteDao() {
    }

    public static InviteDao getInstance() {
        if (instance == null) {
            synchronized (InviteDao.class) {
                if (instance == null) {
                    instance = new InviteDao();
                }
            }
        }
        return instance;
    }

    private Box<InviteEntity> box() {
        return ObjectBox.getInstance().getBoxStore().boxFor(InviteEntity.class);
    }

    public void updateInvite(String inviteType, String myId, String oppId) {
        // Reuses the pair's row when found, so each type keeps its own time alongside the others.
        InviteEntity entity = queryByUserId(myId, oppId);
        if (entity == null) {
            entity = new InviteEntity();
            entity.myUserId = myId;
            entity.userId = oppId;
        }

        // Each type string maps to one time field, and "family" maps to inviteGroupTime. An
        // unknown type changes no field, but the row is still put, so a new pair still gets a row.
        if (TextUtils.equals(inviteType, "info")) {
            entity.inviteInfoTime = System.currentTimeMillis();
        } else if (TextUtils.equals(inviteType, "real")) {
            entity.inviteRealTime = System.currentTimeMillis();
        } else if (TextUtils.equals(inviteType, "voice")) {
            entity.inviteVoiceTime = System.currentTimeMillis();
        } else if (TextUtils.equals(inviteType, "album")) {
            entity.inviteAlbumTime = System.currentTimeMillis();
        } else if (TextUtils.equals(inviteType, "dynamic")) {
            entity.inviteDynamicTime = System.currentTimeMillis();
        } else if (TextUtils.equals(inviteType, "intro")) {
            entity.inviteIntroTime = System.currentTimeMillis();
        } else if (TextUtils.equals(inviteType, "label")) {
            entity.inviteLabelTime = System.currentTimeMillis();
        } else if (TextUtils.equals(inviteType, "hobby")) {
            entity.inviteHobbyTime = System.currentTimeMillis();
        } else if (TextUtils.equals(inviteType, "family")) {
            entity.inviteGroupTime = System.currentTimeMillis();
        }
        box().put(entity);
    }

    /**
    * @Description 群聊天
    */
    public void updateInviteErveryBody(String inviteType, String myId) {
        // The one-argument lookup matches myUserId only, so it may return a row that updateInvite
        // made for some oppId and store the group-wide time there.
        InviteEntity entity = queryByUserId(myId);
        if (entity == null) {
            entity = new InviteEntity();
            entity.myUserId = myId;
        }

        if (TextUtils.equals(inviteType, "family")) {
            // Only "family" is recorded here; any other type writes the row without a time.
            entity.inviteGroupEveryBodyTime = System.currentTimeMillis();
        }
        box().put(entity);
    }

    public boolean isInvitedEveryBody(String inviteType, String myId){
        InviteEntity entity = queryByUserId(myId);
        if (entity == null) return false;
        // 120 * 1000 is 120,000 ms, two minutes: a group invite sent 90 seconds ago returns true,
        // and one sent 3 minutes ago returns false.
        if (TextUtils.equals(inviteType, "family") && (System.currentTimeMillis() - entity.inviteGroupEveryBodyTime) < 120 * 1000) {
            return true;
        }
        return false;
    }
    public boolean isInvited(String inviteType, String myId, String oppId) {
        InviteEntity entity = queryByUserId(myId, oppId);
        if (entity == null) return false;

        // 60 * 60 * 1000 is 3,600,000 ms, one hour: an info invite 40 minutes old returns true,
        // and one 61 minutes old returns false. Only the branch for the given type is checked.
        if (TextUtils.equals(inviteType, "info") && (System.currentTimeMillis() - entity.inviteInfoTime) < 60 * 60 * 1000) {
            return true;
        } else if (TextUtils.equals(inviteType, "real") && (System.currentTimeMillis() - entity.inviteRealTime) < 60 * 60 * 1000) {
            return true;
        } else if (TextUtils.equals(inviteType, "voice") && (System.currentTimeMillis() - entity.inviteVoiceTime) < 60 * 60 * 1000) {
            return true;
        } else if (TextUtils.equals(inviteType, "album") && (System.currentTimeMillis() - entity.inviteAlbumTime) < 60 * 60 * 1000) {
            return true;
        } else if (TextUtils.equals(inviteType, "dynamic") && (System.currentTimeMillis() - entity.inviteDynamicTime) < 60 * 60 * 1000) {
            return true;
        } else if (TextUtils.equals(inviteType, "intro") && (System.currentTimeMillis() - entity.inviteIntroTime) < 60 * 60 * 1000) {
            return true;
        } else if (TextUtils.equals(inviteType, "label") && (System.currentTimeMillis() - entity.inviteLabelTime) < 60 * 60 * 1000) {
            return true;
        } else if (TextUtils.equals(inviteType, "hobby") && (System.currentTimeMillis() - entity.inviteHobbyTime) < 60 * 60 * 1000) {
            return true;
        } else if (TextUtils.equals(inviteType, "family") && (System.currentTimeMillis() - entity.inviteGroupTime) < 120 * 1000) {
            return true;
        } else {
            return false;
        }
    }

    public InviteEntity queryByUserId(String myId, String oppId) {
        // Null or empty ids return null, which makes isInvited false and makes updateInvite create
        // a new row.
        if (TextUtils.isEmpty(myId) || TextUtils.isEmpty(oppId)) return null;
        return box().query().equal(InviteEntity_.userId, oppId).and().equal(InviteEntity_.myUserId, myId).build().findFirst();
    }

    public InviteEntity queryByUserId(String myId) {
        return box().query().equal(InviteEntity_.myUserId, myId).build().findFirst();
    }

    public void clearTable() {
        box().removeAll();
    }

}
