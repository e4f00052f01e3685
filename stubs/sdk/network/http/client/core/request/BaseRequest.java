// Stand-in for the bundled dpsdk HTTP client's base request: address, form parameters, and failure delivery on the main thread.
package sdk.network.http.client.core.request;

import java.util.Map;

import sdk.network.http.client.core.listener.Callback;
import sdk.network.http.client.core.manager.NetworkManager;

public class BaseRequest<T extends BaseRequest<T>> {
    public String url;
    public Map<String, String> params;
    public Map<String, String> encodedParams;
    public int retryCount;

    public void notifyFailure(final Callback callback, final int code, final String message, final Throwable e) {
        NetworkManager.getInstance().handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onFailure(BaseRequest.this, code, message, e);
            }
        });
    }
}
