package download;

/**
 * A downloader of the update APK.
 */
public abstract class BaseDownloader {
}
