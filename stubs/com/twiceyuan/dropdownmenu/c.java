// Stand-in for com.twiceyuan.dropdownmenu's menu group (c): of the menus joined, at most one is
// open at a time; opening one closes the others.
package com.twiceyuan.dropdownmenu;

public class c {
    public static void a(DropdownMenu... menus) {
        for (DropdownMenu menu : menus) {
            menu.group = menus;
        }
    }
}
