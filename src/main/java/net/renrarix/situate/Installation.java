/*
 * The first call reads or creates the id file and caches its text in a static field. Later calls
 * return that cached text without touching the file. The method is synchronized, so concurrent
 * first calls cannot both create the file or race on the field.
 */
package net.renrarix.situate;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * A random id made on first use and kept in the app's files, naming this installation.
 */
public class Installation {

    private static final String INSTALLATION = "INSTALLATION";
    private static String sID = null;

    public synchronized static String id(Context context) {
        if (sID == null) {
            File installation = new File(context.getFilesDir(), INSTALLATION);
            try {
                // The UUID is written only when the file is absent, so the id stays the same for
                // as long as the file exists.
                if (!installation.exists()) {
                    FileOutputStream out = new FileOutputStream(installation);
                    out.write(UUID.randomUUID().toString().getBytes());
                    out.close();
                }
                FileInputStream in = new FileInputStream(installation);
                // The buffer is sized from the file length, which is the 36-character UUID string
                // once written here.
                byte[] bytes = new byte[(int) installation.length()];
                int read = in.read(bytes);
                in.close();
                // The count actually read sets the string length, so a short read gives a shorter
                // id rather than trailing zero characters.
                sID = new String(bytes, 0, read);
            } catch (IOException e) {
                // I/O failure is rethrown unchecked. sID stays null, so the next call tries the
                // file again.
                throw new RuntimeException(e);
            }
        }
        return sID;
    }
}
