/*
 * Writes crash reports for uncaught exceptions. The constructor stores the context, report
 * directory, URL and app name in static fields that the static helpers also read, so those helpers
 * need a constructor call first. It also records the handler that was the default at that moment.
 * On a crash, the stack trace becomes text and a timestamped file name is built. If a directory
 * was given, device info, build info, this process's logcat lines and the trace go into that file.
 * Then the recorded handler is called.
 */
package com.zaldavel.androidofflinelibrary.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.zaldavel.androidofflinelibrary.ui.crash.CrashReporterActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CustomExceptionHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Static, so each new instance overwrites the values every static helper sees; all stay null
     * until the constructor runs.
     */
    private static Context lcontext;

    private static String localPath;

    private static String url;

    private static String appName;

    /**
     * Whatever handler was the default when this instance was built; a later instance built after
     * this one is installed would chain to this one.
     */
    private Thread.UncaughtExceptionHandler previousHandler;

    public CustomExceptionHandler(Context context, String localPath,
                                  String url, String applicationName) {

        CustomExceptionHandler.lcontext = context;

        CustomExceptionHandler.localPath = localPath;
        CustomExceptionHandler.url = url;
        CustomExceptionHandler.appName = applicationName;

        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * Upper-cases the first character of the given text.
     *
     * @param line text to capitalize
     * @return the capitalized text, or an empty string for null or empty input
     */
    private static String capitalize(String line) {
        if (line == null || line.length() == 0) {
            return "";
        }
        char first = line.charAt(0);
        if (Character.isUpperCase(first)) {
            return line;
        } else {
            // Example: "samsung" becomes "Samsung"; text already starting upper-case comes back as
            // is.
            return Character.toUpperCase(first) + line.substring(1);
        }
    }

    /**
     * Opens a mail chooser through the stored context, with the subject taken from the stored app
     * name and the path given as the stream extra.
     */
    public static void emailCrashReport(String path) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"crash-reports@example.com"});
        i.putExtra(Intent.EXTRA_SUBJECT, appName + " Crash");
        i.putExtra(Intent.EXTRA_TEXT, "my crash report");
        i.putExtra(Intent.EXTRA_STREAM, path);

        lcontext.startActivity(Intent.createChooser(i, "Send mail..."));
    }

    /**
     * Deletes any old file of the same name, then builds and writes the report. IO errors are
     * swallowed, so the returned file may not exist or may be incomplete.
     */
    public static File extractLogToFileAndWeb(String error, String name) {

        Log.e("extractLogToFileAndWeb", "extractLogToFileAndWeb");

        File dir = new File(localPath);
        dir.mkdirs();

        File logFile = new File(localPath, name);

        if (logFile.exists())
            logFile.delete();


        FileWriter writer;

        int pid = android.os.Process.myPid();
        // The -d flag makes logcat dump the buffer and exit, so the read loop below ends;
        // threadtime lines carry the pid, which the filter matches against.
        String command = String.format("logcat -d -v threadtime *:*");
        try {
            Process process = Runtime.getRuntime().exec(command);

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            StringBuilder str = new StringBuilder();
            str.append(getDeviceName())
                    .append("\n")
                    .append(getSoftwareInfo()).append("\n")
                    .append("**********\n\n");

            // keep only the log lines that belong to this process
            while ((line = bufferedReader.readLine()) != null) {
                if (line != null && line.contains(String.valueOf(pid))) {
                    str.append(line)
                            .append("\n");
                }
            }

            // The stack trace goes last, after the filtered log lines.
            str.append(error);
            writer = new FileWriter(logFile);
            writer.write(str.toString());
            writer.close();
        } catch (IOException e) {
        }

        try {
            // Clears the log buffer even if writing failed, so a later report starts with fresh
            // lines.
            Runtime.getRuntime().exec("logcat -c");
        } catch (IOException e) {
        }
        return logFile;
    }


    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Case-sensitive prefix test. Manufacturer "Google" and model "Pixel 5" give "Google Pixel
        // 5"; a model already starting with the manufacturer is returned alone, capitalized.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    private static String getSoftwareInfo() {
        String softwareInfo = "";
        softwareInfo += "build number: " + Build.DISPLAY + "\n";
        softwareInfo += "android version: " + Build.VERSION.RELEASE + "\n";
        return softwareInfo;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void restartApp(String error) {
        Intent intent = new Intent(lcontext, CrashReporterActivity.class);
        intent.putExtra("crash", error);
        // The clear-task flag exists only from that API level on, so older versions start the
        // activity without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
        lcontext.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }

    /**
     * Creates the directory if needed and overwrites localPath/filename with the text; any failure
     * is printed and swallowed.
     */
    public static void writeToFile(String currentStacktrace, String filename) {
        try {
            File dir = new File(localPath);
            dir.mkdirs();
            BufferedWriter report = new BufferedWriter(new FileWriter(
                    localPath + "/" + filename));
            report.write(currentStacktrace);
            report.flush();
            report.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {

        Date date = new Date();
        // Locale.US keeps the digits and separators the same whatever the device locale, giving
        // names like yyyy-MM-dd-HH-mm-ss-App-crash-report.log.
        String timestamp = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(date);
        String fileName = timestamp + "-" + appName + "-crash-report.log";

        final StringWriter result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        e.printStackTrace(printWriter);

        String error = result.toString();

        printWriter.close();

        // With no directory configured, nothing is written and only the recorded handler runs.
        if (localPath != null) {
            extractLogToFileAndWeb(error, fileName);
        }

        // Passes the crash on so the handler that was installed before still runs after the report
        // is written.
        previousHandler.uncaughtException(t, e);
    }
}
