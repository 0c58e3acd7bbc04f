/*
 * A static holder through which the vivo click payload reaches OfflineMessageDispatcher. The value
 * is process-wide, shared by every caller, and lost when the process ends.
 */
package com.mirovia.chat.tuikit.thirdpush;

/**
 * Keeps the custom data ("ext") of the vivo push notification the user clicked: vivo opens the
 * app without intent extras, so OfflineMessageDispatcher reads the payload from here. The vivo
 * push SDK only runs with the vendor's push service on the phone; without it no click is
 * recorded and the params stay empty.
 */
public class VIVOPushMessageReceiverImpl {

    private static String sParams;

    /**
     * The payload of the last clicked vivo notification, or null.
     */
    public static String getParams() {
        return sParams;
    }
}
