// Stand-in for the bundled dpsdk HTTP client's configured extra request headers.
package sdk.network.http.client.core.config;

import java.util.Map;

public class ExtraHeaders {
    public static Map<String, String> headers;
}
