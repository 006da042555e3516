package com.tencent.tauth;

/**
 * Stand-in for the Tencent QQ open SDK's IUiListener (no registry serves the SDK): receives the
 * outcome of a QQ sign-in.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
