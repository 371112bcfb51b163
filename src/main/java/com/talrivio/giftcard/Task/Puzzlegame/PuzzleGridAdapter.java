/*
 * Feeds the puzzle picker's grid: the picture names under assets/img are listed once in the
 * constructor, and each cell decodes its picture from that folder by position.
 */
package com.talrivio.giftcard.Task.Puzzlegame;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * One grid cell per picture in assets/img, in the order of the asset list, so the position the
 * picker reads names the picture shown in that cell.
 */
public class PuzzleGridAdapter extends BaseAdapter {
    public final Context context;
    public String[] assetNames;

    public PuzzleGridAdapter(Context context) {
        this.context = context;
        try {
            // A listing error leaves an empty array, so getCount returns 0 and the grid shows no
            // cells instead of failing.
            assetNames = context.getAssets().list("img");
        } catch (IOException e) {
            assetNames = new String[0];
        }
    }

    @Override
    public int getCount() {
        return assetNames.length;
    }

    @Override
    public Object getItem(int position) {
        return assetNames[position];
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, because the name list does not change after construction.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // Only a new view gets its size, crop and padding; a recycled view keeps them and just
        // takes the new picture.
        if (convertView == null) {
            imageView = new ImageView(context);
            // This is 150 dp in pixels: at a density of 2.0 it gives 300.
            int cellHeight = (int) (150 * context.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellHeight));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // These 8s are raw pixels and are not scaled by density.
            imageView.setPadding(8, 8, 8, 8);
        } else {
            imageView = (ImageView) convertView;
        }
        try {
            InputStream inputStream = context.getAssets().open("img/" + assetNames[position]);
            imageView.setImageBitmap(BitmapFactory.decodeStream(inputStream));
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageView;
    }
}
