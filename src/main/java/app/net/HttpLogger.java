/*
 * Receives OkHttp logging interceptor messages and drops every one of them.
 */
package app.net;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        // log output is discarded
    }
}
