package com.mirovia.chat.expose.utils;

import com.mirovia.chat.expose.model.SVGAHeadlines;

import java.util.LinkedList;

/**
 * Queue of headline animations (global gift notices) waiting to be played, shared between the
 * home screen, which receives them, and the rooms that play them.
 */
public class HeadlinesHelper {

    private static volatile HeadlinesHelper instance;
    private final LinkedList<SVGAHeadlines> mQueue = new LinkedList<>();

    private HeadlinesHelper() {
    }

    public static HeadlinesHelper getInstance() {
        if (instance == null) {
            synchronized (HeadlinesHelper.class) {
                if (instance == null) {
                    instance = new HeadlinesHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Adds a headline at the end of the queue.
     */
    public synchronized void addData(SVGAHeadlines headlines) {
        if (headlines != null) {
            mQueue.add(headlines);
        }
    }

    /**
     * Takes the oldest waiting headline, or null when none waits.
     */
    public synchronized SVGAHeadlines removeData() {
        return mQueue.poll();
    }
}
