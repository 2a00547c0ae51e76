/*
 * Gives every screen one fixed setup order in onCreate: build the content view from createView or
 * getLayoutId, hand any toolbar to the subclass, register with ActivityStack, apply window flags,
 * lock the orientation, colour the status bar, then call initView, bindPresenter and setListeners.
 * Clicks on views that use this activity as their listener are forwarded to widgetClick.
 * getResources cancels system font scaling, and onDestroy cancels OkGo requests tagged with the
 * application.
 */
package com.mellalin.nosmoking.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.mvp.base.MvpView;
import com.mellalin.nosmoking.util.AndroidWorkaround;
import com.mellalin.nosmoking.util.LogUtils;
import com.mellalin.nosmoking.util.StatusBarUtils;
import com.mellalin.nosmoking.util.ToolbarHelper;
import com.lzy.okgo.OkGo;

/**
 * 基础公共类
 **/
public abstract   class BaseActivity extends AppCompatActivity implements View.OnClickListener,MvpView {
    /**
     * These flags are private and nothing in this class changes them, so each keeps its initial
     * value: translucent bars, title shown, portrait locked, no full screen.
     */
    private boolean translucentStatusBar = true; //沉浸状态栏
    private boolean hideTitle = false; //隐藏标题
    private boolean allowRotation = false; //允许旋转
    private View contentView = null;
    private boolean fullScreen = false;
    protected ActivityStack activityStack;

    /**
     * Simple name of the concrete subclass at runtime, not of BaseActivity.
     */
    protected final String tag = getClass().getSimpleName();

    /**
     * Only API 19 and above get translucent status and navigation bars; earlier versions are left
     * unchanged.
     */
    private void setTranslucentFlags() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * In landscape the system bars are hidden; in portrait only a switch to landscape is
     * requested; any other value does nothing.
     */
    private void applyOrientation() {
        int ori = getResources().getConfiguration().orientation; //获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            setFullScreen();
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        }
    }

    public abstract void bindPresenter(Context context);

    public abstract void initData(Bundle bundle);

    protected abstract void setupToolbar(ToolbarHelper helper);

    /**
     * Empty hook that MvpActivity calls once its presenter has been attached.
     */
    public void onPresenterReady() {

    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));

    }

    public void openActivity(Class<?> cls, Bundle b) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (b != null) {
            intent.putExtras(b);
        }
        startActivity(intent);
    }

    protected void closeActivitiesOf(Class cls){
        activityStack.finishActivitiesOf(cls);
    }

    protected void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }


    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        return (T) super.findViewById(id);
    }

    /**
     * Resets fontScale to 1.0 whenever it differs, so text sizes ignore the user's font size
     * setting. For example, a scale of 1.3 is set back to 1.0 on the returned Resources before any
     * later lookup.
     */
    @Override
    public Resources getResources()
    {
        Resources resources =super.getResources();
        if(resources!=null&&resources.getConfiguration().fontScale!=1.0f)
        {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale=1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }

        return resources;
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }


    /**
     * 初始化控件
     * @param xmlView 视图
     */
    public abstract void initView(View xmlView);

    /**
     * 自定义视图
     * @return 视图
     */
    public abstract View createView();

    public abstract int getLayoutId();

    public abstract void setListeners();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityStack = ActivityStack.getInstance();

        Log.d(tag, "SuperBaseActivity-->onCreate()");
        // Null when the launching intent carries no extras, and initData receives it as is.
        Bundle bundle = getIntent().getExtras();

        //隐藏标题栏
        View view = createView();
        // requestWindowFeature only works before setContentView, which runs further down in this
        // method.
        if (hideTitle) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        //子类初始化前做一些数据校验
        initData(bundle);

        //设置view
        if (view == null) {
            // Inflated with no parent, so the root element's layout_ attributes are not resolved
            // against a container.
            contentView = LayoutInflater.from(this).inflate(getLayoutId(), null);
        } else {
            contentView = view;
        }

        // Searched on contentView because it is not yet the activity's content; a layout with no
        // R.id.toolbar skips the toolbar setup.
        Toolbar toolbar = contentView.findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // The title display is turned off before setupToolbar gets the toolbar.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            setupToolbar(new ToolbarHelper(toolbar));
        }

        // 设备有虚拟导航栏时进行适配
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }
        // Registered before the content is set; the entries are weak, so onDestroy does not need
        // to remove them.
        if (activityStack != null) {
            activityStack.push(this);
        } else {
            activityStack = ActivityStack.getInstance();
            activityStack.push(this);
        }


        if (translucentStatusBar) {
            setTranslucentFlags();
        }

        // 视图 初始化
        setContentView(contentView);

        //是否允许 横竖屏切换
        if (!allowRotation) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        //是否使用全屏模式
        if (fullScreen) {
            applyOrientation();
        }

        //设置 状态栏
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.light_white)).init();

        //初始化控件 Initialize the views, using the contentView
        initView(contentView);

        //绑定Presener
        bindPresenter(this);

        //设置监听事件
        setListeners();
    }


    public abstract void widgetClick(View view);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.log("onDestroy", "onDestroy()", 4);
        // Cancels by the application object used as a tag, so every request carrying that tag is
        // stopped, including ones started by other screens.
        OkGo.getInstance().cancelTag(BaseApplication.getInstance());
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.log("onPause", "onPause()", 4);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.log("onRestart", "onRestart()", 4);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.log("onResume", "onResume()", 4);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.log("onStart", "onStart()", 4);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.log("onStop", "onStop()", 4);
    }



    /**
     * Finishes the top of the stack, which is the most recently pushed activity and need not be
     * this one.
     */
    protected void finishCurrentActivity() {
        this.activityStack.finishCurrent();
    }

    /**
     * On API 12 to 18 only the navigation bar is hidden, and it comes back on the next touch. On
     * API 19 and above the status bar is hidden too, and sticky immersive mode hides both again
     * after a swipe. Older versions are left unchanged.
     */
    protected void setFullScreen() {
        // 隐藏系统虚拟软件栏
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }
}
