/*
 * Defines shared int constants on an annotation type with SOURCE retention, so the annotation
 * itself never reaches the class file. The fields are request codes for results and permissions,
 * and JS_TYPE_ values that tag calls from JavaScript.
 */
package com.mirovia.chat.expose.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MessageCode {
    /**
     * No request code here or in the REQ_ block repeats a value, so a switch over them has no
     * clashing cases.
     */
    int FILE_CHOOSER_RESULT_CODE = 10000;
    int REQ_TAKE_PHOTO = 200;
    int PAY_REQUEST_CODE = 201;
    int PAY = 202;
    int REQUEST_PERMISSION = 203;

    int JS_TYPE_SHARE_LINK = 0;//网页分享(背景图分享)
    int JS_TYPE_SHARE_POSTER = 1;//海报分享
    int JS_TYPE_JUMP_TO_NATIVE = 2;//跳转到原生页面
    int JS_TYPE_COPY_UNIQUE = 3;//复制唯一值(复制微信名)
    int JS_TYPE_SET_TITLEBAR = 4;//设置标题栏颜色
    int JS_TYPE_SKIP_WECHAT = 5;//跳转微信或QQ或直接退出h5
    int JS_TYPE_SKIP_ALIPAY = 6;//支付宝登录
    int JS_TYPE_CLEAR_CACHE = 7;//清除缓存
    int JS_TYPE_SHAHE_MATCH = 8;//摇一摇匹配用户
    int JS_TYPE_SKIP_PHOTO = 9;//H5调用原生换头像
    int JS_TYPE_NEW_SHARE = 10;//新版分享
    int JS_TYPE_SENG_GIFT = 11;//H5打开聊天,发礼物
    int JS_TYPE_MEDAL = 12;//H5设置勋章
    int JS_TYPE_SET_TITLE_RIGHT_VIEW = 13;//H5设置标题右边按钮
    int JS_TYPE_SELECT_FRIENDS = 14;//H5选择好友
    int JS_TYPE_SELECT_PAY_TYPE = 15;//H5选择支付方式
    int JS_TYPE_ADD_CALENDAR = 16;//添加日历接口
    int JS_TYPE_C8T9DE = 17;//发送名片消息
    /**
     * The numbering jumps from 17 to 20, leaving 18 and 19 unassigned, so a new type can take
     * either without a clash.
     */
    int JS_TYPE_SHARE_V2 = 20;//H5返回从H5获取分享内容
    int JS_TYPE_USE_COUPON = 21;//使用礼品券
    int JS_TYPE_SHARE_FRIENDS = 22;//跳转到客户端分享到微信好友
    int JS_TYPE_SHOW_RESULT = 23;//客户端固定页拉取Native判断显示用的接口
    int JS_TYPE_KEEP_SCREEN_ON = 24;//保持屏幕常亮
    int JS_TYPE_RESULT = 25;//上传修改资料
    int JS_TYPE_SEND_MESSAGE = 26;//H5发送普通消息
    int JS_TYPE_OPEN_DIALOG_WEB = 27;//打开弹窗网页
    int JS_TYPE_SET_TITLE_NAME = 28;//H5设置标题
    int JS_TYPE_ADD_TREND = 29;//发表一条动态
    int JS_TYPE_UPLOAD_IMAGE = 30;//上传图片
    int JS_TYPE_OPEN_BROWSER = 31;//使用浏览器打开网页

    int REQ_SELECT_FRIENDS = 110;//Request_Select_QQ_Friends
    int REQ_TO_PAY = 111;//Request_To_Pay
    int REQ_SELECT_PAY_TYPE = 112;//Request_Select_Pay_Type

}
