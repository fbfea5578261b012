/*
 * Shares one RetrofitClient among three providers. The OkHttp client is read off that client's
 * Retrofit, a Retrofit is rebuilt around whichever client is passed in, and ApiService is created
 * from the Retrofit it is given.
 */
package app.clock.core.di;

import android.app.Application;

import app.net.RetrofitClient;
import app.net.api.ApiService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Provides the app's OkHttp client, Retrofit and ApiService, as RetrofitClient sets them up.
 */
public class NetworkModule {
    public final Application application;
    private RetrofitClient retrofitClient;

    public NetworkModule(Application application) {
        this.application = application;
    }

    /** Built once, on first use, for both the client and Retrofit. */
    private synchronized RetrofitClient retrofitClient() {
        // synchronized stops two first callers from each creating their own RetrofitClient.
        if (retrofitClient == null) {
            retrofitClient = new RetrofitClient();
        }
        return retrofitClient;
    }

    public OkHttpClient provideOkHttpClient() {
        return (OkHttpClient) retrofitClient().retrofit.callFactory();
    }

    public Retrofit provideRetrofit(OkHttpClient client) {
        // newBuilder copies the base settings, so each call returns a new Retrofit that differs
        // only in its client.
        return retrofitClient().retrofit.newBuilder().client(client).build();
    }

    public ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }
}
