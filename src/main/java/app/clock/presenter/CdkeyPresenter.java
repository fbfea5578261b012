/*
 * Loads code lists for the CdkeyView screen. It builds a PhoneParams filter, sends getCodeList
 * through the inherited subscribe, and handles the answer in an anonymous observer that uses the
 * presenter's own view field, so no separate callback class is needed.
 */
package app.clock.presenter;

import android.text.TextUtils;
import app.mvp.presenter.RxPresenter;
import app.net.api.ApiService;
import app.net.observer.SafeResponseObserver;
import app.util.AppUtils;
import com.rallarex.doublecircleclock.params.PhoneParams;
import jalretra.view.CdkeyView;
import java.util.List;
import javax.inject.Inject;

public class CdkeyPresenter extends RxPresenter<CdkeyView> {

    public ApiService api;

    @Inject
    public CdkeyPresenter(ApiService api) {
        this.api = api;
    }

    /**
     * Loads the code list filtered by is_used and, when given, type; results go to showCdKeys.
     */
    public void loadCdKeys(String is_used, String type) {
        PhoneParams params = new PhoneParams();

        // A null or empty type is left unset rather than sent blank.
        if (!TextUtils.isEmpty(type)) {
            params.setType(type);
        }
        // is_used is always assigned, even when null or empty.
        params.is_used = is_used;
        // The anonymous observer holds an implicit reference to this presenter, which keeps the
        // presenter reachable until the request finishes.
        subscribe(api.getCodeList(params), new SafeResponseObserver<List>() {
            @Override
            public void onSuccess(List model) {
                // view is read when the response arrives, so the presenter must still have a view
                // attached at that point.
                view.showCdKeys(model);
            }

            // Business errors show their message; the view is not called.
            @Override
            public void onBusinessError(int code, String message) {
                AppUtils.showToast(message);
            }
        });
    }
}
