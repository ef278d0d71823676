/*
 * Builds the Retrofit clients for the two back ends: createApi targets HOST and returns RestApi,
 * while createBillingApi targets the billing host and returns BillingApi. Both take their OkHttp
 * setup from makeOkHttpBuilder and use RxJava call adapters and LoganSquare JSON conversion. Every
 * call builds a new OkHttpClient and Retrofit instead of reusing earlier ones.
 */
package com.milenex.tv.data.net;

import com.github.aurae.retrofit2.LoganSquareConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public final class NetworkHelper {
    /**
     * Value is in seconds and applies separately to connect, read and write, so each phase may run
     * up to ten minutes before failing.
     */
    private static final long TIMEOUT = 600;
    /**
     * Ends with a slash so Retrofit resolves relative endpoint paths under tvapi/. The system
     * property milenex.tv.host (and milenex.billing.host for billing) points it elsewhere.
     */
    public static final String HOST = System.getProperty("milenex.tv.host", "https://stb1.dev.tvhost.example/stb/tvapi/");

    public static BillingApi createBillingApi() {
        OkHttpClient.Builder builder = makeOkHttpBuilder(new OkHttpClient.Builder(), false);
        // The system property is read on every call, so setting it before calling changes the host
        // for the client built at that point.
        Retrofit retrofit =
                new Retrofit.Builder().
                        baseUrl(System.getProperty("milenex.billing.host", "https://billing.example")).
                        client(builder.build()).
                        addCallAdapterFactory(RxJavaCallAdapterFactory.create()).
                        addConverterFactory(LoganSquareConverterFactory.create()).
                        build();

        return retrofit.create(BillingApi.class);
    }

    public static RestApi createApi() {
        OkHttpClient.Builder builder = makeOkHttpBuilder(new OkHttpClient.Builder(), false);
        Retrofit retrofit =
                new Retrofit.Builder().
                        baseUrl(HOST).
                        client(builder.build()).
                        addCallAdapterFactory(RxJavaCallAdapterFactory.create()).
                        addConverterFactory(LoganSquareConverterFactory.create()).
                        build();

        return retrofit.create(RestApi.class);
    }

    private NetworkHelper() {
    }

    private static OkHttpClient.Builder makeOkHttpBuilder(OkHttpClient.Builder builder,
                                                          boolean enableLogs) {
        // Redirects are followed, including ones that switch between HTTP and HTTPS, which
        // followSslRedirects allows.
        builder = builder.followRedirects(true).
                followSslRedirects(true).
                connectTimeout(TIMEOUT, TimeUnit.SECONDS).
                readTimeout(TIMEOUT, TimeUnit.SECONDS).
                writeTimeout(TIMEOUT, TimeUnit.SECONDS);

        if (enableLogs) {
            HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
            // BODY level logs request and response lines together with their headers and bodies.
            logger.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder = builder.addInterceptor(logger);
        }

        return builder;
    }
}
