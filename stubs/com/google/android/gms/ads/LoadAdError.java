/* Stand-in for the ads SDK's LoadAdError: an AdError that also carries the response info of the failed load. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    private final ResponseInfo responseInfo;

    /**
     * Domain comes before message, the reverse of the real LoadAdError constructor.
     */
    public LoadAdError(int code, String domain, String message, AdError cause, ResponseInfo responseInfo) {
        super(code, domain, message, cause);
        this.responseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
