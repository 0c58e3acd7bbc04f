/*
 * RxCache provider interface that wraps two network Observables and caches each result for one
 * hour, keyed by DynamicKey. EvictProvider can force a refetch, and Reply reports the data along
 * with its source.
 */
package com.mirovia.chat.message.mvp.model.netapi;

import com.mirovia.chat.expose.model.gift.GiftItem;
import com.mirovia.chat.expose.model.gift.SealItem;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface MessageCache {

    /**
     * 缓存时间设置
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.HOURS)
    Observable<Reply<ResponseWrapBean<List<GiftItem>>>> giftList(Observable<ResponseWrapBean<List<GiftItem>>> aLong
            , DynamicKey idLastUserQueries, EvictProvider evictProvider);

    /**
     * Takes the Observable from MessageApi.sealList; a different DynamicKey keeps a separate cache
     * entry.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.HOURS)
    Observable<Reply<ResponseWrapBean<List<SealItem>>>> sealList(Observable<ResponseWrapBean<List<SealItem>>> aLong
                                                               , DynamicKey idLastUserQueries, EvictProvider evictProvider);
}
