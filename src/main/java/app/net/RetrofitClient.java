package app.net;

import app.net.interceptor.HeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitClient {
    /**
     * Volatile because ApiManager reads it outside the lock during double-checked creation.
     */
    public volatile static RetrofitClient instance;
    public Retrofit retrofit = null;

    public RetrofitClient() {
        // Scalars is registered before Gson, so String bodies and results, as in postToUrl, go as
        // plain text rather than JSON.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.example/index.php/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        // BODY level covers full requests and responses, but HttpLogger discards every line.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.a(loggingInterceptor);
        clientBuilder.a(headerInterceptor);
        clientBuilder.v = true;
        clientBuilder.b(60L, TimeUnit.SECONDS);
        clientBuilder.c(20L, TimeUnit.SECONDS);
        clientBuilder.d(20L, TimeUnit.SECONDS);
        // Retrofit and its client are built once per RetrofitClient instance.
        retrofit = builder.client(new OkHttpClient(clientBuilder)).build();
    }
}
