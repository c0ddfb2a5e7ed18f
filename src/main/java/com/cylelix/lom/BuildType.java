package com.cylelix.lom;

/**
 * Build flavour. It decides the scheme of every server request: https in PRODUCTION, http
 * otherwise.
 */
public enum BuildType
{
    DEVELOPMENT,
    PRODUCTION;

    /**
     * The app talks to a server on the local network over plain http, so this build is a
     * development one.
     */
    private static final BuildType CURRENT_BUILD_TYPE = DEVELOPMENT;

    public static BuildType currentBuildType()
    {
        return CURRENT_BUILD_TYPE;
    }
}
