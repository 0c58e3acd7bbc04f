/*
 * Two lifecycle callbacks every presenter implements, called start first, destroy last.
 */
package com.jess.arms.mvp;

/**
 * An MVP presenter, started when it is built and destroyed with its view.
 */
public interface IPresenter {

    void onStart();

    void onDestroy();
}
