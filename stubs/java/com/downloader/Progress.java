// Stand-in for PRDownloader's Progress (library not served on Maven Central): bytes written so
// far, and the total (-1 when the server gives no length).
package com.downloader;

public class Progress {
    public final long currentBytes;
    public final long totalBytes;

    Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public String toString() {
        return currentBytes + "/" + totalBytes;
    }
}
