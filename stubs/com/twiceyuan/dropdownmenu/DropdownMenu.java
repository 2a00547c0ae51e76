// Stand-in for com.twiceyuan.dropdownmenu.DropdownMenu: a title view that, tapped, opens a popup
// under itself holding its own list or a given content view; picking an item calls the listener,
// closes the popup and, where the adapter is a b_2, takes that item's title. Built in code.
package com.twiceyuan.dropdownmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

public class DropdownMenu extends TextView {

    DropdownMenu[] group;
    private final ListView listView;
    private final PopupWindow popup;

    public DropdownMenu(Context context) {
        this(context, null);
    }

    public DropdownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        popup = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        setOnClickListener(v -> {
            if (popup.isShowing()) {
                a();
            } else {
                if (group != null) {
                    for (DropdownMenu other : group) {
                        if (other != this) other.a();
                    }
                }
                popup.showAsDropDown(this);
            }
        });
    }

    public void setTitle(String title) {
        setText(title);
    }

    /** Closes the popup. */
    public void a() {
        popup.dismiss();
    }

    public ListView getListView() {
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setOnItemClickListener(d listener) {
        listen(listView, listener);
    }

    /** Shows content in the popup, its item picks coming from list. */
    public void a(View content, ListView list, d listener) {
        popup.setContentView(content);
        listen(list, listener);
    }

    private void listen(ListView list, final d listener) {
        list.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            listener.onItemClick(parent, view, position, id);
            a();
            if (parent.getAdapter() instanceof b_2) {
                setTitle(((b_2) parent.getAdapter()).a(position));
            }
        });
    }
}
