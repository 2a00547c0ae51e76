// Stand-in for com.ganxin.library.LoadDataLayout: a FrameLayout wrapped around a content view that
// shows loading (10), the content (11), empty (12) or error (13); the state view is built in code
// and a tap on the empty or error state calls the listener (the screens retry there).
package com.ganxin.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadDataLayout extends FrameLayout {

    /** Told which state (12 empty or 13 error) was tapped. */
    public interface b_2 {
        void a(View v, int status);
    }

    public static final int LOADING = 10, SUCCESS = 11, EMPTY = 12, ERROR = 13;

    private final LinearLayout stateView;
    private final ProgressBar progress;
    private final TextView stateText;
    private String errorText = "加载失败";
    private int status = SUCCESS;
    private b_2 listener;

    public LoadDataLayout(Context context) {
        this(context, null);
    }

    public LoadDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateView = new LinearLayout(context);
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        stateView.setBackgroundColor(Color.WHITE);
        stateView.setVisibility(GONE);
        progress = new ProgressBar(context);
        stateText = new TextView(context);
        stateText.setTextColor(Color.DKGRAY);
        stateText.setGravity(Gravity.CENTER);
        stateView.addView(progress);
        stateView.addView(stateText);
        stateView.setOnClickListener(v -> {
            if ((status == EMPTY || status == ERROR) && listener != null) {
                listener.a(v, status);
            }
        });
    }

    /** Shows the given state in place of the content view. */
    public void a(int status, View content) {
        this.status = status;
        if (stateView.getParent() == null) {
            addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        stateView.bringToFront();
        if (content != null) {
            content.setVisibility(status == SUCCESS ? VISIBLE : GONE);
        }
        stateView.setVisibility(status == SUCCESS ? GONE : VISIBLE);
        progress.setVisibility(status == LOADING ? VISIBLE : GONE);
        stateView.setClickable(status == EMPTY || status == ERROR);
        if (status == LOADING) {
            stateText.setText("加载中...");
        } else if (status == EMPTY) {
            stateText.setText("暂无数据\n点击重试");
        } else if (status == ERROR) {
            stateText.setText(errorText + "\n点击重试");
        }
    }

    public int getStatus() {
        return status;
    }

    /** Sets the text the error state shows. */
    public void b(String text) {
        errorText = text;
        if (status == ERROR) {
            stateText.setText(errorText + "\n点击重试");
        }
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }
}
