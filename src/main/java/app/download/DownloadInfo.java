/*
 * Mutable state of one download, shared by reference between the downloader and its observer: the
 * URL, the file name, bytes written so far, the expected total and a 0–100 percentage.
 */
package app.download;

public class DownloadInfo {

	public String url;
	public int progress;
	/**
	 * -1 when the server gave no length, a length of 0, or an error.
	 */
	public long totalBytes;
	public long downloadedBytes;
	public String fileName;

	public DownloadInfo(String url) {
		this.url = url;
	}

	public long getDownloadedBytes() {
		return downloadedBytes;
	}

	public int getProgress() {
		return progress;
	}

	public long getTotalBytes() {
		return totalBytes;
	}

	public String getUrl() {
		return url;
	}

	public String getFileName() {
		return fileName;
	}

	public void setDownloadedBytes(long downloadedBytes) {
		this.downloadedBytes = downloadedBytes;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void setTotalBytes(long totalBytes) {
		this.totalBytes = totalBytes;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
}
