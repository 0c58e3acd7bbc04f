package com.mirovia.chat.location;

public final class R {

    private R() {

    }
}
