/*
 * Dagger factory that resolves a Retrofit from its provider on every get() and passes it to
 * NetworkModule.provideApiService, so each call returns a newly created ApiService.
 */
package app.clock.core.di;

import app.net.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the ApiService over the Retrofit the given provider hands out.
 */
public final class ApiServiceFactory implements Factory<ApiService> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ApiService get() {
        // The Retrofit is fetched here at call time, not in the constructor, so the provider is
        // resolved lazily.
        return module.provideApiService(retrofitProvider.get());
    }
}
