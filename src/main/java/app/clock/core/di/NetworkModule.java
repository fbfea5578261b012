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

    public NetworkModule(Application application) {
        this.application = application;
    }

    public OkHttpClient provideOkHttpClient() {
        return (OkHttpClient) new RetrofitClient().retrofit.callFactory();
    }

    public Retrofit provideRetrofit(OkHttpClient client) {
        return new RetrofitClient().retrofit.newBuilder().client(client).build();
    }

    public ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }
}
