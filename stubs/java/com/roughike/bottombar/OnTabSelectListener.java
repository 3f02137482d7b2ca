// Stand-in (stubs/): a small working replacement for com.roughike:bottom-bar, which is not served here.
package com.roughike.bottombar;

import android.support.annotation.IdRes;

/**
 * Part of the BottomBar stand-in (com.roughike:bottom-bar is not served here): told the id of the
 * tab that became selected.
 */
public interface OnTabSelectListener {
    void onTabSelected(@IdRes int tabId);
}
