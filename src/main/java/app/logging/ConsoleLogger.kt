/*
 * Writes each log entry to standard output as level, colon, an optional parenthesised tag and the
 * message, then prints any throwable's stack trace.
 */
package app.logging

class ConsoleLogger : LogPrinter() {
    override fun print(level: LogLevel, msg: String, tag: String, tr: Throwable?) {
        val logLine = buildString {
            append("$level:")
            append(" ")
            if (tag.isNotEmpty()) {
                append("($tag)")
                append(" ")
            }
            append(msg)
        }
        println(logLine)
        tr?.printStackTrace()
    }
}
