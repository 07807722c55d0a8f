/*
 * AsyncTask that zips the app's log files and offers them through a send intent. The caller
 * assigns mActivity before execute. onPreExecute shows a progress dialog, doInBackground builds
 * report.zip, and onPostExecute dismisses the dialog, then shows a failure toast or starts the
 * intent with a FileProvider URI. Each callback stops early once the activity is gone.
 */
package tj.somon.somontj.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public final class SendLogTask extends AsyncTask<Void, Void, File> {
    /**
     * Held weakly so the activity can be collected while the task runs; every callback
     * dereferences it without a null check.
     */
    public WeakReference< Activity > mActivity;
    public ProgressDialog            mProgressDialog;

    @Override
    public File doInBackground(final Void... aV) {
        final Activity activity = mActivity.get();
        if (null == activity) return null;

        final File logsDir = activity.getDir("logs", Context.MODE_PRIVATE);

        try {
            final List< File > filesToAdd = new ArrayList<>();
            // Collects files ending in log.txt from the private logs directory; a null listing
            // leaves the list empty.
            final File[] files = null != logsDir
                    ? logsDir.listFiles((file) -> file.getAbsolutePath().endsWith("log.txt"))
                    : new File[0];
            if (null != files) {
                filesToAdd.addAll(Arrays.asList(files));
            } else {
                Timber.v("Отсутствуют логи в папке: %s", activity.getFilesDir().getAbsolutePath());
            }

            final File resultDir = new File(activity.getFilesDir(), "logs");
            resultDir.mkdirs();

            final File resultFile = new File(resultDir, "report.zip");
            if (resultFile.exists()) {
                resultFile.delete();
            }

            new Compress(filesToAdd, resultFile).zip();
            // While the archive exceeds 9 MiB (9437184 bytes), the last listed file is dropped and
            // the zip rebuilt; with no files left the report is deleted and null returned.
            while (filesToAdd.size() > 0 && resultFile.length() > 9 * 1024 * 1024) {
                Timber.v("Исключен файл %s", filesToAdd.remove(filesToAdd.size() - 1));
                resultFile.delete();
                new Compress(filesToAdd, resultFile).zip();
            }

            if (filesToAdd.isEmpty()) {
                resultFile.delete();
                Timber.e("Невозможно создать отчет - предел размера вложения");
                return null;
            }
            return resultFile;
        } catch (final Exception e) {
            Timber.e(e, "Error sending logs");
            return null;
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (null == mActivity.get()) return;

        // Indeterminate and not cancelable, so it stays until onPostExecute dismisses it.
        mProgressDialog = ProgressDialog.show(mActivity.get(),
                "Подготовка диагностической информации к отправке...",
                "",
                true,
                false);
    }

    @Override
    public void onPostExecute(final File aFile) {
        super.onPostExecute(aFile);
        final Activity activity = mActivity.get();
        if (null == activity) return;

        if (null != mProgressDialog) {
            // A dismiss failure is ignored so the result is still handled.
            try {
                mProgressDialog.dismiss();
            } catch (final Exception e) {
                // ignore
            }
            mProgressDialog = null;
        }

        if (null == aFile) {
            Toast.makeText(activity, "Failed to prepare logs to send", Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setData(Uri.parse("mailto:"));
        intent.setType("application/zip");
        intent.putExtra(Intent.EXTRA_SUBJECT, "com.syverix.bazaraki-26.9.1");
        intent.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(activity,
                        "com.syverix.bazaraki.fileprovider",
                        aFile));
        // The grant lets the receiving app read the FileProvider URI; the intent starts only if
        // some activity can handle it.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (null != intent.resolveActivity(activity.getPackageManager())) {
            activity.startActivity(intent);
        }
    }
}
