// Stand-in for com.ganxin.index.BaseIndexBean: the base of an entry in an indexed list; each entry
// gives the text it is indexed by.
package com.ganxin.index;

public abstract class BaseIndexBean {
    public abstract String getTarget();
}
