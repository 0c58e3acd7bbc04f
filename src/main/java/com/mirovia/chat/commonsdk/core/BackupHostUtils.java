/*
 * Keeps the list of server host groups the app can fail over between, and the group now in use.
 * Each group holds an API, an H5 and an image host. Both values are cached in static fields and
 * saved as Gson JSON through SPHelper, so they survive restarts. Reads fall back from memory to
 * storage to built-in defaults, with BASE_HOST_GROUP as the last resort. ErrorCountUtils moves the
 * in-use group along the list, and GlobalHttpHandlerImpl rewrites request hosts from it.
 */
package com.mirovia.chat.commonsdk.core;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.SampleApplication;
import com.mirovia.chat.commonsdk.utils.SPHelper;

import java.util.Arrays;
import java.util.List;

public class BackupHostUtils {

    private static final String SP_HOST_GROUPS = "host_group";
    private static final String SP_ON_USE_HOST = "onUseHost";

    /**
     * Three hosts that are always switched together; Gson reads and writes the public fields
     * directly.
     */
    public static class HostGroup {

        public String serviceHost;
        public String H5Host;
        public String imageHost;

        public HostGroup(String serviceHost,String H5Host,String imageHost) {
            this.serviceHost = serviceHost;
            this.H5Host = H5Host;
            this.imageHost = imageHost;
        }

        /**
         * Compares all three hosts with TextUtils.equals, so two null fields count as equal.
         */
        public boolean equals(HostGroup o) {
            if(o == null){
                return false;
            }
            if(o == this){
                return true;
            }
            return (TextUtils.equals(o.serviceHost,this.serviceHost)
                    && TextUtils.equals(o.H5Host,this.H5Host)
                    && TextUtils.equals(o.imageHost,this.imageHost));
        }
    }

    /**
     * The primary group: index 0 of the default list and the fallback whenever no in-use group is
     * stored.
     */
    public static final HostGroup BASE_HOST_GROUP = new HostGroup("api.hostone.example", "h5.hostone.example", "cdn.hostone.example");

    private static HostGroup onUseHostGroup;

    private static List<HostGroup> hostGroupList;

    /**
     * A null argument gives false because equals checks for null first.
     */
    public static boolean isBaseHostGroup(HostGroup hostGroup) {
        return BASE_HOST_GROUP.equals(hostGroup);
    }

    /**
     * Lookup order is memory, then the stored SP_ON_USE_HOST JSON, then BASE_HOST_GROUP, so this
     * never returns null.
     */
    public static HostGroup getOnUseHostGroup(){
        if(onUseHostGroup == null){
            onUseHostGroup = getSaveUseHostGroup();
        }
        if(onUseHostGroup == null){
           onUseHostGroup = BASE_HOST_GROUP;
        }
        return onUseHostGroup;
    }

    /**
     * Null removes the stored key instead of writing the base group. Memory then holds
     * BASE_HOST_GROUP, and after a restart the same fallback picks it again.
     */
    public static void setOnUserHostGroup(HostGroup hostGroup){
        onUseHostGroup = hostGroup;
        saveHostGroup(hostGroup);
        if(onUseHostGroup == null){
            onUseHostGroup = BASE_HOST_GROUP;
        }
    }

    /**
     * A null or empty list is ignored, as is a missing Application, so a stored list is never
     * replaced by an empty one.
     */
    public static void saveHostGroups(List<HostGroup> hostGroups) {
        if (SampleApplication.getApplication() != null && hostGroups != null && hostGroups.size() != 0) {
            SPHelper.setStringSF(SampleApplication.getApplication(), SP_HOST_GROUPS, new Gson().toJson(hostGroups));
            hostGroupList = hostGroups;
        }
    }

    /**
     * Unreadable JSON is swallowed and treated like a missing value, giving the three defaults as
     * a fixed-size Arrays.asList list. The result is cached for later calls.
     */
    public static List<HostGroup> getHostGroupList() {
        if (hostGroupList == null) {
            String saveHosts = SPHelper.getStringSF(SampleApplication.getApplication(), SP_HOST_GROUPS);
            if (!TextUtils.isEmpty(saveHosts)) {
                try {
                    hostGroupList = new Gson().fromJson(saveHosts, new TypeToken<List<HostGroup>>() {}.getType());
                } catch (Exception ignored) {
                }
            }

            if (hostGroupList == null) {
                hostGroupList = Arrays.asList(getDefaultHostList());
            }
        }
        return hostGroupList;
    }

    /**
     * Gson parse errors are not caught here and pass up to getOnUseHostGroup.
     */
    private static HostGroup getSaveUseHostGroup(){
        String saveHost = SPHelper.getStringSF(SampleApplication.getApplication(), SP_ON_USE_HOST);
        if (!TextUtils.isEmpty(saveHost)) {
            return new Gson().fromJson(saveHost, HostGroup.class);
        }
        return null;
    }

    private static void saveHostGroup(HostGroup hostGroup){
        if(hostGroup == null){
            SPHelper.removeSF(SampleApplication.getApplication(), SP_ON_USE_HOST);
        }else {
            SPHelper.setStringSF(SampleApplication.getApplication(), SP_ON_USE_HOST, new Gson().toJson(hostGroup));
        }
    }

    /**
     * Index 0 is always BASE_HOST_GROUP. switchNet relies on this when it moves from the base
     * group to index 1 and wraps back to index 0.
     */
    private static HostGroup[] getDefaultHostList(){
        HostGroup[] hosts = new BackupHostUtils.HostGroup[3];
        hosts[0] = BASE_HOST_GROUP;
        hosts[1] = new HostGroup("api3.hosttwo.example", "h5new.hosttwo.example", "cdn.hosttwo.example");
        hosts[2] = new HostGroup("api2.hostthree.example", "h5.hostthree.example", "cdn.hostthree.example");
        return hosts;
    }

}
