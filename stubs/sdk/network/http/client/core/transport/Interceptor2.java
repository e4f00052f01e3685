// Stand-in for the bundled dpsdk HTTP transport's Interceptor: sees each request on its way out.
package sdk.network.http.client.core.transport;

import java.io.IOException;

public interface Interceptor2 {
    LegacyHotspotController intercept(Chain chain) throws IOException;

    interface Chain {
    }
}
