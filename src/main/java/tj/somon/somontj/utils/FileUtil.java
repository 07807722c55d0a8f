/*
 * Helpers for app-private files used in uploads. createTmpFile or createFile picks a destination
 * under uploads/<id> in the files directory, copy streams a content URI into it, and
 * copyAndScaleToTmpFile re-encodes a copy in place. clearUploadDir and deleteRecursive remove that
 * tree again.
 */
package tj.somon.somontj.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.google.common.io.ByteStreams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.UUID;

public final class FileUtil {

    private FileUtil() {
        // no instance
    }

    /**
     * Free space on the data partition in MiB; the long byte count is divided by a float, so
     * 2147483648 bytes gives 2048.0.
     */
    public static float availableSpace() {
        return Environment.getDataDirectory().getUsableSpace() / (1024F * 1024);
    }

    /**
     * Adds the scheme only when absent, so "/data/a.jpg" becomes "file:/data/a.jpg" and a second
     * call changes nothing.
     */
    public static String convertPathToFilePath(@NonNull final String aAbsolutePath) {
        if (aAbsolutePath.startsWith("file:")) {
            return aAbsolutePath;
        } else {
            return "file:" + aAbsolutePath;
        }
    }

    /**
     * replaceFirst takes a regex, but this pattern has no special characters, and after the
     * startsWith check its first match is the prefix.
     */
    public static String convertFilePathToPath(@NonNull final String aFilePath) {
        if (aFilePath.startsWith("file:")) {
            return aFilePath.replaceFirst("file:", "");
        } else {
            return aFilePath;
        }
    }

    /**
     * Builds a File in uploads/<aAdId> with a random UUID name, so repeated calls for one ad don't
     * collide; only the folder is created, not the file.
     */
    public static File createTmpFile(@NonNull final Context aContext,
                                     int aAdId,
                                     final String aFileExtension) {
        final File f = new File(aContext.getFilesDir(),
                String.format(Locale.US, "uploads/%s", aAdId));

        if (!f.exists()) {
            f.mkdirs();
        }

        final String name = makeFileName(UUID.randomUUID().toString(), aFileExtension);
        return new File(f, name);
    }

    /**
     * With a caller-chosen name, the same name for the same ad yields the same File, so a later
     * write replaces the earlier one.
     */
    public static File createFile(@NonNull final Context aContext,
                                  int aAdId,
                                  final String aFileName) {
        final File f = new File(aContext.getFilesDir(),
                String.format(Locale.US, "uploads/%s", aAdId));

        if (!f.exists()) {
            f.mkdirs();
        }

        return new File(f, aFileName);
    }

    public static String copyToTmpFile(@NonNull final Context aContext,
                                       @NonNull final Uri aUri,
                                       int aId,
                                       String fileName) throws IOException {
        final File film = createFile(aContext, aId, fileName);
        return copy(aContext, aUri, film);
    }

    /**
     * Copies the image into a new temporary file of that extension in the cache directory and
     * scales it down so that its longer side is at most aMaxSize px. Returns the file's path, or
     * null when the image can't be read.
     */
    public static String copyAndScaleToTmpFile(@NonNull final Context aContext,
                                               @NonNull final Uri aUri,
                                               int aMaxSize,
                                               String aFileExtension) throws IOException {
        // createTempFile already creates the empty file under a unique name; copy fills it and the
        // re-encode below overwrites it.
        final File file = File.createTempFile("tmp", "." + aFileExtension, aContext.getCacheDir());
        final String path = copy(aContext, aUri, file);
        if (path == null) {
            return null;
        }

        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        // Only shrinks, keeping the aspect ratio: 3000x2000 with aMaxSize 1000 gives scale 1/3 and
        // 1000x667; smaller images are re-encoded at their own size.
        final int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > aMaxSize) {
            final float scale = (float) aMaxSize / longer;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }

        final OutputStream out = new FileOutputStream(file);
        // PNG for a png extension in any case, JPEG otherwise; quality 90 matters only for JPEG.
        bitmap.compress("png".equalsIgnoreCase(aFileExtension)
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return path;
    }

    /**
     * Returns null when the resolver gives no stream; read or write failures surface as
     * IOException instead.
     */
    public static String copy(@NonNull final Context aContext,
                              @NonNull final Uri aUri,
                              final File aOutFile) throws IOException {
        final InputStream in;
        final OutputStream out;

        in = aContext.getContentResolver().openInputStream(aUri);
        if (in == null) {
            return null;
        }

        // The nested finally blocks close the output before the input, and close the input even if
        // opening the output throws.
        try {
            out = new FileOutputStream(aOutFile);
            try {
                ByteStreams.copy(in, out);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }

        return aOutFile.getAbsolutePath();
    }

    public static String makeFileName(@NonNull String aName, @NonNull String aExtension) {
        return aName + "." + aExtension;
    }

    public static void clearUploadDir (@NonNull final Context aContext) {
        final File uploadDir = new File(aContext.getFilesDir(), "uploads");
        if (uploadDir.exists()) {
            deleteRecursive(uploadDir);
        }
    }

    /**
     * Children go first because a non-empty directory can't be deleted; delete results are
     * ignored.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        //noinspection ResultOfMethodCallIgnored
        fileOrDirectory.delete();
    }
}
