package tj.somon.somontj.utils

/**
 * True when every selector gives equal values (by `==`) for [a] and [b]. With no selectors the
 * two always count as equal. Selectors run in order and stop at the first difference.
 *
 * Example: `equalsValuesBy(old, new, { it.price }, { it.title })`.
 */
fun <T> equalsValuesBy(a: T, b: T, vararg selectors: (T) -> Any?): Boolean =
    selectors.all { selector -> selector(a) == selector(b) }

/**
 * Receiver form of [equalsValuesBy]: `old.equalsValuesBy(new) { it.id }`.
 */
@JvmName("equalsValuesByReceiver")
fun <T> T.equalsValuesBy(other: T, vararg selectors: (T) -> Any?): Boolean =
    equalsValuesBy(this, other, *selectors)

/**
 * This string without its first character; an empty string stays empty.
 *
 * Server-sent paths such as `/surveys/listing/2/` become `surveys/listing/2/`, which Retrofit then
 * resolves against the service's base URL instead of the host root.
 */
fun String.removeFirstChar(): String = if (isEmpty()) this else substring(1)

/**
 * Appends `/` unless the string already ends with one. An empty string stays empty, so "no path"
 * keeps meaning no path. Example: `listing` becomes `listing/`.
 */
fun String.addSlashIfNeed(): String = if (isEmpty() || endsWith("/")) this else "$this/"

/** Plain-call form of [String.addSlashIfNeed]. */
@JvmName("addSlashIfNeedTo")
fun addSlashIfNeed(value: String): String = value.addSlashIfNeed()

/**
 * Decodes percent-escaped UTF-8 bytes into characters, so that a path that arrives escaped
 * (`%D0%B0%D0%B2%D1%82%D0%BE/`) reads as text (`авто/`). Everything else is kept as it is: `+`
 * stays `+`, and a `%` that does not start a valid escape, or escapes that do not form valid
 * UTF-8, are left unchanged.
 */
fun String.toUTF8String(): String {
    if (!contains('%')) return this
    val out = StringBuilder(length)
    var i = 0
    while (i < length) {
        if (this[i] != '%') {
            out.append(this[i])
            i++
            continue
        }
        // Collect a run of consecutive %XX escapes and decode them together as UTF-8.
        val start = i
        val bytes = java.io.ByteArrayOutputStream()
        while (i + 2 < length && this[i] == '%') {
            val hi = Character.digit(this[i + 1], 16)
            val lo = Character.digit(this[i + 2], 16)
            if (hi < 0 || lo < 0) break
            bytes.write(hi * 16 + lo)
            i += 3
        }
        if (bytes.size() == 0) {
            // A lone or malformed '%'.
            out.append('%')
            i = start + 1
            continue
        }
        val raw = bytes.toByteArray()
        val decoder = Charsets.UTF_8.newDecoder()
            .onMalformedInput(java.nio.charset.CodingErrorAction.REPORT)
            .onUnmappableCharacter(java.nio.charset.CodingErrorAction.REPORT)
        val decoded = try {
            decoder.decode(java.nio.ByteBuffer.wrap(raw)).toString()
        } catch (e: java.nio.charset.CharacterCodingException) {
            null
        }
        out.append(decoded ?: substring(start, i))
    }
    return out.toString()
}

/** Plain-call form of [String.toUTF8String]. */
@JvmName("toUTF8StringOf")
fun toUTF8String(value: String): String = value.toUTF8String()
