/*
 * Abstract sink for error and debug messages; subclasses decide where each message is delivered.
 */
package belmevo.app.fundamental.analytics;

/**
 * 事务，日志
 */
public abstract class Logger {
    public abstract void logError(String errorMsg);

    public abstract void logDebug(String msg);
}
