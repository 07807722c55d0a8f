/*
 * Extracts an 11-character YouTube video ID from a bare ID or URL; null, blank or unmatched input
 * gives an empty string.
 */
package tj.somon.somontj.ui.advertdetailredesign.mapper.util

@JvmField
val YOUTUBE_VIDEO_ID_REGEX = Regex(
    pattern = """(?:youtube\.com/(?:live/|(?:[^/]+/.+/)?(?:v|e(?:mbed)?|shorts)/|.*[?&]v=)|youtu\.be/)([a-zA-Z0-9_-]{11})""",
    option = RegexOption.IGNORE_CASE,
)

@JvmField
val VIDEO_ID_REGEX = Regex("^[a-zA-Z0-9_-]{11}$")

fun String?.youTubeUrlToVideoIDOrEmpty(): String = this
    ?.takeIf(String::isNotBlank)
    ?.let { value ->
        if (value.length == 11 && VIDEO_ID_REGEX.matches(value)) return value

        // Group 1 is the ID: youtu.be/abcdefghijk?t=5 yields abcdefghijk.
        YOUTUBE_VIDEO_ID_REGEX.find(value)?.groupValues?.getOrNull(1)
    }
    .orEmpty()
