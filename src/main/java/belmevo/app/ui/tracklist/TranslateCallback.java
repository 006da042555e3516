/*
 * Receives translation outcomes: the translated track number, or an error code and message.
 */
package belmevo.app.ui.tracklist;

/**
 * 翻译事件回调
 */
public interface TranslateCallback {
    void onTranslateResult(String trackNo);

    void onTranslateError(int errorCode, String errorMessage);
}
