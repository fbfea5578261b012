/*
 * Dagger factory that resolves an OkHttpClient from its provider on every get() and passes it to
 * NetworkModule.provideRetrofit, which returns a new Retrofit built around that client.
 */
package app.clock.core.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Creates Retrofit over the client the given provider hands out.
 */
public final class RetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;
    private final Provider<OkHttpClient> clientProvider;

    public RetrofitFactory(NetworkModule module, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        return module.provideRetrofit(clientProvider.get());
    }
}
