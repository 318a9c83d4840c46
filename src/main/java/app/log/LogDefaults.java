/*
 * Holds the app-wide default LogLevel, QUIET, as one constant.
 */
package app.log;

public abstract class LogDefaults {
    public static final LogLevel defaultLevel = LogLevel.QUIET;
}
