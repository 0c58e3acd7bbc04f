/*
 * Holds the registration config returned by LoginApi.getRandomConfig: a list of image strings, a
 * list of random names, and a button text and a bounced text for man and for woman. All fields are
 * private and have getters only, so they are set by deserialization.
 */
package com.mirovia.chat.login.mvp.model.entity;

import java.util.List;

public class RegisterConfig {

    private RegisterTextConfig text;

    public List<String> getImgArr() {
        return imgArr;
    }

    private List<String> imgArr;

    public List<String> getRandomName() {
        return randomName;
    }

    private List<String> randomName;

    public RegisterTextConfig getText() {
        return text;
    }


    public static class RegisterTextConfig {
        public TextConfig getMan() {
            return man;
        }

        public TextConfig getWoman() {
            return woman;
        }

        private TextConfig man;
        private TextConfig woman;

        public static class TextConfig {
            public String getButton() {
                return button;
            }

            public String getBounced() {
                return bounced;
            }

            private String button;
            private String bounced;
        }

    }
}
