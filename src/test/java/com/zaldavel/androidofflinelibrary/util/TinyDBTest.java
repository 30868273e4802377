/*
 * Round-trips an integer list through TinyDB under one key, checking that an unknown key reads as
 * an empty list and that an empty list written back is what a new TinyDB instance then reads.
 */
package com.zaldavel.androidofflinelibrary.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TinyDBTest {

    @Test
    public void intListRoundTripsAndStartsEmpty() {
        TinyDB tinyDB = new TinyDB(RuntimeEnvironment.getApplication());
        assertTrue(tinyDB.getListInt("PREF_BLACK_READER_LIST").isEmpty());
        tinyDB.putListInt("PREF_BLACK_READER_LIST", new ArrayList<>(Arrays.asList(12, 3)));
        // Order is kept: 12 then 3.
        assertEquals(Arrays.asList(12, 3), tinyDB.getListInt("PREF_BLACK_READER_LIST"));
        tinyDB.putListInt("PREF_BLACK_READER_LIST", new ArrayList<>());
        // A second instance reads the stored value, so the empty list was written through to
        // storage and not only held in the first object.
        assertTrue(new TinyDB(RuntimeEnvironment.getApplication()).getListInt("PREF_BLACK_READER_LIST").isEmpty());
    }
}
