package com.lannelio.poetry;

/**
 * The build's settings, as the Android build writes them for the app: the WeChat app id that the
 * WeChat open SDK is registered with (the one WeChatApiFactory names).
 */
public final class BuildConfig {
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    private BuildConfig() {
    }
}
