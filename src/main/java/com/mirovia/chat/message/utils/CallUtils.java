/*
 * Process-wide singleton that holds an unread-call counter, a load timestamp and a list of call
 * records marked as read. addRead appends a record and lowers the counter, and isRead checks
 * whether a record for a given user id and exact timestamp was marked.
 */
package com.mirovia.chat.message.utils;

import android.text.TextUtils;

import com.mirovia.chat.message.mvp.model.entity.CallRecord;

import java.util.ArrayList;
import java.util.List;

public class CallUtils {


    private volatile static CallUtils sInstance;

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static CallUtils getInstance() {
        if (sInstance == null) {
            synchronized (CallUtils.class) {
                if (sInstance == null) {
                    sInstance = new CallUtils();
                }
            }
        }
        return sInstance;

    }

    private CallUtils() {

    }

    /**
     * Not clamped, so calling addRead while it is 0 takes it to -1.
     */
    private int unReadCount = 0;
    private long loadTime;
    private List<CallRecord> callRecordList = new ArrayList<>();

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }


    public long getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    /**
     * Does not check for duplicates: adding the same record twice appends it twice and decrements
     * twice.
     */
    public void addRead(CallRecord record) {

        callRecordList.add(record);
        unReadCount--;
    }

    /**
     * Linear scan that needs both an equal user id (null matches null) and an exactly equal
     * timestamp.
     */
    public boolean isRead(String id, long timeStamp) {
        if (callRecordList.size() > 0) {
            for (CallRecord callRecord : callRecordList) {
                if (TextUtils.equals(id, callRecord.getUserId()) && callRecord.getTime() == timeStamp) {
                    return true;
                }
            }
        }
        return false;
    }
}
