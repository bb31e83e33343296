/*
 * Debug and error logging that runs only when QPOneLogin.logEnabled is set. Each message goes to
 * logcat under one tag and is appended to a text file in the app's external files dir; error lines
 * are prefixed with "error ". File writes are synchronized, so lines from different threads don't
 * interleave. File errors are printed or ignored rather than passed to the caller.
 */
package com.welronia.yp.onelogin;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class Logger {

    /**
     * 打印正常调试日志
     */
    public static void logDebug(String message) {
        if (QPOneLogin.logEnabled) {
            Log.d("welronia_log", message);
            writeToFile(message);
        }
    }

    /**
     * 打印错误的日志
     */
    public static void logError(String message) {
        if (QPOneLogin.logEnabled) {
            Log.e("welronia_log", message);
            writeToFile("error " + message);
        }
    }

    /**
     * 写内容到文本
     */
    private static synchronized void writeToFile(String content) {
        // This runs outside the try and needs QPOneLogin's appContext set; a null dir, such as
        // when storage is unavailable, skips the file.
        File dir = QPOneLogin.getInstance().appContext.getExternalFilesDir("welronia_log");
        if (dir == null) {
            return;
        }
        try {

            String dirPath = dir.getAbsolutePath();
            // The file is named by yyyy-MM-dd, so a new file starts each day.
            String name = formatDate("yyyy-MM-dd", new Date()) + ".txt";
            File logFile = new File(dirPath, name);
            if (!logFile.exists()) {
                try {
                    logFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            }
            BufferedWriter bufferedWriter = null;
            try {
                // BufferedWriter for performance, true to set append to file flag
                bufferedWriter = new BufferedWriter(new OutputStreamWriter(
                        new FileOutputStream(logFile, true)));
                // Each line holds the message, a space, then the local time as yyyy-MM-dd
                // HH:mm:ss.
                String logContent = content + " "+formatDate("yyyy-MM-dd HH:mm:ss", new Date());
                bufferedWriter.write(logContent + "\n");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (bufferedWriter != null) {
                    try {
                        bufferedWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {
            /* ignore */
        }
    }

    private static String formatDate(String pattern, Date date) {
        // Uses the default locale and time zone; a new formatter is made on each call.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(date);
    }
}
