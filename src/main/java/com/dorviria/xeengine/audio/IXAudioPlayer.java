package com.dorviria.xeengine.audio;

/**
 * An audio player the app can give the native XEngine director for the sounds of its scenes.
 */
public interface IXAudioPlayer {
}
