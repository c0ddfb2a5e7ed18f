package com.cylelix.lom;

/**
 * Fixed values of the application.
 */
public final class ApplicationConfiguration
{
    /**
     * Salt of the obfuscator that protects the licence responses stored on the device. Any fixed
     * bytes will do; changing them only discards what was stored before.
     */
    public static final byte[] SALT = new byte[] {
            12, -47, 85, 3, -110, 66, 29, -8, 101, -73, 40, 17, -95, 58, -2, 91, -34, 77, 6, -120
    };

    private ApplicationConfiguration()
    {
    }
}
