/*
 * Base RxJava observer for API calls that turns each outcome into one of two callbacks. A
 * ResponseBean flagged as an error becomes onBusinessError with its code and message, and any
 * other bean hands its values to onSuccess. A stream error is mapped by its type to a numeric code
 * and a user-facing message before reaching onBusinessError, while a server code of -1 logs the
 * user out instead.
 */
package app.net.observer;

import app.net.exception.ApiException;
import app.net.exception.ResponseThrowable;

import com.rallarex.basisframe.http.bean.ResponseBean;

import app.util.UserPrefs;

import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class ResponseObserver<T> extends DisposableObserver<Object> {
    public ResponseObserver() {
        super();
    }

    @Override
    public void onNext(Object o) {
        // Each emitted item must be a ResponseBean; anything else makes this cast throw.
        ResponseBean responseBean = (ResponseBean) o;
        // The bean counts as an error only when all three flags are true; otherwise it falls
        // through to onSuccess.
        if (responseBean.isError() && responseBean.isNullDataNeedShow() && responseBean.isNullDataNeedShowCode0()) {
            ApiException apiException = new ApiException(responseBean.getCode(), responseBean.getMessage());
            // For -1 the subscriber gets neither onBusinessError nor onSuccess.
            if (apiException.getCode() != -1) {
                onBusinessError(apiException.getCode(), apiException.getMessage());
            } else {
                // code -1: log the user out
                UserPrefs.logout();
            }
            return;
        }
        // The cast to T is unchecked, so a value of the wrong type fails no earlier than the
        // subclass's onSuccess.
        onSuccess((T) responseBean.getValues());
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {


        ResponseThrowable responseThrowable;
        // Must stay before the RuntimeException branch, because retrofit2.HttpException (what the
        // RxJava2 adapter throws) is itself a RuntimeException.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // Here the code is the HTTP status itself, so a 404 reaches onBusinessError as 404
            // with the generic network message.
            responseThrowable = new ResponseThrowable(e, httpException.code());
            try {
                ResponseBody errorBody = httpException.response().errorBody();
                if (errorBody != null) {
                    errorBody.string();
                }
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
            if (httpException.code() == 401) {
                responseThrowable.message = "}";
            } else {
                responseThrowable.message = "网络开小差了~";
            }
        } else if (e instanceof RuntimeException) {
            RuntimeException runtimeException = (RuntimeException) e;
            // Exceptions are matched top to bottom, so any other unchecked exception gets 1004 and
            // keeps its own message, which may be null.
            responseThrowable = new ResponseThrowable(runtimeException, 1004);
            responseThrowable.message = runtimeException.getMessage();
        } else if (e instanceof JSONException) {
            responseThrowable = new ResponseThrowable(e, 1001);
            responseThrowable.message = "网络开小差了~";
        } else if (e instanceof ConnectException) {
            responseThrowable = new ResponseThrowable(e, 1002);
            responseThrowable.message = "网络开小差了~";
        } else if (e instanceof SocketTimeoutException) {
            responseThrowable = new ResponseThrowable(e, 1005);
            responseThrowable.message = "网络开小差了~";
        } else {
            //不确定的异常-未知的网络问题
            responseThrowable = new ResponseThrowable(e, 1000);
            responseThrowable.message = "未知错误";
            responseThrowable.message = "网络开小差了~";
        }

        onBusinessError(responseThrowable.getCode(), responseThrowable.getMessage());
    }

    public abstract void onSuccess(T data);

    public abstract void onBusinessError(int code, String message);
}
