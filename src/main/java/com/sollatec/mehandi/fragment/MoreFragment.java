/*
 * Holds the More tab. Its rows open the website, the about page or the terms in WebViewActivity,
 * start a feedback email, open the store page, or share the app, and each row picks its target
 * from the app flavor. Long-pressing three of the rows in a set order builds a key string, and a
 * matching key calls DesignAppService.blockAds. The banner follows the same ads-blocked check as
 * the other tabs.
 */
package com.sollatec.mehandi.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.sollatec.mehandi.R;
import com.sollatec.mehandi.activity.WebViewActivity;
import com.sollatec.mehandi.apifiles.DesignAppHelper;
import com.sollatec.mehandi.common.DesignAppService;

public class MoreFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.tvfav)
    TextView tvfav;
    @BindView(R.id.layFav)
    LinearLayout layFav;
    @BindView(R.id.layWebsite)
    LinearLayout layWebsite;
    @BindView(R.id.layAboutUs)
    LinearLayout layAboutUs;
    @BindView(R.id.layTermsOfService)
    LinearLayout layTermsOfService;
    @BindView(R.id.trEmailus)
    LinearLayout trEmailus;
    @BindView(R.id.trRateUs)
    LinearLayout trRateUs;
    @BindView(R.id.trShareApp)
    LinearLayout trShareApp;
    @BindView(R.id.tvWebSite)
    TextView tvWebSite;
    @BindView(R.id.tvAboutUs)
    TextView tvAboutUs;
    @BindView(R.id.tvTermsOfService)
    TextView tvTermsOfService;
    @BindView(R.id.tvEmailus)
    TextView tvEmailus;
    @BindView(R.id.tvRateUs)
    TextView tvRateUs;
    @BindView(R.id.tvShareApp)
    TextView tvShareApp;
    /**
     * Letters gathered from long presses. It starts empty for each new fragment instance, is never
     * cleared, and only grows.
     */
    String key = "";
    @BindView(R.id.textView)
    TextView textView;
    /**
     * Rebuilt by trEmailus before each use.
     */
    String uriText;
    private AdView mAdView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.more_fragment, null);
        unbinder = ButterKnife.bind(this, rootView);
        mAdView = (AdView) rootView.findViewById(R.id.adView);
        // Checked only when the view is created. blockAds called later on this tab does not hide a
        // banner that has already loaded.
        if (!DesignAppService.isAdsBlocked(getActivity())) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else {
            mAdView.setVisibility(View.GONE);
        }
        return rootView;
    }

    // Long-pressing About us, Website and Terms of service in that order turns ads off
    @OnLongClick({R.id.layWebsite, R.id.layAboutUs, R.id.layTermsOfService})
    boolean onLongPressed(View view) {

        // Website adds K, About us adds R and Terms adds J; for example, About us, Website, Terms
        // gives "RKJ".
        switch (view.getId()) {
            case R.id.layWebsite:
                key = key + "K";
                break;
            case R.id.layAboutUs:
                key = key + "R";
                break;
            case R.id.layTermsOfService:
                key = key + "J";
                break;
            default:
                break;
        }
        // The whole key must equal RKJ. If Website is long-pressed first and the sequence follows,
        // the key is KRKJ, which never matches for this instance, and every further press only
        // makes it longer.
        if (key.contentEquals("RKJ")) {
            showToast("Congrats!!");
            DesignAppService.blockAds(getActivity());
        }
        // Returning false leaves the long press unconsumed, so the row's click handler can still
        // open its page when the finger lifts.
        return false;
    }

    @OnClick(R.id.layWebsite)
    public void layWebsite() {
        Intent in = new Intent(getActivity(), WebViewActivity.class);
        // Only TATOO_APP uses its own site, and every other flavor shares the second address. URL
        // and TITLE are extra keys inherited through ICommonValue.
        if (DesignAppHelper.getAppFlavor() == DesignAppHelper.APP_FLAVOR.TATOO_APP) {
            in.putExtra(URL, "http://tattoo-site.example");
        } else {
            in.putExtra(URL, "http://www.design-studio.example/");
        }
        in.putExtra(TITLE, "Website");
        startActivity(in);
    }

    @OnClick(R.id.layAboutUs)
    public void layAboutUs() {
        Intent in = new Intent(getActivity(), WebViewActivity.class);
        if (DesignAppHelper.getAppFlavor() == DesignAppHelper.APP_FLAVOR.TATOO_APP) {
            in.putExtra(URL, " http://tattoo-site.example/about-us.php");
        } else {
            in.putExtra(URL, "http://www.design-studio.example/About-Design-Studio.php");
        }
        in.putExtra(TITLE, "About us");
        startActivity(in);
    }

    @OnClick(R.id.layTermsOfService)
    public void layTermsOfService() {
        Intent in = new Intent(getActivity(), WebViewActivity.class);
        if (DesignAppHelper.getAppFlavor() == DesignAppHelper.APP_FLAVOR.TATOO_APP) {
            in.putExtra(URL, " http://tattoo-site.example/app-terms.php");
        } else {
            in.putExtra(URL, "http://www.design-studio.example/app/tos.php");
        }
        in.putExtra(TITLE, "Term of Service");
        startActivity(in);
    }

    @OnClick(R.id.trEmailus)
    public void trEmailus() {
        // ACTION_SENDTO with a mailto: URI limits the choice to mail apps. The address, subject
        // and body are each passed through Uri.encode before joining, so the query stays valid.
        Intent send = new Intent(android.content.Intent.ACTION_SENDTO);
        if (DesignAppHelper.getAppFlavor() == DesignAppHelper.APP_FLAVOR.TATOO_APP) {
            uriText =
                    "mailto:" + Uri.encode("info@tattoo-site.example") +
                            "?subject=" + Uri.encode("Feedback") +
                            "&body=" + Uri.encode("Hi..");

        } else {
            uriText =
                    "mailto:" + Uri.encode("app@design-studio.example") +
                            "?subject=" + Uri.encode("Feedback") +
                            "&body=" + Uri.encode("Hi..");
        }

        Uri uri = Uri.parse(uriText);
        send.setData(uri);
        startActivity(Intent.createChooser(send, "Send mail..."));
    }

    @OnClick(R.id.trRateUs)
    public void trRateUs() {
        // Tries the market: scheme first. If no app handles it, startActivity throws
        // ActivityNotFoundException and the web store page for the same package opens instead.
        Uri uri = Uri.parse("market://details?id=" + getActivity().getApplicationContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen off the back stack once the user leaves it, and
        // NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getApplicationContext().getPackageName())));
        }
    }

    @OnClick(R.id.trShareApp)
    public void trShareApp() {
        // Each flavor shares its own plain-text message, sent straight as ACTION_SEND with no
        // chooser; a flavor not listed here shares nothing.
        if (DesignAppHelper.getAppFlavor() == DesignAppHelper.APP_FLAVOR.MEHNDI_APP) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Are you finding best mehndi design? Downalod our App now https://play.google.com/store/apps/details?id=com.sollatec.mehandi");
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        } else if (DesignAppHelper.getAppFlavor() == DesignAppHelper.APP_FLAVOR.BLOUSE_APP) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Are you finding best blouse design? Download our App now:  https://play.google.com/store/apps/details?id=com.sollatec.blouse");
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        } else if (DesignAppHelper.getAppFlavor() == DesignAppHelper.APP_FLAVOR.HAIR_APP) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Are you finding best hair design? Download our App now:  https://play.google.com/store/apps/details?id=com.sollatec.hair");
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        } else if (DesignAppHelper.getAppFlavor() == DesignAppHelper.APP_FLAVOR.TATOO_APP) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Download our app and get latest tattoo designs at http://bit.ly/2yfFFPV");
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound rows and texts; the click and long-click bindings are set up again on
        // the next onCreateView.
        unbinder.unbind();
    }
}
