/*
 * Static helpers for local files on Android: hashing, reading and writing text, copying, moving,
 * deleting and sizing files or directory trees, copying an app asset to external storage,
 * splitting SQL scripts into statements, and appending lines to a file. The copy paths converge.
 * Path strings become File objects, and a File copy recurses over directories. Each leaf file is
 * opened as a stream and handed to copyFile(InputStream, File), which replaces the target and
 * creates its parent folders. moveFile runs that copy and then deleteFile. copyFile(InputStream,
 * ...), stringContent and parseSqlFile close the stream or reader they receive, so callers must
 * not reuse it.
 */
package com.cylelix.framework.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class FileUtils {
    /**
     * Hashes the file with MD5 in 4 KB chunks and returns the 16-byte digest Base64-encoded. With
     * Base64.DEFAULT that is 24 characters followed by a line terminator. Any failure, such as a
     * missing file, is printed and yields null.
     */
    public static String md5FromFile(File file) {
        String result = null;
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            MessageDigest md;
            try {
                md = MessageDigest.getInstance("MD5");
                byte[] buffer = new byte[4096];
                int read = 0;
                while ((read = fileInputStream.read(buffer)) > 0) {
                    md.update(buffer, 0, read);
                }
            } finally {
                // Closing in finally releases the file even when reading throws. The digest is
                // taken only after the whole file has been fed in.
                fileInputStream.close();
            }
            byte[] b64 = Base64.encode(md.digest(), Base64.DEFAULT);
            result = new String(b64);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads the stream line by line with the platform default charset and rejoins the lines with
     * "\n". So "\r\n" endings become "\n", and the result ends with "\n" unless the stream is
     * empty; for example "a\r\nb" gives "a\nb\n". Closing the reader also closes the given stream.
     */
    public static String stringContent(InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder out = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                out.append(line).append("\n");
            }
        } finally {
            reader.close();
        }
        return out.toString();
    }

    /**
     * The stream opened here is closed by stringContent(InputStream).
     */
    public static String stringContent(File file) throws IOException {
        return stringContent(new FileInputStream(file));
    }

    /**
     * Replaces any existing content, because FileOutputStream truncates the file. The text is
     * encoded with the platform default charset. The parent directory must already exist, or
     * createNewFile throws.
     */
    public static void writeString(String string, File file) throws IOException {
        if (!file.exists()) {
            file.createNewFile();
        }
        BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)));
        try {
            bw.write(string);
        } finally {
            bw.close();
        }
    }

    /**
     * A directory is copied entry by entry through recursion. Every entry is attempted, and the
     * result is true only if all copies returned true. A regular file is opened as a stream and
     * written by copyFile(InputStream, File), which creates any missing target folders.
     */
    public static boolean copyFile(File from, File to) throws IOException {
        boolean result = false;
        if (from.isDirectory()) {
            result = true;
            for (String file : from.list()) {
                result &= copyFile(new File(from.getPath() + File.separator + file), new File(to.getPath() + File.separator + file));
            }
        } else {
            result = copyFile(new FileInputStream(from), to);
        }
        return result;
    }

    public static boolean copyFile(String fromFile, String toFile) throws IOException {
        return copyFile(new File(fromFile), new File(toFile));
    }

    public static boolean copyFile(InputStream fromFile, String toFile) throws IOException {
        return copyFile(fromFile, new File(toFile));
    }

    /**
     * Copies the stream into toFile after removing any existing target. The input stream is closed
     * here, so the caller gives it up.
     */
    public static boolean copyFile(InputStream fromFile, File toFile) throws IOException {
        //We drop the file if it already exists
        if (toFile.exists()) {
            deleteFile(toFile);
        }
        //We create root folder
        File rootFolder = new File(toFile.getAbsolutePath().substring(0, toFile.getAbsolutePath().lastIndexOf(File.separator)));
        // Returns false without opening an output only when the parent folder neither exists nor
        // can be created.
        if (rootFolder.exists() || rootFolder.mkdirs()) {
            OutputStream outputStream = new FileOutputStream(toFile);
            try {
                byte[] buffer = new byte[4096];
                int read = 0;
                while ((read = fromFile.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, read);
                }
            } finally {
                // The nested finally makes sure the output is closed even if closing the input
                // throws.
                try {
                    fromFile.close();
                } finally {
                    outputStream.close();
                }
            }
            return true;
        } else {
            return false;
        }
    }

    public static boolean moveFile(String fromFile, String toFile) throws IOException {
        return moveFile(new File(fromFile), new File(toFile));
    }

    /**
     * Moves by copying and then deleting the source with deleteFile. If the copy succeeds but the
     * deletion fails, both copies remain and false is returned.
     */
    public static boolean moveFile(File from, File to) throws IOException {
        boolean result = copyFile(from, to);
        if (result) {
            result = deleteFile(from);
        } else {
            return false;
        }
        return result;
    }

    /**
     * A directory's contents go first, because File.delete fails on a non-empty directory. The
     * first failure stops the walk, and the remaining entries stay. A missing path gives false.
     */
    public static boolean deleteFile(File file) {
        boolean result = false;
        if (file.isDirectory()) {
            result = true;
            // Stopping at the first failing child also leaves this directory in place, since it
            // can no longer be empty.
            for (File f : file.listFiles()) {
                result &= deleteFile(f);
                if (!result) {
                    return result;
                }
            }
            result = file.delete();
        } else {
            result = file.delete();
        }
        return result;
    }

    /**
     * Sums the lengths of all regular files below the directory, recursing into subdirectories;
     * directory entries add nothing themselves. The argument must be a directory, because the loop
     * walks its listing.
     */
    public static long fileSize(File file) {
        long size = 0;
        for (File f : file.listFiles()) {
            if (f.isFile()) {
                size += f.length();
            } else {
                size += fileSize(f);
            }
        }
        return size;
    }

    /**
     * Copies the asset at assetPath to external storage under directoryPath. directoryPath is
     * appended directly to the storage root, so it needs its own leading separator; for example
     * "/myapp" gives root/myapp/assetPath. Success and errors are logged, never thrown.
     */
    public static void copyFileFromAssetToSD(Context context, String assetPath, String directoryPath) {
        InputStream myInput = null;
        OutputStream myOutput = null;
        try {
            myInput = context.getAssets().open(assetPath);
            File directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + directoryPath);
            // mkdirs returns false when the folder already exists, so its result is ignored. A
            // real failure shows up when the output stream is opened.
            directory.mkdirs();
            myOutput = new FileOutputStream(new File(directory, assetPath));
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            LogUtils.d("File copy successful: " + assetPath + " -> " + directoryPath + assetPath);
        } catch (IOException e) {
            LogUtils.e("File copy error: " + assetPath + " -> " + directoryPath + assetPath + " / " + e.getMessage());
        } finally {
            try {
                // Runs whether or not the copy failed. Errors while closing are logged, not
                // thrown.
                if (myOutput != null) {
                    myOutput.flush();
                    myOutput.close();
                }
                if (myInput != null) {
                    myInput.close();
                }
            } catch (Exception e) {
                LogUtils.e("Error while closing streams during file copy: " + assetPath + " -> " + directoryPath + assetPath + " / " + e.getMessage());
            }
        }
    }

    /**
     * Copies the stream content, then flushes and closes both streams.
     */
    public static void copyFile(InputStream in, OutputStream out)
            throws IOException {
        byte[] buffer = new byte[1024];
        int len;
        try {
            // The loop stops when read returns 0 or -1.
            while ((len = in.read(buffer)) > 0)
                out.write(buffer, 0, len);
        } finally {
            // The nested finally blocks make sure the input is closed even if flushing or closing
            // the output throws.
            try {
                if (out != null) {
                    try {
                        out.flush();
                    } finally {
                        out.close();
                    }
                }
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        }
    }

    /**
     * Copies the file content through channels, then closes both channels.
     */
    public static void copyFile(FileInputStream fromFile, FileOutputStream toFile) throws IOException {
        FileChannel fromChannel = fromFile.getChannel();
        FileChannel toChannel = toFile.getChannel();
        try {
            long size = fromChannel.size();
            long position = 0;
            // transferTo may move fewer bytes than asked for, so position advances by the amount
            // actually transferred until size bytes are copied. For example, 10 MB might take one
            // call of 8 MB and one of 2 MB.
            while (position < size) {
                long transferred = fromChannel.transferTo(position, size - position, toChannel);
                // A transfer of zero bytes ends the loop, so a copy that stops making progress
                // cannot spin forever.
                if (transferred <= 0) {
                    break;
                }
                position += transferred;
            }
        } finally {
            try {
                if (fromChannel != null) {
                    fromChannel.close();
                }
            } finally {
                if (toChannel != null) {
                    toChannel.close();
                }
            }
        }
    }

    /**
     * Splits an SQL file into statements, skipping comments and empty lines.
     */
    public static String[] parseSqlFile(String sqlFile) throws IOException
    {
        return parseSqlFile(new BufferedReader(new FileReader(sqlFile)));
    }

    public static String[] parseSqlFile(InputStream sqlFile) throws IOException
    {
        return parseSqlFile(new BufferedReader(new InputStreamReader(sqlFile)));
    }

    public static String[] parseSqlFile(Reader sqlFile) throws IOException
    {
        return parseSqlFile(new BufferedReader(sqlFile));
    }

    public static String[] parseSqlFile(BufferedReader sqlFile) throws IOException
    {
        StringBuilder sql = new StringBuilder();
        String line;
        String blockComment = null;

        while ((line = sqlFile.readLine()) != null)
        {
            line = line.trim();

            if (blockComment == null)
            {
                if (line.startsWith("/*"))
                {
                    // A comment that opens and closes on the same line is skipped without entering
                    // block mode.
                    if (!line.endsWith("*/"))
                    {
                        blockComment = "/*";
                    }
                }
                else if (line.startsWith("{"))
                {
                    if (!line.endsWith("}"))
                    {
                        blockComment = "{";
                    }
                }
                else if (!line.startsWith("--") && !line.equals(""))
                {
                    if (sql.length() > 0 && sql.charAt(sql.length() - 1) != ';')
                    {
                        sql.append(' ');
                    }
                    sql.append(line);
                }
            }
            else
            {
                if (blockComment.equals("/*"))
                {
                    if (line.endsWith("*/"))
                    {
                        blockComment = null;
                    }
                }
                else
                {
                    if (blockComment.equals("{"))
                    {
                        if (line.endsWith("}"))
                        {
                            blockComment = null;
                        }
                    }
                }
            }
        }
        // Closes the reader, and the stream beneath it, once all lines are consumed.
        sqlFile.close();
        return sql.toString().split(";");
    }

    /**
     * Appends the text plus a line separator to the named file, creating the file if needed.
     * Failures to create or write are logged and never thrown.
     */
    public static void appendToFile(String filename, String text)
    {
        File logFile = new File(filename);
        if (!logFile.exists())
        {
            try
            {
                // A failed creation is only logged; the FileWriter in append mode below still
                // tries to create the file itself.
                logFile.createNewFile();
            }
            catch (IOException e)
            {
                LogUtils.e("Can not create file " + filename + ": " + e.getMessage());
            }
        }
        try
        {
            //BufferedWriter for performance, true to set append to file flag
            BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));
            try
            {
                buf.append(text);
                buf.newLine();
            }
            finally
            {
                buf.close();
            }
        }
        catch (IOException e)
        {
            LogUtils.e("Can not write into file " + filename + ": " + e.getMessage());
        }
    }
}
