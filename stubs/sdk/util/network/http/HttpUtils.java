// Stand-in for the bundled dpsdk HTTP utilities: the cached User-Agent and reading a body as text.
package sdk.util.network.http;

import java.io.IOException;

import okhttp3.ResponseBody;

public class HttpUtils {
    public static String userAgent;

    public static String readString(ResponseBody body) throws IOException {
        return body.string();
    }
}
