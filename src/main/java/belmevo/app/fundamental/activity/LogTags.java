/*
 * Holds the default tag string that log calls can pass as their tag.
 */
package belmevo.app.fundamental.activity;

/**
 * 日志标签
 */
public class LogTags {
    public static final String DEFAULT = "belmevo.app";
}
