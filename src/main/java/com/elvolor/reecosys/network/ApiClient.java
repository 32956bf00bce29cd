/*
 * Builds one shared Retrofit instance for the app's HTTP calls, with request-line logging, long
 * timeouts and Gson conversion, and caches it in a static field. The string constants supply the
 * default base address and two page addresses.
 */
package com.elvolor.reecosys.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public final static String MAIN_URL = "https://www.realty-portal.example/core/api/";
    public final static String FROM_APP = "true";
    public final static String TERMS_CONDITIONS = "https://www.realty-portal.example/app-terms-condition";
    public final static String PRIVACY_POLICY = "https://www.realty-portal.example/app-privacy-policy";

    public final static String API_TOKEN = "YOUR_API_TOKEN";

    /**
     * Null until the first getClient call; every later call returns this same cached instance.
     */
    private static Retrofit retrofit = null;

    /**
     * Builds lazily: only when retrofit is still null does it create the logger, the OkHttp client
     * and the Retrofit object. A system property changed after the first build therefore has no
     * effect.
     */
    public static Retrofit getClient() {
        if (retrofit == null) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            // Only the request line is logged, so credentials in bodies stay out of the log
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(httpLoggingInterceptor)
                    .connectTimeout(100, TimeUnit.SECONDS)
                    .readTimeout(100, TimeUnit.SECONDS)
                    .build();

            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("reecosys.baseUrl", MAIN_URL))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
