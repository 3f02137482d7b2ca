/*
 * RecyclerView adapter that shows one image cell per AllHomeImage and opens the detail screen for
 * the tapped image. onCreateViewHolder inflates the shared cell layout. onBindViewHolder loads the
 * thumbnail through the Universal Image Loader singleton, or shows the app logo when there is no
 * display image. The click listener sends that single item's display image, its JSON text and its
 * numeric size to ImageDetailActivity.
 */
package com.sollatec.mehandi.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.sollatec.mehandi.R;
import com.sollatec.mehandi.activity.ImageDetailActivity;
import com.sollatec.mehandi.common.ICommonValue;
import com.sollatec.mehandi.content.AllHomeImage;

import java.util.ArrayList;

public class AllHomeImageRecyclerAdapter extends RecyclerView.Adapter<AllHomeImageRecyclerAdapter.ViewHolder>
        implements ICommonValue {

    Context activity;
    ArrayList<AllHomeImage> allHomeImages;

    public AllHomeImageRecyclerAdapter(Activity activity, ArrayList<AllHomeImage> allHomeImage) {
        this.activity = activity;
        allHomeImages = allHomeImage;
    }

    @Override
    public AllHomeImageRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView calls this only when no recycled holder is free, so inflation happens once
        // per holder rather than once per item.
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.cell_image_home, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(AllHomeImageRecyclerAdapter.ViewHolder holder, int position) {

        final AllHomeImage currAllImage = allHomeImages.get(position);
        if (!currAllImage.getDisplay_image().isEmpty()) {

            // The singleton is given a default configuration on every bind before displayImage is
            // called.
            ImageLoader imageloader = ImageLoader.getInstance();
            imageloader.init(ImageLoaderConfiguration.createDefault(activity));
            imageloader.displayImage(currAllImage.getThumbnail(), holder.imgHomeImage);

        } else {
            // The logo is set explicitly so a reused holder does not show the image of the item it
            // was bound to before.
            holder.imgHomeImage.setImageResource(R.drawable.app_logo);
        }

        // The listener captures this bind's item, and each rebind replaces it, so a tap always
        // opens the item currently shown.
        holder.imgHomeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(activity, ImageDetailActivity.class);
                in.putExtra(DISPLAY_IMAGE, currAllImage.getDisplay_image());
                in.putExtra(ALL_IMAGE_OBJECT, currAllImage.getJsonObject().toString());
                // Height and width are parsed from strings. A non-numeric or empty value throws
                // NumberFormatException before the activity starts.
                in.putExtra(IMAGE_HEIGHT, Integer.parseInt(currAllImage.getHeight()));
                in.putExtra(IMAGE_WIDTH, Integer.parseInt(currAllImage.getWidth()));
                // A plain start rather than startActivityForResult, so no result comes back to the
                // caller.
                activity.startActivity(in);

            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public int getItemCount() {
        return allHomeImages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgHomeImage)
        ImageView imgHomeImage;

        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
