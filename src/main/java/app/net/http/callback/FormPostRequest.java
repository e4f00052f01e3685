/*
 * Builds and sends an asynchronous POST from the inherited url, params and encodedParams, and
 * hands the result back through a Callback. The constructor takes the shared call factory and
 * handler from the NetworkManager singleton. postAsync adds plain params as a form body and
 * percent-encoded params as an encoded form body. It then posts a task to the handler that stamps
 * the callback's start time. Finally it enqueues the call with a ResponseCallback, which reports
 * success on that handler and failure through notifyFailure.
 */
package app.net.http.callback;

import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Map;

import sdk.network.http.client.core.transport.AdContext;
import sdk.network.http.client.core.transport.AppStartup;
import sdk.network.http.client.core.transport.ByteArrayDecoder;
import sdk.network.http.client.core.transport.EncodedFormBody;
import sdk.network.http.client.core.transport.FormBody;
import sdk.network.http.client.core.transport.Logger;
import sdk.network.http.client.core.transport.RealCall;
import sdk.network.http.client.core.transport.Request2;
import sdk.network.http.client.core.manager.NetworkManager;
import sdk.network.http.client.core.listener.Callback;
import sdk.network.http.client.core.request.BaseRequest;

/**
 * 异步POST请求，编码参数以表单方式提交，结果通过回调返回
 */
public class FormPostRequest extends BaseRequest<FormPostRequest> {

    /**
     * Taken from NetworkManager at construction; postAsync turns the built request into a call
     * with it.
     */
    public AppStartup callFactory;
    /**
     * Handler on which the start-time stamp and the success delivery run; ResponseCallback reads
     * this field directly.
     */
    public Handler handler;

    public FormPostRequest() {
        Logger.init("application/json;charset=utf-8");
        callFactory = NetworkManager.getInstance().callFactory;
        handler = NetworkManager.getInstance().handler;
    }

    /**
     * post请求,回调形式的返回
     */
    public void postAsync(final Callback callback) {
        Request2.RequestBuilder request2Builder = new Request2.RequestBuilder();

        request2Builder.url(url);

        FormBody body = null;
        // A form body is attached only when params has at least one entry; with null or empty
        // params no form body is set here.
        if (params!=null && !params.isEmpty()) {
            Map<String, String> map = params;
            FormBody.FormBodyBuilder builder = new FormBody.FormBodyBuilder();
            if (map != null && !map.isEmpty()) {
                for (String key : map.keySet()) {
                    builder.add(key, map.get(key));
                }
                body = new FormBody(builder);
            }
            if (body != null) {
                request2Builder.body(body);
            }
        }

        EncodedFormBody encodedBody = null;
        // Encoded params follow their own path. Entries with an empty or null key are dropped, and
        // a null value becomes an empty string. Each key and value is then percent-encoded with
        // the same reserved-character set.
        if (encodedParams!=null && !encodedParams.isEmpty()) {
            Map<String, String> map = encodedParams;
            // Any error while encoding is swallowed, which leaves encodedBody null so no encoded
            // body is attached, and the request is still sent.
            try {
                ArrayList<String> mNames = new ArrayList<String>();
                ArrayList<String> mValues = new ArrayList<String>();
                for (String key : map.keySet()) {
                    if(!TextUtils.isEmpty(key)){
                        String value = map.get(key);
                        if(null == value){
                            value = "";
                        }
                        mNames.add(AdContext.percentEncode(key, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, true, null));
                        mValues.add(AdContext.percentEncode(value, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, true, null));
                    }
                }
                encodedBody = new EncodedFormBody(mNames, mValues);
            }catch (Throwable ex){
            }
            if (encodedBody != null) {
                request2Builder.method("POST", encodedBody);
            }
        }

        Request2 request = request2Builder.build();
        // The start time is stamped on the handler thread. A null callback is skipped there.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.startTime = SystemClock.elapsedRealtime();
                }
            }
        });

        //得到Call对象
        ByteArrayDecoder call = callFactory.newCall(request);

        // The callback keeps this request so it can reach its handler and notifyFailure when the
        // call completes; the cast relies on the factory returning a RealCall.
        ResponseCallback responseCallback = new ResponseCallback(FormPostRequest.this, callback);
        ((RealCall) call).enqueue(responseCallback);

    }


}
