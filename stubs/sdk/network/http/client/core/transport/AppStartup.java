// Stand-in for the bundled dpsdk HTTP transport's client (call factory): its interceptors, then OkHttp.
package sdk.network.http.client.core.transport;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

public class AppStartup {
    public final OkHttpClient client = new OkHttpClient();
    public final List<Interceptor2> interceptors = new ArrayList<>();

    public ByteArrayDecoder newCall(Request2 request) {
        return new RealCall(this, request);
    }
}
