// Stand-in for the bundled dpsdk HTTP transport's Request and its builder; it becomes an OkHttp request when sent.
package sdk.network.http.client.core.transport;

import java.util.List;

import okhttp3.RequestBody;

public class Request2 {
    public final String url;
    public final String method;
    public final List<String> headers;
    public final RequestBody body;

    Request2(RequestBuilder builder) {
        url = builder.url;
        method = builder.method;
        headers = new java.util.ArrayList<>(builder.headers.namesAndValues);
        body = builder.body;
    }

    public okhttp3.Request toOkHttp() {
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(url).method(method, body);
        for (int i = 0; i < headers.size(); i += 2) {
            request.addHeader(headers.get(i), headers.get(i + 1));
        }
        return request.build();
    }

    public static class RequestBuilder {
        public String url;
        public String method = "GET";
        public FormBody.FormBodyBuilder headers = new FormBody.FormBodyBuilder();
        public RequestBody body;

        public RequestBuilder() {
        }

        public RequestBuilder(Request2 request) {
            url = request.url;
            method = request.method;
            headers.namesAndValues.addAll(request.headers);
            body = request.body;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder body(FormBody body) {
            return method("POST", body.form);
        }

        public RequestBuilder method(String method, EncodedFormBody body) {
            return method(method, body.form);
        }

        private RequestBuilder method(String method, RequestBody body) {
            this.method = method;
            this.body = body;
            return this;
        }

        public RequestBuilder addHeader(String name, String value) {
            headers.checkNameAndValue(name, value);
            headers.add(name, value);
            return this;
        }

        public Request2 build() {
            return new Request2(this);
        }
    }
}
