/*
 * Observer for a CdkeyPresenter request whose list goes to the screen's appendCdKeys, unlike
 * loadCdKeys, whose results go to showCdKeys.
 */
package app.clock.presenter;

import app.net.observer.SafeResponseObserver;
import app.util.AppUtils;
import java.util.List;

public class CodeCountCallback extends SafeResponseObserver<List> {

    public final CdkeyPresenter presenter;

    public CodeCountCallback(CdkeyPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Passes the returned keys to appendCdKeys unchanged; business errors only show a message.
     */
    @Override
    public void onSuccess(List model) {
        presenter.view.appendCdKeys(model);
    }
	
    @Override
    public void onBusinessError( int code, String message ) {
        AppUtils.showToast(message);
    }
}
