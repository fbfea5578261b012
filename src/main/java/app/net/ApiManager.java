package app.net;

import app.net.api.ApiService;

public class ApiManager {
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
