/*
 * Offers one static method per log level, each taking a LogSink, a message and arguments. Every
 * body is empty, so a call neither formats the message nor reaches the sink, and a null sink
 * raises no error.
 */
package app.news.module.data;

public final class Logger {

    /**
     * The sink is never read, so a call costs only evaluating its arguments and building the
     * varargs array.
     */
    public static void logVerbose(LogSink sink, String message, Object... args) {}

    public static void logDebug(LogSink sink, String message, Object... args) {}

    public static void logInfo(LogSink sink, String message, Object... args) {}

    public static void logWarn(LogSink sink, String message, Object... args) {}

    public static void logError(LogSink sink, String message, Object... args) {}

    public static void logWtf(LogSink sink, String message, Object... args) {}

    public static void logTrace(LogSink sink, String message, Object... args) {}

    public static void logNotice(LogSink sink, String message, Object... args) {}

    public static void logFatal(LogSink sink, String message, Object... args) {}

    public static void logAlert(LogSink sink, String message, Object... args) {}

    public static void logEmergency(LogSink sink, String message, Object... args) {}

    public static void logCritical(LogSink sink, String message, Object... args) {}

    public static void logException(LogSink sink, String message, Object... args) {}

    public static void logTimed(LogSink sink, String message, Object... args) {}

    public static void logEvent(LogSink sink, String message, Object... args) {}

    public static void logMetric(LogSink sink, String message, Object... args) {}
}
