package com.cylelix.lom.data.dataUpdate;

import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's download service, which Robolectric has not: its DownloadManager shadow gives no
 * local file name, counts ids from 0 (which the app's receiver ignores) and downloads nothing.
 * This one keeps the requests the app enqueues (ids from 1, as the provider's rows), answers the
 * app's queries by id and by status with the columns it reads, and forgets removed requests.
 * completeDownloads() is the service's work: it fetches each pending request's URL to the
 * service's folder, marks the request successful (failed when the fetch fails) and sends
 * DOWNLOAD_COMPLETE with the download id, nothing more.
 *
 * Use: {@code @Config(shadows = DeviceDownloadService.class)}, install() before the app looks
 * for the service, completeDownloads() while waiting for the app.
 */
@Implements(DownloadManager.class)
public class DeviceDownloadService
{
    private static final String PROVIDER_PACKAGE = "com.android.providers.downloads";

    private static final Map<Long, Download> downloads = new LinkedHashMap<>();
    private static long lastId;

    private static final class Download
    {
        final String uri;
        int status = DownloadManager.STATUS_PENDING;
        int reason;
        File file;

        Download(String uri)
        {
            this.uri = uri;
        }
    }

    /** Puts the download provider on the device, with no download yet. */
    public static synchronized void install(Context context)
    {
        downloads.clear();
        lastId = 0;
        PackageInfo provider = new PackageInfo();
        provider.packageName = PROVIDER_PACKAGE;
        provider.applicationInfo = new ApplicationInfo();
        provider.applicationInfo.packageName = PROVIDER_PACKAGE;
        shadowOf(context.getPackageManager()).installPackage(provider);
    }

    /** How many requests the service holds (removed ones not counted). */
    public static synchronized int requestsCount()
    {
        return downloads.size();
    }

    @Implementation
    protected long enqueue(DownloadManager.Request request)
    {
        synchronized (DeviceDownloadService.class)
        {
            Uri uri = ReflectionHelpers.getField(request, "mUri");
            downloads.put(++lastId, new Download(uri.toString()));
            return lastId;
        }
    }

    @Implementation
    protected int remove(long... ids)
    {
        synchronized (DeviceDownloadService.class)
        {
            int removed = 0;
            for (long id : ids)
            {
                Download download = downloads.remove(id);
                if (download != null)
                {
                    removed++;
                }
            }
            return removed;
        }
    }

    @Implementation
    protected Cursor query(DownloadManager.Query query)
    {
        long[] ids = ReflectionHelpers.getField(query, "mIds");
        Integer statusFlags = ReflectionHelpers.getField(query, "mStatusFlags");
        MatrixCursor cursor = new MatrixCursor(new String[] {DownloadManager.COLUMN_ID, DownloadManager.COLUMN_URI,
                DownloadManager.COLUMN_STATUS, DownloadManager.COLUMN_REASON, DownloadManager.COLUMN_LOCAL_FILENAME});
        synchronized (DeviceDownloadService.class)
        {
            for (Map.Entry<Long, Download> entry : downloads.entrySet())
            {
                Download download = entry.getValue();
                if ((ids != null && !contains(ids, entry.getKey())) || (statusFlags != null && (download.status & statusFlags) == 0))
                {
                    continue;
                }
                cursor.addRow(new Object[] {entry.getKey(), download.uri, download.status, download.reason,
                        download.file == null ? null : download.file.getPath()});
            }
        }
        return cursor;
    }

    /** Downloads every pending request and tells the app, as the device's service does. */
    public static void completeDownloads(Context context)
    {
        List<Long> pending = new ArrayList<>();
        synchronized (DeviceDownloadService.class)
        {
            for (Map.Entry<Long, Download> entry : downloads.entrySet())
            {
                if (entry.getValue().status == DownloadManager.STATUS_PENDING)
                {
                    pending.add(entry.getKey());
                }
            }
        }
        for (long id : pending)
        {
            Download download;
            synchronized (DeviceDownloadService.class)
            {
                download = downloads.get(id);
            }
            if (download == null)
            {
                continue;
            }
            File file = new File(new File(context.getCacheDir(), "downloads"), id + "-" + Uri.parse(download.uri).getLastPathSegment());
            int status;
            int reason = 0;
            try
            {
                reason = fetch(download.uri, file);
                status = reason == 0 ? DownloadManager.STATUS_SUCCESSFUL : DownloadManager.STATUS_FAILED;
            }
            catch (IOException e)
            {
                status = DownloadManager.STATUS_FAILED;
                reason = DownloadManager.ERROR_UNKNOWN;
            }
            synchronized (DeviceDownloadService.class)
            {
                download.status = status;
                download.reason = reason;
                download.file = status == DownloadManager.STATUS_SUCCESSFUL ? file : null;
            }
            context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id).setPackage(context.getPackageName()));
        }
    }

    /** Writes the URL's content to the file; returns 0, or the HTTP status when it is not 200. */
    private static int fetch(String url, File file) throws IOException
    {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try
        {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
            {
                return connection.getResponseCode();
            }
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file))
            {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) > 0; )
                {
                    out.write(buffer, 0, read);
                }
            }
            return 0;
        }
        finally
        {
            connection.disconnect();
        }
    }

    private static boolean contains(long[] ids, long id)
    {
        for (long each : ids)
        {
            if (each == id) return true;
        }
        return false;
    }
}
