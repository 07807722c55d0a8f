/*
 * Formats chat timestamps as display strings, either for a single message or for an entry in the
 * chat room list. Each function reads the timezone from AppSettings. When one is set, it compares
 * the calendar day of the timestamp with the day of ServerTimeProvider's current time in that
 * zone, and picks a "today" or "yesterday" label from that. An empty timezone, or one that
 * DateTimeZone.forID rejects, hands the work to FormatHelper instead.
 */
package tj.somon.somontj.ui.chat.common

import android.content.Context
import android.text.TextUtils
import com.syverix.bazaraki.R
import com.syverix.core.network.providers.ServerTimeProvider
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Interval
import org.joda.time.LocalDateTime
import timber.log.Timber
import tj.somon.somontj.model.chat.FirebaseChatMessage
import tj.somon.somontj.model.helpers.FormatHelper
import tj.somon.somontj.utils.AppSettings

fun MessageModel.formatDate(context: Context): String? {
    // LocalDateTime(long) uses the device default zone, so it gives the HH:mm part only when the
    // configured timezone is not recognized.
    val localDateTime = LocalDateTime(timestamp)
    val timezone = AppSettings.getTimezone()

    if (TextUtils.isEmpty(timezone)) {
        return FormatHelper.formatDate(context, timestamp)
    }

    // The catch also receives the IllegalArgumentException that Joda's Interval raises when the
    // message's day is later than the current day, so such messages take the fallback format too.
    return try {
        val tz = DateTimeZone.forID(timezone)
        val dateTime = DateTime(timestamp, tz)
        val currentTime = DateTime(ServerTimeProvider.now(context), tz)
        // Both ends are midnights, so a message sent at 23:50 yesterday and read at 00:10 today
        // gives one whole day and the "yesterday" label, although only 20 minutes have passed.
        val days = Interval(dateTime.withTimeAtStartOfDay(), currentTime.withTimeAtStartOfDay()).toDuration().standardDays
        val dateString = when (days) {
            0L -> context.getString(R.string.today)
            1L -> context.getString(R.string.yesterday)
            else -> FormatHelper.formatShortDate(context, timestamp)
        }
        "$dateString ${dateTime.toString("HH:mm")}"
    } catch (e: IllegalArgumentException) {
        Timber.w("Timezone not recognized: %s", timezone)
        val dateString = FormatHelper.formatShortDate(context, timestamp)
        "$dateString ${localDateTime.toString("HH:mm")}"
    }
}

fun FirebaseChatMessage.chatRoomDate(context: Context): String? {
    val timezone = AppSettings.getTimezone()
    // With no timezone, the null default of getRoomFormattedDate makes Joda use the device zone.
    if (TextUtils.isEmpty(timezone)) return getRoomFormattedDate(context, timestamp)
    return try {
        val tz = DateTimeZone.forID(timezone)
        getRoomFormattedDate(context, timestamp, tz)
    } catch (e: IllegalArgumentException) {
        Timber.w("Timezone not recognized: %s", timezone)
        FormatHelper.formatDate(context, timestamp)
    }
}

/**
 * Returns only the date label, without a time, for room list rows; a null timeZone means the
 * device default zone.
 */
fun getRoomFormattedDate(
    context: Context,
    timestamp: Long,
    timeZone: DateTimeZone? = null,
): String {
    val dateTime = DateTime(timestamp, timeZone)
    val currentTime = DateTime(ServerTimeProvider.now(context), timeZone)
    // This check must come first because an Interval whose start is after its end throws; a
    // message dated on a later day than now gets the full date.
    if (dateTime.withTimeAtStartOfDay().isAfter(currentTime.withTimeAtStartOfDay())) return FormatHelper.formatDate(context, timestamp)
    val days = Interval(dateTime.withTimeAtStartOfDay(), currentTime.withTimeAtStartOfDay()).toDuration().standardDays
    return when (days) {
        0L -> context.getString(R.string.today)
        1L -> context.getString(R.string.yesterday)
        else -> FormatHelper.formatDate(context, timestamp)
    }
}
