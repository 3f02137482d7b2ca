// Stand-in (stubs/): a small working replacement for com.roughike:bottom-bar, which is not served here.
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for com.roughike:bottom-bar, which is not served here: a small working replacement with
 * only the members the app calls. Its tabs are its child views in the layout; the first one starts
 * selected. Tapping a tab or selectTabAtPosition selects it and tells the listener its id, and
 * setting the listener tells it the current tab at once. Selecting the current tab again tells
 * nothing.
 */
public class BottomBar extends LinearLayout {
    private OnTabSelectListener onTabSelectListener;
    private int currentPosition;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTabAtPosition(position);
                }
            });
        }
        getChildAt(currentPosition).setSelected(true);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
        listener.onTabSelected(getChildAt(currentPosition).getId());
    }

    public void selectTabAtPosition(int position) {
        if (position == currentPosition) {
            return;
        }
        getChildAt(currentPosition).setSelected(false);
        currentPosition = position;
        getChildAt(position).setSelected(true);
        if (onTabSelectListener != null) {
            onTabSelectListener.onTabSelected(getChildAt(position).getId());
        }
    }
}
