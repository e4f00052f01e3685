// Stand-in for the bundled dpsdk HTTP transport's Callback: the answer (or failure) of an enqueued call.
package sdk.network.http.client.core.transport;

import java.io.IOException;

public interface Callback2 {
    void onFailure(ByteArrayDecoder call, IOException e);

    void onResponse(ByteArrayDecoder call, LegacyHotspotController response) throws IOException;
}
