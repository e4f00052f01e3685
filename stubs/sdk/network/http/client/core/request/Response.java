// Stand-in for the bundled dpsdk HTTP client's response: the request and the data read from its body.
package sdk.network.http.client.core.request;

public class Response<T> {
    public final BaseRequest<?> request;
    public final T data;

    public Response(BaseRequest<?> request, T data) {
        this.request = request;
        this.data = data;
    }
}
