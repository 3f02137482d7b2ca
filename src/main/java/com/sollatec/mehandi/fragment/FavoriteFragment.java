/*
 * Shows the favorites tab. It reads the saved favorites from DesignAppService and shows them in a
 * grid, or shows an empty-state panel whose message depends on the app flavor. Unless ads are
 * blocked, it loads a banner and an interstitial, and the interstitial appears as soon as it has
 * loaded. All of this runs in onCreateView, so the grid reflects the favorites as they were when
 * the view was created.
 */
package com.sollatec.mehandi.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.sollatec.mehandi.R;
import com.sollatec.mehandi.adapter.AllHomeImageAdapter;
import com.sollatec.mehandi.apifiles.DesignAppHelper;
import com.sollatec.mehandi.common.DesignAppService;
import com.sollatec.mehandi.content.AllHomeImage;

import java.util.ArrayList;

public class FavoriteFragment extends BaseFragment {
    Unbinder unbinder;
    SharedPreferences sharedPreference;
    @BindView(R.id.gridFavorite)
    GridView gridFavorite;
    @BindView(R.id.layNoFav)
    LinearLayout layNoFav;
    TextView txtNoFav;
    Activity activity;
    ArrayList<AllHomeImage> allHomeFav;
    AllHomeImageAdapter favoriteImageAdapter;
    public static final String ARG_ITEM_ID = "favorite_list";
    private AdView mAdView;
    InterstitialAd mInterstitialAd;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.favorite_fragment, null);
        unbinder = ButterKnife.bind(this, rootView);
        txtNoFav = (TextView) rootView.findViewById(R.id.txtNoFav);
        mAdView = (AdView) rootView.findViewById(R.id.adView);
        if (!DesignAppService.isAdsBlocked(getActivity())) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // The interstitial is created only when ads are allowed. Otherwise mInterstitialAd
            // stays null, and showInterstitial is reached only through the listener set below.
            mInterstitialAd = new InterstitialAd(getActivity());
            // Picks the interstitial ad unit for the current flavor; a flavor not listed leaves
            // the unit unset.
            if (DesignAppHelper.getAppFlavor() == DesignAppHelper.APP_FLAVOR.MEHNDI_APP) {
                mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
            } else if (DesignAppHelper.getAppFlavor() == DesignAppHelper.APP_FLAVOR.BLOUSE_APP) {
                mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
            } else if (DesignAppHelper.getAppFlavor() == DesignAppHelper.APP_FLAVOR.HAIR_APP) {
                mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000003");
            } else if (DesignAppHelper.getAppFlavor() == DesignAppHelper.APP_FLAVOR.TATOO_APP) {
                mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000004");
            }
            // One AdRequest serves both the banner and the interstitial.
            mInterstitialAd.loadAd(adRequest);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Shows the ad the moment it finishes loading, over whatever screen is visible
                    // at that time.
                    showInterstitial();
                }
            });
        } else {
            mAdView.setVisibility(View.GONE);
        }
        // May return null. That case only shows a toast and leaves both the grid and the empty
        // panel as the layout declares them.
        allHomeFav = DesignAppService.getFavorites(getActivity());
        if (DesignAppHelper.getAppFlavor() == DesignAppHelper.APP_FLAVOR.MEHNDI_APP) {
            txtNoFav.setText("Stay your favorite mehndi designs");
        } else if (DesignAppHelper.getAppFlavor() == DesignAppHelper.APP_FLAVOR.TATOO_APP) {
            txtNoFav.setText("Stay your favourite tattoo designs");
        } else if (DesignAppHelper.getAppFlavor() == DesignAppHelper.APP_FLAVOR.HAIR_APP) {
            txtNoFav.setText("Stay your favourite hair designs");
        } else if (DesignAppHelper.getAppFlavor() == DesignAppHelper.APP_FLAVOR.BLOUSE_APP) {
            txtNoFav.setText("Stay your favourite blouse designs");
        }

        if (allHomeFav == null) {
            showToast("No Any Favorite Value");
        } else {
            // An empty list shows the flavor's message and hides the grid.
            if (allHomeFav.size() == 0) {
                layNoFav.setVisibility(View.VISIBLE);
                gridFavorite.setVisibility(View.GONE);
            }
            if (allHomeFav.size() > 0) {
                // Without an attached activity no adapter is built, and both views keep their
                // layout visibility.
                if (getActivity() != null) {
                    layNoFav.setVisibility(View.GONE);
                    gridFavorite.setVisibility(View.VISIBLE);
                    favoriteImageAdapter = new AllHomeImageAdapter(getActivity(), allHomeFav);
                    // Marks the grid as belonging to bottom tab 2; HomeFragment passes 0 to the
                    // same adapter class.
                    favoriteImageAdapter.setSelectedBottomTabPosition(2);
                    gridFavorite.setAdapter(favoriteImageAdapter);
                }
            }


        }
        return rootView;
    }

    private void showInterstitial() {
        // The isLoaded check means show is never called before loading has finished.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields when the view goes away; a new view binds them again in
        // onCreateView.
        unbinder.unbind();
    }
}
