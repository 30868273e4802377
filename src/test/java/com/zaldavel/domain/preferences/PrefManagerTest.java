/*
 * Checks PrefManagerSync and PrefManager against the default shared preferences: their defaults, a
 * per-book BookPref round trip, and a theme that both managers read and write under one key.
 * Before each test the static instance field of both classes is cleared by reflection, so new
 * singletons bind to that test's application and start from empty preferences. PrefManager hands
 * back values read with get(), while PrefManagerSync returns them directly.
 */
package com.zaldavel.domain.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import com.zaldavel.domain.entity.BookPref;
import com.zaldavel.domain.entity.FontName;
import com.zaldavel.domain.entity.Language;
import com.zaldavel.domain.entity.ReaderColor;
import com.zaldavel.domain.entity.ThemeType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefManagerTest {

    private Application app;
    private PrefManagerSync sync;

    @Before
    public void freshSingletons() throws Exception {
        // Both keep the first Context they get; each test has a new application.
        for (Class<?> c : new Class<?>[]{PrefManager.class, PrefManagerSync.class}) {
            java.lang.reflect.Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            // Setting the static field to null makes the next getInstance build a new manager.
            instance.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
        sync = PrefManagerSync.getInstance(app);
    }

    @Test
    public void defaultsWhenNothingIsStored() {
        assertEquals("", sync.getLanguage());
        assertEquals(ThemeType.LIGHT, sync.getTheme());
        // With nothing stored, the online language is English.
        assertEquals(Language.ENGLISH, PrefManager.getInstance(app).getOnlineLanguage().get());
        assertTrue(sync.getFirstRun());
        assertEquals("default", sync.getLastDateUpdateJson());
        assertNull(sync.getLocalJson());
        assertEquals(0, sync.getUserAddedDay());
        BookPref fresh = sync.getBookPref("OEBPS/content.opf");
        assertEquals(0, fresh.getLastSeenIndex());
        assertEquals("font-None size-Size3 line-Line2 color-None", fresh.getClasses());
    }

    @Test
    public void bookPrefRoundTripsPerBook() {
        BookPref pref = new BookPref();
        pref.setLastSeenIndex(7);
        pref.setLastSeenPercent(0.25f);
        pref.setReaderColor(ReaderColor.Cream);
        pref.setFontName(FontName.Vazir);
        pref.setFontSize(pref.getFontSize().next());
        // From the defaults, next takes the size from Size3 to Size4, and two prev steps take the
        // line from Line2 to Line1 and keep it there.
        pref.setLineSpace(pref.getLineSpace().prev().prev());
        sync.putBookPref("a/book.epub", pref);

        BookPref read = sync.getBookPref("a/book.epub");
        assertEquals(7, read.getLastSeenIndex());
        assertEquals(0.25f, read.getLastSeenPercent(), 0f);
        // The line space stops at its narrowest step, the font size at its largest.
        assertEquals("font-Vazir size-Size4 line-Line1 color-Cream", read.getClasses());
        // next on the largest size returns the same value.
        assertEquals(BookPref.FontSize.Size7, BookPref.FontSize.Size7.next());
        assertTrue(read.getFontName().equalsName("Vazir"));
        // Prefs are kept per book path, so another book still reads the defaults.
        assertEquals(0, sync.getBookPref("b/book.epub").getLastSeenIndex());
    }

    @Test
    public void themeIsSharedByBothManagersAndStoredByName() {
        sync.setTheme(ThemeType.DARK);
        assertEquals(ThemeType.DARK, PrefManager.getInstance(app).getTheme().get());
        // The theme is stored as the enum's name under PREF_THEME in the default shared
        // preferences.
        assertEquals("DARK", PreferenceManager.getDefaultSharedPreferences(app)
                .getString(PrefKeys.PREF_THEME, null));
        // A write through PrefManager is seen by PrefManagerSync, so both use the same key.
        PrefManager.getInstance(app).setTheme(ThemeType.LIGHT);
        assertEquals(ThemeType.LIGHT, sync.getTheme());
    }
}
