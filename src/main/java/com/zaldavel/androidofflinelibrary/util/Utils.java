/*
 * Static helpers with no shared state: running JavaScript in a WebView, dumping this process's
 * logcat lines to a timestamped report, appending to a per-day log file, reversing a list in
 * fixed-size blocks, and zipping a file or folder tree. The report header comes from
 * getDeviceName, which uses capitalize, and from getSoftwareInfo. zipFileAtPath names a
 * single-file entry with getLastPathComponent. It passes folders to the recursive zipSubFolder,
 * which writes into the stream that zipFileAtPath opens and closes.
 */
package com.zaldavel.androidofflinelibrary.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class Utils {

    /**
     * Upper-cases only the first character, so "abc x1" becomes "Abc x1", and null or empty input
     * gives "".
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * API 19 and later use evaluateJavascript with a null callback, so any result is discarded.
     * Older releases pass the same string to loadUrl, which runs it as script only when it is
     * written as a javascript: URL.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void exeJS(WebView v, String js) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for kitkat and above
            v.evaluateJavascript(js, null);
        } else {
            //for levels below kitkat android devs.
            v.loadUrl(js);
        }
    }

    /**
     * Builds the report as the device header, a separator, the matching logcat lines, then
     * mailString. It returns the File even when an IOException left it unwritten. The name is a
     * yyyy-MM-dd-HH-mm-ss stamp plus a fixed suffix, so two calls in the same second reuse one
     * name and the earlier file is deleted.
     */
    public static File extractLogToFileAndWeb(String mailString, String path) {
        new File(path).mkdirs();
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US);
        String fileName = sdf.format(date) + "-papyrusreader-log-report.log";
        File outputFile = new File(path, fileName);
        if (outputFile.exists()) {
            outputFile.delete();
        }
        String cmd;
        int PID = android.os.Process.myPid(); // only log lines of this process are kept
        try {
            // -d dumps the buffer and exits, so readLine reaches null and the loop ends. The
            // threadtime format puts the PID in each line for the filter below.
            cmd = String.format("logcat -d -v threadtime *:*");

            Process process = Runtime.getRuntime().exec(cmd);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            StringBuilder log = new StringBuilder();
            String line;
            //device name
            log.append(getDeviceName() + "\n");
            //software
            log.append(getSoftwareInfo() + "\n");
            //separator
            log.append("**********\n\n");
            while ((line = bufferedReader.readLine()) != null) {
                if (line != null) {
                    // This is a substring match on the PID digits anywhere in the line, not on the
                    // PID column alone.
                    if (!line.contains(String.valueOf(PID))) continue;
                    log.append(line + "\n");
                }
            }
            log.append(mailString);
            FileWriter out = new FileWriter(outputFile);
            out.write(log.toString());
            out.close();
        } catch (IOException e) {
            //do nothing
        }
        try {
            // Clears the logcat buffer so the next report holds only newer lines; this runs even
            // if the dump above failed.
            Runtime.getRuntime().exec("logcat -c");
        } catch (IOException e) {
            //do nothing
        }
        return outputFile;
    }

    /**
     * Example: manufacturer "abc" with model "abc X1" gives "Abc X1", and with model "Z2" gives
     * "Abc Z2". The prefix test is case-sensitive.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * "a/b/c.txt" gives "c.txt", and text without a slash comes back whole. "a/b/" gives "b"
     * because split drops trailing empty strings.
     */
    public static String getLastPathComponent(String filePath) {
        String[] segments = filePath.split("/");
        return segments[segments.length - 1];
    }

    private static String getSoftwareInfo() {
        String temp = "build number: " + Build.DISPLAY + "\n";
        temp += "android version: " + Build.VERSION.RELEASE + "\n";
        return temp;
    }

    // pass Arraylist and Offset then function invert it
    public static <E> ArrayList<E> invert(List<E> list, int offset) {
        Log.i("Utils - invert", "invert ArrayList");
        ArrayList<E> inverted = new ArrayList<E>();

        // Each time i reaches the end of a full block, k walks back through it. For 0..7 with
        // offset 3, i=2 adds 2,1,0 and i=5 adds 5,4,3. Offset must be positive, because zero makes
        // the modulo throw.
        for (int i = 0; i < list.size(); i++) {
            if ((i + 1) % offset == 0) {
                for (int j = 0, k = i; j < offset; j++, k--) {
                    inverted.add(list.get(k));
                }
            }
        }
        if (list.size() % offset != 0) // if list.size() % offset not equal to 0 then at least there is one item in list
        {
            int first = list.size() % offset; // number of leftover items
            int last = list.size(); // index past the last item
            // In that example the leftover 6,7 are added as 7,6, giving 2,1,0,5,4,3,7,6.
            for (int i = last - 1, k = 0; k < first; i--, k++) {
                inverted.add(list.get(i));
            }
        }
        return inverted;
    }

    // This function is for data logging in a File for Debugging Errors
    public static void writeLogtoSd(String LogToWrite, String logpath) {

        String TimeLog;
        String Tag = "writeLogtoSd";
        Calendar calendar = Calendar.getInstance();
        // Fields are not zero-padded, so 9:05:03.007 is written as 9:5:3:7; the date-based file
        // name changes each day.
        TimeLog = calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND) + ":" + calendar.get(Calendar.MILLISECOND);
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String filename = sdf.format(date) + ".log";
        File logFile = new File(logpath + "/" + filename);
        if (!logFile.exists()) {
            try {
                new File(logpath).mkdirs();
                logFile.createNewFile();
                FileOutputStream fOut = new FileOutputStream(logFile, true);
                OutputStreamWriter osw = new OutputStreamWriter(fOut);
                osw.append(TimeLog + " ---- " + LogToWrite + "\n");
                osw.close();
                fOut.close();
            } catch (Exception e) {
                Log.e(Tag, e.getMessage().toString());
            }
        } else {
            try {
                FileOutputStream fOut = new FileOutputStream(logFile, true);
                OutputStreamWriter osw = new OutputStreamWriter(fOut);
                osw.append(TimeLog + " ---- " + LogToWrite + "\n");
                osw.close();
                fOut.close();
            } catch (Exception e) {
                Log.e(Tag, e.getMessage().toString());
            }
        }
    }

    /**
     * Returns false after printing the stack trace on any exception. For the folder source /x/logs
     * the base is the length of /x, so /x/logs/a.log is stored as /logs/a.log, keeping the folder
     * name and a leading separator.
     */
    public static boolean zipFileAtPath(String sourcePath, String toLocation) {
        final File sourceFile = new File(sourcePath);
        try {
            // Initiate the ZipFile
            FileOutputStream dest = new FileOutputStream(toLocation);

            ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(dest));

            if (!sourceFile.isDirectory()) {
                int BUFFER = 2048;

                byte data[] = new byte[BUFFER];

                FileInputStream fi = new FileInputStream(sourcePath);
                BufferedInputStream origin = new BufferedInputStream(fi, BUFFER);

                ZipEntry entry = new ZipEntry(getLastPathComponent(sourcePath));
                out.putNextEntry(entry);
                int count;

                while ((count = origin.read(data, 0, BUFFER)) != -1) {
                    out.write(data, 0, count);
                }
                origin.close();
            } else {
                zipSubFolder(out, sourceFile, sourceFile.getParent().length());
            }

            out.close();
        } catch (Exception e) {
            e.printStackTrace();

            return false;
        }

        return true;
    }

    /**
     * Walks the tree depth-first, and subfolders reuse the same basePathLength. Only files become
     * entries, so empty folders are left out, and the caller closes the stream.
     */
    private static void zipSubFolder(ZipOutputStream out, File folder,
                                     int basePathLength) throws IOException {

        final int BUFFER = 2048;

        File[] fileList = folder.listFiles();
        BufferedInputStream origin;
        for (File file : fileList) {
            if (file.isDirectory()) {
                zipSubFolder(out, file, basePathLength);
            } else {
                String unmodifiedFilePath = file.getPath();

                String relativePath = unmodifiedFilePath
                        .substring(basePathLength);
                Log.i("ZIP SUBFOLDER", "Relative Path : " + relativePath);
                byte data[] = new byte[BUFFER];
                FileInputStream fi = new FileInputStream(unmodifiedFilePath);
                origin = new BufferedInputStream(fi, BUFFER);

                ZipEntry entry = new ZipEntry(relativePath);
                out.putNextEntry(entry);
                int count;
                while ((count = origin.read(data, 0, BUFFER)) != -1) {
                    out.write(data, 0, count);
                }
                origin.close();
            }
        }
    }
}
