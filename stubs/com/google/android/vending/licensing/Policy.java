// Stand-in for Google Play's licensing library (LVL, com.google.android.vending.licensing), which is
// not served. Only what the app uses: the RETRY reason code, with the library's value.
package com.google.android.vending.licensing;

/**
 * Licence policy. RETRY is the reason given when no definitive answer came from the licence
 * service.
 */
public interface Policy {

    int RETRY = 0x0123;
}
