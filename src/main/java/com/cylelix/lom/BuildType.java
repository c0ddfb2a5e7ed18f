package com.cylelix.lom;

import com.cylelix.lom.utils.configurationManager.ConfigurationManager;

/**
 * Build flavour. It decides the scheme of every server request: https in PRODUCTION, http
 * otherwise.
 */
public enum BuildType
{
    DEVELOPMENT,
    PRODUCTION;

    /**
     * The appConfiguration key "buildType" chooses it: "development" talks to a server on the
     * local network over plain http (the configuration given here, for the stand-in server); any
     * other value, or none, is production.
     */
    public static BuildType currentBuildType()
    {
        return "development".equals(ConfigurationManager.sharedInstance().valueForApplicationConfigurationKey("buildType")) ? DEVELOPMENT : PRODUCTION;
    }
}
