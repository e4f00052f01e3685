// Stand-in for the bundled dpsdk HTTP transport's form body of already percent-encoded names and values, on OkHttp's FormBody.
package sdk.network.http.client.core.transport;

import java.util.List;

public class EncodedFormBody {
    public final okhttp3.FormBody form;

    public EncodedFormBody(List<String> names, List<String> values) {
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        for (int i = 0; i < names.size(); i++) {
            form.addEncoded(names.get(i), values.get(i));
        }
        this.form = form.build();
    }
}
