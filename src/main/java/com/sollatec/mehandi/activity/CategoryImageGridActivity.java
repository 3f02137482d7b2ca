/*
 * Shows the images of one subcategory in a grid, with the subcategory name as the header and an
 * AdMob banner unless ads are blocked. The subcategory arrives as a JSON string extra; if it is
 * missing or malformed, the screen finishes at once. Images load through an asynchronous
 * GetAllImages call behind a progress dialog, and the result fills an AllHomeImageAdapter. A tab
 * tap, or a RESULT_OK from a child screen, ends this screen with RESULT_OK so the caller can
 * switch tabs.
 */
package com.sollatec.mehandi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabSelectListener;
import com.sollatec.mehandi.R;
import com.sollatec.mehandi.adapter.AllHomeImageAdapter;
import com.sollatec.mehandi.apicall.GetAllImages;
import com.sollatec.mehandi.apifiles.BaseServiceable;
import com.sollatec.mehandi.common.DesignAppService;
import com.sollatec.mehandi.content.SubCategory;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryImageGridActivity extends BaseActivity {
    @BindView(R.id.layBack)
    LinearLayout layBack;
    @BindView(R.id.relheader)
    RelativeLayout relheader;
    @BindView(R.id.categoryGridImage)
    GridView categoryGridImage;
    @BindView(R.id.txtHeader)
    TextView txtHeader;

    String subCategory_id="";
    SubCategory subCategory;

    private AdView mAdView;
    AllHomeImageAdapter allHomeImageAdapter;
    /**
     * Lets the tab listener ignore its first callback, so only a later selection closes this
     * screen.
     */
    boolean firstTimeStart=true;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_image_grid);
        ButterKnife.bind(this);

        BottomBar bottomBar = (BottomBar) findViewById(R.id.bottomBar);

        // begin of AdMob functionality.

        mAdView = (AdView) findViewById(R.id.adView);
        // When ads are blocked, the banner is hidden rather than left empty.
        if (!DesignAppService.isAdsBlocked(this)) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else {
            mAdView.setVisibility(View.GONE);
        }
        // end of AdMob functionality.

        bottomBar.selectTabAtPosition(1);

        bottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(@IdRes int tabId) {
                // The first selection after the listener is attached is swallowed. Every later one
                // returns the tab id; for example, tapping the favorite tab sends back
                // R.id.favorite and finishes.
                if(firstTimeStart){
                    firstTimeStart=false;
                }else{
                    setResult(Activity.RESULT_OK,new Intent().putExtra(SELECTED_TAB_ID,tabId));
                    finish();
                }
            }
        });

        try {
            // Missing extras, or a string that is not valid JSON, end the screen before the header
            // or grid is set, hence the early return.
            subCategory=new SubCategory(new JSONObject(getIntent().getExtras().getString(SUBCATEGORY_OBJECT)));
        } catch (JSONException | NullPointerException e) {
            finish();
            return;
        }
        txtHeader.setText(subCategory.getSubcategory_name());
        subCategory_id=getIntent().getStringExtra(SUBCATEOGRY_ID);
        getAllImageApiCall();
    }



    /**
     * Shows the loading dialog before the request, and the callback dismisses it whatever the
     * response. It then either fills the grid or shows the returned error message as a toast.
     */
    private void getAllImageApiCall(){
        showDialog();
        GetAllImages getAllImages=new GetAllImages(this);
        getAllImages.setSubCategory(subCategory.getSubcategory_id()).runAsync(new BaseServiceable.OnApiFinishListener<GetAllImages>() {
            @Override
            public void onComplete(GetAllImages getAllImages) {
                dismissDialog();
                if(getAllImages.isValidResponse()){
                    allHomeImageAdapter =new AllHomeImageAdapter(CategoryImageGridActivity.this, getAllImages.getAllHomeImage());
                    // Passes 1, the same position preselected on this screen's bottom bar.
                    allHomeImageAdapter.setSelectedBottomTabPosition(1);
                    categoryGridImage.setAdapter(allHomeImageAdapter);
                }else{
                    showToast(getAllImages.getErrorMessage());
                }
            }
        });
    }


    @OnClick(R.id.layBack)
    public void layBack() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relays a RESULT_OK from a screen opened here, with its data unchanged, and then closes.
        // This way a tab choice made deeper reaches the screen that opened this one.
        if(resultCode==Activity.RESULT_OK){
            setResult(Activity.RESULT_OK,data);
            finish();
        }
    }
}
