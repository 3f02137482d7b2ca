/*
 * Grid or list adapter that shows one image cell per AllHomeImage and opens the detail screen when
 * a cell is tapped. getView reuses recycled row views through a tagged ViewHolder, then loads the
 * thumbnail with Picasso or falls back to the app logo. Each row stores its position as a view
 * tag, and the click listener reads that tag to tell the detail activity which item was chosen.
 * The bottom tab position set through the setter travels with the same intent, and the result
 * comes back through the hosting activity.
 */
package com.sollatec.mehandi.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.sollatec.mehandi.R;
import com.sollatec.mehandi.activity.ImageDetailActivity;
import com.sollatec.mehandi.common.ICommonValue;
import com.sollatec.mehandi.content.AllHomeImage;

import java.util.ArrayList;

import org.json.JSONArray;

public class AllHomeImageAdapter extends BaseAdapter implements ICommonValue {
    Activity activity;
    ArrayList<AllHomeImage> allHomeImages;
    /**
     * Read only when a cell is clicked, so a later setter call also applies to rows that are
     * already on screen.
     */
    int selectedBottomTabPosition;

    public void setSelectedBottomTabPosition(int selectedBottomTabPosition) {
        this.selectedBottomTabPosition = selectedBottomTabPosition;
    }

    public AllHomeImageAdapter(Activity activity, ArrayList<AllHomeImage> allHomeImage) {
        this.activity = activity;
        allHomeImages = allHomeImage;
    }

    @Override
    public int getCount() {
        return allHomeImages.size();
    }

    @Override
    public AllHomeImage getItem(int position) {
        return allHomeImages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the adapter offers no stable ids.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        final AllHomeImage currAllImage = getItem(position);
        // A recycled row already carries its ViewHolder as the default tag, so inflation and
        // binding happen only for a fresh view.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.cell_image_home, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The emptiness check is on the display image, while the thumbnail URL is what gets
        // loaded. The else branch sets the logo directly so a recycled row does not keep the
        // previous item's picture.
        if (!currAllImage.getDisplay_image().isEmpty()) {
            Picasso.with(activity).load(currAllImage.getThumbnail()).placeholder(R.drawable.app_logo).into(holder.imgHomeImage);
        } else {
            holder.imgHomeImage.setImageResource(R.drawable.app_logo);
        }

        // The position goes under the app_name key, apart from the holder tag, and is rewritten on
        // every bind. A view first shown at position 2 and later reused for position 9 therefore
        // reports 9 when tapped.
        convertView.setTag(R.string.app_name, position);

        // A new listener replaces the old one on each bind. Reading the position from the clicked
        // view keeps it in step with recycling.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < allHomeImages.size(); i++) {
                    array.put(allHomeImages.get(i).getJsonObject());
                }

                int position = (int) v.getTag(R.string.app_name);
                Intent in = new Intent(activity, ImageDetailActivity.class);
                in.putExtra(SELECTED_POSITION, position);
                in.putExtra(SELECTED_BOTTOM_POSITION, selectedBottomTabPosition);
                // The detail screen receives the list through this static setter and indexes it
                // with SELECTED_POSITION.
                ImageDetailActivity.setAllHomeImages(allHomeImages);

                // The result for REQUEST_IMAGE_DETAIL comes back to this activity's onActivityResult.
                activity.startActivityForResult(in, REQUEST_IMAGE_DETAIL);
            }
        });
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
