/*
 * Each constant carries a fixed language code that getLanguage returns as is; the constant names
 * are not the codes, so compare by getLanguage.
 */
package com.mirovia.chat.commonsdk.utils;

/**
 * The languages the user can pick in the language settings, with their language codes.
 */
public enum LanguageType {

    CHINESE("zh"),
    ENGLISH("en"),
    INDONESIA("in"),
    ARABIC("ar");

    private final String language;

    LanguageType(String language) {
        this.language = language;
    }

    /**
     * The language code stored in the settings and sent in the {@code lang} header.
     */
    public String getLanguage() {
        return language;
    }
}
