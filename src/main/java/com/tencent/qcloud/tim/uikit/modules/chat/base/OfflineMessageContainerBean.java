/*
 * Wrapper whose single entity field carries the OfflineMessageBean inside the push JSON.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

/**
 * JSON wrapper put in an offline push's ext field: {"entity": {...OfflineMessageBean...}}.
 */
public class OfflineMessageContainerBean {

    public OfflineMessageBean entity;
}
