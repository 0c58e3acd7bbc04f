/*
 * Timber calls log on the logging thread, where the line is formatted with the time of the call.
 * The line then goes to one background writer thread, which resolves that day's file path from the
 * same time, creates the log folder if needed and appends the line. Using the call time rather
 * than the write time keeps a line in the file of the day it was logged, even when it is written
 * just after midnight.
 */
package com.mirovia.chat.commonsdk.utils;

import android.app.Application;
import android.util.Log;

import com.jess.arms.base.SampleApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

/**
 * A Timber tree that appends the app's log lines (debug and above) to one file per day under the
 * app's files directory ({@code log/YIQI<yyyyMMdd>.log}); those files are what the log upload
 * sends.
 */
public class LogFileUtils extends Timber.Tree {

    /**
     * One thread writes the lines in the order they were logged, so two writes to the same file
     * never overlap; the executor is never shut down.
     */
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor();

    @Override
    protected boolean isLoggable(String tag, int priority) {
        return priority >= Log.DEBUG;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        final Date now = new Date();
        // SimpleDateFormat instances must not be shared between threads, so a new one is made for
        // each call.
        final StringBuilder line = new StringBuilder()
                .append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now))
                .append(' ').append(priorityName(priority))
                .append('/').append(tag == null ? "" : tag)
                .append(": ").append(message).append('\n');
        WRITER.execute(() -> {
            String path = getCurrentLogFilePath(now);
            // With no application there is no files directory, so the line is dropped.
            if (path == null) {
                return;
            }
            File file = new File(path);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                return;
            }
            // The file is opened in append mode and closed after each line; write failures drop
            // the line without a trace.
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.write(line.toString());
            } catch (IOException ignored) {
            }
        });
    }

    /**
     * Path of today's log file.
     */
    public static String getCurrentLogFilePath() {
        return getCurrentLogFilePath(new Date());
    }

    /**
     * Path of the log file of the day of {@code date}; null before the application exists.
     */
    public static String getCurrentLogFilePath(Date date) {
        Application application = SampleApplication.getApplication();
        if (application == null) {
            return null;
        }
        File dir = new File(application.getFilesDir(), "log");
        // Days are cut by the device's default time zone, which the formatter uses.
        return new File(dir, "YIQI" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(date) + ".log").getPath();
    }

    private static String priorityName(int priority) {
        switch (priority) {
            case Log.DEBUG:
                return "D";
            case Log.INFO:
                return "I";
            case Log.WARN:
                return "W";
            case Log.ERROR:
                return "E";
            case Log.ASSERT:
                return "A";
            default:
                return "V";
        }
    }
}
