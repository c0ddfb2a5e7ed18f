/*
 * Immutable record of one download outcome, built only through its two static factories because
 * the constructor is private. Every event carries the download ID and the remote URI; the local
 * URI is filled in only when the download succeeded.
 */
package com.cylelix.lom.events;

public class DownloadEvent {
    public enum DownloadEventType
    {
        FileDownloaded,
        FileDownloadDidFail
    }

    private String fileURI;
    private String localFileURI;
    private long downloadID;
    private DownloadEventType eventType;

    public static DownloadEvent fileDownloadedEvent(long downloadID, String fileURI, String localFileURI)
    {
        DownloadEvent downloadEvent = new DownloadEvent(downloadID, DownloadEventType.FileDownloaded, fileURI);
        // Set after construction because only this type has a local file; the failure factory
        // leaves the field null.
        downloadEvent.localFileURI = localFileURI;
        return downloadEvent;
    }

    public static DownloadEvent fileDownloadDidFailEvent(long downloadID, String fileURI)
    {
        return new DownloadEvent(downloadID, DownloadEventType.FileDownloadDidFail, fileURI);
    }

    private DownloadEvent(long downloadID, DownloadEventType eventType, String fileURI)
    {
        this.eventType = eventType;
        this.fileURI = fileURI;
        this.downloadID = downloadID;
    }

    public DownloadEventType getEventType() {
        return eventType;
    }

    public String getFileURI()
    {
        return fileURI;
    }

    /**
     * Null for FileDownloadDidFail events.
     */
    public String getLocalFileURI() {
        return localFileURI;
    }

    public long getDownloadID()
    {
        return downloadID;
    }

}
