package app.util.date

import java.time.LocalDate
import kotlin.ranges.ClosedRange

// Runs block on t, prints t's hash code and returns t.
fun <T> applyAndLog(t: T, block: (T) -> Unit): T {
    block(t)
    println("c ${t?.hashCode()}")
    return t
}

// Walks the range one day at a time, logging each step.
operator fun ClosedRange<LocalDate>.iterator() = object : Iterator<LocalDate> {
    // An empty range (start after endInclusive) yields no days at all.
    var current = start
    override fun hasNext(): Boolean {
        return current <= endInclusive
    }

    override fun next(): LocalDate {
        // Returns the current day, then advances current by one day, so the next call sees the
        // following date.
        return applyAndLog(current) {
            println("a ${current.hashCode()}")
            current = it.plusDays(1)
            println("b ${current.hashCode()}")
        }
    }
}
