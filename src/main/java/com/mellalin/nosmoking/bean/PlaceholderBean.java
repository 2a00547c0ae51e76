package com.mellalin.nosmoking.bean;

/**
 * 占位Bean,什么也不用干
 */
public class PlaceholderBean {
}
