/*
 * Tests FileManager's path mapping, its version check and its copying of bundled assets.
 * getBookAddress keys only on the file name, so a bare name and a full path both map to the copy
 * under books/ in the working directory. isNewVersion stays true until PreferencesManager saves
 * the current version. The copy test builds a fake APK zip, exposes it through a wrapped Context
 * and reads the copies back.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.preferences.PreferencesManager;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void bookNameOrFullPathResolvesToItsCopy() {
        FileManager fileManager = new FileManager(app);
        String copy = new File(SDUtil.getWorkingDirectory(app), "books/mafatih.epub").getAbsolutePath();
        assertEquals(copy, fileManager.getBookAddress("mafatih.epub"));
        // Only the last path segment counts: /somewhere/else/mafatih.epub resolves to the same
        // copy.
        assertEquals(copy, fileManager.getBookAddress("/somewhere/else/mafatih.epub"));
        assertArrayEquals(new String[]{copy}, fileManager.getBooksAddress("mafatih.epub"));
    }

    @Test
    public void newVersionUntilThatVersionIsSaved() {
        FileManager fileManager = new FileManager(app);
        // The preferences start with no saved version, so the check is true until the save below.
        assertTrue(fileManager.isNewVersion(app));
        new PreferencesManager(app).saveAppVersion(fileManager.getAppCurrentVersion(app));
        assertFalse(fileManager.isNewVersion(app));
    }

    @Test
    public void copiesBundledBooksAndCovers() throws Exception {
        // TemporaryFolder deletes the zip after the test.
        File apk = tmp.newFile("fake.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/books/fake.epub"));
            zip.write("book".getBytes());
            zip.putNextEntry(new ZipEntry("assets/covers/fake.png"));
            zip.write("cover".getBytes());
        }
        // The AssetManager is created reflectively and pointed at the zip, whose assets/ entries
        // then read as books/fake.epub and covers/fake.png.
        AssetManager assets = AssetManager.class.newInstance();
        assets.addAssetPath(apk.getPath());
        // Only getAssets is overridden; everything else falls through to the application, so the
        // copies land in the usual working directory.
        Context context = new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };
        FileManager fileManager = new FileManager(context);
        // Both copies must run before the reads below.
        fileManager.copyBooksToUserDoc(context);
        fileManager.copyCoversToUSerDoc(context);
        assertEquals("book", FileUtils.readFileToString(new File(fileManager.getBookAddress("fake.epub")), "UTF-8"));
        // getCoverByte also goes by file name: the /db/path prefix is ignored and fake.png is read
        // from the copied covers.
        assertArrayEquals("cover".getBytes(), fileManager.getCoverByte("/db/path/fake.png"));
    }
}
