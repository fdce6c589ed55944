/* Stand-in for the ads SDK's ResponseInfo: holds the binder interface that describes an ad response. */
package com.google.android.gms.ads;

import ads.IResponseInfo;

/**
 * The real ResponseInfo also offers getResponseId and getAdapterResponses, which this stub lacks.
 */
public class ResponseInfo {
    private final IResponseInfo responseInfo;

    public ResponseInfo(IResponseInfo responseInfo) {
        this.responseInfo = responseInfo;
    }

    public IResponseInfo getResponseInfoInterface() {
        return responseInfo;
    }
}
