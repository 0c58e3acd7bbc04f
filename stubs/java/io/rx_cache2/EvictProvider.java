// Stand-in for RxCache's EvictProvider (com.github.VictorAlbertos:RxCache, not served by Maven).
package io.rx_cache2;

/** When {@code evict} is true the cached data is dropped and the source is asked again. */
public class EvictProvider {
    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
