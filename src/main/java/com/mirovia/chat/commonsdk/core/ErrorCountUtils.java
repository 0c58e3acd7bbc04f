/*
 * Counts network errors per key and, once a key passes the limit, moves BackupHostUtils to the
 * next host group in its list. addError is the entry point. switchNet picks the next group, and
 * cleanErrorCount resets the counters after each switch. All state is in static fields shared by
 * every caller.
 */
package com.mirovia.chat.commonsdk.core;

import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErrorCountUtils {

    /**
     * Keyed by the caller's string; ResponseErrorListenerImpl passes the exception class name.
     */
    public static Map<String,Integer> errorCountMap;

    /**
     * Counts go 1, 2, 3, and since 3 > 2 the third occurrence of a key triggers the switch.
     */
    private static final int MAX_ERROR_COUNT = 2;

    /**
     * Incremented on each switch and set back to 0 by cleanErrorCount.
     */
    private static int switchCount;

    /**
     * Returns true only when this call caused a host switch. A key seen for the first time is
     * stored with count 1 and returns false.
     */
    public static boolean addError(String errorStr){
        Map<String,Integer> map = getErrorCountMap();
        if(map.containsKey(errorStr)){
            int count = map.get(errorStr);
            count++;
            Log.e("ErrorCountUtils", "  addError " + errorStr  + "  count" + count);
            map.put(errorStr,count);
            if(count > MAX_ERROR_COUNT){
                switchNet();
                return true;
            }
        }else {
            Log.e("ErrorCountUtils", "  addError " + errorStr  + "  count" + 1);
            map.put(errorStr,1);
        }
        return false;
    }

    public static void cleanErrorCount(){
        if(errorCountMap != null){
            switchCount = 0;
            errorCountMap.clear();
        }
    }

    public static Map<String,Integer> getErrorCountMap(){
        if(errorCountMap == null){
            errorCountMap = new HashMap<>();
        }
        return errorCountMap;
    }

    /**
     * Moves from the base group to list index 1. From any other group found in the list it moves
     * to the next entry, wrapping from the last entry to index 0. A group not in the list goes to
     * index 0. Example with three groups and index 2 in use: i + 1 == 3 equals the size, so index
     * 0 is chosen.
     */
    private static void switchNet(){
        switchCount ++;
        List<BackupHostUtils.HostGroup> hostList = BackupHostUtils.getHostGroupList();
        // With no list to choose from, the base group is restored and the counters are cleared.
        if(hostList == null || hostList.size() == 0){
            BackupHostUtils.setOnUserHostGroup(null);
            cleanErrorCount();
            return;
        }
        // After more than three switches per group, the stored choice is cleared so the base group
        // is in use, and the branch below then moves to index 1.
        if(switchCount > hostList.size() * 3){
            BackupHostUtils.setOnUserHostGroup(null);
        }
        // With a one-entry list the base group stays in use, but the counters are still reset.
        if(BackupHostUtils.isBaseHostGroup(BackupHostUtils.getOnUseHostGroup())){
           if(BackupHostUtils.getHostGroupList().size() > 1){
               Log.e("ErrorCountUtils", "  switchNet 1" + BackupHostUtils.getHostGroupList().get(1).serviceHost);
               BackupHostUtils.setOnUserHostGroup(BackupHostUtils.getHostGroupList().get(1));
           }
           cleanErrorCount();
            return;
        }
        for (int i = 0; i < BackupHostUtils.getHostGroupList().size(); i++) {
            BackupHostUtils.HostGroup group = BackupHostUtils.getHostGroupList().get(i);
            if(group.equals(BackupHostUtils.getOnUseHostGroup())){
                if((i + 1) == BackupHostUtils.getHostGroupList().size()){
                    Log.e("ErrorCountUtils", "  switchNet 0" + BackupHostUtils.getHostGroupList().get(0).serviceHost);
                    BackupHostUtils.setOnUserHostGroup(BackupHostUtils.getHostGroupList().get(0));
                }else {
                    Log.e("ErrorCountUtils", "  switchNet i + 1" + BackupHostUtils.getHostGroupList().get(i + 1).serviceHost);
                    BackupHostUtils.setOnUserHostGroup(BackupHostUtils.getHostGroupList().get(i + 1));
                }
                cleanErrorCount();
                return;
            }
        }
        Log.e("ErrorCountUtils", "  switchNet 0" + BackupHostUtils.getHostGroupList().get(0).serviceHost);
        BackupHostUtils.setOnUserHostGroup(BackupHostUtils.getHostGroupList().get(0));
        cleanErrorCount();
    }

}
