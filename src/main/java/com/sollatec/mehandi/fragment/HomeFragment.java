/*
 * Runs the home tab. It fetches all home images for the current flavor in the background and shows
 * them in a grid, and the refresh icon repeats the same fetch. Each fetch opens a progress dialog,
 * which the callback closes before it either fills the grid with a new AllHomeImageAdapter or
 * shows the error as a toast. Unless ads are blocked, a banner loads and an interstitial is shown
 * as soon as it loads.
 */
package com.sollatec.mehandi.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.sollatec.mehandi.R;
import com.sollatec.mehandi.adapter.AllHomeImageAdapter;
import com.sollatec.mehandi.apicall.GetAllHomeImage;
import com.sollatec.mehandi.apifiles.BaseServiceable;
import com.sollatec.mehandi.apifiles.DesignAppHelper;
import com.sollatec.mehandi.common.DesignAppService;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.relheader)
    RelativeLayout relheader;
    @BindView(R.id.txtHome)
    TextView txtHome;
    @BindView(R.id.imgRefreash)
    ImageView imgRefreash;
    Unbinder unbinder;
    AllHomeImageAdapter allHomeImageAdapter;
    private AdView mAdView;
    InterstitialAd mInterstitialAd;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.home_fragment, null);
        unbinder = ButterKnife.bind(this, rootView);
        mAdView = (AdView) rootView.findViewById(R.id.adView);
        if (!DesignAppService.isAdsBlocked(getActivity())) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // The interstitial exists only on this branch, so with ads blocked mInterstitialAd
            // stays null and showInterstitial is never reached.
            mInterstitialAd = new InterstitialAd(getActivity());
            if (DesignAppHelper.getAppFlavor() == DesignAppHelper.APP_FLAVOR.MEHNDI_APP) {
                mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
            } else if (DesignAppHelper.getAppFlavor() == DesignAppHelper.APP_FLAVOR.BLOUSE_APP) {
                mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
            } else if (DesignAppHelper.getAppFlavor() == DesignAppHelper.APP_FLAVOR.HAIR_APP) {
                mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000003");
            } else if (DesignAppHelper.getAppFlavor() == DesignAppHelper.APP_FLAVOR.TATOO_APP) {
                mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000004");
            }

            // The listener is set after loadAd; it shows the ad as soon as the load completes.
            mInterstitialAd.loadAd(adRequest);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showInterstitial();
                }
            });
        } else {
            mAdView.setVisibility(View.GONE);
        }

        // The first load happens with the view; every later load comes from RefreshCall.
        getAllHomeImageApiCall();

        return rootView;
    }

    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Each tap on the refresh icon starts a new request and a new dialog, even if one is still
     * running. The first callback to arrive dismisses all of them through dismissDialog.
     */
    @OnClick(R.id.imgRefreash)
    public void RefreshCall() {
        getAllHomeImageApiCall();
    }

    private void getAllHomeImageApiCall() {
        showDialog();
        GetAllHomeImage getAllHomeImage = new GetAllHomeImage(getActivity());
        // Category ids per flavor are the same as on the categories tab: MEHNDI_APP 1, BLOUSE_APP
        // 2, HAIR_APP 3, TATOO_APP 4. Any other flavor sends none.
        if (DesignAppHelper.getAppFlavor() == DesignAppHelper.APP_FLAVOR.MEHNDI_APP) {
            getAllHomeImage.setCategoryId("1");
        } else if (DesignAppHelper.getAppFlavor() == DesignAppHelper.APP_FLAVOR.BLOUSE_APP) {
            getAllHomeImage.setCategoryId("2");
        } else if (DesignAppHelper.getAppFlavor() == DesignAppHelper.APP_FLAVOR.HAIR_APP) {
            getAllHomeImage.setCategoryId("3");
        } else if (DesignAppHelper.getAppFlavor() == DesignAppHelper.APP_FLAVOR.TATOO_APP) {
            getAllHomeImage.setCategoryId("4");
        }
        getAllHomeImage.runAsync(new BaseServiceable.OnApiFinishListener<GetAllHomeImage>() {
            @Override
            public void onComplete(GetAllHomeImage getAllHomeImage) {
                dismissDialog();
                // The user left the tab before the answer came: its views are unbound.
                if (gridView == null) {
                    return;
                }
                if (getAllHomeImage.isValidResponse()) {
                    // Each successful fetch replaces the adapter, so after a refresh the grid
                    // shows only the latest result.
                    allHomeImageAdapter = new AllHomeImageAdapter(getActivity(), getAllHomeImage.getAllHomeImage());
                    allHomeImageAdapter.setSelectedBottomTabPosition(0);
                    gridView.setAdapter(allHomeImageAdapter);


                } else {

                    // On failure the grid keeps the images from the previous successful fetch, if
                    // there was one.
                    showToast(getAllHomeImage.getErrorMessage());
                }

            }
        });   }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields to null, which is what the gridView check in the fetch callback
        // detects.
        unbinder.unbind();
    }


}
