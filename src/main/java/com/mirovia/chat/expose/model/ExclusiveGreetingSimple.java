/*
 * Flat form of the three greetings as plain strings, with checks on how many are filled in.
 */
package com.mirovia.chat.expose.model;

import android.text.TextUtils;

public class ExclusiveGreetingSimple {

    public String chatUpToBoyText;
    public String greetingImage;
    public String greetingVoice;

    public boolean allNull(){
        // TextUtils.isEmpty treats null and empty strings alike as missing. When only some
        // greetings are set, allNull and allComplete both return false.
        return TextUtils.isEmpty(chatUpToBoyText)&&TextUtils.isEmpty(greetingImage)&&TextUtils.isEmpty(greetingVoice);
    }

    public boolean allComplete(){
        return !TextUtils.isEmpty(chatUpToBoyText)&&!TextUtils.isEmpty(greetingImage)&&!TextUtils.isEmpty(greetingVoice);
    }

}
