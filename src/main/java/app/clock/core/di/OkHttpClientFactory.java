/*
 * Dagger factory whose get() delegates to NetworkModule.provideOkHttpClient, so every call returns
 * the client taken from the module's shared RetrofitClient.
 */
package app.clock.core.di;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

/**
 * Creates the OkHttp client from the network module.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;

    public OkHttpClientFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        return module.provideOkHttpClient();
    }
}
