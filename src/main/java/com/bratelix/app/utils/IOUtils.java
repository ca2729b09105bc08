package com.bratelix.app.utils;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

public class IOUtils {
    /**
     * Only resolves a name under the public Downloads directory; the file need not exist.
     */
    public static File getPathFile(String fileNmae){
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(path, fileNmae);
        return file;
    }

    public static void rmoveFile(String versionName){
        // A null or empty name does nothing, and a missing file is skipped.
        if(!TextUtils.isEmpty(versionName)) {
            File rmoF = getPathFile(versionName);
            Log.i("apk文件", rmoF.toString());
            if (rmoF.exists()) {
                rmoF.delete();
            }
        }
    }

}
