package androidx.room.compiler.processing.util

import javax.lang.model.SourceVersion

/* Return the string if valid java name, otherwise a default parameter name. */
fun String?.sanitizeAsJavaParameterName(argIndex: Int) =
    if (this != null && SourceVersion.isName(this)) this else "p${argIndex}"

/**
 * SourceVersion.isName also accepts dotted qualified names and rejects keywords, so "class" is
 * invalid.
 */
fun String.isValidJavaSourceName() = SourceVersion.isName(this)
