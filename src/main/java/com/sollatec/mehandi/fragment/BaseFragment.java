/*
 * Shared base for the tab fragments. It keeps every progress dialog it opens in a list, so that
 * one dismiss call closes them all. It also gives typed access to the hosting activity and shows
 * short toasts. Subclasses call showDialog before an async request and dismissDialog in that
 * request's callback.
 */
package com.sollatec.mehandi.fragment;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.view.WindowManager;
import android.widget.Toast;

import com.sollatec.mehandi.activity.BaseActivity;
import com.sollatec.mehandi.common.ICommonValue;

import java.util.Vector;

public class BaseFragment extends Fragment implements ICommonValue {
    /**
     * Each dialog shown is added here. dismissDialog closes and empties the whole list, so when
     * requests overlap, the first completion closes every dialog.
     */
    Vector<ProgressDialog> progress = new Vector<ProgressDialog>();

    /**
     * Casts the host, so this throws ClassCastException if the fragment sits in an activity that
     * is not a BaseActivity.
     */
    public final BaseActivity GetActivity() {
        return (BaseActivity) getActivity();
    }

    public void showDialog(String message, boolean canCancelled) {
        // Any exception while building or showing the dialog is swallowed. Because add comes after
        // show, a dialog that failed to show is never tracked.
        try {
            ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setMessage(message);
            dialog.setCancelable(canCancelled);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.show();
            progress.add(dialog);
        } catch (Exception ex) {

        }
    }

    public void dismissDialog() {
        try {
            // Dismissal errors are swallowed too, and clear then leaves the list empty for the
            // next showDialog.
            if (progress != null)
                for (ProgressDialog prog : progress) {
                    prog.dismiss();
                }
            progress.clear();

        } catch (Exception ex) {
        }
    }

    public void showDialog() {
        showDialog("Loading please wait", true);
    }

    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
