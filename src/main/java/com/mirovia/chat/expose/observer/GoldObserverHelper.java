/*
 * Keeps one process-wide GoldObservable for gold messages, so every caller adds to and removes
 * from the same observer list. The add, delete and clear methods forward straight to that
 * observable.
 */
package com.mirovia.chat.expose.observer;

import java.util.Observer;

/**
 * 金币消息
 */
public class GoldObserverHelper{

    /**
     * The field is volatile and null is checked again under the class lock, so even with
     * concurrent first calls only one instance is built.
     */
    private static volatile GoldObserverHelper mInstance;
    private GoldObservable mGoldObservable;

    private GoldObserverHelper() {
        mGoldObservable = new GoldObservable();
    }

    public static GoldObserverHelper getInstance() {
        if (mInstance == null) {
            synchronized (GoldObserverHelper.class) {
                if (mInstance == null) {
                    mInstance = new GoldObserverHelper();
                }
            }
        }
        return mInstance;
    }

    //增加观察者
    public void addObserver(Observer mObserver) {
        mGoldObservable.addObserver(mObserver);
    }

    //移除观察者
    public void deleteObserver(Observer mObserver) {
        mGoldObservable.deleteObserver(mObserver);
    }

    //清空
    public void clear() {
        // Removes all observers at once, including ones added by other callers.
        mGoldObservable.deleteObservers();
    }
}
