// Stand-in for Google Play's licensing library (LVL, com.google.android.vending.licensing), which is
// not served. No response is ever cached, so the policy holds no state.
package com.google.android.vending.licensing;

import android.content.Context;

/**
 * Policy that would follow the licence server's settings. Takes the library's arguments only.
 */
public class ServerManagedPolicy implements Policy {

    public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
    }
}
