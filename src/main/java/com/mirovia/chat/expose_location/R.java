package com.mirovia.chat.expose_location;

public final class R {

    private R() {
    }
}
