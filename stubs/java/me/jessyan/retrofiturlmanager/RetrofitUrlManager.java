// Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager, not served by Maven).
package me.jessyan.retrofiturlmanager;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import timber.log.Timber;

/**
 * Switches the base URL of Retrofit requests at run time. A request that carries the header
 * {@code Domain-Name: <name>} is sent to the URL registered with {@link #putDomain}; other requests
 * go to the global domain when one is set. The interceptor is installed by {@link #with}.
 */
public class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";
    public static final String DOMAIN_NAME_HEADER = DOMAIN_NAME + ": ";
    private static final String GLOBAL_DOMAIN_NAME = "me.jessyan.retrofiturlmanager.globalDomainName";

    private final Map<String, HttpUrl> mDomainNameHub = new ConcurrentHashMap<>();
    private final Interceptor mInterceptor;
    private boolean debug = false;
    private boolean isRun = true;

    private static final class Holder {
        private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    }

    private RetrofitUrlManager() {
        mInterceptor = chain -> {
            if (!isRun) {
                return chain.proceed(chain.request());
            }
            return chain.proceed(processRequest(chain.request()));
        };
    }

    public static RetrofitUrlManager getInstance() {
        return Holder.INSTANCE;
    }

    /** Adds the URL-switching interceptor to the given client builder. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(mInterceptor);
    }

    /**
     * Rewrites the request's scheme, host and port (and puts the domain's path in front of the
     * request path) when it names a registered domain or when a global domain is set.
     */
    public Request processRequest(Request request) {
        if (request == null) {
            return null;
        }
        Request.Builder newBuilder = request.newBuilder();
        String domainName = request.header(DOMAIN_NAME);
        HttpUrl domainUrl;
        if (!TextUtils.isEmpty(domainName)) {
            domainUrl = fetchDomain(domainName);
            newBuilder.removeHeader(DOMAIN_NAME);
        } else {
            domainUrl = getGlobalDomain();
        }
        if (domainUrl == null) {
            return newBuilder.build();
        }
        HttpUrl oldUrl = request.url();
        HttpUrl.Builder urlBuilder = oldUrl.newBuilder()
                .scheme(domainUrl.scheme())
                .host(domainUrl.host())
                .port(domainUrl.port());
        List<String> segments = new ArrayList<>();
        for (String segment : domainUrl.pathSegments()) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        for (String segment : oldUrl.pathSegments()) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        urlBuilder.encodedPath("/");
        for (String segment : segments) {
            urlBuilder.addEncodedPathSegment(segment);
        }
        HttpUrl newUrl = urlBuilder.build();
        if (debug) {
            Timber.d("RetrofitUrlManager: %s -> %s", oldUrl, newUrl);
        }
        return newBuilder.url(newUrl).build();
    }

    public void putDomain(String domainName, String domainUrl) {
        HttpUrl url = HttpUrl.parse(domainUrl);
        if (url == null) {
            throw new IllegalArgumentException("Invalid domain url: " + domainUrl);
        }
        mDomainNameHub.put(domainName, url);
    }

    public synchronized HttpUrl fetchDomain(String domainName) {
        return mDomainNameHub.get(domainName);
    }

    public void removeDomain(String domainName) {
        mDomainNameHub.remove(domainName);
    }

    public void clearAllDomain() {
        mDomainNameHub.clear();
    }

    public void setGlobalDomain(String globalDomain) {
        putDomain(GLOBAL_DOMAIN_NAME, globalDomain);
    }

    public synchronized HttpUrl getGlobalDomain() {
        return mDomainNameHub.get(GLOBAL_DOMAIN_NAME);
    }

    public void removeGlobalDomain() {
        mDomainNameHub.remove(GLOBAL_DOMAIN_NAME);
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setRun(boolean run) {
        this.isRun = run;
    }

    public boolean isRun() {
        return isRun;
    }

    public Interceptor getInterceptor() {
        return mInterceptor;
    }
}
