package com.cylelix.lom.data.dataUpdate;

/**
 * Reasons passed with updateDidFailEvent.
 */
public enum UpdateManagerFailureReason
{
    Unknown,

    /**
     * Not enough free space to store the update
     */
    NotEnoughSpace,

    /**
     * Data to download requires a newer platform version
     */
    WrongPlatformVersion,

    /**
     * Downloading a file failed
     */
    FileDownload,

    /**
     * Also used when the manifest response is not a JSON object.
     */
    NetworkError,
    /**
     * User disabled the download manager
     */
    UpdateManagerDisabled,

    /**
     * Step processing failed
     */
    ProcessingError
}
