// Stand-in for the AppUpdate library (com.azhon.appupdate, not served by any registry here):
// the HTTP downloader, called members only.
package com.azhon.appupdate.manager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import download.BaseDownloader;

/**
 * Downloads a file over HTTP, reporting the bytes read; setting shutdown stops it.
 */
public final class HttpDownloadManager extends BaseDownloader {

    public interface Progress {
        void onProgress(int max, int progress);
    }

    public volatile boolean shutdown;

    public void download(String apkUrl, File target, Progress progress) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
        connection.setConnectTimeout(30_000);
        connection.setReadTimeout(30_000);
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + connection.getResponseCode() + " for " + apkUrl);
        }
        int max = connection.getContentLength();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            int done = 0;
            while ((read = in.read(buffer)) != -1) {
                if (shutdown) {
                    throw new IOException("download cancelled");
                }
                out.write(buffer, 0, read);
                done += read;
                progress.onProgress(max, done);
            }
        } finally {
            connection.disconnect();
        }
    }
}
