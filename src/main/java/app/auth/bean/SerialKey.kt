package app.auth.bean

/** The JSON name of a config field, read by [ad.config.SerializedNameFieldNamingStrategy]. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class SerialKey(val value: String)
