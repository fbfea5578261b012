/*
 * Builds the Retrofit instance that ApiManager uses, combining the base address, the converters,
 * the RxJava 2 call adapter and a configured OkHttp client.
 */
package app.net;

import app.net.interceptor.HeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitClient {
    public volatile static RetrofitClient instance;
    public Retrofit retrofit = null;

    public RetrofitClient() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(ApiManager.resolve("https://api.example/index.php/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // The logging interceptor is added first, so it sees each request before HeaderInterceptor
        // runs.
        clientBuilder.addInterceptor(loggingInterceptor);
        clientBuilder.addInterceptor(headerInterceptor);
        clientBuilder.retryOnConnectionFailure(true);
        clientBuilder.connectTimeout(60L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(20L, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(20L, TimeUnit.SECONDS);
        retrofit = builder.client(clientBuilder.build()).build();
    }
}
