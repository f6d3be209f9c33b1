package date

import java.util.Calendar

/** The day-of-month part of a trial end date ("3" of "3 March 2027"). */
object DateFormatter {
    fun format(calendar: Calendar): String = calendar.get(Calendar.DAY_OF_MONTH).toString()
}
