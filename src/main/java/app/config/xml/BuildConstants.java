package app.config.xml;

import app.logging.core.base.impl.scoped.ScopedLog;
import app.crypto.StringDecryptor;

public class BuildConstants {
    public static int value;

    public static ScopedLog.Handle sharedHandle = ScopedLog.of(StringDecryptor.decode(new byte[]{}, 171));
}
