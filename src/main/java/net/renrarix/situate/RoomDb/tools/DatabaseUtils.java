/*
 * Static helpers for file work under the app's storage: deleting a directory tree, removing the
 * files in a directory, and copying a file into the external cache. They also format the current
 * UTC time and byte counts and check URL strings. The methods share no state; copyToCache names
 * its target with getFileName.
 */
package net.renrarix.situate.RoomDb.tools;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DatabaseUtils {
    /**
     * Recurses into each subdirectory first, so the deepest ones are deleted before their parents;
     * plain files are not deleted here, and the result is that of File.delete on path itself.
     */
    public static boolean deleteDirectory(File path) {
        if (path.exists()) {
            File[] files = path.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteDirectory(files[i]);
                }
            }
        }
        return path.delete();
    }

    /**
     * Removes only the regular files directly inside path; subdirectories and everything in them
     * are left in place.
     */
    public static void  deleteFileDirectory(File path) {
        if (path.exists()) {
            File[] files = path.listFiles();

            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    files[i].delete();
                }
            }
        }
    }

    public static String getFileName(String path) {
        // File.separator is treated as a regular expression here; for a path such as a/b/c.txt the
        // last part, c.txt, is returned.
        String[] parts = path.split(File.separator);
        return parts[parts.length - 1];
    }

    public static String currentDateToString() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = new Date();

        return formatter.format(date) + " UTC";
    }

    public static String baseStorageDir(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    public static boolean validUrl(String url) {
        return (url != null && !url.equals("") && !url.equals("null"));
    }

    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        // exp is how many times unit fits as a power: 1536 bytes with si false gives
        // log(1536)/log(1024) of about 1.06, so exp is 1, the prefix is Ki and the text is 1.5
        // KiB.
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp-1) + (si ? "" : "i");
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    public static File copyToCache(File src, Context context) throws IOException {
        String fileName = getFileName(src.getAbsolutePath());
        File target = new File(context.getExternalCacheDir() + File.separator + fileName);

        //clear previous cached files
        target.getParentFile().mkdirs();
        // Every entry in the external cache directory is deleted before copying, so only the
        // newest copy is left there; mkdirs above ensures the directory exists to be listed.
        File[] files = target.getParentFile().listFiles();
        for (File file: files) {
            file.delete();
        }


        InputStream in = new FileInputStream(src);
        OutputStream out = null;

        // Transfer bytes from in to out
        byte[] buf = new byte[1024];
        int len;
        try {
            out = new FileOutputStream(target);

            // Copies in 1 KB chunks until read returns -1; both streams are closed even when the
            // copy throws, and the error is passed on.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            in.close();
            if (out != null) out.close();
        }


        return target;
    }
}
