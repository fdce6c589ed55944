/* Stand-in for the ads SDK's AdError: a code, a domain, a message and an optional cause. */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String domain;
    private final String message;
    private final AdError cause;

    /**
     * Takes domain before message, unlike the real AdError constructor, which takes message then
     * domain.
     */
    public AdError(int code, String domain, String message, AdError cause) {
        this.code = code;
        this.domain = domain;
        this.message = message;
        this.cause = cause;
    }

    public int getCode() {
        return code;
    }

    public String getDomain() {
        return domain;
    }

    public String getMessage() {
        return message;
    }

    public AdError getCause() {
        return cause;
    }

    public ads.AdErrorParcel toErrorParcel() {
        return new ads.AdErrorParcel(code, domain, message, cause == null ? null : cause.toErrorParcel(), null);
    }

    @Override
    public String toString() {
        return "AdError(code=" + code + ", domain=" + domain + ", message=" + message + ", cause=" + cause + ")";
    }
}
