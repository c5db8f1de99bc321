/*
 * Sends log records to Android's logcat, picking the Log method from the level's ordinal and the
 * overload with or without a throwable. If the Log call throws any Exception, the same record goes
 * to a ConsoleLogger instead, so printing never lets an Exception escape.
 */
package app.logging;

import android.util.Log;

public final class AndroidLogPrinter extends LogPrinter {
    public final ConsoleLogger consoleLogger = new ConsoleLogger();

    @Override
    public final void print(LogLevel level, String message, String tag, Throwable throwable) {
        try {
            if (throwable == null) {
                // Ordinals 0 to 5 map to v, d, i, w, e and wtf, and the throwable branch below
                // uses the same mapping. The mapping follows LogLevel's declaration order, so
                // reordering its constants changes which logcat priority a level gets. Any other
                // ordinal is dropped without output.
                switch (level.ordinal()) {
                    case 0:
                        Log.v(tag, message);
                        break;
                    case 1:
                        Log.d(tag, message);
                        break;
                    case 2:
                        Log.i(tag, message);
                        break;
                    case 3:
                        Log.w(tag, message);
                        break;
                    case 4:
                        Log.e(tag, message);
                        break;
                    case 5:
                        Log.wtf(tag, message);
                        break;
                    default:
                        break;
                }
            } else {
                switch (level.ordinal()) {
                    case 0:
                        Log.v(tag, message, throwable);
                        break;
                    case 1:
                        Log.d(tag, message, throwable);
                        break;
                    case 2:
                        Log.i(tag, message, throwable);
                        break;
                    case 3:
                        Log.w(tag, message, throwable);
                        break;
                    case 4:
                        Log.e(tag, message, throwable);
                        break;
                    case 5:
                        Log.wtf(tag, message, throwable);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception ex) {
            // The fallback gets the same arguments, including the throwable.
            consoleLogger.print(level, message, tag, throwable);
        }
    }
}
