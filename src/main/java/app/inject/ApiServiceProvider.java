/*
 * Makes the api service held by the network component available to the activity component as a
 * Factory. The builder's appComponent is read once, at construction. Each get() casts it to
 * NetworkComponent and returns that component's cached provider value, and it throws
 * NullPointerException if that value is null.
 */
package app.inject;

import app.net.api.ApiService;

import dagger.internal.Factory;

import java.util.Objects;

/**
 * Supplies the app component's api service to the activity component.
 */
public class ApiServiceProvider implements Factory<ApiService> {
    public final AppComponent appComponent;
    public final DaggerActivityComponent.Builder builder;

    public ApiServiceProvider(DaggerActivityComponent component, DaggerActivityComponent.Builder builder) {
        this.builder = builder;
        this.appComponent = builder.appComponent;
    }

    @Override
    public ApiService get() {
        return Objects.requireNonNull(
                ((NetworkComponent) appComponent).apiServiceProvider.get(), "Cannot return null from a non-@Nullable component method");
    }
}
