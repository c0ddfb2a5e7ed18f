package com.cylelix.framework.utils;

import android.text.TextUtils;

import java.io.File;

public class StringFileUtils {

    private static final String HTTP  = "http://";
    private static final String HTTPS = "https://";

    /**
     * String -> File utils methods.
     */

    // Ex: tt.m.jpeg -> tt.m
    public static final String fileWithoutExtension(String filename) {
        // Cuts at the last dot anywhere in the string. A name with no dot, or whose only dot comes
        // first, gives ""; for example ".bashrc" gives "".
        String result = "";
        if (filename != null) {
            int index = filename.lastIndexOf(".");
            if (index != -1 && index != 0) {
                result = filename.substring(0, index);
            }
        }
        return result;
    }

    // Ex: tt.m.jpeg -> tt.m
    public static final String fileWithoutExtension(File file) {
        return fileWithoutExtension(file.getPath());
    }

    // Ex: tt.m.jpeg -> jpeg
    public static final String fileExtension(String filename) {
        String result = "";
        if (filename != null) {
            int index = filename.lastIndexOf(".");
            // The dot must come after the last separator and must not be the final character, so
            // "/a.b/c" and "x." both give "".
            if (index != -1 && index > filename.lastIndexOf(File.separator) && index + 1 < filename.length()) {
                result = filename.substring(index + 1);
            }
        }
        return result;
    }

    // Ex: tt.m.jpeg -> jpeg
    public static final String fileExtension(File file) {
        return fileExtension(file.getPath());
    }

    // Ex: /test1/tt.m.jpeg -> tt.m.jpeg
    public static final String fileBasename(String filename) {
        String result = "";
        if (filename != null) {
            result = filename;
            // Without a separator the whole string is the base name. A trailing separator, as in
            // "/test1/", gives "".
            int index = filename.lastIndexOf(File.separator);
            if (index != -1) {
                if (index + 1 < filename.length()) {
                    result = filename.substring(index + 1);
                } else {
                    result = "";
                }
            }
        }
        return result;
    }

    // Ex: /test1/tt.m.jpeg -> tt.m.jpeg
    public static final String fileBasename(File file) {
        return fileBasename(file.getPath());
    }

    // Ex: /test1/tt.m.jpeg -> /test1
    public static final String fileDirname(String filename) {
        String result = "";
        if (filename != null) {
            result = filename;
            // With no separator, or with the only separator at index 0 as in "/file", the input
            // comes back unchanged.
            int index = filename.lastIndexOf(File.separator);
            if (index != -1 && index != 0) {
                result = filename.substring(0, index);
            }
        }
        return result;
    }

    // Ex: /test1/tt.m.jpeg -> /test1
    public static final String fileDirname(File file) {
        return fileDirname(file.getPath());
    }

    public static final String transformHttpToHttps(String url) {
        String result = url;
        if (TextUtils.isEmpty(url)) {
            result = "";
        } else if (url.startsWith(HTTP)) {
            result = HTTPS + url.substring(HTTP.length());
        }
        return result;
    }
}
