// Stand-in for com.twiceyuan.dropdownmenu's title adapter (b_2): an adapter that gives the menu
// title for the item at a position; a DropdownMenu takes it as its title when that item is picked.
package com.twiceyuan.dropdownmenu;

public interface b_2 {
    String a(int position);
}
