/*
 * Broadcasts gold balance changes through java.util.Observable.
 */
package com.mirovia.chat.expose.observer;

import java.util.Observable;

/**
 * Observable of the user's gold balance: observers hear the new balance.
 */
public class GoldObservable extends Observable {

    /**
     * Tells every observer the new balance.
     */
    public void notifyGoldChanged(Object gold) {
        // Without setChanged, notifyObservers does nothing; it clears the flag afterwards.
        setChanged();
        notifyObservers(gold);
    }
}
