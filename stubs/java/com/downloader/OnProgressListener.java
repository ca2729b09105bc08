// Stand-in for PRDownloader's OnProgressListener (library not served on Maven Central): told on
// the main looper as bytes arrive.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
