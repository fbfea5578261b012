/*
 * Static holder. getAppComponent returns networkComponent typed as AppComponent, and it returns
 * null until that field is assigned.
 */
package app.main.frame.di;

import app.inject.AppComponent;
import app.inject.NetworkComponent;

/**
 * Holds the app-level component that MyApplication builds once.
 */
public class AppModule {
    public static NetworkComponent networkComponent;

    public static AppComponent getAppComponent() {
        return networkComponent;
    }
}
