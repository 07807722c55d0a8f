/*
 * Captures a View into an ARGB_8888 bitmap on the calling thread, blurs it off the main thread and
 * hands the result to a callback on the main thread. The constructor does the capture.
 * doInBackground uses the RenderScript blur on API 17 and newer, with fastblur as the fallback.
 * onPostExecute delivers the result. Along the way the unblurred bitmap and each blurred variant
 * are written as PNG files under the external cache.
 */
package vigo.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.renderscript.RSRuntimeException;
import android.view.View;

import com.velvinex.domain.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

class BlurTask extends AsyncTask<Void, Void, Bitmap> {
    private final String TAG = "vigo.blur";

    interface BlurTaskCallback {
        void onBlurFinish(Bitmap bitmap);
    }

    /**
     * Held weakly so a pending task does not keep the view's Context alive; once it is cleared,
     * doInBackground returns null and the callback receives null.
     */
    private WeakReference<Context> mContextRef;
    private BlurTaskCallback mBlurTaskCallback;
    private Bitmap mSourceBitmap;
    private float mBlurRadius;

    BlurTask(View v, BlurTaskCallback blurTaskCallback, float blurRadius, int actionBarHeight) {
        mContextRef = new WeakReference<>(v.getContext());
        mBlurTaskCallback = blurTaskCallback;
        Drawable drawable = v.getBackground();
        // The bitmap is actionBarHeight rows shorter than the view, and the view is drawn from its
        // top, so the bottom actionBarHeight rows are cut off; a view no taller than
        // actionBarHeight gives a non-positive height, which createBitmap rejects.
        mSourceBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight() - actionBarHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mSourceBitmap);
        mBlurRadius = blurRadius;
        // With a radius of 0 or below the view is never drawn, so the bitmap stays fully
        // transparent; for radius 0, doInBackground returns it unchanged.
        if (blurRadius > 0) {
            // A view without a background drawable gets a white base, so its transparent areas
            // have an opaque colour before blurring.
            if (drawable == null) {
                canvas.drawColor(Color.WHITE);
            }
            v.draw(canvas);
        }
        Log.d(TAG, "bitmap before blur: " + mSourceBitmap);
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        Context context = mContextRef.get();
        if (context == null) {
            return null;
        }

        if (mBlurRadius == 0) {
            return mSourceBitmap;
        }
        Bitmap newBitmap;
        Log.d(TAG, "blurring with radius: " + mBlurRadius);

        long startMs = SystemClock.elapsedRealtime();


        saveBitmap(mSourceBitmap,"notBlurred");
        // The float radius is truncated for fastblur, e.g. 7.8 becomes 7.
        saveBitmap(BlurUtils.fastblur(mSourceBitmap, (int) mBlurRadius), "blurredFastBlur");


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                saveBitmap(BlurUtils.blur(context, mSourceBitmap, mBlurRadius), "blurredRenderScript");


                Log.d(TAG, "blur using RenderScript...");
                newBitmap = BlurUtils.blur(context, mSourceBitmap, mBlurRadius);
            } catch (RSRuntimeException e) {
                Log.d(TAG, "error, trying with fastblur...");
                newBitmap = BlurUtils.fastblur(mSourceBitmap, (int) mBlurRadius);
            }
        } else {
            Log.d(TAG, "blur using fastblur...");
            newBitmap = BlurUtils.fastblur(mSourceBitmap, (int) mBlurRadius);
        }
        Log.d(TAG, "SOURCE BITMAP == BITMAP AFTER BLUR: " + mSourceBitmap.sameAs(newBitmap));
        Log.d(TAG, "blur time is: " + (SystemClock.elapsedRealtime() - startMs));

        // A null blur result falls back to the unblurred source; otherwise the output is rescaled
        // with filtering to exactly the source's width and height.
        return null == newBitmap ? mSourceBitmap : Bitmap.createScaledBitmap(newBitmap,
                mSourceBitmap.getWidth(), mSourceBitmap.getHeight(), true);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        if (mBlurTaskCallback != null) {
            mBlurTaskCallback.onBlurFinish(result);
        }
    }


    /**
     * Writes bmp as a PNG to images/background-<name>.png under the external cache of the storage
     * context, replacing any earlier file of that name; any exception is logged, not thrown.
     */
    void saveBitmap(Bitmap bmp, String name) {
        File dir = new File(
                config.storage.getContext().getExternalCacheDir(),
                File.separator + "images"
        );
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "background-" + name +  ".png");
        Log.d(TAG, "saving: " + file.getAbsolutePath());
        try {
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }
}
