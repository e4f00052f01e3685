// Stand-in for the bundled dpsdk HTTP transport's interceptor chain: each interceptor in turn, then the call through OkHttp.
package app.dp.interceptor;

import java.io.IOException;

import sdk.network.http.client.core.transport.AppStartup;
import sdk.network.http.client.core.transport.Interceptor2;
import sdk.network.http.client.core.transport.LegacyHotspotController;
import sdk.network.http.client.core.transport.Request2;

public class InterceptorChain implements Interceptor2.Chain {
    public final Request2 request;
    public final Object connection = null;
    public final Object exchange = null;
    public final Object routeSelector = null;
    private final AppStartup client;
    private final int index;

    public InterceptorChain(AppStartup client, int index, Request2 request) {
        this.client = client;
        this.index = index;
        this.request = request;
    }

    public LegacyHotspotController run(Request2 request, Object connection, Object exchange, Object routeSelector) throws IOException {
        if (index < client.interceptors.size()) {
            return client.interceptors.get(index).intercept(new InterceptorChain(client, index + 1, request));
        }
        return new LegacyHotspotController(client.client.newCall(request.toOkHttp()).execute());
    }
}
