/*
 * Callback that receives a row position and the account list once deletion of a saved login is
 * confirmed.
 */
package com.mirovia.chat.login.mvp.ui.popup;

import com.mirovia.chat.commonsdk.db.entity.LoginInfoBean;

import java.util.List;

public interface RemoveUserinfoListner {
    void removeUserinfoSuccess(int position, List<LoginInfoBean> users);
}
