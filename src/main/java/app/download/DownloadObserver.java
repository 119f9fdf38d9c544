/*
 * Base observer for a download stream: keeps the subscription handle and the latest emitted state,
 * prints errors, and leaves completion to subclasses.
 */
package app.download;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class DownloadObserver implements Observer<DownloadInfo> {

	public Disposable disposable;
	public DownloadInfo info;

	@Override
	public void onSubscribe(Disposable d) {
		this.disposable = d;
	}

	@Override
	public void onNext(DownloadInfo downloadInfo) {
		info = downloadInfo;

	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
	}

}
