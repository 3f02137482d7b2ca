/*
 * onCreate chooses the image list, builds the pager over it and keeps the header in step with the
 * shown page through showCurrentImage, which is called once directly and again on each page
 * change. The favourite, download and share handlers all reach the shown image through
 * getCurrentImage. Favourite state is not held here; it is read from DesignAppService whenever the
 * header refreshes or the star is tapped.
 */
package com.sollatec.mehandi.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabSelectListener;
import com.squareup.picasso.Picasso;
import com.sollatec.mehandi.R;
import com.sollatec.mehandi.common.DesignAppService;
import com.sollatec.mehandi.content.AllHomeImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pages through the images handed over with setAllHomeImages from "selected_position", or shows the
 * one image of an "all_image_object" extra. The header offers favourite, download and share for the
 * current image. Picking another tab closes it with RESULT_OK and "selected_tab_id".
 */
public class ImageDetailActivity extends BaseActivity {
    @BindView(R.id.layBack)
    LinearLayout layBack;
    @BindView(R.id.imgDownload)
    ImageView imgDownload;
    @BindView(R.id.imgFav)
    ImageView imgFav;
    @BindView(R.id.imgShare)
    ImageView imgShare;
    @BindView(R.id.relheader)
    RelativeLayout relheader;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.txtHeaderTitle)
    TextView txtHeaderTitle;

    /**
     * Shared by every instance and read only in onCreate, so setAllHomeImages must run before the
     * screen starts whenever no single-image extra is sent; showCurrentImage reads the start page
     * at once and needs at least one item.
     */
    static ArrayList<AllHomeImage> allHomeImages = new ArrayList<>();
    /**
     * Either the shared list itself, not a copy, or a new one-item list built from the extra; the
     * pager adapter and every header action index into it.
     */
    ArrayList<AllHomeImage> images;
    /**
     * The first tab callback reports the tab the screen started on and is ignored.
     */
    boolean firstTimeStart = true;

    public static void setAllHomeImages(ArrayList<AllHomeImage> allHomeImages) {
        ImageDetailActivity.allHomeImages = allHomeImages;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_detail);
        ButterKnife.bind(this);

        images = allHomeImages;
        if (getIntent().hasExtra(ALL_IMAGE_OBJECT)) {
            images = new ArrayList<>();
            try {
                images.add(new AllHomeImage(new JSONObject(getIntent().getStringExtra(ALL_IMAGE_OBJECT))));
            } catch (JSONException e) {
                // A malformed extra closes the screen before the pager or tab bar is set up, and
                // the return keeps the lines below from running on a half-built screen.
                finish();
                return;
            }
        }
        pager.setAdapter(new ImagePagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCurrentImage();
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra(SELECTED_POSITION, 0));
        // The direct call fills the header for the start page, because selecting the page already
        // shown, as with the default position 0, reports no page change.
        showCurrentImage();

        BottomBar bottomBar = (BottomBar) findViewById(R.id.bottomBar);
        bottomBar.selectTabAtPosition(getIntent().getIntExtra(SELECTED_BOTTOM_POSITION, 0));
        bottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(@IdRes int tabId) {
                if (firstTimeStart) {
                    firstTimeStart = false;
                } else {
                    // The caller receives the picked tab id in its result; leaving through layBack
                    // finishes with no result set.
                    setResult(Activity.RESULT_OK, new Intent().putExtra(SELECTED_TAB_ID, tabId));
                    finish();
                }
            }
        });
    }

    AllHomeImage getCurrentImage() {
        return images.get(pager.getCurrentItem());
    }

    private void showCurrentImage() {
        AllHomeImage image = getCurrentImage();
        txtHeaderTitle.setText(image.getImage_name());
        imgFav.setSelected(isFavorite(image));
    }

    /**
     * Rereads the stored favourites on each call and matches by image id as text, so two objects
     * with the same id count as one favourite.
     */
    private boolean isFavorite(AllHomeImage image) {
        for (AllHomeImage favorite : DesignAppService.getFavorites(this)) {
            if (favorite.getImage_id().contentEquals(image.getImage_id())) {
                return true;
            }
        }
        return false;
    }

    @OnClick(R.id.layBack)
    public void layBack() {
        finish();
    }

    @OnClick(R.id.imgFav)
    public void imgFav() {
        AllHomeImage image = getCurrentImage();
        // Toggles from the stored state: an image not yet saved is added and the star becomes
        // selected, a saved one is removed and the star cleared. The star is set from the flipped
        // value rather than reread.
        boolean favorite = isFavorite(image);
        if (favorite) {
            DesignAppService.removeFavorite(this, image);
        } else {
            DesignAppService.addFavorite(this, image);
        }
        imgFav.setSelected(!favorite);
    }

    /**
     * Saves the bytes that the display_image link serves in the app's pictures folder, off the main
     * thread, and tells the user where.
     */
    @OnClick(R.id.imgDownload)
    public void imgDownload() {
        final AllHomeImage image = getCurrentImage();
        // The name joins the image id and the link's last path segment, so id 12 with a link
        // ending in /design.png gives 12_design.png; saving the same image again writes over that
        // file.
        final File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                image.getImage_id() + "_" + Uri.parse(image.getDisplay_image()).getLastPathSegment());
        // Opening the URL and reading from it block, and Android forbids network access on the
        // main thread, so the copy runs on its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(image.getDisplay_image()).openStream();
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8192-byte chunks until read returns -1 at end of stream;
                    // try-with-resources closes both streams whether the copy ends or throws.
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, read);
                    }
                    showToast("Saved to " + file.getAbsolutePath());
                } catch (IOException e) {
                    showToast("Download failed: " + e.getMessage());
                }
            }
        }).start();
    }

    @OnClick(R.id.imgShare)
    public void imgShare() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, getCurrentImage().getDisplay_image());
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    /**
     * Creates one ImageView per page when the pager asks for it and returns that view as the page
     * key, so isViewFromObject is an identity check and destroyItem removes the same view.
     */
    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImageDetailActivity.this);
            AllHomeImage image = images.get(position);
            // An empty link shows the app logo directly, since Picasso rejects an empty path.
            if (!image.getDisplay_image().isEmpty()) {
                Picasso.with(ImageDetailActivity.this).load(image.getDisplay_image()).placeholder(R.drawable.app_logo).into(imageView);
            } else {
                imageView.setImageResource(R.drawable.app_logo);
            }
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
