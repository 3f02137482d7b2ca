/*
 * Keeps the caller's list as the filter source and a copy as the rows shown, which filter empties
 * and refills from the source. getView fills a row from the shown list and gives it a click
 * listener that sends the subcategory as JSON text, plus its id, to CategoryImageGridActivity.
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
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.sollatec.mehandi.R;
import com.sollatec.mehandi.activity.CategoryImageGridActivity;
import com.sollatec.mehandi.common.ICommonValue;
import com.sollatec.mehandi.content.SubCategory;

import java.util.ArrayList;

/**
 * Lists subcategories by name and image. filter keeps those whose name contains the text. Tapping a
 * row opens its image grid for a result, so a tab picked there reaches the host activity.
 */
public class CategoriesAdapter extends BaseAdapter implements ICommonValue {
    Activity activity;
    /**
     * The caller's list itself, not copied, so later changes to it appear at the next filter.
     */
    ArrayList<SubCategory> allSubCategories;
    ArrayList<SubCategory> subCategories;

    public CategoriesAdapter(Activity activity, ArrayList<SubCategory> subCategories) {
        this.activity = activity;
        allSubCategories = subCategories;
        // A separate copy, so the clear in filter never empties the source.
        this.subCategories = new ArrayList<>(subCategories);
    }

    /**
     * Case is ignored; empty text keeps every subcategory.
     */
    public void filter(String text) {
        // For example, with Dragon, Tribal and Flowers and the text TRI, both sides are lowercased
        // and only tribal contains tri, so one row remains.
        subCategories.clear();
        for (SubCategory subCategory : allSubCategories) {
            if (subCategory.getSubcategory_name().toLowerCase().contains(text.toLowerCase())) {
                subCategories.add(subCategory);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return subCategories.size();
    }

    @Override
    public SubCategory getItem(int position) {
        return subCategories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only a fresh one is inflated.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.cell_category, parent, false);
        }
        final SubCategory subCategory = getItem(position);
        ((TextView) convertView.findViewById(R.id.txtCategoryName)).setText(subCategory.getSubcategory_name());
        ImageView imgCategory = (ImageView) convertView.findViewById(R.id.imgCategory);
        if (!subCategory.getSubcategory_image().isEmpty()) {
            Picasso.with(activity).load(subCategory.getSubcategory_image()).placeholder(R.drawable.app_logo).into(imgCategory);
        } else {
            imgCategory.setImageResource(R.drawable.app_logo);
        }

        // The listener is replaced on every bind, so a recycled row opens the subcategory it now
        // shows, not the one it first held.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(activity, CategoryImageGridActivity.class);
                in.putExtra(SUBCATEGORY_OBJECT, subCategory.getJsonObject().toString());
                in.putExtra(SUBCATEOGRY_ID, subCategory.getSubcategory_id());
                // Started from the host activity with REQUEST_IMAGE_DETAIL, so the result comes
                // back to that activity's onActivityResult.
                activity.startActivityForResult(in, REQUEST_IMAGE_DETAIL);
            }
        });
        return convertView;
    }
}
