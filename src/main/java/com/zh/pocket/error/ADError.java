package com.zh.pocket.error;

/**
 * An ad failure reported to a listener's onFailed: a code and a message.
 */
public class ADError {
    // 请求广告信息失败
    public static final ADError REQUEST_FAILED = new ADError(40001, "广告信息请求失败");
    // 服务器返回的广告源没有对应的广告实现
    public static final ADError UNSUPPORTED_SOURCE = new ADError(40002, "不支持的广告源");

    private final int code;
    private final String message;

    public ADError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Tests compare this exact text, so changing the format breaks their expected strings.
     */
    @Override
    public String toString() {
        return "ADError{code=" + code + ", message=" + message + "}";
    }
}
