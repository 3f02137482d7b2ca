/*
 * Builds the categories tab. It loads or hides the banner, then fetches the subcategories for the
 * current app flavor in the background while a progress dialog shows. When the answer arrives, the
 * list gets a CategoriesAdapter, or a toast shows the error. Text typed into the search view goes
 * to that adapter's filter. Views are bound in onCreateView and unbound in onDestroyView, and the
 * fetch callback relies on that to detect a destroyed view.
 */
package com.sollatec.mehandi.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.sollatec.mehandi.R;
import com.sollatec.mehandi.adapter.CategoriesAdapter;
import com.sollatec.mehandi.apicall.GetAllSubCategory;
import com.sollatec.mehandi.apifiles.BaseServiceable;
import com.sollatec.mehandi.apifiles.DesignAppHelper;
import com.sollatec.mehandi.common.DesignAppService;

public class CategoriesFragment extends BaseFragment {
    Unbinder unbinder;
    CategoriesAdapter categoriesAdapter;
    @BindView(R.id.frag)
    FrameLayout frag;
    @BindView(R.id.srchHint)
    TextView srchHint;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.relSearch)
    RelativeLayout relSearch;
    @BindView(R.id.lstcategories)
    ListView lstcategories;
    @BindView(R.id.relheader)
    RelativeLayout relheader;
    private AdView mAdView;
    InterstitialAd mInterstitialAd;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.categories_fragment, null);
        unbinder = ButterKnife.bind(this, rootView);
        mAdView = (AdView) rootView.findViewById(R.id.adView);
        // With ads blocked, the banner is set to GONE rather than loaded, so it takes no space in
        // the layout.
        if (!DesignAppService.isAdsBlocked(getActivity())) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else {
            mAdView.setVisibility(View.GONE);
        }
        // Lets the expanded search view grow to the full width of its parent instead of its
        // default maximum.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // The completion callback below dismisses this dialog on both a valid and a failed
        // response.
        showDialog();
        GetAllSubCategory getAllSubCategory = new GetAllSubCategory(getActivity());
        // Each flavor maps to a fixed category id; for example, BLOUSE_APP sends "2". A flavor not
        // listed leaves the id unset.
        if (DesignAppHelper.getAppFlavor() == DesignAppHelper.APP_FLAVOR.MEHNDI_APP) {
            getAllSubCategory.setCategoryId("1");
        } else if (DesignAppHelper.getAppFlavor() == DesignAppHelper.APP_FLAVOR.BLOUSE_APP) {
            getAllSubCategory.setCategoryId("2");
        } else if (DesignAppHelper.getAppFlavor() == DesignAppHelper.APP_FLAVOR.HAIR_APP) {
            getAllSubCategory.setCategoryId("3");
        } else if (DesignAppHelper.getAppFlavor() == DesignAppHelper.APP_FLAVOR.TATOO_APP) {
            getAllSubCategory.setCategoryId("4");
        }
        // runAsync returns at once, and onComplete runs later, possibly after onDestroyView has
        // cleared the bound views.
        getAllSubCategory.runAsync(new BaseServiceable.OnApiFinishListener<GetAllSubCategory>() {
            @Override
            public void onComplete(GetAllSubCategory getAllSubCategory) {
                dismissDialog();
                // The user left the tab before the answer came: its views are unbound.
                if (lstcategories == null) {
                    return;
                }
                // On failure the list keeps whatever adapter it already had, and the toast shows
                // the request's own error message.
                if (getAllSubCategory.isValidResponse()) {
                    categoriesAdapter = new CategoriesAdapter(getActivity(), getAllSubCategory.getSubCategories());
                    lstcategories.setAdapter(categoriesAdapter);
                } else {
                    showToast(getAllSubCategory.getErrorMessage());
                }

            }
        });

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the search view, not only its icon, opens the keyboard and
                // expands the field.
                InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                im.showSoftInput(searchView, 0);
                searchView.setIconified(false);
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens on every keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // The adapter exists only after the categories have loaded
                if (categoriesAdapter != null) {
                    categoriesAdapter.filter(s);
                }
                return false;
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields back to null; this is what lets a late callback see lstcategories
        // as null and stop.
        unbinder.unbind();
    }
}
