/*
 * Holds one Realm opened on the default configuration with schema version 0, and on first run
 * copies a bundled default.realm into the files directory. initRealmManager must run first.
 * getDefaultRealm then returns null until openRealms or openDefaultRealm is called, and
 * closeDefaultRealm and the delete methods set it back to null.
 */
package com.cylelix.lom.data;

import android.content.Context;

import com.cylelix.framework.utils.FileUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;

public class RealmManager
{
    static RealmManager sharedInstance = null;
    private static String REALM_NAME = "default.realm";

    private Context context;
    private Realm defaultRealm;

    public final static void initRealmManager(Context context)
    {
        sharedInstance = new RealmManager(context);
        // The bundled database is copied only when no file exists, so an existing database is
        // never replaced; a failed copy is only printed.
        File file = new File(context.getFilesDir() + File.separator + REALM_NAME);
        if (!file.exists())
        {
            try
            {
                FileUtils.copyFile(context.getAssets().open(REALM_NAME), file);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    public final static RealmManager sharedInstance()
    {
        return sharedInstance;
    }

    private RealmManager(Context context)
    {
        super();
        this.context = context;
    }

    public Realm getDefaultRealm()
    {
        return this.defaultRealm;
    }

    public void openRealms()
    {
        this.openDefaultRealm();
    }

    public void closeRealms()
    {
        this.defaultRealm.close();
    }

    public void deleteRealms()
    {
        if (this.defaultRealm != null)
            this.closeDefaultRealm();
        // Realm refuses to delete a file that still has open instances, which is why the realm is
        // closed first.
        Realm.deleteRealm(this.defaultRealmConfiguration());
    }

    public void openDefaultRealm()
    {
        this.defaultRealm = Realm.getInstance(this.defaultRealmConfiguration());
    }

    public void closeDefaultRealm()
    {
        this.defaultRealm.close();
        this.defaultRealm = null;
    }

    public void deleteDefaultRealm()
    {
        if (this.defaultRealm != null)
            this.closeDefaultRealm();
        Realm.deleteRealm(this.defaultRealmConfiguration());
    }

    private RealmConfiguration defaultRealmConfiguration()
    {
        // A Builder given only a context uses Realm's default file name, default.realm, in the
        // files directory, which is the file seeded in initRealmManager.
        return new RealmConfiguration.Builder(context).schemaVersion(0).build();
    }

}
