// Stand-in for the bundled dpsdk HTTP client's request listener: success or failure, with the time the request started.
package sdk.network.http.client.core.listener;

import sdk.network.http.client.core.request.BaseRequest;
import sdk.network.http.client.core.request.Response;

public abstract class Callback {
    public long startTime;

    public abstract void onSuccess(BaseRequest<?> request, Response<?> response);

    public abstract void onFailure(BaseRequest<?> request, int code, String message, Throwable e);
}
