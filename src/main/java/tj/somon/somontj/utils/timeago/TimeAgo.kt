/*
 * Turns a past timestamp in milliseconds into a short localized "time ago" phrase. `using`
 * measures the elapsed whole minutes from the current clock, and `Periods.findByDistanceMinutes`
 * asks each period in declaration order whether that distance falls in its range. The first match
 * yields a count and a string resource id. `buildTimeAgoText` joins them as "count label", or
 * gives only the label when the count is -1. The period ranges are back to back from 0 minutes
 * upward, so any non-negative distance matches exactly one period.
 */
package tj.somon.somontj.utils.timeago

import android.content.res.Resources
import kotlin.math.roundToLong
import tj.somon.somontj.R

class TimeAgo private constructor() {
    companion object {

        @JvmStatic
        fun using(time: Long, resources: Resources): String {
            return buildTimeAgoText(resources, getTimeDistanceInMinutes(time)).toString()
        }

        /**
         * A second value of -1 is the "no period matched" marker and yields an empty builder. For
         * example, 90 minutes matches ONE_HOUR_PAST, giving (1, time_ago_one_hour) and then "1 "
         * followed by that string.
         */
        private fun buildTimeAgoText(resources: Resources, dim: Long): StringBuilder {
            val findByDistanceMinutes: Pair<Int, Int> = Periods.findByDistanceMinutes(dim);
            return if(findByDistanceMinutes.second == -1) StringBuilder()
            else
                StringBuilder().apply {
                    if(findByDistanceMinutes.first != -1) {
                        append(findByDistanceMinutes.first)
                        append(" ")
                    }

                    append(resources.getString(findByDistanceMinutes.second))
                }
        }

        /**
         * Depends on the device clock. The Long division truncates before the rounding, so 150000
         * ms becomes 2 minutes and 119999 ms becomes 1 minute.
         */
        private fun getTimeDistanceInMinutes(time: Long): Long {
            val timeDistance = System.currentTimeMillis() - time
            return (timeDistance / 1000 / 60).toDouble().roundToLong()
        }
    }

