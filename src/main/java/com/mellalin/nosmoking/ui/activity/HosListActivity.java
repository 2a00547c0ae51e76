/*
 * Lists the hospitals of one area. HospitalPresenter is asked for the hospitals of areaCode, and
 * the result arrives in showList, which fills the ListView with a HospitalAdapter. The area menu,
 * a two-column cascade whose right column comes from the asset area.json, sets areaCode. The type
 * menu sets selectedType, and a pick in either menu reloads the list through onPresenterReady.
 * Tapping a hospital copies its fields into a bundle and opens HosDetailsActivity. States go
 * through a LoadDataLayout wrapped around the list.
 */
package com.mellalin.nosmoking.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.MvpActivity;
import com.mellalin.nosmoking.bean.AreaBean;
import com.mellalin.nosmoking.bean.HospitalListBean;
import com.mellalin.nosmoking.mvp.base.BasePresenter;
import com.mellalin.nosmoking.presenter.HospitalPresenter;
import com.mellalin.nosmoking.mvp.view.ListView2;
import com.mellalin.nosmoking.ui.adapter.AreaAdapter;
import com.mellalin.nosmoking.ui.adapter.HospitalAdapter;
import com.mellalin.nosmoking.ui.adapter.SelectedAreaAdapter;
import com.mellalin.nosmoking.ui.views.CascadeViews;
import com.mellalin.nosmoking.util.GsonUtils;
import com.mellalin.nosmoking.util.ToolbarHelper;
import com.ganxin.library.LoadDataLayout;
import com.twiceyuan.dropdownmenu.DropdownMenu;
import com.twiceyuan.dropdownmenu.d;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 医院列表界面
 */
public class HosListActivity extends MvpActivity implements ListView2<HospitalListBean.RecordBean> {
    /**
     * The type menu's only entry, which is also the default value of selectedType.
     */
    private static final String[] typeNames = {"综合医院"};
    private ListView listView;
    /**
     * Starts equal to the area code of the single left-column entry built in bindPresenter.
     */
    private String areaCode = "150000";
    private String levelCode = "0";
    /**
     * Not sent with the request. It is passed to HospitalAdapter and on to the detail screen as
     * its type label.
     */
    private String selectedType = "综合医院";
    private LoadDataLayout loadStatusLayout;
    private DropdownMenu areaMenu, typeMenu;
    /**
     * Parsed from area.json for the right cascade column; it stays null if reading or parsing
     * fails.
     */
    private List<AreaBean> areas;
    private HospitalPresenter hospitalPresenter;
    private CascadeViews cascadeView;
    /**
     * One bundle is reused for every hospital tap. All eight keys are overwritten each time, so no
     * earlier hospital's values carry over.
     */
    private Bundle bundle;

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        //标题
        toolbarHelper.setTitle("医院信息");
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivitiesOf(HosListActivity.class);
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void initView(View view) {
        bundle = new Bundle();
        //初始化
        hospitalPresenter = new HospitalPresenter();
        listView = findView(R.id.lv_hos);
        loadStatusLayout = findView(R.id.load_status);
        areaMenu = findView(R.id.dm_area);
        typeMenu = findView(R.id.dm_type);
        // Built here because bindPresenter gives it its adapters and listeners.
        cascadeView = new CascadeViews(this);
    }

