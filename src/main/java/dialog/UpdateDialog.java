/*
 * Drives an in-app update: setVersionInfo stores the version and fills the texts, and must run
 * before the update button is tapped, since download reads the stored download URL. download shows
 * the progress views and starts the Downloader, whose observer updates the bar and the percentage
 * and, on completion, passes the saved file to install, which opens it with the system installer
 * through a FileProvider URI.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.app.kcz.driver.R;
import com.app.kcz.driver.entiy.VersionEntiy;

import java.io.File;

import app.download.DownloadInfo;
import app.download.DownloadObserver;
import app.download.Downloader;

/**
 * Shows the installed and the new version with the release notes. Update downloads the APK into
 * the app's own storage, showing the progress, and then hands it to the package installer.
 */
public class UpdateDialog extends Dialog {

    public VersionEntiy version;
    public TextView versionView;
    public TextView contentView;
    public ProgressBar progressBar;
    public TextView percentView;
    public View updateButton;

    public UpdateDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        setContentView(R.layout.dialog_update);
        versionView = findViewById(R.id.update_version);
        contentView = findViewById(R.id.update_content);
        progressBar = findViewById(R.id.update_progress);
        percentView = findViewById(R.id.update_percent);
        updateButton = findViewById(R.id.update_ok);
        updateButton.setOnClickListener(v -> download());
        findViewById(R.id.update_cancel).setOnClickListener(v -> dismiss());
    }

    public void setVersionInfo(VersionEntiy version, String currentVersionName) {
        this.version = version;
        // The update_versions string takes two arguments in order: the installed version name,
        // then the new one.
        versionView.setText(getContext().getString(R.string.update_versions, currentVersionName, version.getVersion()));
        contentView.setText(version.getContent());
    }

    public void download() {
        // Disabled so a second tap cannot start another download.
        updateButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        percentView.setVisibility(View.VISIBLE);
        File dir = getContext().getExternalFilesDir(null);
        // getExternalFilesDir gives null when shared storage is unavailable; the internal files
        // directory is used then.
        String saveDir = (dir != null ? dir : getContext().getFilesDir()).getAbsolutePath();
        Downloader.getInstance().download(version.getDownloadUrl(), saveDir, new DownloadObserver() {
            @Override
            public void onNext(DownloadInfo downloadInfo) {
                super.onNext(downloadInfo);
                // One value feeds both views, e.g. progress 42 sets the bar to 42 and the label to
                // "42%".
                progressBar.setProgress(downloadInfo.getProgress());
                percentView.setText(downloadInfo.getProgress() + "%");
            }

            @Override
            public void onComplete() {
                // info stays null when the Downloader skipped a URL that is still downloading.
                if (info != null) {
                    // The APK is located by joining saveDir with the file name the download info
                    // reports.
                    install(new File(saveDir, info.getFileName()));
                }
            }
        });
    }

    public void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority is the package name plus ".fileprovider" and must match the provider the
        // app declares; the installer gets a content URI, not a file path.
        intent.setDataAndType(FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", apk), "application/vnd.android.package-archive");
        // NEW_TASK because the dialog's context need not be an activity; the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        getContext().startActivity(intent);
    }
}
