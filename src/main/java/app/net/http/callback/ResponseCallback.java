/*
 * Receives the outcome of the call that FormPostRequest.postAsync enqueues. A transport failure, a
 * cancelled call or an unsuccessful status is reported through the request's notifyFailure. On
 * success, when a callback exists, the body is read as a string and wrapped with the request in a
 * Response. That Response is posted to the request's handler via CallbackRunnable. The response
 * body is closed in a finally block, and any exception raised while handling becomes a failure.
 */
package app.net.http.callback;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.SocketException;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import sdk.network.http.client.core.transport.ByteArrayDecoder;
import sdk.network.http.client.core.transport.Callback2;
import sdk.network.http.client.core.transport.LegacyHotspotController;
import sdk.network.http.client.core.transport.RealCall;
import sdk.network.http.client.core.listener.Callback;
import sdk.network.http.client.core.request.BaseRequest;
import sdk.network.http.client.core.request.Response;
import sdk.util.network.http.HttpUtils;

public class ResponseCallback implements Callback2 {

    public final FormPostRequest formPostRequest;
    public final Callback callback;

    public ResponseCallback(FormPostRequest formPostRequest, Callback callback) {
        this.formPostRequest = formPostRequest;
        this.callback = callback;
    }

    @Override
    public void onFailure(ByteArrayDecoder call, IOException e) {
        // Transport failures always report code -1 and a message made of "unknown:" followed by
        // the exception's text.
        int errorCode = -1;
        String responseMsg = "unknown:" + e.toString();
        if (!(e instanceof SocketException)) {
            BaseRequest<FormPostRequest> request = formPostRequest;
            if (request.retryCount < 0) {
                Objects.requireNonNull(request);
            }
        }
        formPostRequest.notifyFailure(callback, errorCode, responseMsg, e);
    }

    @Override
    public void onResponse(ByteArrayDecoder call, LegacyHotspotController response) throws IOException {
        try {

            // Cancellation is checked first, so a cancelled call reports -1 with "cancel" even if
            // the server answered successfully.
            if (((RealCall) call).retryInterceptor.canceled) {
                formPostRequest.notifyFailure(callback, -1, "cancel", new IOException("Canceled!"));
                return;
            }

            // A non-success status passes the server's own code and message through, with no
            // exception attached.
            if (!response.isSuccessful()) {
                formPostRequest.notifyFailure(callback, response.code, response.message, null);
                return;
            }

            // With no callback, the body is neither read nor delivered, but it is still closed in
            // finally.
            if (callback != null) {
                Object data = null;
                //获取返回类型
                Type subType = String.class;
                if (subType == JSONObject.class) {
                    if (response.body != null) {
                        try {
                            data = new JSONObject(HttpUtils.readString(response.body));
                        } catch (Throwable e) {
                        }
                    }
                } else if (subType == JSONArray.class) {
                    if (response.body != null) {
                        try {
                            data = new JSONArray(HttpUtils.readString(response.body));
                        } catch (Throwable e) {
                        }
                    }
                } else {
                    data = HttpUtils.readString(response.body);
                }

                // The Response pairs the data with the originating request; it is built here but
                // delivered on the handler's thread.
                final Response<Object> httpResponse = new Response<Object>(formPostRequest, data);
                if (response.headers != null) {
                    HashMap<String, String> headers = new HashMap<>();
                    for (int i = 0, size = response.headers.size(); i < size; i++) {
                        String name = response.headers.name(i);
                        String value = response.headers.value(i);
                        headers.put(name, value);
                    }
                }
                //结果切换到handler线程回调
                formPostRequest.handler.post(new CallbackRunnable(ResponseCallback.this, httpResponse));
            }
        } catch (Throwable e) {
            // Any exception while reading or wrapping the body becomes a failure with code -1 and
            // a message prefixed "known:".
            formPostRequest.notifyFailure(callback, -1, "known:" + e.toString(), e);
        } finally {
            try {
                // This runs on every path, including the early returns above; errors from closing,
                // such as a null body, are ignored.
                response.body.close();
            } catch (Throwable e) {
            }
        }
    }

}
