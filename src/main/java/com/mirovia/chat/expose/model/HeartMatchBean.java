/*
 * Holds a switch value and a list of selectable types, and the only thing that can change here is
 * a TypeDTO's selection.
 */
package com.mirovia.chat.expose.model;

import java.util.List;

public class HeartMatchBean {
    private List<TypeDTO> type;
    private int heartMatchSwitch;

    public int getHeartMatchSwitch() {
        return heartMatchSwitch;
    }

    public List<TypeDTO> getType() {
        return type;
    }

    public static class TypeDTO {
        private String key;
        private String title;
        private int select;

        public String getKey() {
            return key;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The selection is stored as an int where 1 means selected, and setSelect writes 1 or 0.
         * isSelect reports true only for exactly 1, so a value of 2 read from data counts as
         * unselected.
         */
        public void setSelect(boolean select) {
            this.select = select ? 1 : 0;
        }

        public boolean isSelect() {
            if (select == 1) {
                return true;
            }
            return false;
        }
    }
}
