package net.renrarix.situate.LoggingSystem;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The beacon log, written while the BEACON_LOGGING setting is on and sent from the settings
 * screen. It lives in the app's files, where the FileProvider can share it.
 */
public class LoggingFile {

    /**
     * Set by the application when it starts, under its files.
     */
    public static String dirBeaconLog;
    public static String fileNameLog = "beacon_log.txt";

    /**
     * Synchronized so appends from different threads do not interleave. dirBeaconLog must already
     * be set, or new File(null) throws NullPointerException.
     */
    public static synchronized void appendBeaconLog(String line) {
        File dir = new File(dirBeaconLog);
        dir.mkdirs();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK).format(new Date());
        // Opened in append mode. An IOException is only printed, and the line is lost.
        try (FileWriter writer = new FileWriter(new File(dir, fileNameLog), true)) {
            writer.write(time + " " + line + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
