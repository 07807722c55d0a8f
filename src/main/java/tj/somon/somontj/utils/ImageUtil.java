/*
 * Prepares picked images for upload: createTempFileSingle copies a URI into the upload folder,
 * downsamples by the longer side, turns the picture upright using getDegree's EXIF reading, and
 * rewrites it as JPEG in place.
 */
package tj.somon.somontj.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import io.reactivex.Single;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageUtil {

    private ImageUtil() {
        // no instance
    }

    /**
     * The work runs on the subscribing thread at subscription time; the copied file is returned
     * even when it can't be decoded.
     */
    public static Single<File> createTempFileSingle(Context context, Uri uri, int index) {
        return Single.just(index)
                .map(integer -> {
                    final File file = FileUtil.createTmpFile(context, integer, "jpeg");
                    final String path = FileUtil.copy(context, uri, file);

                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);

                    final int height = options.outHeight;
                    final int width = options.outWidth;
                    // Integer division on the longer side: 4000x3000 asks for inSampleSize 3,
                    // while sides under 1200 px give 0, which Math.max raises to 1, meaning full
                    // size.
                    final int inSampleSize = height > width ? height / 1200
                            : width / 1200;
                    options.inSampleSize = Math.max(inSampleSize, 1);
                    options.inJustDecodeBounds = false;

                    if (path != null) {
                        Matrix m = new Matrix();
                        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                        if (bitmap == null) {
                            return file;
                        }

                        // EXIF is read from the copy before it is overwritten, and the pixels
                        // written back are already rotated.
                        float degree = getDegree(path);
                        if (degree != 0) {
                            m.preRotate(degree);
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                                    bitmap.getHeight(), m, true);
                        }

                        FileOutputStream out = new FileOutputStream(path);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.close();
                    }

                    return file;
                });
    }

    /**
     * Maps EXIF orientation to clockwise degrees; flipped, transposed and undefined values and
     * unreadable files all give 0.
     */
    public static float getDegree(String path) {
        int rotate = 0;

        try {
            final ExifInterface exif = new ExifInterface(path);
            final int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;

                default:
                    break;
            }


        } catch (IOException e) {
            //ignore
        }
        return rotate;
    }
}
