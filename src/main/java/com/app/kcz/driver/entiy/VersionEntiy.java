/*
 * Holds the latest version text, download address and notes as plain string fields with getters
 * and setters. Because version is kept as text, any comparison of versions is left to callers.
 */
package com.app.kcz.driver.entiy;

/**
 * The latest released app version, its APK address and release notes.
 */
public class VersionEntiy {
    public String version;
    public String downloadUrl;
    public String content;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
