package ad.config

import app.auth.bean.SerialKey
import com.google.gson.FieldNamingStrategy
import java.lang.reflect.Field

/** Names each field by its [SerialKey], or by itself when it has none. */
class SerializedNameFieldNamingStrategy : FieldNamingStrategy {
    override fun translateName(f: Field): String = f.getAnnotation(SerialKey::class.java)?.value ?: f.name
}
