// Stand-in for com.twiceyuan.dropdownmenu's item-click listener (d): told which item of a
// DropdownMenu's list was picked.
package com.twiceyuan.dropdownmenu;

import android.view.View;
import android.widget.AdapterView;

public interface d {
    void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
