/*
 * Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn), written from the project's calls: the SDK is not
 * served and its chat runs on Qiyu's servers.
 */
package com.qiyukf.unicorn.api;

/**
 * Where a service chat was opened from, and the staff group it goes to.
 */
public class ConsultSource {
    public final String uri;
    public final String title;
    public final String custom;
    /** The staff group that answers the chat; 0 for any. */
    public long groupId;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
