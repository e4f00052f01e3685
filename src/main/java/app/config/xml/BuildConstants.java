package app.config.xml;

import app.base.log.ErrorLogger;
import app.base.log.ErrorLogger.ScopedLog;
import app.crypto.StringDecryptor;

public class BuildConstants {
    public static int value;

    public static ScopedLog sharedHandle = ErrorLogger.INSTANCE.scope(StringDecryptor.decode(new byte[]{}, 171));
}
