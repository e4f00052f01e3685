/*
 * Replaces each outgoing request's User-Agent header and adds any extra headers before passing the
 * request down the chain. The agent string is cached in HttpUtils.userAgent and rebuilt under a
 * class lock only when the cache is empty. A rebuild starts from the web view default, falls back
 * to the http.agent property, appends fixed version tokens and escapes non-printable characters.
 * Non-empty ExtraHeaders entries are then added, and the rebuilt request continues with the
 * chain's existing connection, exchange and route selector.
 */
package app.net.http.callback;

import android.text.TextUtils;
import android.webkit.WebSettings;

import java.io.IOException;
import java.util.Map;

import app.dp.interceptor.InterceptorChain;
import sdk.network.http.client.core.transport.FormBody;
import sdk.network.http.client.core.transport.Interceptor2;
import sdk.network.http.client.core.transport.LegacyHotspotController;
import sdk.network.http.client.core.transport.Request2;
import sdk.network.http.client.core.context.AppContextHolder;
import sdk.network.http.client.core.config.ExtraHeaders;
import sdk.util.network.http.HttpUtils;
import app.text.SpanHelper;

public class UserAgentInterceptor implements Interceptor2 {
    /**
     * Shared instance; the interceptor keeps no per-instance state.
     */
    public static UserAgentInterceptor INSTANCE = new UserAgentInterceptor();

    @Override
    public LegacyHotspotController intercept(Chain chain) throws IOException {
        InterceptorChain realChain = (InterceptorChain) chain;
        Request2 request = realChain.request;
        Request2.RequestBuilder requestBuilder = new Request2.RequestBuilder(request);
        // Any existing User-Agent is removed so that the computed value replaces it.
        requestBuilder.headers.removeAll("User-Agent");
        String userAgent;
        // The class lock stops concurrent requests from building the cache at once; later requests
        // find it non-empty and just read it.
        synchronized (UserAgentInterceptor.class) {
        if(TextUtils.isEmpty(HttpUtils.userAgent)) {
            try {
                HttpUtils.userAgent = WebSettings.getDefaultUserAgent(AppContextHolder.context);
            }catch (Throwable e){
            }
            // If the web view default is unavailable or empty, the http.agent system property is
            // tried; if reading that throws, a fixed placeholder is used.
            if(TextUtils.isEmpty(HttpUtils.userAgent)) {
                try {
                    HttpUtils.userAgent = System.getProperty("http.agent");
                }catch (Throwable e){
                    HttpUtils.userAgent = "unknow";
                }
            }
            StringBuilder buf = new StringBuilder();
            // Fixed client and SDK version tokens are appended, separated by spaces and a slash.
            SpanHelper.appendAll(buf, HttpUtils.userAgent, " ", "okhttp/3.9.1", " ");
            HttpUtils.userAgent = SpanHelper.joinAll(buf, "dpsdk", "/", "2.9.1.8");
            try {
                // 非可打印ASCII字符转义为\\uXXXX
                StringBuilder sb = new StringBuilder();
                int length = HttpUtils.userAgent.length();
                for (int i = 0; i < length; i ++) {
                    char c = HttpUtils.userAgent.charAt(i);
                    if (c > 31 && c < 127) {
                        sb.append(c);
                    }else {
                        sb.append(String.format("\\u%04x", (int)c));
                    }
                }
                HttpUtils.userAgent = sb.toString();
            }catch (Throwable e){
            }
        }
        userAgent = HttpUtils.userAgent;
        }
        // Guards against a null cache by falling back to the client token alone.
        if(userAgent == null) userAgent = "okhttp/3.9.1";
        FormBody.FormBodyBuilder headersBuilder = requestBuilder.headers;
        // The name and value are validated first, then appended as a name-then-value pair to the
        // builder's list, with the value trimmed only when stored.
        headersBuilder.checkNameAndValue("User-Agent", userAgent);
        headersBuilder.namesAndValues.add("User-Agent");
        headersBuilder.namesAndValues.add(userAgent.trim());
        Map<String, String> headers = ExtraHeaders.headers;
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                String key = entry.getKey();
                // Entries whose key or value is empty are skipped.
                if(TextUtils.isEmpty(key)) continue;
                String value = entry.getValue();
                if(TextUtils.isEmpty(value)) continue;
                requestBuilder.addHeader(key, value);
            }
        }
        // Continues the chain with the rebuilt request, reusing the current connection, exchange
        // and route selector.
        return realChain.run(requestBuilder.build(), realChain.connection, realChain.exchange, realChain.routeSelector);
    }
}
