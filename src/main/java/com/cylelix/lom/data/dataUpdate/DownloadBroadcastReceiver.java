/*
 * Handles download-complete broadcasts from the system DownloadManager and turns each one into a
 * DownloadEvent on the default EventBus. onReceive hands the work to an AsyncTask so the cursor
 * query runs off the main thread. checkDownloadedFile then looks up the download by its id. On
 * success it posts a downloaded event with the remote URI and the local file name; otherwise it
 * posts a failure event and logs the status and reason.
 */
package com.cylelix.lom.data.dataUpdate;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import com.cylelix.lom.events.DownloadEvent;

import de.greenrobot.event.EventBus;

public class DownloadBroadcastReceiver extends BroadcastReceiver
{

    @Override
    public void onReceive(final Context context, final Intent intent)
    {
        // The task captures the context and intent, so they are read after onReceive has already
        // returned.
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(final Void... params)
            {
                checkDownloadedFile(context, intent);
                return null;
            }
        }.execute();

    }

    private void checkDownloadedFile(Context context, Intent intent)
    {

        String action = intent.getAction();
        // Broadcasts with any other action are ignored.
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action))
        {
            // 0 is the default when the id extra is absent, so such intents are skipped.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            if (downloadId != 0)
            {

                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

                Cursor cur = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
                try
                {
                    // An empty result, with no row for this id, posts no event.
                    if (cur.moveToFirst())
                    {
                        int status = cur.getInt((cur.getColumnIndex(DownloadManager.COLUMN_STATUS)));
                        String fileURI = cur.getString((cur.getColumnIndex(DownloadManager.COLUMN_URI)));
                        // Any status other than successful is reported as a failure, and the
                        // reason column is logged alongside it.
                        if (status == DownloadManager.STATUS_SUCCESSFUL)
                        {
                            String localFileURI = cur.getString((cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME)));
                            Log.d(getClass().getSimpleName(), "File <" + fileURI + "> downloaded  to <" + localFileURI + ">");
                            EventBus.getDefault().post(DownloadEvent.fileDownloadedEvent(downloadId, fileURI, localFileURI));
                        }
                        else
                        {
                            int reason = cur.getInt(cur.getColumnIndex(DownloadManager.COLUMN_REASON));
                            Log.d(getClass().getSimpleName(), "Download not correct, status [" + status + "] reason [" + reason + "] ==> " + fileURI);
                            EventBus.getDefault().post(DownloadEvent.fileDownloadDidFailEvent(downloadId, fileURI));
                        }
                    }
                }
                catch (RuntimeException e)
                {
                    // A runtime exception while reading the row is logged and no event is posted.
                    // The cursor is still closed in finally.
                    Log.e(getClass().getSimpleName(), "Could not read download [" + downloadId + "]", e);
                }
                finally
                {
                    cur.close();
                }
            }
        }
    }

}
