/*
 * String constants for group roles, returned by GroupManagersBean.getGroupRoleType. The first
 * three values match that bean's JSON list keys, and STAR's value "groupStar" matches its field
 * name.
 */
package com.mirovia.chat.expose.model.group;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 会长：Owner
 * 副会长：VicePatriarch
 * 长老：Elder
 * 普通会员：Member
 */
@Retention(RetentionPolicy.SOURCE)
public @interface GroupRoleType {
    String OWNER = "Owner";
    String VICE_PATRIARCH = "VicePatriarch";
    String ELDER = "Elder";
    String STAR = "groupStar";
    String MEMBER = "Member";
    String VISITOR = "Visitor";
}