    // The plural form of each message is picked by the last digit of the value
    enum class Periods(private val predicate: DistancePredicate) {
        X_MINUTES_PAST(object : DistancePredicate {
            override fun validateDistanceMinutes(distance: Long): TimeAgoMessage =
                    TimeAgoMessage().apply {
                        // Each predicate builds its message and chooses a resource even when the
                        // distance is out of range. Only isValidPeriod decides whether it is used.
                        isValidPeriod = 0 <= distance && distance < 60
                        // The last decimal digit picks the plural form: 1 and 21 give the "one"
                        // form, 2, 3, 4 and 22 give the "two to four" form, and 0 and 5 to 9 give
                        // the other form. 11 to 14 take the other form.
                        resId = if(distance % 100 !in 11..14 && distance.toString().last().toString().toInt() == 1) {
                            R.string.time_ago_one_minute
                        } else if(distance % 100 !in 11..14 && distance.toString().last().toString().toInt() in 2..4) {
                            R.string.time_ago_two_four_minute
                        }else {
                            R.string.time_ago_other_minute
                        }

                        periodValue = distance.toInt()
                    }
        }),
        ONE_HOUR_PAST(object : DistancePredicate {
            override fun validateDistanceMinutes(distance: Long): TimeAgoMessage =
                    TimeAgoMessage().apply {
                        // Both hour periods use fixed resources and fixed counts, so 60 to 119
                        // minutes always reads as one hour.
                        isValidPeriod = 60 <= distance && distance < 120
                        resId = R.string.time_ago_one_hour;
                        periodValue = 1
                    }
        }),
        TWO_HOURS_PAST(object : DistancePredicate {
            override fun validateDistanceMinutes(distance: Long): TimeAgoMessage =
                    TimeAgoMessage().apply {
                        isValidPeriod = 120 <= distance && distance < 180
                        resId = R.string.time_ago_two_hours
                        periodValue = 2
                    }
        }),
        TODAY(object : DistancePredicate {
            override fun validateDistanceMinutes(distance: Long): TimeAgoMessage =
                    TimeAgoMessage().apply {
                        // From 3 hours up to 24 hours the text is only the label. This entry sets
                        // no periodValue here.
                        isValidPeriod = 180 <= distance && distance < 24*60
                        resId = R.string.time_ago_today
                    }
        }),
        YESTERDAY(object : DistancePredicate {
            override fun validateDistanceMinutes(distance: Long): TimeAgoMessage =
                    TimeAgoMessage().apply {
                        isValidPeriod = 24*60 <= distance && distance < 2*24*60
                        resId = R.string.time_ago_yesterday
                    }
        }),
        DAYS_PAST(object : DistancePredicate {
            override fun validateDistanceMinutes(distance: Long): TimeAgoMessage =
                    TimeAgoMessage().apply {
                        isValidPeriod = (2*24*60) <= distance && distance < 7*24*60
                        // Whole days, truncated. For example, 3000 minutes / 1440 = 2 days, which
                        // picks time_ago_two_days with count 2. This range only reaches days 2 to
                        // 6.
                        val days = distance / (24 * 60)

                        resId = if(days.toString().last().toString().toInt() in 2..4) {
                            R.string.time_ago_two_days
                        } else {
                            R.string.time_ago_other_days
                        }

                        periodValue = days.toInt()
                    }
        }),
        WEEKS_PAST(object : DistancePredicate {
            override fun validateDistanceMinutes(distance: Long): TimeAgoMessage =
                    TimeAgoMessage().apply {
                        isValidPeriod = (7*24*60) <= distance && distance < 28*24*60
                        // Weeks span 1 to 3 in this range. For example, 20000 / 10080 = 1 picks
                        // the one-week form, and 30000 / 10080 = 2 picks the two-to-four form.
                        val weeks = distance / (7 * 24 * 60)
                        resId = if(weeks.toString().last().toString().toInt() == 1) {
                            R.string.time_ago_one_week
                        } else {
                            R.string.time_ago_two_four_weeks
                        }

                        periodValue = weeks.toInt()
                    }
        }),
        MONTHS_PAST(object : DistancePredicate {
            override fun validateDistanceMinutes(distance: Long): TimeAgoMessage =
                    TimeAgoMessage().apply {
                        isValidPeriod = (28*24*60) <= distance && distance < 365*24*60
                        // Months are counted as 28-day blocks, so this range gives 1 to 13. For
                        // example, 100000 / 40320 = 2 picks the two-to-four form, and 13 falls in
                        // the 11 to 14 exclusion and takes the other form.
                        val months = distance / (28 * 24 * 60)
                        resId = if(months % 100 !in 11..14 && months.toString().last().toString().toInt() == 1) {
                            R.string.time_ago_one_month
                        } else if(months % 100 !in 11..14 && months.toString().last().toString().toInt() in 2..4) {
                            R.string.time_ago_two_four_months
                        } else {
                            R.string.time_ago_other_months
                        }

                        periodValue = months.toInt()
                    }
        }),
        YEAR_PAST(object : DistancePredicate {
            override fun validateDistanceMinutes(distance: Long): TimeAgoMessage =
                    TimeAgoMessage().apply {
                        // A year is 365 days of minutes (525600). From one year up to two, only
                        // the one-year label is set.
                        isValidPeriod = (365*24*60) <= distance && distance < (2*365*24*60)
                        resId = R.string.time_ago_one_year
                    }
        }),
        YEARS_PAST(object : DistancePredicate {
            override fun validateDistanceMinutes(distance: Long): TimeAgoMessage =
                    TimeAgoMessage().apply {
                        isValidPeriod = distance >= (2*365*24*60)
                        // For example, 1100000 / 525600 = 2 years, which picks the two-to-four
                        // form with count 2.
                        val years = distance / (365*24*60)
                        resId = if(years % 100 !in 11..14 && years.toString().last().toString().toInt() in 2..4) {
                            R.string.time_ago_two_four_years
                        } else {
                            R.string.time_ago_other_years
                        }

                        periodValue = years.toInt()
                    }
        });

        companion object {
            /**
             * Returns (count, resource id) from the first period in declaration order whose range
             * contains the distance, or (-1, -1) when none does. This happens only for negative
             * distances.
             */
            fun findByDistanceMinutes(distanceMinutes: Long): Pair<Int, Int> {
                for(p in values()) {
                    val timeAgoMessage = p.predicate.validateDistanceMinutes(distanceMinutes)
                    if(timeAgoMessage.isValidPeriod) {
                        return Pair<Int, Int>(timeAgoMessage.periodValue, timeAgoMessage.resId)
                    }
                }

                return Pair(-1, -1)
            }
        }
    }

    /**
     * Each period supplies its own range check, resource choice and count through this one method.
     */
    private interface DistancePredicate {
        fun validateDistanceMinutes(distance: Long): TimeAgoMessage
    }
}
