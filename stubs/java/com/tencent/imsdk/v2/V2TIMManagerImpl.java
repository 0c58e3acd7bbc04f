/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written from the project's calls. The served
 * build needs an Android native library, so this in-memory replacement is used instead. See V2TIMManager.
 */
package com.tencent.imsdk.v2;

/**
 * The instance V2TIMManager.getInstance() returns; the project also reaches the managers through it.
 */
public class V2TIMManagerImpl extends V2TIMManager {
    V2TIMManagerImpl() {
    }
}
