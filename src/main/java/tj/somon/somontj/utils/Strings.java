package tj.somon.somontj.utils;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.text.HtmlCompat;

import com.syverix.bazaraki.R;

import java.math.BigDecimal;
import java.util.Locale;

import org.json.JSONObject;

import tj.somon.somontj.domain.entity.Profile;
import tj.somon.somontj.extension.CommonExtensionsKt;
import tj.somon.somontj.presentation.categoies.Category;

/**
 * Text helpers shared by screens and parsers.
 */
public final class Strings {

    private Strings() {
    }

    /** The string under aKey, or "" when the key is missing or null. */
    public static String optString(JSONObject aJson, String aKey) {
        return optString(aJson, aKey, "");
    }

    /** The string under aKey, or aFallback when the key is missing or null. */
    public static String optString(JSONObject aJson, String aKey, String aFallback) {
        if (aJson == null || !aJson.has(aKey) || aJson.isNull(aKey)) return aFallback;
        return aJson.optString(aKey, aFallback);
    }

    public static Spanned fromHtml(String aHtml) {
        return HtmlCompat.fromHtml(aHtml == null ? "" : aHtml, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /** A user may go on once the profile carries a name. */
    public static boolean validateUserName(Profile aProfile) {
        return aProfile != null && !TextUtils.isEmpty(aProfile.getName()) && !TextUtils.isEmpty(aProfile.getName().trim());
    }

    public static boolean containsIgnoreCase(String aText, CharSequence aPart) {
        if (aText == null || aPart == null) return false;
        return aText.toLowerCase(Locale.getDefault()).contains(aPart.toString().toLowerCase(Locale.getDefault()));
    }

    public static String errorText(Throwable aThrowable) {
        String message = aThrowable.getLocalizedMessage();
        return TextUtils.isEmpty(message) ? aThrowable.getClass().getSimpleName() : message;
    }

    /** Shows the html string aResId in aTextView with its links clickable. */
    public static void linkify(Context aContext, TextView aTextView, @StringRes int aResId) {
        aTextView.setText(fromHtml(aContext.getString(aResId)));
        Views.linkify(aTextView, true, aContext.getColor(R.color.urlspan_color));
    }

    /**
     * The caption of a price: free, negotiable, a salary range, the amount, or exchange, in that
     * order; "" when none applies.
     */
    public static String formatPrice(Context aContext, boolean aIsExchange, boolean aIsNegotiable,
                                     boolean aIsFreeStuffRubric, BigDecimal aPrice, String aSalaryMin,
                                     String aSalaryMax, boolean aIsSalaryRange,
                                     boolean aSalaryRangeFeatureEnabled, Category aCategory, int aCurrencyId) {
        if (aIsFreeStuffRubric) {
            return aContext.getString(R.string.ad_free_label);
        }
        if (aIsNegotiable) {
            return aContext.getString(R.string.negotiable);
        }
        boolean jobRubric = aCategory != null && aCategory.isJobRubric();
        if (jobRubric && aIsSalaryRange && aSalaryRangeFeatureEnabled
                && !TextUtils.isEmpty(aSalaryMin) && !TextUtils.isEmpty(aSalaryMax)) {
            return CommonExtensionsKt.convertToPriceConversation(new BigDecimal(aSalaryMin), aContext, aCurrencyId)
                    + aContext.getString(R.string.salary_range_separator)
                    + CommonExtensionsKt.convertToPriceConversation(new BigDecimal(aSalaryMax), aContext, aCurrencyId);
        }
        if (aPrice != null && aPrice.compareTo(BigDecimal.ZERO) > 0) {
            return CommonExtensionsKt.convertToPriceConversation(aPrice, aContext, aCurrencyId);
        }
        if (aIsExchange) {
            return aContext.getString(R.string.Exchange);
        }
        return "";
    }
}
