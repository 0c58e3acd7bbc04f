/*
 * Holds the app's single BoxStore and hands it to the DAO classes, which call getBoxStore on every
 * box lookup instead of keeping a Box. The store is built on the first getInstance call, from the
 * application context. Since getBoxStore rebuilds a closed store, deleteDb can close the store and
 * delete its files, and later DAO calls then open a new store.
 */
package com.mirovia.chat.commonsdk.db;

import android.content.Context;

import com.jess.arms.base.SampleApplication;
import com.mirovia.chat.commonsdk.db.dao.PickupListDao;
import com.mirovia.chat.commonsdk.db.dao.TrendsLikeDao;
import com.mirovia.chat.commonsdk.db.entity.MyObjectBox;

import io.objectbox.BoxStore;

/**
 * @Description
 * ObjectBox 管理类
 */
public class ObjectBox {
    private static ObjectBox instance = null;
    BoxStore mBoxStore;
    private Context mContext;

    private ObjectBox() {
        this.init(SampleApplication.getApplication());
    }

    public static ObjectBox getInstance() {
        if (instance == null) {
            synchronized (ObjectBox.class) {
                if (instance == null) {
                    instance = new ObjectBox();
                }
            }
        }
        return instance;
    }

    private void init(Context context) {
        mContext = context;
        init();
    }

    private BoxStore init() {
        // Builds the store from the application context of whatever context init received.
        mBoxStore = MyObjectBox.builder().name("yiqi_objectbox").androidContext(mContext.getApplicationContext()).build();
        return mBoxStore;
    }

    public BoxStore getBoxStore() {
        // Rebuilding here is what lets the DAOs keep working after deleteDb has closed the store.
        if (mBoxStore != null && mBoxStore.isClosed()) {
            init();
        }
        return mBoxStore;
    }

    public void deleteDb() {
        BoxStore boxStore = getBoxStore();
        // ObjectBox deletes a store's files only after the store is closed, so close runs first.
        boxStore.close();
        if (boxStore.isClosed()) {
            boxStore.deleteAllFiles();
        }
    }

    /**
    * @Description 获取摇一摇名单表
    */
    public PickupListDao getPickupListDao(){
        return PickupListDao.getInstance();
    }

    /**
    * @Description 获取朋友圈表
    */
    public TrendsLikeDao getTrendsLikeDao(){
        return TrendsLikeDao.getInstance();
    }
}
