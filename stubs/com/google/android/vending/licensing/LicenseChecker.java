// Stand-in for Google Play's licensing library (LVL, com.google.android.vending.licensing), which is
// not served. It stands for a licence service that always refuses: dontAllow(Policy.NOT_LICENSED).
// No key is used or checked.
package com.google.android.vending.licensing;

import android.content.Context;

/**
 * Licence checker that always refuses.
 */
public class LicenseChecker {

    public LicenseChecker(Context context, Policy policy, String encodedPublicKey) {
    }

    /**
     * Calls back at once, on the caller's thread, with a refusal.
     */
    public void checkAccess(LicenseCheckerCallback callback) {
        callback.dontAllow(Policy.NOT_LICENSED);
    }
}
