// Stand-in for PRDownloader's DownloadRequest (library not served on Maven Central): start()
// downloads on a background thread into "<fileName>.temp", renames it to fileName when done, and
// reports start, progress, completion or error on the main looper. Pause and cancel never happen.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * DownloadRequest here differs from PRDownloader's in three ways. The id returned by start() is a
 * running count, not a value derived from the URL, folder and file name, so two starts of the same
 * file get different ids. Each start() opens a thread of its own instead of using a shared
 * executor. The download always restarts from byte zero, overwriting any existing ".temp" file,
 * instead of resuming it with a range request.
 */
public class DownloadRequest {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private static final int TIMEOUT_MILLIS = 20000;
    private static final long UNKNOWN_TOTAL_STEP = 64 * 1024;

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile OnStartOrResumeListener onStartOrResumeListener;
    private volatile OnPauseListener onPauseListener;
    private volatile OnCancelListener onCancelListener;
    private volatile OnProgressListener onProgressListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    public int start(final OnDownloadListener listener) {
        int id = NEXT_ID.incrementAndGet();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                download(listener);
            }
        }, "PRDownloader-" + id);
        thread.setDaemon(true);
        thread.start();
        return id;
    }

    private void download(final OnDownloadListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onStartOrResumeListener != null) {
                    onStartOrResumeListener.onStartOrResume();
                }
            }
        });
        File target = new File(dirPath, fileName);
        File temp = new File(dirPath, fileName + ".temp");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            long total = connection.getContentLength();
            File dir = new File(dirPath);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dirPath);
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                long reported = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    long step = total > 0 ? Math.max(1, total / 100) : UNKNOWN_TOTAL_STEP;
                    if (done - reported >= step || done == total) {
                        reported = done;
                        postProgress(done, total);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            if (target.exists() && !target.delete()) {
                throw new IOException("cannot replace " + target);
            }
            if (!temp.renameTo(target)) {
                throw new IOException("cannot rename " + temp + " to " + target);
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDownloadComplete();
                }
            });
        } catch (final IOException | RuntimeException e) {
            temp.delete();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new Error(String.valueOf(e)));
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void postProgress(final long done, final long total) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onProgressListener != null) {
                    onProgressListener.onProgress(new Progress(done, total));
                }
            }
        });
    }
}
