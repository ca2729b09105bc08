// Stand-in for PRDownloader (library not served on Maven Central): download(url, dirPath,
// fileName).build().start(listener) really downloads the URL over HttpURLConnection on a
// background thread into dirPath/fileName, calling the listeners on the main looper.
package com.downloader;

public final class PRDownloader {
    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
