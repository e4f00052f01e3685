// Stand-in for the bundled dpsdk HTTP transport's URL percent-encoder (HttpUrl's canonicalize).
package sdk.network.http.client.core.transport;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class AdContext {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public static String percentEncode(String input, String encodeSet, boolean alreadyEncoded, boolean strict,
                                       boolean plusIsSpace, boolean asciiOnly, Charset charset) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < input.length(); ) {
            int c = input.codePointAt(i);
            int next = i + Character.charCount(c);
            if (plusIsSpace && c == '+') {
                out.append(alreadyEncoded ? "+" : "%2B");
            } else if (c < 0x20 || c == 0x7f || (c >= 0x80 && asciiOnly) || encodeSet.indexOf(c) != -1
                    || (c == '%' && (!alreadyEncoded || (strict && !isPercentEncoded(input, i))))) {
                byte[] bytes = input.substring(i, next).getBytes(charset == null ? StandardCharsets.UTF_8 : charset);
                for (byte b : bytes) {
                    out.append('%').append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
                }
            } else {
                out.appendCodePoint(c);
            }
            i = next;
        }
        return out.toString();
    }

    private static boolean isPercentEncoded(String s, int pos) {
        return pos + 2 < s.length() && s.charAt(pos) == '%'
                && Character.digit(s.charAt(pos + 1), 16) != -1 && Character.digit(s.charAt(pos + 2), 16) != -1;
    }
}
