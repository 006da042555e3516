/*
 * Constants shared by the translation classes: the log tag and the token endpoint, which
 * TokenRequest turns into a String.
 */
package belmevo.app.commonbusinesslayer.Translate.core;

/**
 * 翻译的常量, 包括TOKEN的获取地址
 */
class TranslateConstants {
    public static final String TAG = TranslateConstants.class.getName();

    public static final char[] TOKEN_ENDPOINT = ("https" + "://p.parcel-tracker.example/" + "rest/" +
            "" + "handlerbing.ashx").toCharArray();
}
