/*
 * Streams a file from an absolute URL to disk through Retrofit and OkHttp and reports problems to
 * one IDownloadListener. The same listener is handed to the DownloadInterceptor in the OkHttp
 * client, so start, progress and end events come from the network layer. The file writing itself
 * runs in the Rx chain of download().
 */
package com.mirovia.chat.expose.wdget.popup.version;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApkVersionCheckUtil {
    private final Retrofit retrofit;
    private final CompositeDisposable compositeDisposable;
    private final IDownloadListener listener;


    /**
     * The request runs on the io scheduler and the body is written on the computation scheduler.
     * The success callback is empty, so completion is reported only by the listener inside the
     * client as writeFile drains the stream.
     */
    public final void download(String url, final File file) {
        compositeDisposable.add(retrofit.create(DownloadAPI.class).download(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(ResponseBody::byteStream)
                .observeOn(Schedulers.computation())
                .doOnNext(inputStream -> writeFile(inputStream, file))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(inputStream -> {
                }, throwable -> {
                    throwable.printStackTrace();
                    // Only the simple class name of the error, such as "IOException", reaches the
                    // listener.
                    listener.onFail(throwable.getClass().getSimpleName());
                })
        );
    }

    /**
     * @param inputStream 文件流
     * @param file        将文件流写入到file中
     */
    private void writeFile(InputStream inputStream, File file) {
        // Any file left from an earlier attempt is deleted before writing.
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);

            // The body is copied in 1024-byte chunks until read returns -1.
            byte[] buffer = new byte[1024];
            int by;

            while ((by = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, by);
            }

            inputStream.close();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Write errors are reported here and not rethrown, so the Rx error handler does not
            // see them.
            listener.onFail("FileNotFoundException");
        } catch (IOException e) {
            e.printStackTrace();
            listener.onFail("IOException");

        }
    }

    public ApkVersionCheckUtil(IDownloadListener listener) {
        this.listener = listener;
        // Placeholder base URL; downloads pass a full URL via @Url
        String baseUrl = "https://www.baidu.com";

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The DownloadInterceptor is added before the logging interceptor, so it sits first in the
        // application interceptor chain.
        builder.addInterceptor(new DownloadInterceptor(listener));
        builder.addInterceptor(new HttpLoggingInterceptor("download"));
        builder.retryOnConnectionFailure(true);
        builder.connectTimeout(30, TimeUnit.SECONDS);

        OkHttpClient okHttpClient = builder.build();

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        compositeDisposable = new CompositeDisposable();
    }
}
