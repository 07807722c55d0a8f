/*
 * Formats epoch-millisecond times into strings, using date patterns stored as string resources.
 * Every pattern goes through format, which uses the US locale and the time zone from getTimeZone.
 * That zone is the one saved in app settings, or the device default when none is saved. Month
 * names produced by patterns therefore come out in US English, while formatFullMonth takes its
 * names from string resources instead.
 */
package tj.somon.somontj.model.helpers;

import android.content.Context;

import androidx.annotation.NonNull;

import com.syverix.bazaraki.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import tj.somon.somontj.utils.AppSettings;

public final class FormatHelper {

    /**
     * The class has only static members, and the private constructor blocks creating instances.
     */
    private FormatHelper() {
        // util
    }

    /**
     * Returns the localized month name. The month is taken in the app time zone, as in formatDate.
     */
    public static String formatFullMonth(@NonNull Context aContext, long aTimeMillis) {
        // Calendar.MONTH runs 0 to 11, the index into months.
        Calendar calendar = Calendar.getInstance(getTimeZone(aContext));
        calendar.setTimeInMillis(aTimeMillis);
        int month = calendar.get(Calendar.MONTH);
        int[] months = {
            R.string.january,
            R.string.february,
            R.string.march,
            R.string.april,
            R.string.may,
            R.string.june,
            R.string.july,
            R.string.august,
            R.string.september,
            R.string.october,
            R.string.november,
            R.string.december
        };

        return aContext.getString(months[month]);
    }

    public static String formatShortDate(@NonNull Context context, long timeMillis) {
        // Each formatter reads its pattern from resources at call time, so the pattern follows the
        // resource set for the current configuration.
        String format = context.getString(R.string.short_date_format);

        return format(context, format, timeMillis);
    }

    public static String formatDate(@NonNull Context aContext, long aTimeMillis) {
        String format = aContext.getString(R.string.standard_date_format);

        return format(aContext, format, aTimeMillis);
    }

    public static String formatDate(@NonNull Context aContext, @NonNull Date aDate) {
        String format = aContext.getString(R.string.standard_date_format);

        return format(aContext, format, aDate.getTime());
    }

    public static String formatDateTime(@NonNull final Context aContext, long aTimeMillis) {
        String format = aContext.getString(R.string.ad_date_time_format);

        return format(aContext, format, aTimeMillis);
    }

    public static String formatTime(@NonNull Context aContext, long aTimeMillis) {
        String format = aContext.getString(R.string.standard_time_format);

        return format(aContext, format, aTimeMillis);
    }

    public static String format(@NonNull Context aContext, final String aPattern, final long aTimeMillis) {
        // Creates a new formatter on each call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared between threads.
        DateFormat dateFormat = new SimpleDateFormat(aPattern, Locale.US);
        dateFormat.setTimeZone(getTimeZone(aContext));

        return dateFormat.format(new Date(aTimeMillis));
    }

    public static TimeZone getTimeZone(@NonNull Context aContext) {
        String timezone = AppSettings.getTimezone();
        // An unrecognised zone id is not rejected: TimeZone.getTimeZone falls back to GMT for it.
        if (timezone != null) {
            return TimeZone.getTimeZone(timezone);
        }

        // Used when no zone is saved, so the same time can format differently on devices set to
        // different zones.
        return TimeZone.getDefault();
    }

    public static String formatPhoneNumber(final String phoneNumber) {
        // Returns the number exactly as given, including null.
        return phoneNumber;
    }

}
