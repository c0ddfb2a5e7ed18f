// Stand-in for Google Play's licensing library (LVL, com.google.android.vending.licensing), which is
// not served. Nothing is stored, so nothing is obfuscated: the stand-in keeps no key.
package com.google.android.vending.licensing;

/**
 * Obfuscator of the stored licence responses. Takes the library's arguments and keeps none of them.
 */
public class AESObfuscator {

    public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
    }
}
