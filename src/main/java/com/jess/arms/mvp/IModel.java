package com.jess.arms.mvp;

/**
 * An MVP model: the data source of a presenter.
 */
public interface IModel {

    /** Releases what the model holds when its presenter is destroyed. */
    void onDestroy();
}
