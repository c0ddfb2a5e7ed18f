// Stand-in for Google Play's licensing library (LVL, com.google.android.vending.licensing), which is
// not served. Same callback interface as the library.
package com.google.android.vending.licensing;

/**
 * Result of a licence check. reason is a Policy code; errorCode describes a misuse of the checker.
 */
public interface LicenseCheckerCallback {

    void allow(int reason);

    void dontAllow(int reason);

    void applicationError(int errorCode);
}
