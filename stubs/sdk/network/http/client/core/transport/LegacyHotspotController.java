// Stand-in for the bundled dpsdk HTTP transport's Response: status, headers and body of an OkHttp answer.
package sdk.network.http.client.core.transport;

import okhttp3.Headers;
import okhttp3.ResponseBody;

public class LegacyHotspotController {
    public final int code;
    public final String message;
    public final Headers headers;
    public final ResponseBody body;

    public LegacyHotspotController(okhttp3.Response response) {
        code = response.code();
        message = response.message();
        headers = response.headers();
        body = response.body();
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
