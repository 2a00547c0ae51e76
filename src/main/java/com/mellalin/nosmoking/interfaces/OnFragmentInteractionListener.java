/*
 * Callback through which a fragment passes one integer id to its host.
 */
package com.mellalin.nosmoking.interfaces;

/**
 * 接口回调---fragment传值给activity
 */

public interface OnFragmentInteractionListener {
    void onFragmentInteraction(int id);
}
