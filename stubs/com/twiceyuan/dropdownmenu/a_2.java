// Stand-in for com.twiceyuan.dropdownmenu's string adapter (a_2): the given strings on the given
// row layout (whose root is a TextView), each string also being the menu title when picked.
package com.twiceyuan.dropdownmenu;

import android.content.Context;
import android.widget.ArrayAdapter;

public class a_2 extends ArrayAdapter<String> implements b_2 {

    public a_2(Context context, int rowLayout, String[] items) {
        super(context, rowLayout, items);
    }

    @Override
    public String a(int position) {
        return getItem(position);
    }
}
