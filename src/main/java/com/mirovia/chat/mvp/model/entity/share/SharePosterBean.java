package com.mirovia.chat.mvp.model.entity.share;

/**
 * One share poster from /poster/list: the poster image, its title and the link the QR code on
 * the poster points at; the fields of the web share poster.
 */
public class SharePosterBean extends com.mirovia.chat.expose.wdget.share.SharePosterBean {
}
