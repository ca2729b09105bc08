// Stand-in for PRDownloader's OnDownloadListener (library not served on Maven Central): told on
// the main looper when the download has finished or failed.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
