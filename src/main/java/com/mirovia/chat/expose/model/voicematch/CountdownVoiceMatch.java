/*
 * Carries the seconds left in a voice-match countdown as a plain int; an unset value reads as 0.
 */
package com.mirovia.chat.expose.model.voicematch;

import java.io.Serializable;

/**
 * Countdown message of a voice match: seconds left.
 */
public class CountdownVoiceMatch implements Serializable {

    private int lastTime;

    public int getLastTime() {
        return lastTime;
    }

    public void setLastTime(int lastTime) {
        this.lastTime = lastTime;
    }
}
