/*
 * Lets the user pick a body part, then a symptom, and turns the chosen symptom into a department
 * name for SymptomResultActivity. initData reads the gender and the preselected part index, and
 * initView loads the sorted body-part rows from the database and finds both lists. bindPresenter
 * needs initView to have run first, because it uses symptomList and bodyPartsList. A selection,
 * whether made at start-up or by a tap, sends the gender and the part's flow to the presenter.
 * Answers come back through showResult, which fills the symptom list, and showResultText, which
 * opens the result screen.
 */
package com.mellalin.nosmoking.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.BaseApplication;
import com.mellalin.nosmoking.base.MvpActivity;
import com.mellalin.nosmoking.bean.BodyPartsListBean;
import com.mellalin.nosmoking.bean.DepListBySymptomBean;
import com.mellalin.nosmoking.bean.SymptomListsBean;
import com.mellalin.nosmoking.mvp.view.ResultView;
import com.mellalin.nosmoking.db.SymptomDbHelper;
import com.mellalin.nosmoking.mvp.base.BasePresenter;
import com.mellalin.nosmoking.presenter.BodyPartsPresenter;
import com.mellalin.nosmoking.ui.adapter.BodyPartsAdapter;
import com.mellalin.nosmoking.ui.adapter.SymptomAdapter;
import com.mellalin.nosmoking.util.DbUtils;
import com.mellalin.nosmoking.util.GsonUtils;
import com.mellalin.nosmoking.util.ToolbarHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Two-pane symptom picker: the left list holds body parts read from the local database, the right
 * list shows the symptoms the presenter returns for the selected part. Picking a symptom asks for
 * a department, which arrives through showResultText and opens SymptomResultActivity.
 */
public class SymptomListActivity extends MvpActivity implements ResultView<BodyPartsListBean> {
    /**
     * Created in initView; this one presenter serves both the symptom lookup for a part and the
     * department lookup for a symptom.
     */
    private BodyPartsPresenter bodyPartsPresenter;
    private ListView bodyPartsList;
    /**
     * Body-part rows from the database, in ascending flow order; they back the left list and bound
     * the scroll position.
     */
    private List<SymptomListsBean> symptomList;
    /**
     * Adapter of the left body-part list; it also keeps track of which row is highlighted.
     */
    private BodyPartsAdapter symptomAdapter;
    private String bodyName;
    /**
     * A single Bundle made in initView and reused for every department result, so each result
     * overwrites the previous "stdDepName".
     */
    private Bundle bundle;
    private int gender;
    /**
     * Zero-based index into symptomList of the part to preselect, read from the "bodyNameById"
     * extra.
     */
    private int bodyNameId;
    private DbUtils dbUtils;
    private ListView symptomDetailList;
    private SymptomAdapter symptomDetailAdapter;


    /**
     * Start-up selection: it highlights the row and scrolls to the row after it so the next part
     * also shows. With 10 parts, position 3 scrolls to 4, and position 9 asks for 10, which
     * scrollToPosition clamps to 9.
     */
    private void onBodyPartSelected(int position) {
        symptomAdapter.setSelectedPosition(position);
        scrollToPosition(position+1);
        symptomAdapter.notifyDataSetChanged();
        // The item is the SymptomListsBean at that index of symptomList; its flow is the key the
        // presenter uses to fetch that part's symptoms.
        int bodyPartsFlow = ((SymptomListsBean) bodyPartsList.getItemAtPosition(position)).getBodyPartsFlow();
        bodyPartsPresenter.loadBodyParts(gender, bodyPartsFlow);
    }


    /**
     * Posting puts the scroll at the end of the UI thread's queue, behind work already queued
     * there such as the layout that follows setAdapter in bindPresenter.
     */
    private void scrollToPosition(final int position) {
        bodyPartsList.post(new Runnable() {
            @Override
            public void run() {
                // Clamps to the last row: with 6 parts, a request for 6 scrolls to 5.
                if (position < symptomList.size()) {
                    bodyPartsList.smoothScrollToPosition(position);
                } else {
                    bodyPartsList.smoothScrollToPosition(symptomList.size() - 1);
                }
            }
        });
    }

