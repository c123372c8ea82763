package time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random

/**
 * Stateless helpers. Every time value comes from the device clock at the moment of the call.
 */
object TimeUtils {

    /**
     * Milliseconds from now until startTime: 0 or less once it has passed or when it does not
     * parse. startTime is ISO-8601 with an offset ("2025-03-07T18:30:00Z") or
     * "yyyy-MM-dd HH:mm:ss" in the device's time zone.
     */
    fun getTimeMillis(startTime: String): Long {
        // Patterns are tried in order. Locale.US keeps the parse from depending on the device
        // language. A new SimpleDateFormat per call, because instances are not thread-safe.
        for (pattern in arrayOf("yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd HH:mm:ss")) {
            try {
                return SimpleDateFormat(pattern, Locale.US).parse(startTime)!!.time - System.currentTimeMillis()
            } catch (e: Exception) {
                // Not this format; try the next.
            }
        }
        // Neither pattern matched, so 0 makes isUpcoming false.
        return 0L
    }

    fun isUpcoming(startTime: String): Boolean = getTimeMillis(startTime) > 0

    /**
     * True when date ("yyyy-MM-dd", default locale) is not today.
     */
    fun isDayChanged(date: String): Boolean =
        date != SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

    /**
     * A random 1 to 5 second delay before a reload, so clients told of a new data version at the
     * same moment do not all call the API at once.
     */
    fun getDelayMillis(): Long = Random.nextLong(1_000L, 5_001L)

    /**
     * Each call draws a fresh value from 1000 to 5000 ms, because the nextLong bound 5_001 is
     * exclusive.
     */
    fun getUpdateDelay(): Long = getDelayMillis()

    fun delayUntilNextCheck(): Long = getDelayMillis()
}
