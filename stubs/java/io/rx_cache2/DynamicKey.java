// Stand-in for RxCache's DynamicKey (com.github.VictorAlbertos:RxCache, not served by Maven).
package io.rx_cache2;

/** Extra key that keeps the cached results of one provider method apart (e.g. per page or user). */
public class DynamicKey {
    private final Object dynamicKey;

    public DynamicKey(Object dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }
}
