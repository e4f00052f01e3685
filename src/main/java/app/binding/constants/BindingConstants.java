package app.binding.constants;

import app.codec.base64.Base64Decoder;

import StringDecryptor.StringDecryptor.StringDecoder;

public final class BindingConstants {

    public final static int DEFAULT_INDEX;

    // The decode calls run once when the class loads; their results are not kept.
    static {
        DEFAULT_INDEX = 0;
        StringDecoder.decode(new byte[]{}, 31);
        Base64Decoder.decode(new byte[]{}, 103);
        StringDecoder.decode(new byte[]{}, 79);
        StringDecoder.decode(new byte[]{}, 154);
        Base64Decoder.decode(new byte[]{}, 92);
    }
}
