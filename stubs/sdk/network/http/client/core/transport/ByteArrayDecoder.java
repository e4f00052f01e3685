// Stand-in for the bundled dpsdk HTTP transport's Call (its repackaged OkHttp): one request, ready to run.
package sdk.network.http.client.core.transport;

public interface ByteArrayDecoder {
}
