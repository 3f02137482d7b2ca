/*
 * Hosts the four main tabs: selecting a tab on the bottom bar replaces the fragment in the
 * container with a fresh home, categories, favorite or more fragment. The bottom bar hides while
 * the soft keyboard is open. On creation, the device and its push token are registered with the
 * server. When a screen started from here returns RESULT_OK with a tab id, the matching tab
 * position is selected.
 */
package com.sollatec.mehandi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabSelectListener;
import com.sollatec.mehandi.R;
import com.sollatec.mehandi.apicall.PostRegisterDevice;
import com.sollatec.mehandi.apifiles.Base;
import com.sollatec.mehandi.apifiles.BaseServiceable;
import com.sollatec.mehandi.common.DesignAppService;
import com.sollatec.mehandi.fragment.CategoriesFragment;
import com.sollatec.mehandi.fragment.FavoriteFragment;
import com.sollatec.mehandi.fragment.HomeFragment;
import com.sollatec.mehandi.fragment.MoreFragment;

public class HomeActivity extends BaseActivity {
    BottomBar bottomBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        bottomBar = (BottomBar) findViewById(R.id.bottomBar);
        bottomBar.setOnTabSelectListener(onTabSelected);
        hideViewsWhenKeyboardOpen(bottomBar);
        registerDevice();
    }

    /**
     * Registers this device and the push token stored at start with the API server.
     */
    private void registerDevice() {
        // The callback is empty, so the registration's outcome, success or failure, is ignored and
        // nothing is retried.
        new PostRegisterDevice(this).setDeviceToken(DesignAppService.getFCMToken(this))
                .setDeviceId(Base.getAndroidDeviceId(this)).setDeviceType("android")
                .runAsync(new BaseServiceable.OnApiFinishListener<PostRegisterDevice>() {
                    @Override
                    public void onComplete(PostRegisterDevice postRegisterDevice) {
                    }
                });
    }



    /**
     * Each selection builds a new fragment, and replace discards the previous one. A tab therefore
     * does not keep its fragment's state when the user leaves and comes back.
     */
    private OnTabSelectListener onTabSelected=new OnTabSelectListener() {
        @Override
        public void onTabSelected(@IdRes int tabId) {
            if (tabId == R.id.home) {
                HomeFragment home = new HomeFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container_id, home);
                transaction.commit();
            } else if (tabId == R.id.categories) {
                CategoriesFragment categoriesFragment = new CategoriesFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container_id, categoriesFragment);
                transaction.commit();
            } else if (tabId == R.id.favorite) {
                FavoriteFragment favoriteFragment = new FavoriteFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container_id, favoriteFragment);
                transaction.commit();
            } else if (tabId == R.id.more) {
                MoreFragment moreFragment = new MoreFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container_id, moreFragment);
                transaction.commit();
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode== Activity.RESULT_OK){
            // Tab ids map to positions 0 to 3; for example, R.id.favorite from a child screen
            // selects position 2. A missing extra gives 0, which matches no tab, so the bar stays
            // as it is.
            int tabId = data.getIntExtra(SELECTED_TAB_ID, 0);
            if (tabId == R.id.home) {
                bottomBar.selectTabAtPosition(0);
            } else if (tabId == R.id.categories) {
                bottomBar.selectTabAtPosition(1);
            } else if (tabId == R.id.favorite) {
                bottomBar.selectTabAtPosition(2);
            } else if (tabId == R.id.more) {
                bottomBar.selectTabAtPosition(3);
            }
        }
    }
}
