/*
 * Obtains the device OAID through MdidSdkHelper and reports it through an AppIdsUpdater. init
 * loads the msaoaidsec native library. getDeviceIds installs the certificate read from assets,
 * sets a 5-second timeout and starts the SDK with this object as its identifier listener.
 * onSupport calls onSuccess only when the supplier reports support, and getDeviceIds calls onError
 * for the failure codes.
 */
package com.mirovia.chat.login.thirdparty;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MiitHelper implements IIdentifierListener {

    public static final String TAG = "MiitHelper";
    /**
     * Stays false until InitCert succeeds, so each getDeviceIds call retries the certificate until
     * one attempt works, and skips it after that.
     */
    private boolean isCertInit = false;
    /**
     * Receives both outcomes. When it is null, results are only logged.
     */
    private AppIdsUpdater _listener;
    public static final String ASSET_FILE_NAME_CERT = "com.mirovia.chat.cert.pem";

    public interface AppIdsUpdater {
        void onError(int code);
        void onSuccess(String oaid);
    }

    public MiitHelper(AppIdsUpdater callback) {
        _listener = callback;
    }

    public static void init() {
        System.loadLibrary("msaoaidsec");
    }

    /**
     * 完整地走一遍sdk获取oaid，若获取成功，则通过回调接口方式传出。
     *
     * @param cxt the cxt
     */
    public void getDeviceIds(Context cxt) {
        // Stays 0 if InitSdk throws. Zero matches no known code, so it ends in the unknown-code
        // branch and reports onError(0).
        int errCode = 0;
        if (!isCertInit) {
            try {
                // Catching Error, not Exception, also covers failures such as a native link error,
                // leaving isCertInit false instead of crashing.
                isCertInit = MdidSdkHelper.InitCert(cxt, loadPemFromAssetFile(cxt, ASSET_FILE_NAME_CERT));
            } catch (Error e) {
                Log.w(TAG, "getDeviceIds: cert init failed" + "\n" + e);
                e.printStackTrace();
            }
            if (!isCertInit) {
                Log.w(TAG, "getDeviceIds: cert init failed");
            }
        }
        try {
            MdidSdkHelper.setGlobalTimeout(5000L);
        } catch (Error e) {
            e.printStackTrace();
        }

        try {
            errCode = MdidSdkHelper.InitSdk(cxt, false, this);
        } catch (Error e) {
            e.printStackTrace();
        }

        // Each failure branch below passes this freshly built supplier to onSupport before
        // reporting onError, so onSuccess fires there only if that supplier itself reports
        // support.
        IdSupplier supplier = new IdSupplierImpl();

        if (errCode == 1008616) {
            Log.w(TAG, "cert not init or check not pass");
            onSupport(supplier);
            if (_listener != null) {
                _listener.onError(errCode);
            }
        } else if (errCode == 1008612) {
            Log.w(TAG, "device not supported");
            onSupport(supplier);
            if (_listener != null) {
                _listener.onError(errCode);
            }
        } else if (errCode == 1008613) {
            Log.w(TAG, "failed to load config file");
            onSupport(supplier);
            if (_listener != null) {
                _listener.onError(errCode);
            }
        } else if (errCode == 1008611) {
            Log.w(TAG, "manufacturer not supported");
            onSupport(supplier);
            if (_listener != null) {
                _listener.onError(errCode);
            }
        } else if (errCode == 1008615) {
            Log.w(TAG, "sdk call error");
            onSupport(supplier);
            if (_listener != null) {
                _listener.onError(errCode);
            }
        } else if (errCode == 1008614) {
            // For the delayed and ok codes nothing is reported here; any result must arrive
            // through onSupport, which InitSdk received as its listener.
            Log.i(TAG, "result delay (async)");
        } else if (errCode == 1008610) {
            Log.i(TAG, "result ok (sync)");
        } else {
            Log.w(TAG, "getDeviceIds: unknown code: " + errCode);
            if (_listener != null) {
                _listener.onError(errCode);
            }
        }
    }

    @Override
    public void onSupport(IdSupplier supplier) {
        if (supplier == null) {
            Log.w(TAG, "onSupport: supplier is null");
            return;
        }

        // Reads the field once into a local so the null check and the later onSuccess call use the
        // same listener.
        AppIdsUpdater _listener = this._listener;
        if (_listener == null) {
            Log.w(TAG, "onSupport: callbackListener is null");
            return;
        }

        boolean support = supplier.isSupported();
        boolean limit = supplier.isLimited();
        String oaid = supplier.getOAID();
        String vaid = supplier.getVAID();
        String aaid = supplier.getAAID();
        StringBuilder builder = new StringBuilder();
        builder.append("support: ").append(support ? "true" : "false").append("\n");
        builder.append("limit: ").append(limit ? "true" : "false").append("\n");
        builder.append("OAID: ").append(oaid).append("\n");
        builder.append("VAID: ").append(vaid).append("\n");
        builder.append("AAID: ").append(aaid).append("\n");
        String idsStr = builder.toString();
        Log.d(TAG, "onSupport: ids: \n" + idsStr);

        // Only isSupported decides the outcome. The limit flag and the VAID and AAID values are
        // logged but not passed on.
        if (support) {
            _listener.onSuccess(oaid);
        }
    }

    /**
     * Reads the asset line by line and re-adds '\n' after each, so lines "A" and "B" become
     * "A\nB\n". Any IOException, including a missing asset, yields an empty string.
     */
    private static String loadPemFromAssetFile(Context context, String assetFileName) {

        InputStream in ;
        try {
            in = context.getAssets().open(assetFileName);

            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder builder = new StringBuilder();
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                builder.append(line);
                builder.append('\n');
            }
            return builder.toString();
        } catch (IOException e) {
            return "";
        }
    }

}
