/*
 * Builds the network stack as a chain of providers: the OkHttp client feeds Retrofit, which in
 * turn feeds the api service, and all three factories use one network module. DoubleCheck wraps
 * each provider, so its value is computed at most once and then reused.
 */
package app.inject;

import app.clock.core.di.ApiServiceFactory;
import app.clock.core.di.NetworkModule;
import app.clock.core.di.OkHttpClientFactory;
import app.clock.core.di.RetrofitFactory;
import app.net.api.ApiService;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkComponent implements AppComponent {
    public Provider<OkHttpClient> okHttpClientProvider;
    public Provider<Retrofit> retrofitProvider;
    public Provider<ApiService> apiServiceProvider;

    /**
     * Set builder.networkModule before calling this constructor. initialize passes that field's
     * current value to all three factories, so later changes to the builder are not seen.
     */
    public NetworkComponent(NetworkComponentBuilder builder) {
        initialize(builder);
    }

    private void initialize(final NetworkComponentBuilder builder) {
        this.okHttpClientProvider =
                DoubleCheck.provider(new OkHttpClientFactory(builder.networkModule));
        this.retrofitProvider =
                DoubleCheck.provider(
                        new RetrofitFactory(builder.networkModule, okHttpClientProvider));
        this.apiServiceProvider =
                DoubleCheck.provider(
                        new ApiServiceFactory(builder.networkModule, retrofitProvider));
    }


    public static final class NetworkComponentBuilder {
        public NetworkModule networkModule;

        public NetworkComponentBuilder() {
        }
    }
}
