// Stand-in for Google Play's licensing library (LVL, com.google.android.vending.licensing), which is
// not served. Only the reason codes the app and the checker use, with the library's values.
package com.google.android.vending.licensing;

/**
 * Licence policy. RETRY is the reason given when no definitive answer came from the licence
 * service, NOT_LICENSED a refusal.
 */
public interface Policy {

    int RETRY = 0x0123;

    int NOT_LICENSED = 0x0231;
}
