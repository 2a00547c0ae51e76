/*
 * Robolectric tests that walk the hospital screens: the region's hospital list with its filters, a
 * hospital's detail, its departments and a department's doctors, all fed by replies from
 * TestServer, which is started before each test. A test builds its activity through open, waits
 * with TestServer.waitUntil for the asynchronous reply, and only then reads views through text and
 * imageRes. Navigation is checked with opened, which takes an intent the activity started and
 * compares its target class and extras. The LoadDataLayout status codes these tests use are 10
 * right after a request starts, 11 once rows are shown, 12 when none came back and 13 on a server
 * failure.
 */
package com.mellalin.nosmoking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ganxin.library.LoadDataLayout;
import com.mellalin.nosmoking.ui.activity.DoctorListActivity;
import com.mellalin.nosmoking.ui.activity.GetDepartmentsActivity;
import com.mellalin.nosmoking.ui.activity.HosDetailsActivity;
import com.mellalin.nosmoking.ui.activity.HosListActivity;
import com.mellalin.nosmoking.ui.views.CascadeViews;
import com.twiceyuan.dropdownmenu.DropdownMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HospitalTest {
    @Before
    public void server() {
        TestServer.start();
    }

    /**
     * Builds an intent for cls whose extras come as key, value pairs: extras[0] is the first key
     * and extras[1] its value. The count must be even, because extras[i + 1] is read for each key.
     * setup() takes the activity through create, start and resume, so its views exist before the
     * test reads them.
     */
    private static <A extends Activity> A open(Class<A> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Clicks a row the way a tap would. The row view is made fresh by the adapter rather than
     * taken from the on-screen children, so rows that are not laid out can still be tapped; the
     * position is also passed as the row id.
     */
    private static void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * Reads the text of the view with this id inside the given view; the cast fails when that view
     * is not a TextView.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id the ImageView's bitmap was created from, or -1 when it has no
     * drawable. The cast assumes a BitmapDrawable. doctorsShowDetails expects 0 for the first
     * doctor's head and the doctor_no_more resource for the second's.
     */
    private static int imageRes(View row, int id) {
        BitmapDrawable d = (BitmapDrawable) ((ImageView) row.findViewById(id)).getDrawable();
        return d == null ? -1 : shadowOf(d.getBitmap()).getCreatedFromResId();
    }

    /**
     * Removes a started intent from the shadow's record, asserts that it targets cls and returns
     * its extras. Because each call consumes what it reads, a test can tap one row after another
     * and check every tap in turn. It throws NullPointerException when nothing was started.
     */
    private static Bundle opened(Activity activity, Class<?> cls) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next.getExtras();
    }

    /** The region's hospitals load; city, region and type picks reload (loading, content, empty); a tap opens the detail. */
    @Test
    public void hospitalListFiltersAndOpensDetail() throws Exception {
        HosListActivity a = open(HosListActivity.class);
        ListView list = a.findViewById(R.id.lv_hos);
        LoadDataLayout state = a.findViewById(R.id.load_status);
        // The region's hospitals arrive asynchronously; seven rows are expected once the content
        // state is reached.
        TestServer.waitUntil(() -> state.getStatus() == 11);
        assertEquals(7, list.getCount());
        assertEquals("综合医院", text(list.getAdapter().getView(0, null, list), R.id.tv_type));

        DropdownMenu area = a.findViewById(R.id.dm_area);
        area.performClick();
        // The area dropdown opens its CascadeViews in a popup window. The shadow application
        // returns the latest popup window, which gives the test the cascade's lists to tap.
        CascadeViews cascade = (CascadeViews) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // getFinalListView is the city list, with twelve entries. Row 1 is 包头市 with two hospitals;
        // row 2 is a city whose request returns none, and that is what leads to status 12.
        ListView cities = cascade.getFinalListView();
        assertEquals(12, cities.getCount());
        tap(cities, 1);
        // The pick starts the reload synchronously, so status 10 is checked before any reply can
        // arrive.
        assertEquals(10, state.getStatus());
        // The wait also checks the row count, not only status 11. Otherwise it could pass on the
        // old content state before the city's two hospitals have replaced the seven.
        TestServer.waitUntil(() -> state.getStatus() == 11 && list.getCount() == 2);
        assertEquals("包头市", area.getText().toString());
        assertEquals("包头市中心医院", text(list.getAdapter().getView(0, null, list), R.id.tv_hos_name));
        area.performClick();
        tap(cities, 2);
        TestServer.waitUntil(() -> state.getStatus() == 12);
        assertEquals(12, state.getStatus());
        area.performClick();
        // The cascade's first child is the region list. Picking its first entry, 内蒙古, goes back to
        // the whole region and its seven hospitals, and the dropdown shows the region name again.
        ListView region = (ListView) cascade.getChildAt(0);
        assertEquals("内蒙古", text(region.getAdapter().getView(0, null, region), R.id.tv_area));
        tap(region, 0);
        TestServer.waitUntil(() -> state.getStatus() == 11 && list.getCount() == 7);
        assertEquals("内蒙古", area.getText().toString());

        DropdownMenu types = a.findViewById(R.id.dm_type);
        types.performClick();
        // Picking the first type reloads the list as well, and status 10 again shows first.
        tap(types.getListView(), 0);
        assertEquals(10, state.getStatus());
        TestServer.waitUntil(() -> state.getStatus() == 11);
        // The first row carries every hospital field to the detail screen as string extras,
        // including the district address and intro that start the longer texts.
        tap(list, 0);
        Bundle extras = opened(a, HosDetailsActivity.class);
        assertEquals("HOS01", extras.getString("hosCode"));
        assertEquals("呼和浩特市人民医院", extras.getString("hosName"));
        assertEquals("31", extras.getString("hosType"));
        assertEquals("0471-6200120", extras.getString("hosphone"));
        assertEquals("综合医院", extras.getString("types"));
        assertTrue(extras.getString("hosDistrictAddr").startsWith("新城区北垣街12号"));
        assertTrue(extras.getString("hosIntro").startsWith("呼和浩特市人民医院是"));
        assertTrue(extras.getString("imgUrl").endsWith("img/hos01.png"));
    }

    /** HospitalPresenter: one row per hospital district, with the hospital's fields; defaults for a hospital without districts. */
    @Test
    public void hospitalDistrictsBecomeRows() throws Exception {
        HosListActivity a = open(HosListActivity.class);
        ListView list = a.findViewById(R.id.lv_hos);
        // Rows 1 and 2 both belong to HOS02: the presenter adds one row per district and names it
        // with the hospital name followed by the district in brackets.
        TestServer.waitUntil(() -> list.getCount() == 7);
        assertEquals("呼和浩特市中医医院(本部)", text(list.getAdapter().getView(1, null, list), R.id.tv_hos_name));
        tap(list, 2);
        Bundle row = opened(a, HosDetailsActivity.class);
        assertEquals("HOS02", row.getString("hosCode"));
        assertEquals("呼和浩特市中医医院(东院区)", row.getString("hosName"));
        // Besides its own name and address, each district row carries the parent hospital's type,
        // phone, image and intro.
        assertEquals("赛罕区大学东街66号，乘公交7路至东院区站", row.getString("hosDistrictAddr"));
        assertEquals("21", row.getString("hosType"));
        assertEquals("0471-6300220", row.getString("hosphone"));
        assertTrue(row.getString("imgUrl").endsWith("img/hos02.png"));
        assertTrue(row.getString("hosIntro").startsWith("二级甲等中医医院"));
        // HOS03 has no districts, so its single row takes the defaults: hosType 0, intro 暂无 and an
        // empty image URL.
        tap(list, 3);
        row = opened(a, HosDetailsActivity.class);
        assertEquals("HOS03", row.getString("hosCode"));
        assertEquals("新城区东街社区锡林路3号", row.getString("hosDistrictAddr"));
        assertEquals("0", row.getString("hosType"));
        assertEquals("暂无", row.getString("hosIntro"));
        assertEquals("", row.getString("imgUrl"));
    }

    /** The detail shows the hospital, a placeholder without image URL, [展开]/[收起] for a long intro, and opens its departments. */
    @Test
    public void hospitalDetailShowsAndOpensDepartments() throws Exception {
        // The intro is one sentence repeated six times, long enough to wrap past three lines so
        // the expand control appears. The empty imgUrl sends the image onto its placeholder path.
        HosDetailsActivity a = open(HosDetailsActivity.class, "hosCode", "HOS01", "hosName", "呼和浩特市人民医院",
                "imgUrl", "", "hosDistrictAddr", "新城区北垣街12号", "types", "综合医院", "hosphone", "0471-6200120",
                "hosType", "31", "hosIntro", "医院坚持以病人为中心，开展预约诊疗、分时段就诊和检查结果互认。".repeat(6));
        // android.R.id.content is the activity's content root, so the lookups below search the
        // whole layout.
        View root = a.findViewById(android.R.id.content);
        assertEquals("呼和浩特市人民医院", text(root, R.id.tv_hos_name));
        assertEquals("新城区北垣街12号", text(root, R.id.tv_hos_address));
        assertEquals("综合医院", text(root, R.id.tv_hos_type));
        assertEquals("0471-6200120", text(root, R.id.tv_hos_phone));
        assertEquals("三级甲等", text(root, R.id.tv_hos_lie_bie));
        // The hos_home placeholder is only checked after waiting, which leaves time for the image
        // request for the empty URL to end.
        TestServer.waitUntil(() -> imageRes(root, R.id.iv_hos_pic) == R.mipmap.hos_home);
        assertEquals(R.mipmap.hos_home, imageRes(root, R.id.iv_hos_pic));

        TextView intro = a.findViewById(R.id.tv_hos_message);
        TextView more = a.findViewById(R.id.tv_show_message);
        // An intro longer than three lines makes [展开] visible. Each click toggles between 20
        // maximum lines labelled [收起] and 3 maximum lines labelled [展开].
        assertTrue(intro.getLineCount() > 3);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        assertEquals("[收起]", more.getText().toString());
        assertEquals(20, intro.getMaxLines());
        more.performClick();
        assertEquals("[展开]", more.getText().toString());
        assertEquals(3, intro.getMaxLines());

        // The departments screen receives hosCode and hosDistrictCode. This detail was opened
        // without a district code, and it passes an empty one.
        a.findViewById(R.id.ll_btn).performClick();
        Bundle extras = opened(a, GetDepartmentsActivity.class);
        assertEquals("HOS01", extras.getString("hosCode"));
        assertEquals("", extras.getString("hosDistrictCode"));
    }

    /** Hospital detail rules: grade text from hosType (unknown -> 暂未评级); a short intro or 暂无 offers no [展开]. */
    @Test
    public void gradeTextAndShortIntro() {
        // Each case holds a hosType, the expected grade text and an intro. A one-sentence intro,
        // an intro of exactly three lines and 暂无 all keep [展开] invisible, because none of them
        // goes past three lines. A hosType of 0 has no grade and reads 暂未评级.
        String[][] cases = {{"21", "二级甲等", "妇女儿童保健和诊疗专科医院。"},
                {"32", "三级乙等", "第一行\n第二行\n第三行"}, {"0", "暂未评级", "暂无"}};
        for (String[] c : cases) {
            // Each case gets a new activity, so an earlier case's layout and state cannot affect
            // the next one.
            HosDetailsActivity a = open(HosDetailsActivity.class, "imgUrl", "", "hosType", c[0], "hosIntro", c[2]);
            assertEquals(c[1], text(a.findViewById(android.R.id.content), R.id.tv_hos_lie_bie));
            assertEquals(View.INVISIBLE, a.findViewById(R.id.tv_show_message).getVisibility());
        }
    }

    /** The hospital's departments are listed; tapping one opens its doctors. */
    @Test
    public void departmentsOpenDoctors() throws Exception {
        GetDepartmentsActivity a = open(GetDepartmentsActivity.class, "hosCode", "HOS01", "hosDistrictCode", "");
        RecyclerView rv = a.findViewById(R.id.rv_departments);
        // RecyclerView children appear only after the reply has been bound and laid out. More than
        // two children means row 2 can be read.
        TestServer.waitUntil(() -> rv.getChildCount() > 2);
        // HOS01 has eight departments. Row 2, 儿科, has the id D0103, and the doctors screen
        // receives that id as depId.
        assertEquals(8, rv.getAdapter().getItemCount());
        View row = rv.getChildAt(2);
        assertEquals("儿科", text(row, R.id.tv_name));
        row.performClick();
        Bundle extras = opened(a, DoctorListActivity.class);
        assertEquals("HOS01", extras.getString("hosCode"));
        assertEquals("D0103", extras.getString("depId"));
        assertEquals("儿科", extras.getString("depName"));
    }

    /** Doctors with name, title, specialty (暂无 when empty) and photo or placeholder. */
    @Test
    public void doctorsShowDetails() throws Exception {
        DoctorListActivity a = open(DoctorListActivity.class, "hosCode", "HOS01", "depId", "D0101", "depName", "内科");
        ListView list = a.findViewById(R.id.lv_doctor);
        // The department name from the extras becomes the toolbar title.
        assertEquals("内科", text(a.findViewById(R.id.toolbar), R.id.toolbar_title));
        // Each poll moves the system clock 50 ms ahead so that work scheduled on the clock can
        // run. The wait ends when three rows are shown, with a non-resource photo in the first and
        // the doctor_no_more placeholder in the second.
        TestServer.waitUntil(() -> {
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            return list.getChildCount() == 3 && imageRes(list.getChildAt(0), R.id.iv_doctor_head) == 0
                    && imageRes(list.getChildAt(1), R.id.iv_doctor_head) == R.mipmap.doctor_no_more;
        });
        View first = list.getChildAt(0);
        assertEquals("王建国", text(first, R.id.tv_name));
        assertEquals("主任医师", text(first, R.id.tv_zhi_wu));
        assertEquals("擅长 : 高血压、冠心病等心血管疾病的诊治", text(first, R.id.tv_content));
        assertEquals(0, imageRes(first, R.id.iv_doctor_head));
        View second = list.getChildAt(1);
        assertEquals("李秀英", text(second, R.id.tv_name));
        // An empty specialty still gets the 擅长 prefix, followed by 暂无.
        assertEquals("擅长 : 暂无", text(second, R.id.tv_content));
        assertEquals(R.mipmap.doctor_no_more, imageRes(second, R.id.iv_doctor_head));
    }

    /** A server failure shows its message in the error state; tapping it retries the request. */
    @Test
    public void serverFailureShowsErrorAndRetries() throws Exception {
        // The server answers HOS99 with a failure, so the screen ends in status 13 and shows the
        // message 未找到该医院.
        GetDepartmentsActivity a = open(GetDepartmentsActivity.class, "hosCode", "HOS99", "hosDistrictCode", "");
        LoadDataLayout state = a.findViewById(R.id.load_status);
        TestServer.waitUntil(() -> state.getStatus() == 13);
        // The error view is the last child of the LoadDataLayout. Its second child shows the
        // server's message, then a retry hint on a new line.
        ViewGroup error = (ViewGroup) state.getChildAt(state.getChildCount() - 1);
        assertEquals("未找到该医院\n点击重试", ((TextView) error.getChildAt(1)).getText().toString());
        // Clicking the error view sends the request again: status 10 is set at once, and the same
        // failure leads back to 13.
        error.performClick();
        assertEquals(10, state.getStatus());
        TestServer.waitUntil(() -> state.getStatus() == 13);
        assertEquals(13, state.getStatus());
    }
}
