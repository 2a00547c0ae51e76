/*
 * Shows the vaccine schedule from the bundled asset vaccine.json. bindPresenter reads the whole
 * asset into one string, parses it with GsonUtils into VaccineBean items and hands them to a
 * VaccineListAdapter on the list found in initView. initView therefore has to run before
 * bindPresenter.
 */
package com.mellalin.nosmoking.ui.activity;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.BaseActivity;
import com.mellalin.nosmoking.bean.VaccineBean;
import com.mellalin.nosmoking.ui.adapter.VaccineListAdapter;
import com.mellalin.nosmoking.util.GsonUtils;
import com.mellalin.nosmoking.util.ToolbarHelper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class VaccinumActivity extends BaseActivity {

    /**
     * Set only when parsing succeeds; otherwise it keeps its earlier value, which is null on the
     * first bind.
     */
    private List<VaccineBean> vaccines;
    private ListView listView;

    @Override
    public void bindPresenter(Context context) {
        // Lines are joined without separators, which JSON tolerates but which merges text across
        // line breaks inside string values. The reader is closed after reading, also on a failure.
        String jsonStr = "";
        // AssetManager.open takes a path relative to the app's assets folder.
        AssetManager am = getResources().getAssets();
        try (InputStream is = am.open("vaccine.json");
             InputStreamReader isr = new InputStreamReader(is);
             BufferedReader br = new BufferedReader(isr)) {
            String line = "";
            // readLine returns each line without its line terminator, which is why the lines end
            // up joined directly.
            while ((line = br.readLine()) != null) {
                jsonStr += line;
            }
            vaccines = GsonUtils.fromJsonList(jsonStr, VaccineBean.class);
        } catch (Exception e) {
        }
        // Lies outside the try, so the adapter is still built and attached when reading or parsing
        // threw.
        VaccineListAdapter vaccineListAdapter = new VaccineListAdapter(context, vaccines);

        listView.setAdapter(vaccineListAdapter);
    }

    @Override
    public void initData(Bundle bundle) {

    }


    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("疫苗时间表");
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeActivitiesOf(VaccinumActivity.class);
            }
        });
    }

    @Override
    public void showError(String msg) {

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
        // The only view this screen uses; the list is filled in bindPresenter.
        listView = findView(R.id.listView1);
    }

    @Override
    public View createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vaccinum;
    }

    @Override
    public void setListeners() {

    }



    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }
}
