/* Stand-in for InMobi's SDK entry (ad service, not rebuilt). */
package com.inmobi.sdk;

import android.content.Context;

public class InMobiSdk {

    public static void init(Context context, String accountId) {
    }
}
