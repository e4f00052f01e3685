package app.config.xml;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.codec.base64.Base64Decoder;
import app.device.rom.detect.DeviceEnvironment;
import app.crypto.StringDecryptor;

public class SystemPropertyReader {
    public Method systemPropertyMethod;

    static {
        StringDecryptor.decode(new byte[]{}, 172);
        StringDecryptor.decode(new byte[]{}, 132);
        StringDecryptor.decode(new byte[]{}, 6);
        Base64Decoder.decodeAndDecrypt(new byte[]{}, 202);
    }

    public String readSystemProperty() {
        String propertyName = "";

        if (DeviceEnvironment.isXiaomi()) {
            propertyName = StringDecryptor.decode(new byte[]{}, 75);
        }
        if (DeviceEnvironment.isHuawei()) {
            propertyName = StringDecryptor.decode(new byte[]{}, 234);

        }
        if (DeviceEnvironment.isOppo()) {
            propertyName = StringDecryptor.decode(new byte[]{}, 142);
        }
        if (DeviceEnvironment.isVivo()) {
            propertyName = Base64Decoder.decodeAndDecrypt(new byte[]{}, 137);
        }

        // The accessor on Build is looked up reflectively once and cached.
        if (systemPropertyMethod == null) {
            synchronized (this) {
                if (systemPropertyMethod == null) {
                    Method method = null;
                    try {
                        method = Build.class.getDeclaredMethod(Base64Decoder.decodeAndDecrypt(new byte[]{}, 55), String.class);
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }

                    if (method != null) {
                        method.setAccessible(true);
                        systemPropertyMethod = method;
                    }
                }
            }
        }

        String result = "";

        if (systemPropertyMethod != null) {
            try {
                result = (String) systemPropertyMethod.invoke(null, propertyName);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

            if (result == null) {
                result = "";
            }
        }

        if (TextUtils.isEmpty(result) || StringDecryptor.decode(new byte[]{}, 45).equals(result)) {
            return "";
        }

        return result;
    }
}
