package app.util.text.helper

import java.io.File

fun String.is2Path(): Boolean = File(this).exists()
