package com.mirovia.chat.message.mvp.model.entity;

/**
 * Banner shown at the top of a one-to-one or group chat ("animalBannerVO" of the enter-chat data):
 * an image, an optional title and the link or action code it opens.
 */
public class AnimalBannerBean extends ChatBanner {
}
