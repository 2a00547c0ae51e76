/*
 * Robolectric tests for the home screen and the smaller tool screens: web booking, the no-smoking
 * pager, the vaccine schedule, BMI, due date with its date dialog, the step counter and two
 * information pages. TestServer.start runs once for the class. open builds an activity from an
 * intent, runs it through setup and then idles the main looper, so that work posted during
 * start-up has run before any view is read. Dialogs are handled the same way, with an idle after
 * each show or click. Sensors, web history and toasts are driven and read through Robolectric
 * shadows.
 */
package com.mellalin.nosmoking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mellalin.nosmoking.bean.VaccineBean;
import com.mellalin.nosmoking.ui.activity.*;
import com.mellalin.nosmoking.ui.dialog.DateSelectDialog;
import com.mellalin.nosmoking.ui.views.MyWebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * After setup, the main looper is idled so that anything the activity posted during start-up
     * has run before the test looks at it.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return a;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Title, storage permission request, every tile opens its screen, the step tile only toasts. */
    @Test
    public void homeTilesOpenTheirScreens() {
        MainActivity a = open(MainActivity.class, null);
        // Clears whatever start-up launched, so the next intent read comes from the first tile
        // that is clicked.
        shadowOf(a).clearNextStartedActivities();
        assertEquals("健康内蒙古", text(a, R.id.toolbar_title));
        // During start-up the screen asks for permissions, and the last request must include
        // WRITE_EXTERNAL_STORAGE.
        assertTrue(Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Each pair holds a tile's view id and the screen that tile must start, ten tiles in all.
        Object[][] tiles = {
                {R.id.ll_register, WebActivity.class}, {R.id.ll_guidance, HospitalGuidanceActivity.class},
                {R.id.ll_hos_message, HosListActivity.class}, {R.id.ll_knowledge, HealthActivity.class},
                {R.id.ll_no_smoking, NoSmokingActivity.class}, {R.id.ll_time, VaccinumActivity.class},
                {R.id.ll_bim, BMIActivity.class}, {R.id.ll_confinement, DueDateActivity.class},
                {R.id.ll_message, NhkActivity.class}, {R.id.ll_fu_pin, KnowledgeFuPinActivity.class}};
        // The next started intent is read right after each click, so every check sees only the
        // intent of the tile just clicked.
        for (Object[] tile : tiles) {
            a.findViewById((Integer) tile[0]).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(((Class<?>) tile[1]).getName(), next.getComponent().getClassName());
        }
        // The step tile starts no screen and only shows a toast.
        a.findViewById(R.id.ll_step).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("正在开发,敬请期待", ShadowToast.getTextOfLatestToast());
    }

    /** The booking page loads; back walks the web history first, then closes the screen. */
    @Test
    public void webBackWalksHistoryThenCloses() {
        WebActivity a = open(WebActivity.class, null);
        MyWebView web = a.findViewById(R.id.webView);
        // The expected booking URL is read from the nosmoking.bookingUrl system property.
        String booking = System.getProperty("nosmoking.bookingUrl");
        assertEquals(booking, shadowOf(web).getLastLoadedUrl());
        // With two history entries, the first back press goes back a page: web.getUrl returns the
        // booking page and the activity stays open. The second press, with no history left,
        // finishes the activity.
        shadowOf(web).pushEntryToHistory(booking);
        shadowOf(web).pushEntryToHistory(booking + "/next");
        a.findViewById(R.id.toolbar_back).performClick();
        assertEquals(booking, web.getUrl());
        assertFalse(a.isFinishing());
        a.findViewById(R.id.toolbar_back).performClick();
        assertTrue(a.isFinishing());
    }

    /** The tabs move the pager and a swipe checks the matching tab. */
    @Test
    public void noSmokingTabsAndPagesInStep() {
        NoSmokingActivity a = open(NoSmokingActivity.class, null);
        ViewPager pager = a.findViewById(R.id.vp_smoking);
        RadioButton core = a.findViewById(R.id.rb_core);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(core.isChecked());
        // Clicking the second tab moves the pager to page 1. Setting page 0 and idling then checks
        // the first tab, so tabs and pager follow each other in both directions.
        a.findViewById(R.id.rb_message).performClick();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        idle();
        assertTrue(core.isChecked());
        assertEquals(0, pager.getCurrentItem());
    }

    /** Groups from vaccine.json; a tapped vaccine opens its detail with only its own optional sections. */
    @Test
    public void vaccineScheduleOpensDetail() {
        VaccinumActivity a = open(VaccinumActivity.class, null);
        ListView groups = a.findViewById(R.id.listView1);
        // Eight age groups come from vaccine.json, and each group row has its own inner list of
        // vaccines.
        assertEquals(8, groups.getAdapter().getCount());
        View first = groups.getChildAt(0);
        assertEquals("出生时", ((TextView) first.findViewById(R.id.vaccine_time_tv)).getText().toString());
        ListView inner = first.findViewById(R.id.listView_count);
        assertEquals(2, inner.getAdapter().getCount());
        // Tapping the first group's second vaccine passes that vaccine as the Parcelable extra
        // itemAtPosition, together with its group's time.
        inner.performItemClick(inner.getChildAt(1), 1, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VaccineDetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("出生时", next.getStringExtra("time"));
        VaccineBean.Vaccine v = next.getParcelableExtra("itemAtPosition");

        // The same intent opens the detail, so the screen is checked against the vaccine that the
        // list sent.
        VaccineDetActivity d = open(VaccineDetActivity.class, next);
        assertEquals("卡介苗", text(d, R.id.vaccine_name_tv));
        assertEquals("出生时", text(d, R.id.vaccine_time_tv));
        assertEquals(v.getReminder(), text(d, R.id.vaccine_reminder_tv));
        // 卡介苗 shows these three sections, while the replacement section and its label are GONE:
        // only the optional sections this vaccine has are shown.
        for (int id : new int[]{R.id.vaccine_considerations_tv_prompt, R.id.vaccine_nursing_tv,
                R.id.vaccine_reminder_tv_prompt}) {
            assertEquals(View.VISIBLE, d.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, d.findViewById(R.id.vaccine_replace_tv_prompt).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.vaccine_replace_tv).getVisibility());
    }

    /**
     * Types height and weight as given, then presses calculate; passing an empty string tests the
     * missing-field message.
     */
    private static void bmi(BMIActivity a, String height, String weight) {
        ((EditText) a.findViewById(R.id.et_height)).setText(height);
        ((EditText) a.findViewById(R.id.et_weight)).setText(weight);
        a.findViewById(R.id.tv_calculate).performClick();
    }

    /** BMI and category shown; an empty field gets a message; the info dialog opens and its confirm closes it. */
    @Test
    public void bmiCalculatesAndExplains() {
        BMIActivity a = open(BMIActivity.class, null);
        // 170 cm and 65 kg give 65 / 1.70² = 65 / 2.89 ≈ 22.49, shown as 22.5, which falls in the
        // 正常 band.
        bmi(a, "170", "65");
        assertEquals("22.5", text(a, R.id.tv_bmi));
        assertEquals("正常", text(a, R.id.tv_result));
        // An empty weight shows the toast and clears the category text that the previous result
        // left.
        bmi(a, "170", "");
        assertEquals("请输入身高和体重", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(a, R.id.tv_result));

        a.findViewById(R.id.tv_info).performClick();
        idle();
        // The info dialog is a DialogFragment found by its tag. After its confirm is clicked and
        // the looper idled, the fragment is removed from the manager.
        DialogFragment info = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("BmiInfoDialog");
        assertTrue(info.getDialog().isShowing());
        info.getDialog().findViewById(R.id.tv_confirm).performClick();
        idle();
        assertNull(a.getSupportFragmentManager().findFragmentByTag("BmiInfoDialog"));
    }

    /** BMI rule: the band edges 18.5 / 24 / 28, judged on the rounded number shown. */
    @Test
    public void bmiBands() {
        BMIActivity a = open(BMIActivity.class, null);
        // With a height of 100 cm the divisor is 1, so each typed weight is the BMI itself. 18.5,
        // 24 and 28 each fall in the higher band, and 23.96 rounds to 24.0 and gives 偏胖, so the
        // band is chosen from the rounded value.
        String[][] cases = {{"18.4", "偏瘦"}, {"18.5", "正常"}, {"23.9", "正常"}, {"24", "偏胖"},
                {"27.9", "偏胖"}, {"28", "肥胖"}, {"23.96", "偏胖"}};
        for (String[] c : cases) {
            bmi(a, "100", c[0]);
            // The weight is passed as the assertion message, so a failure names the case that
            // failed.
            assertEquals(c[0], c[1], text(a, R.id.tv_result));
        }
        assertEquals("24.0", text(a, R.id.tv_bmi));
    }

    /** The picked date is shown with the due date 280 days later. */
    @Test
    public void dueDateFromPickedDate() {
        DueDateActivity a = open(DueDateActivity.class, null);
        // The date row opens DateSelectDialog. Clicking textView3 confirms the dialog's initial
        // date, which is today.
        a.findViewById(R.id.ll_date).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("DateSelectDialog");
        dialog.getDialog().findViewById(R.id.textView3).performClick();
        idle();
        LocalDate today = LocalDate.now();
        assertEquals(today.toString(), text(a, R.id.tv_date));
        // LocalDate prints in yyyy-MM-dd, and plusDays(280) carries across months and years the
        // way the screen's due date must.
        assertEquals(today.plusDays(280).toString(), text(a, R.id.tv_due_date));
        // After confirming, the dialog may be gone or only hidden; either state counts as closed.
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
    }

    /**
     * Shows a new DateSelectDialog set to date, reads the day picker's private data list by
     * reflection, then dismisses the dialog and idles so the next call starts without a dialog.
     */
    private static List<String> days(DueDateActivity host, String date) {
        DateSelectDialog d = DateSelectDialog.newInstance("t", date, 0);
        d.showIfNotShowing(host);
        idle();
        List<String> days = ReflectionHelpers.getField(d.getDialog().findViewById(R.id.pv_day), "data");
        d.dismiss();
        idle();
        return days;
    }

    /** Date picker rule: February has 29 days in a leap year and 28 in a common one; other months keep theirs. */
    @Test
    public void dateDialogDaysPerMonth() {
        DueDateActivity a = open(DueDateActivity.class, null);
        int year = LocalDate.now().getYear();
        // year - year % 4 rounds down to a multiple of 4. In the Gregorian calendar that year is a
        // leap year unless it is a century year not divisible by 400. leap - 1 is never divisible
        // by 4, so it is a common year.
        int leap = year - year % 4;
        List<String> feb = days(a, leap + "-02-10");
        assertEquals(29, feb.size());
        // Day labels carry the 日 suffix, and index 28 is the 29th day.
        assertEquals("29日", feb.get(28));
        assertEquals(28, days(a, (leap - 1) + "-02-10").size());
        assertEquals(31, days(a, leap + "-03-10").size());
        assertEquals(30, days(a, (leap - 1) + "-04-10").size());
    }

    /** Step counter and detector events update the text and the ring. */
    @Test
    public void stepSensorsDriveTextAndRing() {
        // Both sensors are added to the shadow manager before the activity is built, so they
        // already exist when it starts up.
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager ssm = shadowOf(sm);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        Sensor detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
        ssm.addSensor(counter);
        ssm.addSensor(detector);
        ActivityController<StepActivity> c = Robolectric.buildActivity(StepActivity.class).setup();
        StepActivity a = c.get();
        View ring = a.findViewById(R.id.roundProgressBar1);

        // A counter reading of 2350 is shown as the float 2350.0 and sets the ring's progress to
        // 23.
        ssm.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{2350f}).build(), counter);
        assertEquals("您已步行2350.0步", text(a, R.id.tv_step));
        assertEquals(23, (int) ReflectionHelpers.getField(ring, "progress"));

        // Detector events then take over the text. After events with the values 1, 1 and 0 it
        // reads 2.0 steps, and the ring's progress falls back to 0.
        for (float value : new float[]{1f, 1f, 0f}) {
            ssm.sendSensorEventToListeners(SensorEventBuilder.newBuilder(detector, new float[]{value}).build(), detector);
        }
        assertEquals("您已步行2.0步", text(a, R.id.tv_step));
        assertEquals(0, (int) ReflectionHelpers.getField(ring, "progress"));
        // Pausing, stopping and destroying must unregister the activity, so the shadow manager no
        // longer lists it as a listener.
        c.pause().stop().destroy();
        assertFalse(ssm.hasListener(a));
    }

    /** The popular-science page shows activity_coupe and its back arrow closes it. */
    @Test
    public void nhkShowsCoupeAndBackCloses() {
        NhkActivity a = open(NhkActivity.class, null);
        assertEquals("科普信息", text(a, R.id.toolbar_title));
        ViewGroup page = (ViewGroup) shadowOf(a).getContentView();
        // The second child of the activity_coupe layout shows the title text 科普信息 as well.
        assertEquals("科普信息", ((TextView) page.getChildAt(1)).getText().toString());
        // The toolbar back icon finishes the activity.
        a.findViewById(R.id.toolbar_back).performClick();
        assertTrue(a.isFinishing());
    }

    /** The poverty-alleviation page loads its fixed URL in MyWebView. */
    @Test
    public void fuPinLoadsItsPage() {
        KnowledgeFuPinActivity a = open(KnowledgeFuPinActivity.class, null);
        assertEquals("健康扶贫", text(a, R.id.toolbar_title));
        // The shadow web view only records the URL it was asked to load, so no page is fetched
        // during the check.
        assertEquals("http://www.health-portal.example/zwgk/xxgk/jkfp/gzdt/index.shtml",
                shadowOf((MyWebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