    /**
     * Replaces symptomList with a fresh query and sorts it by ascending flow; Collections.sort is
     * stable, so rows with equal flows keep their query order.
     */
    private void loadSymptoms() {
        symptomList = dbUtils.queryData();
        Collections.sort(symptomList, new Comparator<SymptomListsBean>() {
            @Override
            public int compare(SymptomListsBean b1, SymptomListsBean b2) {
                int result = b1.getBodyPartsFlow() - b2.getBodyPartsFlow();
                return result == 0 ? (b1.getBodyPartsFlow() - b2.getBodyPartsFlow()) : result;
            }
        });
    }

    @Override
    public void bindPresenter(Context context) {
        symptomAdapter = new BodyPartsAdapter(this, symptomList);
        bodyPartsList.setAdapter(symptomAdapter);
        // Guards the preselected index: with 5 parts, an index of 5 shows the toast and finishes
        // the activity, while 4 selects the last part.
        if (bodyNameId > symptomList.size() -1){
            showToast("暂无该部位症状");
            finish();
        }else {
            onBodyPartSelected(bodyNameId);
        }
    }

    @Override
    public void initData(Bundle bundle) {
        // Bundle.getInt returns 0 when a key is absent, so a missing "bodyNameById" preselects the
        // first part.
        bodyName = bundle.getString("bodyName");
        gender = bundle.getInt("gender");
        bodyNameId = bundle.getInt("bodyNameById");
    }

    @Override
    public void showResult(BodyPartsListBean bodyPartsListBean) {
        // Each result builds a new adapter and listener, replacing the previous part's symptoms.
        // Tapping a symptom sends its flow and name to the presenter, and the answer arrives as
        // JSON in showResultText.
        List<BodyPartsListBean.RecordBean> record = bodyPartsListBean.getRecord();
        symptomDetailAdapter = new SymptomAdapter(getApplicationContext(), record);
        symptomDetailList.setAdapter(symptomDetailAdapter);
        symptomDetailList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BodyPartsListBean.RecordBean itemAtPosition = (BodyPartsListBean.RecordBean) symptomDetailList.getItemAtPosition(position);
                String symptomFlow = itemAtPosition.getSymptomFlow();
                String symptomName = itemAtPosition.getSymptomName();

                bodyPartsPresenter.loadDepartmentsBySymptom(symptomFlow, symptomName);
            }
        });
    }


    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("症状列表");
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeActivitiesOf(SymptomListActivity.class);
            }
        });
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showResultText(String json) {

        // Reads data.stdDepName from the department JSON and stores it under the key
        // SymptomResultActivity reads in its initData.
        DepListBySymptomBean depListBySymptomBean = GsonUtils.fromJson(json, DepListBySymptomBean.class);
        String stdDepName = depListBySymptomBean.getData().getStdDepName();
        bundle.putString("stdDepName",stdDepName);
        openActivity(SymptomResultActivity.class,bundle);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void initView(View view) {
        // The presenter and bundle are created before anything can use them, and symptomList is
        // loaded here so bindPresenter can build the adapter from it.
        bodyPartsPresenter = new BodyPartsPresenter();
        bundle = new Bundle();
        dbUtils = new DbUtils(new SymptomDbHelper(BaseApplication.getInstance()));
        loadSymptoms();
        bodyPartsList = findView(R.id.lv_fist);
        symptomDetailList = findView(R.id.lv_two);
    }

    /**
     * Returns bodyPartsPresenter, which is only non-null after initView has run.
     */
    @Override
    public BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    public View createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_symptom_list;
    }

    @Override
    public void setListeners() {
        // Does the same as onBodyPartSelected, except that it scrolls to the tapped row itself
        // rather than to the row after it.
        bodyPartsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                symptomAdapter.setSelectedPosition(position);
                scrollToPosition(position);
                symptomAdapter.notifyDataSetChanged();
                int bodyPartsFlow = ((SymptomListsBean) bodyPartsList.getItemAtPosition(position)).getBodyPartsFlow();
                bodyPartsPresenter.loadBodyParts(gender, bodyPartsFlow);
            }
        });
    }


    public BodyPartsPresenter getPresenter() {
        return bodyPartsPresenter;
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }
}
