/*
 * Gives where a downloaded item lives in app storage: a folder keyed by folder name and remote id,
 * or a file inside that folder.
 */
package net.renrarix.situate.utils;

import android.content.Context;

import java.io.File;

import net.renrarix.situate.RoomDb.tools.DatabaseUtils;

public class FileHelpers {

    /**
     * Builds base/folderName/remoteId[/fileName of url]; a null url gives the folder itself.
     */
    public static File getFolder(String url, Context context, Long remoteId, String folderName) {
        File folder = new File(DatabaseUtils.baseStorageDir(context) + File.separator + folderName + File.separator + remoteId);
        // A null remoteId still builds a path, which ends in the text "null".
        if (url != null) {
            return new File(folder.getAbsolutePath() + File.separator + DatabaseUtils.getFileName(url));
        }
        return folder;
    }
}
