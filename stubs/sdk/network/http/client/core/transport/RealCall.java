// Stand-in for the bundled dpsdk HTTP transport's RealCall: runs the request through the client's interceptors and OkHttp on OkHttp's dispatcher.
package sdk.network.http.client.core.transport;

import java.io.IOException;

import app.dp.interceptor.InterceptorChain;

public class RealCall implements ByteArrayDecoder {
    public final RetryInterceptor retryInterceptor = new RetryInterceptor();
    private final AppStartup client;
    private final Request2 request;

    RealCall(AppStartup client, Request2 request) {
        this.client = client;
        this.request = request;
    }

    public void enqueue(final Callback2 callback) {
        client.client.dispatcher().executorService().execute(new Runnable() {
            @Override
            public void run() {
                LegacyHotspotController response;
                try {
                    response = new InterceptorChain(client, 0, request).run(request, null, null, null);
                } catch (IOException e) {
                    callback.onFailure(RealCall.this, e);
                    return;
                }
                try {
                    callback.onResponse(RealCall.this, response);
                } catch (IOException e) {
                    callback.onFailure(RealCall.this, e);
                }
            }
        });
    }

    public static class RetryInterceptor {
        public volatile boolean canceled;
    }
}
