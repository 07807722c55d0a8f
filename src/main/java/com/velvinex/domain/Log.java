/*
 * Routes SDK log messages to logcat and, optionally, to a text file, with both controlled by
 * static flags that init sets. Every d, w and e overload first checks DEBUG and returns 0 when it
 * is off. Otherwise it calls saveToFile and forwards the message to android.util.Log, returning
 * that result. saveToFile writes only when DEBUG_LOCAL is set, adding a timestamp and tag before
 * appending a line to log.txt in FILES_DIR. Until init runs, both flags stay false and nothing is
 * logged.
 */
package com.velvinex.domain;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * This class should be used instead of {@link android.util.Log} throughout the SDK.
 * It mirrors log methods of {@link android.util.Log} and writes information in logcat if debug mode enabled.
 */
public final class Log {

  public static File FILES_DIR = new File("");
  public static boolean DEBUG_LOCAL = false;
  public static boolean DEBUG = false;
  /**
   * Default tag used by the overloads that take no tag argument.
   */
  public static String TAG = "VigoSdk";

  public static void init(Context context, File f, boolean debugLocal, boolean debugRemote) {
    Log.FILES_DIR = f;
    Log.DEBUG_LOCAL = debugLocal;
    Log.DEBUG = debugRemote;
  }


  public static void appendLog(String text) {
    // The log always lives at FILES_DIR/log.txt, so the directory passed to init decides where
    // lines land.
    File logFile = new File(FILES_DIR, "log.txt");
    if (!logFile.exists()) {
      try {
        //noinspection ResultOfMethodCallIgnored
        logFile.createNewFile();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    // true to set append to file flag
    try (BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true))) {
      // Each call opens the file in append mode and closes it through try-with-resources, so
      // earlier lines are kept and every message ends with a line break.
      buf.append(text);
      buf.newLine();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public static void saveToFile(String TAG, String msg) {
    if (DEBUG_LOCAL) {
      Calendar calendar = Calendar.getInstance();
      Date currentDateTime = calendar.getTime();

      SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyy HH:mm:ss z");
      String date = df.format(currentDateTime);

      // With tag Net and message ok, this produces a line such as "05-03-2024 10:15:00 UTC -->
      // Net: ok".
      msg = date + " --> " + TAG + ": " + msg;

      if (DEBUG_LOCAL)
        appendLog(msg);
    }
  }

  public static int d(@NonNull String TAG, @NonNull String format, @NonNull Object... args) {
    // The message is formatted with the device's default locale, so numbers and dates follow its
    // conventions.
    final String msg = String.format(Locale.getDefault(), format, args);
    if (!DEBUG)
      return 0;
    saveToFile(TAG, msg);
    return android.util.Log.d(TAG, msg);
  }

  public static int d(String TAG, String msg) {
    if (!DEBUG)
      return 0;
    saveToFile(TAG, msg);
    return android.util.Log.d(TAG, msg);
  }

  public static int d(String msg) {
    if (!DEBUG)
      return 0;
    saveToFile(TAG, msg);
    return android.util.Log.d(TAG, msg);
  }

  public static int d(String msg, Throwable throwable) {
    if (!DEBUG)
      return 0;
    saveToFile(TAG, msg);
    return android.util.Log.d(TAG, msg, throwable);
  }

  public static int d(String TAG, String msg, Throwable throwable) {
    if (!DEBUG)
      return 0;
    saveToFile(TAG, msg);
    return android.util.Log.d(TAG, msg, throwable);
  }

  public static int w(String TAG, String msg) {
    if (!DEBUG)
      return 0;
    saveToFile(TAG, msg);
    return android.util.Log.w(TAG, msg);
  }

  public static int e(@NonNull String TAG, @NonNull String format, @NonNull Object... args) {
    final String msg = String.format(Locale.getDefault(), format, args);
    if (!DEBUG)
      return 0;
    saveToFile(TAG, msg);
    return android.util.Log.e(TAG, msg);
  }

  public static int e(String TAG, String msg) {
    if (!DEBUG)
      return 0;
    saveToFile(TAG, msg);
    return android.util.Log.e(TAG, msg);
  }

  public static int e(String TAG, String msg, Throwable throwable) {
    if (!DEBUG)
      return 0;
    saveToFile(TAG, msg);
    return android.util.Log.e(TAG, msg, throwable);
  }
}
