/*
 * Combines the video player's VideoAllCallBack with sixteen log methods, each taking a format
 * string and its arguments. One implementer can therefore receive both player events and log
 * lines. Logger's static methods take a sink of this type as their first argument.
 */
package app.news.module.data;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * A player callback that also takes log lines, one method a level.
 */
public interface LogSink extends VideoAllCallBack {
    void logEvent(String format, Object... args);
    void logDebug(String format, Object... args);
    void logError(String format, Object... args);
    void logEmergency(String format, Object... args);
    void logFatal(String format, Object... args);
    void logException(String format, Object... args);
    void logWtf(String format, Object... args);
    void logTrace(String format, Object... args);
    void logNotice(String format, Object... args);
    void logCritical(String format, Object... args);
    void logWarn(String format, Object... args);
    void logTimed(String format, Object... args);
    void logInfo(String format, Object... args);
    void logMetric(String format, Object... args);
    void logVerbose(String format, Object... args);
    void logAlert(String format, Object... args);
}
