/*
 * Finds the APK's channel and channel name, and caches each in a static field once a non-empty
 * value is found. Each lookup asks the Walle channel reader first. If that gives nothing, it falls
 * back to a one-time scan of the APK's META-INF zip entries and takes the text after the first
 * underscore of the matching entry name.
 */
package com.mirovia.chat.commonsdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.walle.WalleChannelReader;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtils {
    private final static String CHANNEL_KEY = "channel_";
    private final static String CHANNEL_NAME_KEY = "channelname_";
    /**
     * Returned and cached when neither the Walle read nor the META-INF scan yields a channel.
     */
    private static String DEFAULT_CHANNEL = "tl_official";
    private static String sChannel;
    private static String sChannelName;
    private static int sModifyAndroidIdFlag = -1;
    /**
     * Raw META-INF entry names found by the scans: null means not scanned yet, and empty means
     * scanned with no match.
     */
    private static String sRawChannelString;
    private static String sRawChannelNameString;

    public static String getChannelFromApk(Context context) {
        if (!TextUtils.isEmpty(sChannel)) {
            return sChannel;
        } else {
            // A non-empty Walle value is cached here and wins over any META-INF entry.
            sChannel = WalleChannelReader.getChannel(context);
            if (!TextUtils.isEmpty(sChannel)) {
                return sChannel;
            } else {
                if (null == sRawChannelString) {
                    init(context);
                }
                // Limit 2 keeps later underscores in the value, so "META-INF/channel_abc_x" splits
                // into "META-INF/channel" and "abc_x". An empty raw string splits into one part,
                // so the default is used instead.
                String[] strings = sRawChannelString.split("_", 2);
                if (strings.length >= 2) {
                    sChannel = strings[1];
                }
                if (TextUtils.isEmpty(sChannel)) {
                    sChannel = DEFAULT_CHANNEL;
                }
                return sChannel;
            }
        }
    }

    /**
     * Scans every entry of the installed base APK (sourceDir) for names starting with
     * META-INF/channel_. An unreadable APK is only logged, which leaves the raw string unset until
     * the check below.
     */
    private static synchronized void init(Context context) {
        String apkPath = context.getApplicationInfo().sourceDir;
        ZipFile apkZipFile = null;
        try {
            apkZipFile = new ZipFile(apkPath);
            Enumeration<?> entries = apkZipFile.entries();
            // the last matching entry wins
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String entryName = entry.getName();
                if (entryName.startsWith("META-INF/" + CHANNEL_KEY)) {
                    sRawChannelString = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (apkZipFile != null) {
                try {
                    apkZipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Marking the scan as done with an empty string lets callers split without a null check
        // and keeps the zip from being opened again.
        if (null == sRawChannelString) {
            sRawChannelString = "";
        }
    }

    public static String getChannelNameFromApk(Context context) {
        if (!TextUtils.isEmpty(sChannelName)) {
            return sChannelName;
        } else {
            sChannelName = WalleChannelReader.get(context, "channelname");
            if (!TextUtils.isEmpty(sChannelName)) {
                return sChannelName;
            } else {
                if (null == sRawChannelNameString) {
                    initName(context);
                }
                try {
                    // Same split as for the channel: "META-INF/channelname_foo" gives "foo". With
                    // an empty raw string there is one part, so sChannelName keeps the value from
                    // the Walle read.
                    String[] strings = sRawChannelNameString.split("_", 2);
                    if (strings.length >= 2) {
                        sChannelName = strings[1];
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    sChannelName = "GuanWang";
                }
                return sChannelName;
            }
        }
    }

    /**
     * Same scan as init, but for META-INF/channelname_ entries. Returns the stored raw entry name,
     * or an empty string when none matched or the APK could not be read.
     */
    public static String initName(Context context) {
        String apkPath = context.getApplicationInfo().sourceDir;
        ZipFile apkZipFile = null;
        try {
            apkZipFile = new ZipFile(apkPath);
            Enumeration<?> entries = apkZipFile.entries();
            // the last matching entry wins
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String entryName = entry.getName();
                if (entryName.startsWith("META-INF/" + CHANNEL_NAME_KEY)) {
                    sRawChannelNameString = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (apkZipFile != null) {
                try {
                    apkZipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (null == sRawChannelNameString) {
            sRawChannelNameString = "";
        }
        return sRawChannelNameString;
    }

}
