/*
 * Downloads a URL into a directory on a background thread and reports progress on the Android main
 * thread. download chains the steps: skip a URL already running, fetch its content length and file
 * name, delete any old file, then stream the body to disk, emitting the same DownloadInfo after
 * each chunk. Running calls are kept in a map keyed by URL, shared by all downloads on the one
 * client.
 */
package app.download;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class Downloader {

	public static final AtomicReference<Downloader> INSTANCE = new AtomicReference<>();
	public OkHttpClient client;
	public HashMap<String, Call> calls = new HashMap<>();

	/**
	 * Read later by prepareFile and DownloadSubscriber on the I/O thread, so it holds the
	 * directory of the most recent download call.
	 */
	public String saveDir;

	public Downloader() {
		client = new OkHttpClient.Builder()
				.connectTimeout(50, TimeUnit.SECONDS)
				.readTimeout(50, TimeUnit.SECONDS)
				.build();
	}

	/**
	 * A thread that loses the compareAndSet race drops the Downloader it built and loops to return
	 * the one already stored.
	 */
	public static Downloader getInstance() {
		for (; ; ) {
			Downloader instance = INSTANCE.get();
			if (instance != null) return instance;
			instance = new Downloader();
			if (INSTANCE.compareAndSet(null, instance)) return instance;
		}
	}

	public void download(String url, String saveDir, DownloadObserver observer) {
		this.saveDir = saveDir;
		// subscribeOn moves the whole chain, including both blocking HTTP calls, to the I/O
		// scheduler; a URL already in calls is filtered out, so the observer gets onComplete with
		// no items.
		Observable.just(url)
				.filter(s -> notInProgress(s))
				.flatMap(s -> toTaskObservable(s))
				.map(downloadInfo -> prepareFile(downloadInfo))
				.flatMap(downloadInfo -> createDownloadObservable(downloadInfo))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(observer);
	}

	private boolean notInProgress(String s) throws Exception {
		return !calls.containsKey(s);
	}

	private ObservableSource<DownloadInfo> toTaskObservable(String url) throws Exception {
		return Observable.just(buildTask(url));
	}

	private ObservableSource<DownloadInfo> createDownloadObservable(DownloadInfo info) throws Exception {
		return Observable.create(new DownloadSubscriber(info));
	}

	/**
	 * Makes a separate GET, reads only the declared body length and closes the response; a failed
	 * status, an I/O error or a length of 0 all yield -1.
	 */
	public final long fetchContentLength(String url) {
		long contentLength = -1;
		Request request = new Request.Builder().url(url).build();
		try {
			Response response = client.newCall(request).execute();
			if (response != null && response.isSuccessful()) {
				contentLength = response.body().contentLength();
			}
			response.close();
			if (contentLength == 0) {
				contentLength = -1;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return contentLength;
	}

	/**
	 * The name is the URL tail from the last slash, slash included: for .../files/a.zip it is
	 * /a.zip, which prepareFile reduces to a.zip.
	 */
	public final DownloadInfo buildTask(String url) {
		DownloadInfo info = new DownloadInfo(url);
		info.setTotalBytes(fetchContentLength(url));
		info.setFileName(url.substring(url.lastIndexOf("/")));
		return info;
	}

	/**
	 * Deleting the old file matters because DownloadSubscriber opens it in append mode; starting
	 * the count at 0 keeps it matching the file.
	 */
	public final DownloadInfo prepareFile(DownloadInfo info) {
		String fileName = info.getFileName();
		File file = new File(saveDir, fileName);
		if (file.exists()) {
			file.delete();
		}
		info.setDownloadedBytes(0);
		info.setFileName(file.getName());
		return info;
	}

	public class DownloadSubscriber implements ObservableOnSubscribe<DownloadInfo> {

		public DownloadInfo task;

		public DownloadSubscriber(DownloadInfo task) {
			this.task = task;
		}

		@Override
		public void subscribe(ObservableEmitter<DownloadInfo> e) throws Exception {
			String url = task.getUrl();
			long downloadedBytes = task.getDownloadedBytes();
			long totalBytes = task.getTotalBytes();
			e.onNext(task);
			InputStream inputStream = null;
			FileOutputStream fos = null;
			BufferedInputStream bis = null;
			Request request = new Request.Builder().url(url).build();
			Call call = client.newCall(request);
			// Registered so notInProgress rejects the same URL. It is removed once the download
			// ends, written or failed.
			calls.put(url, call);
			File file = new File(saveDir, task.getFileName());
			try {
				Response response = call.execute();
				// An error status fails the download instead of saving the error body as the file.
				if (!response.isSuccessful()) {
					response.close();
					throw new IOException("HTTP " + response.code());
				}
				inputStream = response.body().byteStream();
				fos = new FileOutputStream(file, true);
				byte[] buffer = new byte[1024];
				int len;
				bis = new BufferedInputStream(inputStream);
				while ((len = bis.read(buffer)) != -1) {
					fos.write(buffer, 0, len);
					downloadedBytes = downloadedBytes + len;
					task.setDownloadedBytes(downloadedBytes);
					// Percentage of the total; for example, 512 of 2048 bytes gives 25. An unknown
					// total (-1) leaves the progress as it is.
					if (totalBytes > 0) task.setProgress((int) (downloadedBytes / (double) totalBytes * 100));
					e.onNext(task);
				}
				fos.flush();

			} finally {
				// Runs on success and on failure, so the URL can be downloaded again; an exception
				// then leaves subscribe and reaches the observer's onError.
				calls.remove(url);
				StreamUtils.close(inputStream, fos, bis);
			}
			e.onComplete();
		}
	}

}
