/*
 * Robolectric tests for the health knowledge screens (the group list, the category tabs of a
 * sub-type and the article detail) and for the GsonUtils, ResponseConverter and ErrorsUtils
 * helpers behind them. TestServer.start is called before each test. launch builds an activity from
 * key, value extras, and the tests then wait with TestServer.waitUntil for the asynchronous reply.
 * status, stateView and stateText read the screen's LoadDataLayout: its status code (10 while
 * loading, 11 with content, 12 empty, 13 on error) and the message in the state view it shows
 * last. next removes a started intent and returns it, so each navigation is read once.
 */
package com.mellalin.nosmoking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ganxin.library.LoadDataLayout;
import com.mellalin.nosmoking.api2.ResponseConverter;
import com.mellalin.nosmoking.bean.HealthBean;
import com.mellalin.nosmoking.bean.NewsBean;
import com.mellalin.nosmoking.ui.activity.HealthActivity;
import com.mellalin.nosmoking.ui.activity.HealthTwoActivity;
import com.mellalin.nosmoking.ui.activity.HealthyDetailActivity;
import com.mellalin.nosmoking.util.ErrorsUtils;
import com.mellalin.nosmoking.util.GsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeTest {
    /**
     * The text ErrorsUtils returns whenever a body or error message is not a usable server reply.
     * converterAndErrors expects it for HTML, empty, missing and null input.
     */
    private static final String NET = "网络连接失败,请重试!";

    @Before
    public void server() {
        TestServer.start();
    }

    /**
     * Extras come as key, value pairs and need an even count, because extras[i + 1] is read for
     * each key. setup() takes the activity to resume before it is returned.
     */
    private static <T extends Activity> T launch(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static LoadDataLayout status(Activity a) {
        return a.findViewById(R.id.load_status);
    }

    /** The shown loading / empty / error view of the screen's LoadDataLayout. */
    private static ViewGroup stateView(Activity a) {
        LoadDataLayout l = status(a);
        // The last child is taken as the state view, which assumes the state views are added after
        // the screen's content.
        return (ViewGroup) l.getChildAt(l.getChildCount() - 1);
    }

    private static String stateText(Activity a) {
        // The state view's second child is its message TextView; messages can continue with a
        // retry hint, so the tests compare only the start.
        return ((TextView) stateView(a).getChildAt(1)).getText().toString();
    }

    /**
     * Removes and returns a started intent recorded by the application shadow, or returns null
     * when none is left.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The groups arrive from the server; tapping a sub-type in a group's grid opens HealthTwoActivity. */
    @Test
    public void knowledgeHomeOpensSubType() throws Exception {
        HealthActivity a = launch(HealthActivity.class);
        ExpandableListView list = a.findViewById(R.id.elv_knowledge);
        // Both conditions are needed: the adapter is set only when the reply arrives, and three
        // child rows mean the groups have been laid out.
        TestServer.waitUntil(() -> list.getExpandableListAdapter() != null && list.getChildCount() == 3);
        assertEquals(11, status(a).getStatus());
        assertEquals("知识库", text(a, R.id.toolbar_title));
        assertEquals("常见疾病", ((TextView) list.getChildAt(0).findViewById(R.id.group_title)).getText().toString());
        assertEquals("中医养生", ((TextView) list.getChildAt(2).findViewById(R.id.group_title)).getText().toString());
        // The third group's arrow is INVISIBLE rather than GONE, so the row keeps the arrow's
        // space.
        assertEquals(View.INVISIBLE, list.getChildAt(2).findViewById(R.id.iv_arrow).getVisibility());
        // Clicking group 0 expands it. Its grid is inserted as child 1, which raises the visible
        // rows to four.
        list.performItemClick(list.getChildAt(0), 0, 0);
        TestServer.waitUntil(() -> list.getChildCount() == 4);
        GridView grid = list.getChildAt(1).findViewById(R.id.gridview);
        assertEquals(2, grid.getCount());
        // The grid's second sub-type is 传染病防控 with the code KT0102. Both go to HealthTwoActivity
        // as kbtFlow and kbtName.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent started = next();
        assertEquals(HealthTwoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("KT0102", started.getStringExtra("kbtFlow"));
        assertEquals("传染病防控", started.getStringExtra("kbtName"));
    }

    /** Categories as tabs with the 更多 grid; a grid pick lists its articles; tapping one opens it. */
    @Test
    public void categoryTabsListArticles() throws Exception {
        HealthTwoActivity a = launch(HealthTwoActivity.class, "kbtFlow", "KT0101", "kbtName", "慢性病防治");
        ListView list = a.findViewById(R.id.health_lv);
        TestServer.waitUntil(() -> list.getAdapter() != null);
        // The first three categories fill the tabs. The fourth tab reads 更多 and opens a grid of
        // all five categories.
        assertEquals("高血压", text(a, R.id.tv_one));
        assertEquals("糖尿病", text(a, R.id.tv_two));
        assertEquals("冠心病", text(a, R.id.tv_three));
        assertEquals("更多", text(a, R.id.tv_four));
        assertEquals(2, list.getCount());
        // The first category's two articles load on their own, and the list items are
        // NewsBean.RecordBean objects.
        assertEquals("如何正确测量血压", ((NewsBean.RecordBean) list.getItemAtPosition(0)).getKbName());
        a.findViewById(R.id.tv_four).performClick();
        GridView grid = a.findViewById(R.id.myGridView);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_is_show).getVisibility());
        assertEquals(5, grid.getCount());
        // Grid position 3 is 慢阻肺. Picking it, with a null view, puts it in the first tab, hides
        // the grid and loads that category's single article.
        grid.performItemClick(null, 3, 3);
        assertEquals("慢阻肺", text(a, R.id.tv_one));
        assertEquals(View.GONE, a.findViewById(R.id.ll_is_show).getVisibility());
        TestServer.waitUntil(() -> list.getCount() == 1);
        assertEquals(11, status(a).getStatus());
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent started = next();
        assertEquals(HealthyDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("KB06", started.getStringExtra("kbFlow"));
        assertEquals("慢阻肺患者的呼吸锻炼", started.getStringExtra("kbName"));

        // With kbtFlow KT01 and no kbtName, the tabs list KT01's sub-types, 慢性病防治 and 传染病防控. There
        // are only two, so the third tab is GONE.
        HealthTwoActivity two = launch(HealthTwoActivity.class, "kbtFlow", "KT01");
        // The wait is on the second tab's text, because the tabs are filled only when the reply
        // arrives.
        TestServer.waitUntil(() -> text(two, R.id.tv_two).equals("传染病防控"));
        assertEquals("慢性病防治", text(two, R.id.tv_one));
        assertEquals(View.GONE, two.findViewById(R.id.tv_three).getVisibility());
    }

    /** GsonUtils' lists and maps hold the asked-for bean type. */
    @Test
    public void gsonListsAndMapsHoldBeans() {
        // One bean's JSON is wrapped three ways: as an array, as an object under the key a, and as
        // an array of such objects. Each result is read through getters, and those calls would
        // throw ClassCastException if the elements were not HealthBean.RecordBean instances.
        String bean = "{\"kbtFlow\":\"KT01\",\"kbtName\":\"常见疾病\"}";
        assertEquals("常见疾病", GsonUtils.jsonToList("[" + bean + "]", HealthBean.RecordBean.class).get(0).getKbtName());
        assertEquals("KT01", GsonUtils.toMap("{\"a\":" + bean + "}", HealthBean.RecordBean.class).get("a").getKbtFlow());
        assertEquals("KT01", GsonUtils.toListMap("[{\"a\":" + bean + "}]", HealthBean.RecordBean.class).get(0).get("a").getKbtFlow());
    }

    /** An unknown sub-type shows the server's message; an empty category's retry reloads the tabs once. */
    @Test
    public void categoryErrorsAndRetry() throws Exception {
        // The server rejects KT99 and its message reaches the error view. A click on that view
        // retries, goes through status 10 and ends in the same message.
        HealthTwoActivity bad = launch(HealthTwoActivity.class, "kbtFlow", "KT99");
        TestServer.waitUntil(() -> status(bad).getStatus() == 13);
        assertTrue(stateText(bad).startsWith("未找到该知识分类"));
        stateView(bad).performClick();
        assertEquals(10, status(bad).getStatus());
        TestServer.waitUntil(() -> status(bad).getStatus() == 13);
        assertTrue(stateText(bad).startsWith("未找到该知识分类"));

        HealthTwoActivity a = launch(HealthTwoActivity.class, "kbtFlow", "KT0101");
        ListView list = a.findViewById(R.id.health_lv);
        TestServer.waitUntil(() -> list.getAdapter() != null);
        // Position 4 of the 更多 grid is a category without articles, so the list ends in status 12.
        a.findViewById(R.id.tv_four).performClick();
        ((GridView) a.findViewById(R.id.myGridView)).performItemClick(null, 4, 4);
        TestServer.waitUntil(() -> status(a).getStatus() == 12);
        // A click on the empty view reloads the tabs from the start. The first tab returns to 高血压
        // with its first article, and the grid still holds five categories, which shows that the
        // retry loads the tabs once without adding a second copy.
        stateView(a).performClick();
        TestServer.waitUntil(() -> status(a).getStatus() == 11 && text(a, R.id.tv_one).equals("高血压"));
        assertEquals("如何正确测量血压", ((NewsBean.RecordBean) list.getItemAtPosition(0)).getKbName());
        a.findViewById(R.id.tv_four).performClick();
        assertEquals(5, ((GridView) a.findViewById(R.id.myGridView)).getCount());
    }

    /** Title, yyyy-MM-dd date and HTML content of an article; toolbar from the extras. */
    @Test
    public void articleShowsDetail() throws Exception {
        // The KB01 reply fills the title, the date in yyyy-MM-dd form and the content rendered
        // from HTML. The title is also shown in the toolbar, taken from the kbName extra.
        HealthyDetailActivity a = launch(HealthyDetailActivity.class, "kbFlow", "KB01", "kbName", "高血压患者的日常管理");
        TestServer.waitUntil(() -> status(a).getStatus() == 11);
        assertEquals("高血压患者的日常管理", text(a, R.id.toolbar_title));
        assertEquals("高血压患者的日常管理", text(a, R.id.tv_detail));
        assertEquals("2024-03-12", text(a, R.id.tv_detail_time));
        String content = text(a, R.id.tv_detail_content);
        assertTrue(content.contains("高血压患者应按时服药，不可自行停药。"));
        // Because the content is rendered from HTML, no tag character may remain in the text that
        // is shown.
        assertTrue(!content.contains("<"));
        // ll_is_show holds the article body. It is VISIBLE here, and articleEmptyAndError expects
        // it GONE for an empty article.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_is_show).getVisibility());
    }

    /** A withdrawn article shows the empty state; an unknown one the server's message, and retry asks again. */
    @Test
    public void articleEmptyAndError() throws Exception {
        // KB03 comes back without an article, so the body is hidden and the empty state's text
        // starts with 暂无数据.
        HealthyDetailActivity empty = launch(HealthyDetailActivity.class, "kbFlow", "KB03", "kbName", "x");
        TestServer.waitUntil(() -> status(empty).getStatus() == 12);
        assertEquals(View.GONE, empty.findViewById(R.id.ll_is_show).getVisibility());
        assertTrue(stateText(empty).startsWith("暂无数据"));

        // The server fails KB99. As with the categories, a retry click sets status 10 and ends in
        // the same message.
        HealthyDetailActivity bad = launch(HealthyDetailActivity.class, "kbFlow", "KB99", "kbName", "x");
        TestServer.waitUntil(() -> status(bad).getStatus() == 13);
        assertTrue(stateText(bad).startsWith("未找到该文章"));
        stateView(bad).performClick();
        assertEquals(10, status(bad).getStatus());
        TestServer.waitUntil(() -> status(bad).getStatus() == 13);
        assertTrue(stateText(bad).startsWith("未找到该文章"));
    }

    /**
     * Builds a 200 OK HTTP/1.1 response for a placeholder request. A null body leaves the response
     * without a body, which lets the converter's missing-body case be tested.
     */
    private static Response response(String body) {
        Response.Builder b = new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK");
        if (body != null) {
            b.body(ResponseBody.create(MediaType.parse("application/json"), body));
        }
        return b.build();
    }

    /** ResponseConverter and ErrorsUtils on success, failure, non-JSON, empty and null bodies. */
    @Test
    public void converterAndErrors() throws Exception {
        // A body with rspCode 100 comes back from convertResponse unchanged. A body with rspCode
        // 201 makes it throw, and ErrorsUtils.errors recovers the rspMsg from the exception
        // message.
        ResponseConverter converter = new ResponseConverter();
        String ok = "{\"rspCode\":100,\"rspMsg\":\"成功\"}";
        assertEquals(ok, converter.convertResponse(response(ok)));
        assertEquals("成功", ErrorsUtils.success(ok));
        assertEquals(NET, ErrorsUtils.success(null));
        String fail = "{\"rspCode\":\"201\",\"rspMsg\":\"未找到该文章\"}";
        Exception e = assertThrows(Exception.class, () -> converter.convertResponse(response(fail)));
        assertEquals("未找到该文章", ErrorsUtils.errors(e.getMessage()));
        // This rspMsg contains 100, yet the reply still fails and its message comes back whole.
        // That shows the outcome is decided by rspCode and not by a 100 found anywhere in the
        // body.
        String fail100 = "{\"rspCode\":\"201\",\"rspMsg\":\"未找到编号100的文章\"}";
        e = assertThrows(Exception.class, () -> converter.convertResponse(response(fail100)));
        assertEquals("未找到编号100的文章", ErrorsUtils.errors(e.getMessage()));
        // An HTML gateway page, an empty body and a missing body each throw, and every such
        // message maps to NET, as a null message does.
        e = assertThrows(Exception.class, () -> converter.convertResponse(response("<html>502 Bad Gateway</html>")));
        assertEquals(NET, ErrorsUtils.errors(e.getMessage()));
        e = assertThrows(Exception.class, () -> converter.convertResponse(response("")));
        assertEquals(NET, ErrorsUtils.errors(e.getMessage()));
        e = assertThrows(Exception.class, () -> converter.convertResponse(response(null)));
        assertEquals(NET, ErrorsUtils.errors(e.getMessage()));
        assertEquals(NET, ErrorsUtils.errors(null));
    }
}
