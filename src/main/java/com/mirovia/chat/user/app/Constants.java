/*
 * Holds the user module's constants: PHONE_REGULAR matches exactly 11 digits starting with 1 and
 * then 3 to 9, and the REQ_ values are distinct integer request codes.
 */
package com.mirovia.chat.user.app;

/**
 * 存放使用到常量
 *
 */

public interface Constants {
    /* ============================================ 元素控制 ==================================================== */
    String PHONE_REGULAR = "^1[3-9]\\d{9}$";

    /* ============================== 界面响应码 ============================== */
    int REQ_EDIT_NICKNAME = 1001;
    int REQ_EDIT_MONOLOGUE = 1003;
    int REQ_EDIT_TAG = 1004;
    int REQ_EDIT_CUSTOM_TAG = 1005;
    int REQ_CODE_EDIT_USER_INFO = 1006;//编辑信息
    int REQ_CODE_EDIT_GIFT_INFO = 1007;//编辑礼物
    int REQ_EDIT_CUSTOM_COMPLETE = 1008;//编辑完善资料
    int REQ_EDIT_CHOICE_PROFESSION = 1009;
    int REQ_SELECT_LABEL = 1010;
}
