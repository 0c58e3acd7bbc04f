/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written from the project's calls. The served
 * build needs an Android native library, so this in-memory replacement is used instead. See V2TIMManager.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * Merged-forward element: a title, summary lines and the forwarded messages.
 */
public class V2TIMMergerElem extends V2TIMElem {
    private final List<V2TIMMessage> messageList;
    private final String title;
    private final List<String> abstractList;

    V2TIMMergerElem(List<V2TIMMessage> messageList, String title, List<String> abstractList) {
        this.messageList = messageList == null ? new ArrayList<>() : new ArrayList<>(messageList);
        this.title = title;
        this.abstractList = abstractList == null ? new ArrayList<>() : new ArrayList<>(abstractList);
    }

    public boolean isLayersOverLimit() {
        // Always false in this stub, unlike the real SDK, which returns true when the forwarded
        // messages are nested too deeply to be downloaded.
        return false;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getAbstractList() {
        return abstractList;
    }

    public void downloadMergerMessage(V2TIMValueCallback<List<V2TIMMessage>> callback) {
        IMStore.get().post(() -> callback.onSuccess(new ArrayList<>(messageList)));
    }
}
