package com.mirovia.chat.user.di.module.entity;

import com.mirovia.chat.message.mvp.model.entity.info.SampleUserInfoBean;

/**
 * The seal (close-friend badge) between the viewer and a user (/spring/friend/user_seal); the
 * fields and JSON keys of the user-info seal.
 */
public class UserSealBean extends SampleUserInfoBean.UserSealBean {
}
