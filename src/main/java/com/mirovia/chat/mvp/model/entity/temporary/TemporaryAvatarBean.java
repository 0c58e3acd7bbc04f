/*
 * Holds the avatar list and button count for the temporary-date popup. Its getters and setters let
 * a JSON converter fill it. Both fields stay at their defaults, 0 and null, when the answer lacks
 * them, so callers must allow a null users list.
 */
package com.mirovia.chat.mvp.model.entity.temporary;

import java.util.List;

/**
 * Answer of /spring/temporary/avatar for the "You Are The One" popup shown to men: the avatars of
 * the women waiting for a temporary date, and the count shown on the confirm button.
 */
public class TemporaryAvatarBean {

    /**
     * The number shown in brackets after the button text (for example "Keep the light on (3)").
     */
    private int first;
    private List<UsersDTO> users;

    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public List<UsersDTO> getUsers() {
        return users;
    }

    public void setUsers(List<UsersDTO> users) {
        this.users = users;
    }

    /**
     * One user shown in the avatar cover flow.
     */
    public static class UsersDTO {
        /**
         * The user's id, kept with the avatar so a shown picture can be traced back to its user.
         */
        private String id;
        private String avatar;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
