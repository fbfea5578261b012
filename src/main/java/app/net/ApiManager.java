package app.net;

import app.net.api.ApiService;

public class ApiManager {
    /**
     * The one setting that points every backend address the code names at another server: the
     * system property dbclock.server (e.g. "http://127.0.0.1:8080"). Unset, addresses stay as written.
     */
    public static String resolve(String url) {
        String server = System.getProperty("dbclock.server");
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        return url.replaceFirst("^https?://[^/]+", server.replaceAll("/+$", ""));
    }

    public static ApiManager instance;
    public ApiService apiService;

    /**
     * Creates the shared RetrofitClient once; the volatile field makes the double-checked lock
     * valid.
     */
    public ApiManager() {
        if (RetrofitClient.instance == null) {
            synchronized (RetrofitClient.class) {
                if (RetrofitClient.instance == null) {
                    RetrofitClient.instance = new RetrofitClient();
                }
            }
        }
        // Each ApiManager creates its own service proxy over the shared Retrofit instance.
        apiService = RetrofitClient.instance.retrofit.create(ApiService.class);
    }
}
