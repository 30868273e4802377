/*
 * Loads the two bundled JSON lists with Gson, from paths that resolve against the working
 * directory, so the test must run from the module root. It checks that each reader file names an
 * item id present in list.json and that each item file names a reader id present in
 * readerslist.json. The strings the files need must also be non-null.
 */
package com.zaldavel.androidofflinelibrary.Audio.Models;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

import java.io.FileReader;
import java.util.HashSet;
import java.util.Set;

public class AudioJsonTest {

    @Test
    public void bundledListsFillTheModelsAndNameEachOther() throws Exception {
        AudioItem[] items = new Gson().fromJson(new FileReader("src/main/assets/jsons/list.json"), AudioItem[].class);
        Reader[] readers = new Gson().fromJson(new FileReader("src/main/assets/jsons/readerslist.json"), Reader[].class);
        // Both id sets are filled before they are checked against each other. The item ids are
        // complete before the reader loop, and the reader ids are complete before the final item
        // loop.
        Set<Integer> itemIds = new HashSet<>();
        Set<Integer> readerIds = new HashSet<>();
        for (AudioItem item : items) {
            itemIds.add(item.getId());
        }
        for (Reader reader : readers) {
            readerIds.add(reader.getId());
            assertNotNull(reader.getName());
            assertNotNull(reader.getPicPath());
            // File is this package's model type, not java.io.File, since java.io.File is not
            // imported.
            for (File file : reader.getFiles()) {
                assertTrue(itemIds.contains(file.getDoaID()));
                assertNotNull(file.getDoaName());
                assertNotNull(file.getPathM4a());
            }
        }
        for (AudioItem item : items) {
            assertNotNull(item.getTitle());
            for (AudioFile file : item.getFiles()) {
                assertTrue(readerIds.contains(file.getReaderID()));
                assertNotNull(file.getReaderName());
                assertNotNull(file.getPathM4a());
                assertNotNull(file.getPicPath());
            }
        }
    }
}
