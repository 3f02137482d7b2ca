/*
 * Supplies the shared base for the app's screens: it hides the action bar, records the display
 * width, and wraps local broadcasts, progress dialogs, toasts and keyboard-driven view hiding.
 * Broadcasts go through LocalBroadcastManager, so they stay inside the app process.
 * sendBroadCast(String) stamps outgoing intents with the sender's simple class name, so a receiver
 * can use isBroadcastCreatedByThis to skip its own messages. Progress dialogs are stacked and
 * closed together by dismissDialog.
 */
package com.sollatec.mehandi.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.sollatec.mehandi.common.ActivityManager;
import com.sollatec.mehandi.common.ICommonValue;
import com.sollatec.mehandi.utils.DesignAppApplication;

import java.util.ArrayList;
import java.util.Vector;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class BaseActivity extends AppCompatActivity implements ICommonValue {
    /**
     * Holds every receiver passed to registerBroadcastListner, so onDestroy can unregister each
     * one.
     */
    ArrayList<BroadcastReceiver> receivers=new ArrayList<>();
    /**
     * Static, so it is shared by all screens and holds the width measured by the activity created
     * most recently.
     */
    public static int screenWidth;
    /**
     * Holds every dialog opened by showDialog and not yet dismissed; dismissDialog empties it.
     */
    Vector<ProgressDialog> progress=new Vector<>();
    private Dialog dialog;
    /**
     * Holds the views toggled by hideViewsWhenKeyboardOpen; the listener reads this field when the
     * event fires, so the latest call decides which views react.
     */
    View[] views;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().onCreate(this);
        try {
            // A failure while hiding the action bar is swallowed, so creation carries on.
            if(getSupportActionBar()!=null)
            getSupportActionBar().hide();
        }catch (Exception e){}
        calculateScreenWidth();
    }

    /**
     * Unregisters the receivers that registerBroadcastListner added, so none outlives the screen.
     */
    @Override
    protected void onDestroy() {
        for (BroadcastReceiver receiver : receivers)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    public static int getScreenWidth(){
        return screenWidth;
    }


    public final BaseActivity getActivity(){
        return this;
    }

    /**
     * Posts to the UI thread, so it can be called from background callbacks.
     */
    public void showToast(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Measures the default display in pixels; for example, a 1080 px wide screen sets screenWidth
     * to 1080.
     */
    public void calculateScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
    }



    public boolean isGPSEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }



    public void sendBroadCast(String broadcastAction, Intent in) {
        in.setAction(broadcastAction);
        sendBroadCast(in);
    }

    public void sendBroadCast(Intent in) {
        LocalBroadcastManager.getInstance(DesignAppApplication.getContext()).sendBroadcast(in);
    }

    /**
     * Unlike the other overloads, this one adds CREATED_BY with this class's simple name, which
     * isBroadcastCreatedByThis reads back.
     */
    public void sendBroadCast(String action){
        Intent in=new Intent();
        in.putExtra(CREATED_BY, getClass().getSimpleName());
        in.setAction(action);
        sendBroadCast(in);
    }

    private final String getBroadcastCreatorName(Intent intent) {
        if (intent != null && intent.hasExtra(CREATED_BY))
            return intent.getStringExtra(CREATED_BY);
        else
            return "";
    }

    private final String getSimpleName(){
        return getClass().getSimpleName();
    }

    /**
     * Matches by class name, not by instance, so an intent sent from one HomeActivity counts as
     * created by any HomeActivity.
     */
    public final boolean isBroadcastCreatedByThis(Intent intent){
        return getSimpleName().contentEquals(getBroadcastCreatorName(intent));
    }


    /**
     * A null receiver or a null action array returns without registering. The receiver is listed
     * once but gets a separate IntentFilter for each action, so passing two actions makes it hear
     * both.
     */
    public void registerBroadcastListner(BroadcastReceiver receiver,String ...action){
        if(receiver==null || action==null)
            return;
        receivers.add(receiver);
        for(String currAction: action)
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(currAction));
    }

    /**
     * Each call opens a new dialog rather than reusing one. If building or showing the dialog
     * throws, it is not tracked and nothing is reported.
     */
    public void showDialog(String message, boolean canCancelled){
        try {
            ProgressDialog dialog = new ProgressDialog(BaseActivity.this);
            dialog.setMessage(message);
            dialog.setCancelable(canCancelled);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.show();
            progress.add(dialog);
        }catch (Exception e){

        }
    }


    /**
     * Two showDialog calls are closed by one dismissDialog call, since every tracked dialog is
     * dismissed and the list cleared.
     */
    public void dismissDialog(){
        try {
            if(progress!=null)
                for(ProgressDialog prog:progress) {
                    prog.dismiss();
                }
            progress.clear();
        }catch (Exception e){}
    }

    public void showDialog(){
        showDialog("Loading please wait",true);
    }

    public void showVoiceBroadcastDialog(){
        showDialog("Sending Voice Broadcast\u2026",true);
    }

    /**
     * Views turn GONE while the soft keyboard is open and VISIBLE once it closes, and null entries
     * are skipped. Calling again replaces the stored set.
     */
    public void hideViewsWhenKeyboardOpen(View ... views){
        this.views=views;
        try {
            KeyboardVisibilityEvent.setEventListener(getActivity(), new KeyboardVisibilityEventListener() {

                @Override
                public void onVisibilityChanged(boolean isOpen) {
                   if(getActivity().views!=null && getActivity().views.length>0){
                       for(View currView :getActivity().views){
                           if(currView!=null){
                               currView.setVisibility(isOpen?View.GONE:View.VISIBLE);
                           }
                       }
                   }
                }

            });
        }catch (Exception e){}
    }




}
