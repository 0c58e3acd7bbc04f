// Stand-in for RxCache's Source (com.github.VictorAlbertos:RxCache, not served by Maven).
package io.rx_cache2;

/** Where the data of a {@link Reply} came from. */
public enum Source {
    MEMORY, PERSISTENCE, CLOUD
}
