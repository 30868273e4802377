package com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.preferences.PreferencesKey;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * Copies the bundled assets "books" and "covers" into folders of the same names in the working
 * directory, and resolves a book or cover file name, or a full path, to its copy there.
 */
public class FileManager {
    private static final String BOOKS_FOLDER = "books";
    private static final String COVERS_FOLDER = "covers";

    private String workingDirectory;

    public FileManager(Context context) {
        workingDirectory = SDUtil.getWorkingDirectory(context);
    }

    /**
     * Only the last path component is kept, so "mafatih.epub" and "/any/dir/mafatih.epub" give
     * the same address.
     */
    public String getBookAddress(String nameOrPath) {
        return getCopy(BOOKS_FOLDER, nameOrPath).getAbsolutePath();
    }

    public String[] getBooksAddress(String[] names) {
        String[] addresses = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            addresses[i] = getBookAddress(names[i]);
        }
        return addresses;
    }

    public String[] getBooksAddress(String name) {
        return getBooksAddress(new String[]{name});
    }

    /**
     * True when the installed version differs from the one PreferencesManager.saveAppVersion
     * saved, and on the first run.
     */
    public boolean isNewVersion(Context context) {
        return context.getSharedPreferences(PreferencesKey.PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getInt(PreferencesKey.PREF_CURRENT_VERSION, -1) != getAppCurrentVersion(context);
    }

    /**
     * The versionCode of the installed app, or 0 when it cannot be read.
     */
    public int getAppCurrentVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public void copyBooksToUserDoc(Context context) {
        copyAssetFolder(context, BOOKS_FOLDER);
    }

    public void copyCoversToUSerDoc(Context context) {
        copyAssetFolder(context, COVERS_FOLDER);
    }

    /**
     * An empty array when the cover cannot be read.
     */
    public byte[] getCoverByte(String coverPath) {
        try {
            return FileUtils.readFileToByteArray(getCopy(COVERS_FOLDER, coverPath));
        } catch (IOException e) {
            e.printStackTrace();
            return new byte[]{};
        }
    }

    public Uri getCoverUri(String catCover) {
        return Uri.fromFile(getCopy(COVERS_FOLDER, catCover));
    }

    private File getCopy(String folder, String nameOrPath) {
        return new File(workingDirectory + "/" + folder, new File(nameOrPath).getName());
    }

    /**
     * Runs on a worker thread. Existing copies are overwritten; a failure stops the copy and is
     * only logged.
     */
    private void copyAssetFolder(Context context, String folder) {
        try {
            for (String name : context.getAssets().list(folder)) {
                FileUtils.copyInputStreamToFile(context.getAssets().open(folder + "/" + name),
                        getCopy(folder, name));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
