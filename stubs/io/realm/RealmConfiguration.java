// Stands in for Realm 0.8x (io.realm.RealmConfiguration): names the realm file.
package io.realm;

import android.content.Context;

import java.io.File;

public class RealmConfiguration {

    private final String path;

    private RealmConfiguration(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public static class Builder {

        private final File folder;

        /**
         * The file is "default.realm" in the context's files directory.
         */
        public Builder(Context context) {
            this.folder = context.getFilesDir();
        }

        /**
         * Accepted for the call form only: the file keeps no version and nothing migrates.
         */
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(folder, "default.realm").getAbsolutePath());
        }
    }
}
