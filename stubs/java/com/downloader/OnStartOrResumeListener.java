// Stand-in for PRDownloader's OnStartOrResumeListener (library not served on Maven Central):
// told on the main looper when the download starts.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
