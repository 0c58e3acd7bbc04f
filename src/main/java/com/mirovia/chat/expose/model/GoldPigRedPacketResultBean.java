/*
 * Summary of a red packet: group name and avatar, how many bags were taken out of the total, the
 * packet type, and the list of claimants.
 */
package com.mirovia.chat.expose.model;

import java.util.List;

public class GoldPigRedPacketResultBean {

    public String groupAvatar;
    public String groupName;
    public int hasGetBag; // 已领取
    public int sumBag; // 总共
    public String pigType; // 0经典红包 1 皇家红包 2至尊红包
    public List<UserInfoGetListDTO> userInfoGetList;

    public static class UserInfoGetListDTO {
        public String avatar;
        public String createTime;
        public String gold;//红包里的金币数，如果有神耗的时候，这里有可能为0，但是神耗的时候UI展示一定有有红包，红包里的金币数量为0
        public String nickname;
        public String userId;
        public boolean isGetShenHao;//true表示特殊颜色，没有配”true"的表示是普通颜色（如：白色）的领取人员
        public int status; //1领取 2 过期 3未领取

        /**
         * Only status 3 counts as unclaimed; claimed (1) and expired (2) both return false.
         */
        public boolean isUnReceive() {
            return status == 3;
        }
    }
}