    @Override
    public void setListeners() {
        //监听
        loadStatusLayout.a(new LoadDataLayout.b_2() {
            @Override
            public void a(View v, int status) {
                loadStatusLayout.a(LoadDataLayout.LOADING, listView);
                onPresenterReady();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HospitalListBean.RecordBean recordBean = (HospitalListBean.RecordBean) listView.getItemAtPosition(position);
                String hosCode = recordBean.getHosCode();
                String hosName = recordBean.getHosName();
                String imgUrl = recordBean.getImgUrl();
                String hosDistrictAddr = recordBean.getHosDistrictAddr();
                String hosphone = recordBean.getHosphone();
                String hosType = recordBean.getHosType();
                String hosIntro = recordBean.getHosIntro();
                bundle.putString("hosCode", hosCode);
                bundle.putString("hosName", hosName);
                bundle.putString("imgUrl", imgUrl);
                bundle.putString("hosDistrictAddr", hosDistrictAddr);
                // The type comes from the current menu choice, not from the record.
                bundle.putString("types", selectedType);
                bundle.putString("hosphone", hosphone);
                bundle.putString("hosType", hosType);
                bundle.putString("hosIntro", hosIntro);

                openActivity(HosDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public View createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hos_list;
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void bindPresenter(Context context) {
        //解析json
        // The whole of area.json is joined line by line into one string. Dropping the line
        // breaks does not change the JSON. Any failure is swallowed, which leaves areas null
        // for the right adapter.
        try (InputStream json = getResources().getAssets().open("area.json");
             InputStreamReader input = new InputStreamReader(json);
             BufferedReader bf = new BufferedReader(input)) {

            String str = "";
            String line = "";
            while ((line = bf.readLine()) != null) {
                str += line;

            }
            areas = GsonUtils.fromJsonList(str, AreaBean.class);
        } catch (Exception e) {

        }

        //左侧地区列表的内容
        List<AreaBean> areaBeanList = new ArrayList<>();
        AreaBean bean = new AreaBean();
        bean.setArea("150000");
        bean.setValue("内蒙古");
        areaBeanList.add(bean);

        SelectedAreaAdapter leftAdapter = new SelectedAreaAdapter(HosListActivity.this, areaBeanList);
        AreaAdapter rightAdapter = new AreaAdapter(HosListActivity.this, areas);

        //设置左右两列的适配器
        cascadeView.setLeftAdapter(leftAdapter);
        cascadeView.setRightAdapter(rightAdapter);

        cascadeView.setLeftOnSelected(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Adapter adapter = parent.getAdapter();

                // Only an item from the left column's adapter is cast and used; clicks from any
                // other adapter are ignored.
                if (adapter instanceof SelectedAreaAdapter) {
                    AreaBean areaBean = (AreaBean) adapter.getItem(position);
                    // Picking the left entry sets the area, puts its name in the menu title and
                    // reloads.
                    areaCode = areaBean.getArea();
                    String value = areaBean.getValue();
                    areaMenu.setTitle(value);
                    areaMenu.a();
                    //开始请求数据
                    onPresenterReady();
                }
            }
        });

        // A pick in the right column sets areaCode and reloads, but leaves the menu title as it
        // was.
        areaMenu.a(cascadeView, cascadeView.getFinalListView(), new d() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Adapter adapter = parent.getAdapter();
                if (adapter instanceof AreaAdapter) {
                    AreaBean item = (AreaBean) adapter.getItem(position);
                    areaCode = item.getArea();
                    onPresenterReady();


                }
            }
        });

        //设置种类菜单
        typeMenu.setAdapter(new com.twiceyuan.dropdownmenu.a_2(this, R.layout.cascade_left, typeNames));
        // Single choice mode keeps one type marked as selected in the menu list.
        typeMenu.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        typeMenu.setOnItemClickListener(new d() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Adapter adapter = parent.getAdapter();
                if (adapter instanceof com.twiceyuan.dropdownmenu.a_2) {
                    //记录选中的种类并重新请求数据
                    selectedType = (String) adapter.getItem(position);
                    onPresenterReady();

                }
            }
        });

        com.twiceyuan.dropdownmenu.c.a(areaMenu, typeMenu);
    }

    @Override
    public void showLoading() {
        loadStatusLayout.a(LoadDataLayout.LOADING, listView);
    }

    @Override
    public void showEmpty() {
        loadStatusLayout.a(LoadDataLayout.EMPTY, listView);
    }

    @Override
    public void hideLoading() {
        //状态：10加载中，11成功，12无数据，13出错
        int status = loadStatusLayout.getStatus();
        // Re-applies the state already shown; any other status ends in loading.
        if (status == LoadDataLayout.EMPTY) {
            loadStatusLayout.a(LoadDataLayout.EMPTY, listView);
        } else if (status == LoadDataLayout.ERROR) {
            loadStatusLayout.a(LoadDataLayout.ERROR, listView);
        } else if (status == LoadDataLayout.SUCCESS) {
            loadStatusLayout.a(LoadDataLayout.SUCCESS, listView);

        } else {
            loadStatusLayout.a(LoadDataLayout.LOADING, listView);
        }

    }
    @Override
    public void showError(String msg) {
        loadStatusLayout.a(LoadDataLayout.ERROR, listView);

    }
    @Override
    public BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    public void onPresenterReady() {
        // Only areaCode varies; the other three arguments are always empty strings.
        hospitalPresenter.loadHospitals("", areaCode, "", "");
    }

    public HospitalPresenter getPresenter() {
        return hospitalPresenter;
    }
    @Override
    public void showList(List<HospitalListBean.RecordBean> hosList) {
        // A null list and an empty list both end in the empty state. A non-empty one gets a fresh
        // adapter that replaces the previous list.
        if (hosList != null) {
            if (hosList.size() > 0) {
                //显示医院列表
                HospitalAdapter hospitalAdapter = new HospitalAdapter(HosListActivity.this, hosList, selectedType);
                listView.setAdapter(hospitalAdapter);
                loadStatusLayout.a(LoadDataLayout.SUCCESS, listView);
            } else {
                loadStatusLayout.a(LoadDataLayout.EMPTY, listView);
            }
        } else {
            loadStatusLayout.a(LoadDataLayout.EMPTY, listView);

        }

    }
}
