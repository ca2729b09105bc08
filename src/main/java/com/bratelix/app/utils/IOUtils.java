/*
 * Maps a file name to a file in the shared public Downloads directory and deletes that file when
 * it is present.
 */
package com.bratelix.app.utils;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

public class IOUtils {
    public static File getPathFile(String fileName){
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(path, fileName);
        return file;
    }

    public static void rmoveFile(String versionName){
        // A null or empty name is skipped, and the result of delete is ignored, so a failed delete
        // passes silently.
        if(!TextUtils.isEmpty(versionName)) {
            File apkFile = getPathFile(versionName);
            Log.i("apk文件", apkFile.toString());
            if (apkFile.exists()) {
                apkFile.delete();
            }
        }
    }

}
