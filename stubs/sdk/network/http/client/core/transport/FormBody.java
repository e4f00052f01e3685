// Stand-in for the bundled dpsdk HTTP transport's FormBody and its name/value builder (also used for headers), on OkHttp's FormBody.
package sdk.network.http.client.core.transport;

import java.util.ArrayList;
import java.util.List;

public class FormBody {
    public final okhttp3.FormBody form;

    public FormBody(FormBodyBuilder builder) {
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        for (int i = 0; i < builder.namesAndValues.size(); i += 2) {
            form.add(builder.namesAndValues.get(i), builder.namesAndValues.get(i + 1));
        }
        this.form = form.build();
    }

    public static class FormBodyBuilder {
        public final List<String> namesAndValues = new ArrayList<>();

        public FormBodyBuilder add(String name, String value) {
            namesAndValues.add(name);
            namesAndValues.add(value);
            return this;
        }

        public FormBodyBuilder removeAll(String name) {
            for (int i = 0; i < namesAndValues.size(); i += 2) {
                if (name.equalsIgnoreCase(namesAndValues.get(i))) {
                    namesAndValues.remove(i);
                    namesAndValues.remove(i);
                    i -= 2;
                }
            }
            return this;
        }

        public void checkNameAndValue(String name, String value) {
            if (name == null) throw new NullPointerException("name == null");
            if (name.isEmpty()) throw new IllegalArgumentException("name is empty");
            if (value == null) throw new NullPointerException("value for name " + name + " == null");
        }
    }
}
