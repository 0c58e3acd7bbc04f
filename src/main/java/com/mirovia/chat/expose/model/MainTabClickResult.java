/*
 * Public-field holder that groups a MineNote, a string and a flag.
 */
package com.mirovia.chat.expose.model;

import com.mirovia.chat.expose.net.entity.MineNote;

public class MainTabClickResult {

    public MineNote tabNote;
    public String goldCheckInStr;
    public boolean reuploadVideoShow;

}
