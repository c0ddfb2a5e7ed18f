/*
 * Debug helpers that show short toasts for unavailable features and copy the app's SQLite database
 * files to the root of external storage. copyAllSQLDatabasesToSD passes each name from the
 * context's database list to copySQLDatabaseToSD and keeps the file name unchanged, and an
 * IOException on one database is logged so the loop goes on to the next.
 */
package com.cylelix.framework.platform;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.cylelix.framework.utils.FileUtils;
import com.cylelix.framework.utils.LogUtils;
import com.cylelix.lom.R;

import java.io.File;
import java.io.IOException;

public class DevelopmentUtils {
    public static void showNotImplementedToast(Context context) {
        Toast.makeText(context, R.string.not_available, Toast.LENGTH_SHORT).show();
    }

    public static void showNotInThisVersionToast(Context context) {
        Toast.makeText(context, R.string.not_available_in_version, Toast.LENGTH_SHORT).show();
    }

    /**
     * Resolves dbName to the app's private database file and copies it to savedDBName under the
     * external storage root. A missing source only logs an error, and an IOException from the copy
     * is logged with its stack trace; neither reaches the caller.
     */
    public static void copySQLDatabaseToSD(Context context, String dbName, String savedDBName){
        File dbFile = context.getDatabasePath(dbName);

        if(dbFile.exists())
        {
            try
            {
                FileUtils.copyFile(dbFile, new File(Environment.getExternalStorageDirectory(), savedDBName));
                LogUtils.d("Saving " + dbName + " to " + savedDBName + " on SD Card: successful");
            }
            catch(IOException e)
            {
                LogUtils.e("Error while saving database to SD: " + e.getMessage());
                e.printStackTrace();
            }
        }
        else
        {
            LogUtils.e("Database " + dbName + " does not exists and therefore can not be copied to SD");
        }
    }

    public static void copyAllSQLDatabasesToSD(Context context) {
        // An empty database list copies nothing.
        for(String dbName : context.databaseList()) {
            copySQLDatabaseToSD(context, dbName, dbName);
        }
    }
}
