/*
 * Adds headers to every outgoing request before it is sent: device ids, login token, location,
 * channel, language, app versions, process name and model. When a backup host group is in use,
 * requests aimed at the base API or image host are sent to the matching backup host instead.
 * Responses pass through unchanged.
 */
package com.mirovia.chat.commonsdk.core;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.FixUtils;
import com.mirovia.chat.commonsdk.model.DeviceService;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.AppInfoUtils;
import com.mirovia.chat.commonsdk.utils.SDKDeviceUtils;
import com.mirovia.chat.commonsdk.utils.SPHelper;

import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    /**
     * Used for preferences, resources and manifest metadata. Device ids are read through its
     * application context.
     */
    private Context context;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {

        // duId、oaId、token、经纬度、channel
        String duId = DeviceService.getDeviceId(context.getApplicationContext());
        String oaId = DeviceService.getAndroidOAId(context.getApplicationContext());

        String token = LoginUserService.getInstance().getToken();
        double longitude = LoginUserService.getInstance().getLongitude();
        double latitude = LoginUserService.getInstance().getLatitude();
        // A missing or empty manifest value falls back to "official" below.
        String channelCode = SDKDeviceUtils.getAppMetaData(context, "UMENG_CHANNEL");
        //默认线上
        if (TextUtils.isEmpty(channelCode)) {
            channelCode = "official";
        }
        // A language saved by the app wins. Otherwise the first locale of the current
        // configuration is used: getLocales on API 24 and up, the older locale field below that.
        // For example, a device set to French sends "fr".
        String langStr = SPHelper.getStringSF(context.getApplicationContext(),"language");
        if (TextUtils.isEmpty(langStr)) {
            Locale deviceLocale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                deviceLocale = context.getResources().getConfiguration().getLocales().get(0);
            } else {
                deviceLocale = context.getResources().getConfiguration().locale;
            }
            langStr = deviceLocale.getLanguage();
        }

        // Starts from the original request, so URL, method and existing headers carry over.
        // addHeader appends, so a name already present is sent twice. Null ids and token become
        // empty strings, and coordinates of zero or below are sent empty, so an unset 0.0 location
        // is not reported.
        Request.Builder builder = request.newBuilder()
                .method(request.method(), request.body())
                .addHeader("yq-device", "and")
                .addHeader("yq-device-no", null != duId ? duId : "")
                .addHeader("yq-oaid", null != oaId ? oaId : "")
                .addHeader("yq-version", DeviceUtils.getVersionName(context)) // app 版本号
                .addHeader("yq-version-code", DeviceUtils.getVersionCode(context) + "") // app 版本码
                .addHeader("yq-fix-version-code", FixUtils.getFixVersion(context) + "") // 补丁版本码
                .addHeader("yq-channelcode", channelCode)
                .addHeader("access-token", null != token ? token : "")
                .addHeader("yq-longitude", longitude > 0.0d ? String.valueOf(longitude) : "")
                .addHeader("yq-latitude", latitude > 0.0d ? String.valueOf(latitude) : "")
                .addHeader("lang",langStr)
                .addHeader("vest",AppInfoUtils.getAppProcessName(context))
                .addHeader("model", Build.MODEL);

        // On the base group no rewrite happens and URLs go out as built.
        if (!BackupHostUtils.isBaseHostGroup(BackupHostUtils.getOnUseHostGroup())) {

            // Uses contains on the host, so any host containing the base service host also
            // matches. Only the host is replaced; scheme, path and query stay. H5 hosts are never
            // rewritten here. Example: with the second default group in use, a call to the base
            // service host goes to that group's serviceHost with the same path.
            if (request.url().host().contains(BackupHostUtils.BASE_HOST_GROUP.serviceHost)) {
                HttpUrl.Builder builder1 = request.url().newBuilder();
                builder1.host(BackupHostUtils.getOnUseHostGroup().serviceHost);
                builder.url(builder1.build());
            } else if (request.url().host().contains(BackupHostUtils.BASE_HOST_GROUP.imageHost)) {
                HttpUrl.Builder builder1 = request.url().newBuilder();
                builder1.host(BackupHostUtils.getOnUseHostGroup().imageHost);
                builder.url(builder1.build());
            }
        }
        return builder.build();
    }

    /**
     * The response is returned as received.
     */
    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        return response;
    }

}
