/*
 * List adapter that shows the favourite images, one cell per AllHomeImage, using the same cell
 * layout as the home grid. getView reuses recycled rows through a tagged ViewHolder. It loads the
 * full display image through the Universal Image Loader, falling back to the app logo. No click
 * handling is attached here.
 */
package com.sollatec.mehandi.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.sollatec.mehandi.R;
import com.sollatec.mehandi.content.AllHomeImage;

import java.util.ArrayList;

public class FavoriteImageAdapter extends BaseAdapter {

    Activity activity;
    ArrayList<AllHomeImage> allHomeFav;

    public FavoriteImageAdapter(Activity activity, ArrayList<AllHomeImage> allHomeFav) {
        this.activity = activity;
        this.allHomeFav = allHomeFav;
    }

    @Override
    public int getCount() {
        return allHomeFav.size();
    }

    @Override
    public AllHomeImage getItem(int position) {
        return allHomeFav.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final AllHomeImage currAllImage = getItem(position);
        // A recycled row carries its ViewHolder as its tag, so inflation and view lookup run only
        // for new rows.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.cell_image_home, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (!currAllImage.getDisplay_image().isEmpty()) {

            // The singleton is given a default configuration on every bind. The full display image
            // is requested here, where the home adapters request the thumbnail.
            ImageLoader imageloader = ImageLoader.getInstance();
            imageloader.init(ImageLoaderConfiguration.createDefault(activity));
            imageloader.displayImage(currAllImage.getDisplay_image(), holder.imgHomeImage);

        } else {
            // The logo is set explicitly so a reused row does not keep the previous favourite's
            // image.
            holder.imgHomeImage.setImageResource(R.drawable.app_logo);
        }
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.imgHomeImage)
        ImageView imgHomeImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
