// Stand-in for PRDownloader's OnPauseListener (library not served on Maven Central): told when
// a download is paused; the stand-in never pauses one.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
