/*
 * Runnable that ResponseCallback posts to the request's handler; when run it passes the
 * originating request and the response to the callback's onSuccess, or does nothing if no callback
 * was set.
 */
package app.net.http.callback;

import sdk.network.http.client.core.request.Response;

public class CallbackRunnable implements Runnable {

    public final ResponseCallback responseCallback;

    public final Response response;

    public CallbackRunnable(ResponseCallback responseCallback, Response response) {
        this.responseCallback = responseCallback;
        this.response = response;
    }

    @Override
    public void run() {
        if (responseCallback.callback != null) {
            responseCallback.callback.onSuccess(responseCallback.formPostRequest, response);
        }
    }
}
