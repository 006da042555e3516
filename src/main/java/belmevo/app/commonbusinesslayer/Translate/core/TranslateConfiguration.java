/*
 * Holds the timeouts and retry counts for token and translation requests. Each field is bound to a
 * property of the TranslateConfiguration module, and the field initialisers are the defaults used
 * when no value is supplied.
 */
package belmevo.app.commonbusinesslayer.Translate.core;

import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.configuration.ModuleName;
import belmevo.app.fundamental.configuration.PropertyName;

/**
 * 翻译的设置
 */
@ModuleName("TranslateConfiguration")
public class TranslateConfiguration extends ModuleConfiguration {

    @PropertyName("tokenRequestTimeout")
    private int tokenRequestTimeout = 30 * 5000;

    @PropertyName("tokenRequestRetryCount")
    private int tokenRequestRetryCount = 1;

    @PropertyName("translateRequestTimeout")
    private int translateRequestTimeout = 30 * 5000;

    @PropertyName("translateRequestRetryCount")
    private int translateRequestRetryCount = 1;

    int getTokenRequestTimeout() {
        return tokenRequestTimeout;
    }

    public int getTokenRequestRetryCount() {
        return tokenRequestRetryCount;
    }

    int getTranslateRequestTimeout() {
        return translateRequestTimeout;
    }

    int getTranslateRequestRetryCount() {
        return translateRequestRetryCount;
    }
}
