// Stand-in for PRDownloader's OnCancelListener (library not served on Maven Central): told when
// a download is cancelled; the stand-in never cancels one.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
