/*
 * Keeps only the permissions not yet granted and reports success at once when none remain.
 * Otherwise it asks RxPermissions for each one and gathers the separate results into one list
 * before sorting them. Denials the system would still explain go to onRequestPermissionFailure,
 * the rest to onRequestPermissionFailureWithAskNeverAgain; both can fire for one request. Stream
 * errors go to the RxErrorHandler through ErrorHandleSubscriber, not to the RequestPermission
 * callback. The named shortcuts fix the permission sets for camera, storage and location.
 */
package com.jess.arms.utils;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.jess.arms.integration.AppManager;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import timber.log.Timber;

/**
 * Asks for runtime permissions through {@link RxPermissions} and reports the outcome to a
 * {@link RequestPermission}: success when all are granted, otherwise the denied ones, split by
 * whether the user may still be asked again.
 */
public final class PermissionUtil {
    public static final String TAG = "Permission";

    private PermissionUtil() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    /** Receives the outcome of a permission request. */
    public interface RequestPermission {
        /** Every permission is granted. */
        void onRequestPermissionSuccess();

        /** Some permissions were denied; they may be asked for again. */
        void onRequestPermissionFailure(List<String> permissions);

        /** Some permissions were denied with "don't ask again"; only the settings can grant them. */
        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    public static void requestPermission(final RequestPermission requestPermission, RxPermissions rxPermissions,
                                         RxErrorHandler errorHandler, String... permissions) {
        // This form never opens the settings page.
        requestPermission(requestPermission, false, rxPermissions, errorHandler, permissions);
    }

    /**
     * Like {@link #requestPermission(RequestPermission, RxPermissions, RxErrorHandler, String...)};
     * with {@code openSettingsOnNeverAsk} the app's system settings page is also opened when a
     * permission was denied with "don't ask again", since only there can it still be granted.
     */
    public static void requestPermission(final RequestPermission requestPermission, final boolean openSettingsOnNeverAsk,
                                         RxPermissions rxPermissions, RxErrorHandler errorHandler, String... permissions) {
        // With no permissions, no callback runs at all, not even success.
        if (permissions == null || permissions.length == 0) {
            return;
        }
        List<String> needRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                needRequest.add(permission);
            }
        }
        // Granted permissions never reach the dialog; e.g. asking for camera and storage when
        // storage is already granted requests only camera.
        if (needRequest.isEmpty()) {
            requestPermission.onRequestPermissionSuccess();
            return;
        }
        // requestEach emits one Permission per requested name, so buffering by the request count
        // collects them into a single list and onNext runs once per request.
        rxPermissions.requestEach(needRequest.toArray(new String[0]))
                .buffer(needRequest.size())
                .subscribe(new ErrorHandleSubscriber<List<Permission>>(errorHandler) {
                    @Override
                    public void onNext(List<Permission> results) {
                        List<String> failurePermissions = new ArrayList<>();
                        List<String> askNeverAgainPermissions = new ArrayList<>();
                        for (Permission p : results) {
                            if (p.granted) {
                                continue;
                            }
                            // A denial with a rationale means the user may be asked again; without
                            // one the system will not show the dialog again, so it counts as
                            // "don't ask again".
                            if (p.shouldShowRequestPermissionRationale) {
                                failurePermissions.add(p.name);
                            } else {
                                askNeverAgainPermissions.add(p.name);
                            }
                        }
                        // Both lists can be non-empty, so a caller may get both failure callbacks
                        // for one request, in this order.
                        if (!failurePermissions.isEmpty()) {
                            Timber.tag(TAG).d("Request permissions failure");
                            requestPermission.onRequestPermissionFailure(failurePermissions);
                        }
                        if (!askNeverAgainPermissions.isEmpty()) {
                            Timber.tag(TAG).d("Request permissions failure with ask never again");
                            requestPermission.onRequestPermissionFailureWithAskNeverAgain(askNeverAgainPermissions);
                            if (openSettingsOnNeverAsk) {
                                // The settings page is opened after the callback has already run.
                                openAppSettings();
                            }
                        }
                        // Success only when every result was granted; a partial grant calls only
                        // the failure callbacks.
                        if (failurePermissions.isEmpty() && askNeverAgainPermissions.isEmpty()) {
                            Timber.tag(TAG).d("Request permissions success");
                            requestPermission.onRequestPermissionSuccess();
                        }
                    }
                });
    }

    private static void openAppSettings() {
        AppManager appManager = AppManager.getAppManager();
        // Without a known application there is no package name for the settings URI, so nothing
        // opens.
        if (appManager.getApplication() == null) {
            return;
        }
        // The package-scheme URI points the settings screen at this app's own details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", appManager.getApplication().getPackageName(), null));
        // Goes through AppManager so the page can be started whether or not an activity is shown.
        appManager.startActivity(intent);
    }

    /** Camera and storage, for taking a photo or picking one. */
    public static void launchCamera(RequestPermission requestPermission, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(requestPermission, rxPermissions, errorHandler,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Writing to external storage. */
    public static void externalStorage(RequestPermission requestPermission, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(requestPermission, rxPermissions, errorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Fine and coarse location. */
    public static void requestLocation(RequestPermission requestPermission, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(requestPermission, rxPermissions, errorHandler,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
