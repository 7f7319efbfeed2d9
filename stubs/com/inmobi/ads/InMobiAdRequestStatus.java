/* Stand-in for InMobi's InMobiAdRequestStatus (ad service, not rebuilt). */
package com.inmobi.ads;

public class InMobiAdRequestStatus {

    private String message;

    public String getMessage() {
        // Always null, unlike InMobi.
        return message;
    }
}
