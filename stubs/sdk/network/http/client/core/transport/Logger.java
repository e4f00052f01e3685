// Stand-in for the bundled dpsdk HTTP transport's media-type parser (MediaType.get), on OkHttp's MediaType.
package sdk.network.http.client.core.transport;

import okhttp3.MediaType;

public class Logger {
    public static MediaType init(String type) {
        return MediaType.get(type);
    }
}
