/*
 * Covers the settings dialog reached from the home's navigation menu, and the network callbacks
 * left after a recreate. The first test runs Rx computation and io work on the trampoline so it
 * finishes before each assertion. It reports no active network and saves server date 1445/7/10. It
 * then checks that a day offset moves both the dialog's today text and the date on the first tab.
 * tearDown clears both scheduler handlers.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.mafatih.Tab0.MafatihFragmentTab0Test;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MafatihHomeSettingTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        RxJavaPlugins.setComputationSchedulerHandler(null);
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    @Test
    public void dayOffsetChangesDialogAndTodayTab() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MafatihFragmentTab0Test.saveServerDate(ctx, 1445, 7, 10);
        MafatihHomeActivity home = MafatihFragmentTab0Test.home();

        ((NavigationView) home.findViewById(R.id.main_navigation)).getMenu().performIdentifierAction(R.id.nav_setting, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView today = dialog.findViewById(R.id.today_text);
        assertEquals("10 رجب 1445", today.getText().toString());

        NumberPicker picker = dialog.findViewById(R.id.dayNumberPicker);
        picker.setValue(3); // "2"
        // setValue does not call the listener, so it is called by hand with old value 5 and new
        // value 3; the date moves from day 10 to day 12.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 5, 3);
        assertEquals("12 رجب 1445", today.getText().toString());

        dialog.findViewById(R.id.ok_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12 رجب 1445", ((TextView) MafatihFragmentTab0Test.tab0(home).findViewById(R.id.date)).getText().toString());
    }

    @Test
    public void recreatedHomeLeavesOneNetworkCallback() {
        // recreate destroys the first home and builds a second; one callback left means the first
        // home's registration was removed.
        Robolectric.buildActivity(MafatihHomeActivity.class).setup().recreate();
        assertEquals(1, shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkCallbacks().size());
    }
}
