/*
 * Drives the hospital-guidance flow under Robolectric against the local server: the body-map
 * screen, the part and symptom lists and the department result, plus DbUtils and SymptomsGuideView
 * on their own. Body-part rows arrive asynchronously, so tests that need them go through guide(),
 * which waits until all 20 are stored. Started activities are read back one at a time from the
 * shadow activity, and taps are given in 300x600 image coordinates scaled to the view's current
 * size.
 */
package com.mellalin.nosmoking;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mellalin.nosmoking.bean.SymptomListsBean;
import com.mellalin.nosmoking.db.SymptomDbHelper;
import com.mellalin.nosmoking.ui.activity.HospitalGuidanceActivity;
import com.mellalin.nosmoking.ui.activity.SymptomListActivity;
import com.mellalin.nosmoking.ui.activity.SymptomResultActivity;
import com.mellalin.nosmoking.ui.activity.WebActivity;
import com.mellalin.nosmoking.ui.views.SymptomsGuideView;
import com.mellalin.nosmoking.util.DbUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SymptomGuideTest {
    private DbUtils db;

    @Before
    public void setUp() {
        // Starts the shared server only on the first test in the JVM; later calls find the
        // property already set and return.
        TestServer.start();
        db = new DbUtils(new SymptomDbHelper(RuntimeEnvironment.getApplication()));
    }

    private HospitalGuidanceActivity guide() throws InterruptedException {
        HospitalGuidanceActivity a = Robolectric.buildActivity(HospitalGuidanceActivity.class).setup().get();
        // The part list is stored after the activity starts, so this idles the main looper until
        // 20 rows exist. After 15 s waitUntil returns anyway, and the assertions that follow fail
        // instead of hanging.
        TestServer.waitUntil(() -> db.queryData().size() == 20);
        return a;
    }

    private static void touch(View v, int action, int bx, int by) {
        // Scales each axis separately, as bx * width / 300 and by * height / 600; times and meta
        // state are zero, and recycle returns the event to the pool.
        MotionEvent e = MotionEvent.obtain(0, 0, action, bx * v.getWidth() / 300f, by * v.getHeight() / 600f, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Taps image point (bx, by) of a 300x600 body image, mapped to view coordinates as the view scales it. */
    private static void tap(View v, int bx, int by) {
        touch(v, MotionEvent.ACTION_DOWN, bx, by);
        touch(v, MotionEvent.ACTION_UP, bx, by);
    }

    private static int shown(SymptomsGuideView v) {
        // Reads the resource id that the shown bitmap was decoded from; the cast assumes the view
        // holds a BitmapDrawable.
        return shadowOf(((BitmapDrawable) v.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    private static Intent opened(Activity a, String name, int gender, int id) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next list
        // screen opened; the -1 defaults make an absent gender or id fail.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(SymptomListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(name, i.getStringExtra("bodyName"));
        assertEquals(gender, i.getIntExtra("gender", -1));
        assertEquals(id, i.getIntExtra("bodyNameById", -1));
        return i;
    }

    /** Parts stored in SQLite; switches, head zoom and back, part taps and the 其他部位 menu open the list. */
    @Test
    public void bodyMapGuide() throws Exception {
        HospitalGuidanceActivity a = guide();
        assertEquals("全身", db.queryData().get(0).getBodyPartsName());
        assertEquals("血液", db.queryData().get(19).getBodyPartsName());
        SymptomsGuideView body = a.findViewById(R.id.body);
        assertEquals(R.drawable.man_front_bg, shown(body));
        a.findViewById(R.id.btn_women).performClick();
        assertEquals(R.drawable.woman_front_bg, shown(body));
        a.findViewById(R.id.btn_back).performClick();
        assertEquals(R.drawable.woman_back_bg, shown(body));
        tap(body, 150, 170);
        // On the female back image, point (150, 170) is 背部, sent with gender 2.
        opened(a, "背部", 2, 13);
        a.findViewById(R.id.btn_men).performClick();
        a.findViewById(R.id.btn_front).performClick();
        assertEquals(R.drawable.man_front_bg, shown(body));
        // A head tap zooms instead of opening the list: the image changes, the front/back switch
        // hides, a back link appears, and nothing is started.
        tap(body, 150, 50);
        assertEquals(R.drawable.man_head_bg, shown(body));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_back).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rg_front_back).getVisibility());
        assertNull(shadowOf(a).getNextStartedActivity());
        tap(body, 200, 260);
        opened(a, "眼部", 1, 2);
        a.findViewById(R.id.tv_back).performClick();
        assertEquals(R.drawable.man_front_bg, shown(body));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rg_men_women).getVisibility());
        tap(body, 150, 170);
        opened(a, "胸部", 1, 11);
        // The menu opens 血液 with id 19, the same index 血液 has in queryData above.
        a.findViewById(R.id.toolbar_menu).performClick();
        opened(a, "血液", 1, 19);
    }

    /** The tapped part selected on the left, its symptoms for the gender on the right, a symptom opens its department. */
    @Test
    public void symptomList() throws Exception {
        HospitalGuidanceActivity g = guide();
        g.findViewById(R.id.btn_women).performClick();
        tap(g.findViewById(R.id.body), 150, 320);
        // Id 16 matches row 16 of the left list checked below, which is 生殖部位.
        Intent i = opened(g, "生殖部位", 2, 16);
        SymptomListActivity a = Robolectric.buildActivity(SymptomListActivity.class, i).setup().get();
        ListView left = a.findViewById(R.id.lv_fist);
        ListView right = a.findViewById(R.id.lv_two);
        assertEquals(20, left.getAdapter().getCount());
        // getView(16, null, …) inflates a fresh row. The selected part is told apart only by its
        // light_blue text, so row 15 must have another colour.
        TextView row = left.getAdapter().getView(16, null, left).findViewById(R.id.tv_name);
        assertEquals("生殖部位", row.getText().toString());
        int blue = a.getResources().getColor(R.color.light_blue);
        assertEquals(blue, row.getCurrentTextColor());
        TextView other = left.getAdapter().getView(15, null, left).findViewById(R.id.tv_name);
        assertFalse(blue == other.getCurrentTextColor());
        // The symptoms come from the server, so the right adapter may still be null right after
        // setup.
        TestServer.waitUntil(() -> right.getAdapter() != null);
        List<String> names = new ArrayList<>();
        for (int k = 0; k < right.getAdapter().getCount(); k++) {
            names.add(((TextView) right.getAdapter().getView(k, null, right).findViewById(R.id.tv_content)).getText().toString());
        }
        assertEquals(Arrays.asList("尿频尿急", "月经不调", "白带异常"), names);
        // Clicks position 1 (月经不调). The result screen opens later, so the test waits with peek,
        // which leaves the intent in place for the get that follows.
        right.performItemClick(right.getAdapter().getView(1, null, right), 1, 1);
        TestServer.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent r = shadowOf(a).getNextStartedActivity();
        assertEquals(SymptomResultActivity.class.getName(), r.getComponent().getClassName());
        assertEquals("妇科", r.getStringExtra("stdDepName"));
    }

    /** An index past the last body part toasts 暂无该部位症状 and closes; the last index is kept. */
    @Test
    public void indexPastEndCloses() throws Exception {
        guide();
        // One intent is reused: each putExtra below replaces bodyNameById, so the second screen
        // gets 20 while gender stays 1.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SymptomListActivity.class).putExtra("gender", 1);
        // With 20 stored parts, 19 is the last valid index, so the screen stays open and shows no
        // toast.
        SymptomListActivity last = Robolectric.buildActivity(SymptomListActivity.class, i.putExtra("bodyNameById", 19)).setup().get();
        assertFalse(last.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
        // 20 is one past the end, so the test expects the toast and finish() during setup.
        SymptomListActivity past = Robolectric.buildActivity(SymptomListActivity.class, i.putExtra("bodyNameById", 20)).setup().get();
        assertEquals("暂无该部位症状", ShadowToast.getTextOfLatestToast());
        assertTrue(past.isFinishing());
    }

    /** The department is shown and ll_btn opens the booking page. */
    @Test
    public void guidanceResult() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SymptomResultActivity.class).putExtra("stdDepName", "心内科");
        SymptomResultActivity a = Robolectric.buildActivity(SymptomResultActivity.class, i).setup().get();
        assertEquals("心内科", ((TextView) a.findViewById(R.id.tv_dep_name)).getText().toString());
        a.findViewById(R.id.ll_btn).performClick();
        assertEquals(WebActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** DbUtils: padded flows come back as numbers in numeric order with their names; deleteData empties the table. */
    @Test
    public void dbStoresAndOrdersBodyParts() {
        // Flows go in as strings and out of order. As text, "10" would sort before "2", so the
        // result 1, 2, 10 shows they are ordered by number.
        db.insertDataBodyPartsFlow("上肢", "10");
        db.insertDataBodyPartsFlow("头部", "2");
        db.insertDataBodyPartsFlow("全身", "1");
        List<SymptomListsBean> rows = db.queryData();
        assertEquals(3, rows.size());
        int[] flows = new int[3];
        for (int k = 0; k < 3; k++) {
            flows[k] = rows.get(k).getBodyPartsFlow();
        }
        assertArrayEquals(new int[]{1, 2, 10}, flows);
        assertEquals(Arrays.asList("全身", "头部", "上肢"),
                Arrays.asList(rows.get(0).getBodyPartsName(), rows.get(1).getBodyPartsName(), rows.get(2).getBodyPartsName()));
        db.deleteData();
        assertTrue(db.queryData().isEmpty());
    }

    /** SymptomsGuideView: touches scale to image pixels per axis, _rect boxes are not hit, a move updates the hit, a miss reports nothing. */
    @Test
    public void guideViewHitTestAndMapping() {
        SymptomsGuideView v = new SymptomsGuideView(RuntimeEnvironment.getApplication());
        List<String> hits = new ArrayList<>();
        v.setOnClickUpBack((desc, id, sex, side) -> hits.add(desc + "," + id + "," + sex + "," + side));
        // The view is built without an activity, so the test sets the image and lays it out by
        // hand.
        v.initMyView("woman_front_bg");
        // A tall 150x1200 layout scales x by 0.5 and y by 2, so (150, 170) is sent at (75, 340)
        // and must still hit 胸部.
        v.layout(0, 0, 150, 1200);
        tap(v, 150, 170);
        // Now wide: 600x300 scales x by 2 and y by 0.5, so (70, 200) is sent at (140, 100). The
        // tap at (10, 10) hits no part and adds nothing.
        v.layout(0, 0, 600, 300);
        tap(v, 70, 200);
        tap(v, 10, 10);
        // The drag from 胸部 to (150, 250) yields one hit, 腹部, for the end point.
        touch(v, MotionEvent.ACTION_DOWN, 150, 170);
        touch(v, MotionEvent.ACTION_MOVE, 150, 250);
        touch(v, MotionEvent.ACTION_UP, 150, 250);
        // The drag from 腹部 to (280, 580), where no part lies, reports nothing, so the starting
        // part does not count.
        touch(v, MotionEvent.ACTION_DOWN, 150, 250);
        touch(v, MotionEvent.ACTION_MOVE, 280, 580);
        touch(v, MotionEvent.ACTION_UP, 280, 580);
        assertEquals(Arrays.asList("胸部,10,2,1", "上肢,8,2,1", "腹部,11,2,1"), hits);
        Point[] square = {new Point(0, 0), new Point(0, 10),
                new Point(10, 10), new Point(10, 0)};
        // contains tests a point against a polygon given as corner Points. Here the polygon is a
        // 10x10 square; (15, 5) lies right of it and (5, -1) just outside the edge at y = 0.
        assertTrue(v.contains(5, 5, square));
        assertFalse(v.contains(15, 5, square));
        assertFalse(v.contains(5, -1, square));
    }
}
