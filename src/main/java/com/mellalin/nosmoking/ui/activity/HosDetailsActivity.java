/*
 * Shows one hospital's details, all taken from the launching bundle with no request of its own. It
 * fills the image, name, address, type label, phone and introduction, plus a grade label derived
 * from hosType. bindPresenter fills the views, so both initData and initView must have run before
 * it. A long introduction is cut to 3 lines with a toggle to expand it. The button row opens
 * GetDepartmentsActivity for this hospital's code, and the load-state callbacks do nothing here.
 */
package com.mellalin.nosmoking.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.BaseActivity;
import com.mellalin.nosmoking.util.ToolbarHelper;

/**
 * 医院详情界面
 */
public class HosDetailsActivity extends BaseActivity {

    /**
     * Type label chosen on the list screen, shown as it is.
     */
    private String types;
    private String hosCode, hosName, imgUrl, districtAddr, phone, hosType, intro;
    private ImageView hosImage;
    private TextView nameView;
    private TextView levelView;
    private TextView typeView;
    private TextView addressView;
    private TextView phoneView;
    private TextView messageView;
    private TextView showMoreView;
    private LinearLayout buttonLayout;
    /**
     * One bundle is reused for each department visit, and both keys are overwritten each time.
     */
    private Bundle bundle;

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        //标题
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("医院信息");
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivitiesOf(HosDetailsActivity.class);
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        hosCode = bundle.getString("hosCode");
        hosName = bundle.getString("hosName");
        imgUrl = bundle.getString("imgUrl");
        districtAddr = bundle.getString("hosDistrictAddr");
        types = bundle.getString("types");
        phone = bundle.getString("hosphone");
        hosType = bundle.getString("hosType");
        intro = bundle.getString("hosIntro");
    }

    @Override
    public void initView(View view) {
        bundle = new Bundle();
        hosImage = findView(R.id.iv_hos_pic);
        nameView = findView(R.id.tv_hos_name);
        levelView = findView(R.id.tv_hos_lie_bie);
        typeView = findView(R.id.tv_hos_type);
        addressView = findView(R.id.tv_hos_address);
        phoneView = findView(R.id.tv_hos_phone);
        messageView = findView(R.id.tv_hos_message);
        showMoreView = findView(R.id.tv_show_message);
        buttonLayout = findView(R.id.ll_btn);
            }

    @Override
    public void setListeners() {
        buttonLayout.setOnClickListener(this);
        showMoreView.setOnClickListener(this);
    }

    @Override
    public View createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hos_details;
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            //跳转到科室界面
            case R.id.ll_btn:
                bundle.putString("hosCode",hosCode);
                // Only hosCode identifies the hospital; the district code is passed as an empty
                // string.
                bundle.putString("hosDistrictCode","");
                openActivity(GetDepartmentsActivity.class,bundle);
                break;
            case R.id.tv_show_message:
                // The label itself holds the state. While it reads [展开], a click allows up to 20
                // lines and relabels it [收起]; any other label collapses to 3 lines and goes back
                // to [展开].
                String showMessage = showMoreView.getText().toString();
                if ("[展开]".equals(showMessage)) {
                    showMoreView.setText("[收起]");
                    messageView.setMaxLines(20);
                } else {
                    showMoreView.setText("[展开]");
                    messageView.setMaxLines(3);
                }
                break;
        }
    }

    @Override
    public void bindPresenter(Context context) {
        //通过圖片url来解析
        if ("".equals(imgUrl)) {
            Picasso.with(context).load(R.mipmap.hos_home).placeholder(R.mipmap.hos_home).error(R.mipmap.hos_home).into(hosImage);
        } else {
            Picasso.with(context).load(imgUrl).placeholder(R.mipmap.hos_home).error(R.mipmap.hos_home).into(hosImage);
        }

        nameView.setText(hosName);
        addressView.setText(districtAddr);
        typeView.setText(types);
        phoneView.setText(phone);
        messageView.setText(intro);
        if (!"暂无".equals(intro)) {
            // The toggle is shown only when the introduction, once laid out, runs past 3 lines.
            messageView.post(new Runnable() {
                @Override
                public void run() {
                    if (messageView.getLineCount() > 3) {
                        showMoreView.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE keeps the toggle's space in the layout, unlike GONE.
                        showMoreView.setVisibility(View.INVISIBLE);
                    }
                }
            });
        } else {
            //如果简介是暂无
            showMoreView.setVisibility(View.INVISIBLE);
        }
        // The cases map the first digit of the code to the level and the second to the grade: "21"
        // shows 二级甲等 and "30" shows 三级未评. Any code not listed, including an empty one, shows 暂未评级.
        switch (hosType) {
            case "10":
                levelView.setText("一级未评");
                break;

            case "11":
                levelView.setText("一级甲等");
                break;

            case "12":
                levelView.setText("一级乙等");
                break;

            case "20":
                levelView.setText("二级未评");
                break;

            case "21":
                levelView.setText("二级甲等");
                break;

            case "22":
                levelView.setText("二级乙等");
                break;

            case "30":
                levelView.setText("三级未评");
                break;

            case "31":
                levelView.setText("三级甲等");
                break;

            case "32":
                levelView.setText("三级乙等");
                break;

            default:
                levelView.setText("暂未评级");
                break;
        }
    }

    /**
     * There is no loading state to show, since everything comes from the bundle.
     */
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
    public void showError(String msg) {

    }

}
