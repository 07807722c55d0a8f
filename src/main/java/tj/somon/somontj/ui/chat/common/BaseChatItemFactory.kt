package tj.somon.somontj.ui.chat.common

import android.content.res.Resources
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import com.google.common.base.Strings
import java.io.IOException
import org.jsoup.Jsoup
import org.kefirsf.bb.BBProcessorFactory
import org.kefirsf.bb.TextProcessor
import timber.log.Timber

/**
 * Renders chat message bodies (BB code + HTML) into spannable text with clickable links.
 */
abstract class BaseChatItemFactory(protected val resources: Resources) {
    /**
     * Set only in init, and stays null when config.xml cannot be read; getSpannableMessage then
     * returns text without formatting.
     */
    var processor: TextProcessor? = null
        private set

    init {
        try {
            val inputStream = resources.getAssets().open("config.xml")
            processor = BBProcessorFactory.getInstance().create(inputStream)
            inputStream.close()
        } catch (e: IOException) {
            Timber.e("Unable to read from assets")
        }
    }

    protected fun getSpannableMessage(text: String): CharSequence {
        var result: CharSequence = text
        if (processor != null) {
            try {
                val bbText = processor!!.process(text)
                // Jsoup turns the processor output into a well-formed body fragment; if parsing
                // throws, the processor output is used as is.
                val htmlBody = runCatching { Jsoup.parse(bbText).body().html() }.getOrDefault(bbText)
                // cleanupSpannable copies the spans into an editable builder, so the link passes
                // below can add and remove spans in place.
                val spannable = cleanupSpannable(Html.fromHtml(htmlBody))
                result = spannable
                addLinksPreservingExisting(spannable)
                addLcSchemeLinks(spannable)
            } catch (e: Exception) {
                // fall back to plain text
                result = text
            }
        }
        return result
    }

    /**
     * Linkifies bare URLs like [Linkify.addLinks] but does not drop existing [URLSpan]s,
     * which [Linkify] otherwise removes.
     */
    private fun addLinksPreservingExisting(spannable: SpannableStringBuilder) {
        // Records each existing href span with its bounds before Linkify can drop it.
        val preExisting = spannable.getSpans(0, spannable.length, URLSpan::class.java)
            .map { Triple(spannable.getSpanStart(it), spannable.getSpanEnd(it), it) }
        // PHONE_NUMBERS adds URLSpan for tel: when there is no explicit href (bare digits).
        Linkify.addLinks(spannable, Linkify.ALL)
        // In each recorded range, any other URLSpan overlapping it is removed and the original is
        // set back if Linkify removed it, so explicit hrefs win over autolinks.
        for ((start, end, span) in preExisting) {
            val afterParse = spannable.getSpans(start, end, URLSpan::class.java)
            for (s in afterParse) {
                if (s != span) {
                    spannable.removeSpan(s)
                }
            }
            // getSpanStart returns -1 for a span that is no longer attached.
            if (spannable.getSpanStart(span) < 0) {
                spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Plain chat text: [Linkify] autolinks. `lc://` is not URI/email/phone — handled separately.
     */
    fun linkifyUserMessage(plainText: String): CharSequence {
        val spannable = SpannableStringBuilder(plainText)
        Linkify.addLinks(
            spannable,
            Linkify.ALL,
        )
        addLcSchemeLinks(spannable)
        return spannable
    }

    /**
     * [android.text.util.Linkify] does not match custom schemes such as `lc://`,
     * so URLSpans for them are added here.
     */
    private fun addLcSchemeLinks(spannable: SpannableStringBuilder) {
        for (range in ChatLcLinkPattern.lcTargetRanges(spannable)) {
            val start = range.first
            val end = range.last + 1
            val hit = spannable.getSpans(start, end, URLSpan::class.java)
            // Only spans lying wholly inside the range are removed; spans that only partly overlap
            // it stay.
            for (s in hit.filter { spannable.getSpanStart(it) >= start && spannable.getSpanEnd(it) <= end }) {
                spannable.removeSpan(s)
            }
            // The span's URL is the matched text itself, with trailing punctuation already trimmed
            // by ChatLcLinkPattern.
            spannable.setSpan(
                URLSpan(spannable.subSequence(start, end).toString()),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    private fun cleanupSpannable(aSpannableText: Spanned): SpannableStringBuilder {
        val modifiedSpannable = SpannableStringBuilder(aSpannableText)
        val imageSpans = modifiedSpannable.getSpans(0, modifiedSpannable.length, ImageSpan::class.java)
        for (span in imageSpans) {
            val start = modifiedSpannable.getSpanStart(span)
            val end = modifiedSpannable.getSpanEnd(span)
            // Each image span's text is replaced by the same number of spaces, so the text length
            // and the offsets of other spans stay the same.
            modifiedSpannable.replace(start, end, Strings.repeat(" ", end - start))
            modifiedSpannable.removeSpan(span)
        }
        return modifiedSpannable
    }
}
