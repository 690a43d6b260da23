/*
 * Builds paths for saved JPEG images. When external storage is mounted, the file goes in a
 * labelled subfolder of the public Pictures folder; otherwise it goes in the app's private files
 * folder. Returns null when the subfolder cannot be made.
 */
package com.dalvitix.bjp.photoframes.photoeditor.Utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtil {
    private static final String TAG = "FileUtil";

    public static String getFolderName(String folderName) {
        File mediaStorageDir = new File(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);

        if (!mediaStorageDir.exists()) {
            // When mkdirs fails, an empty string is returned, which getNewFile turns into null.
            if (!mediaStorageDir.mkdirs()) {
                return "";
            }
        }
        return mediaStorageDir.getAbsolutePath();
    }

    private static boolean isSDAvailable() {
        String state = Environment.getExternalStorageState();
        // Only a read-write mount counts; MEDIA_MOUNTED_READ_ONLY falls back to internal storage.
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    public static File getNewFile(Context context, String label) {
        // Names are timestamps precise to the second, so two calls within one second give the same
        // path.
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());

        String fullFileName;
        if (isSDAvailable()) {
            // An empty folder name means the folder could not be made, so the name stays empty.
            String folderName = getFolderName(label);
            fullFileName = folderName.isEmpty() ? "" : folderName + File.separator + fileName + ".jpg";
        } else {
            fullFileName = context.getFilesDir().getPath() + File.separator + fileName + ".jpg";
        }

        if (TextUtils.isEmpty(fullFileName)) {
            return null;
        }

        return new File(fullFileName);
    }
}
