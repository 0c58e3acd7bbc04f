package com.mirovia.chat.index.mvp.model.entity;

/**
 * 首页顶部条信息
 */

public class IndexBulletinBean {
}
