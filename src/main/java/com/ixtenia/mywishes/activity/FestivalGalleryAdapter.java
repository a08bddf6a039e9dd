/*
 * Feeds the festival category gallery with endless, repeating rows. Each row shows one category
 * icon and name in bold yellow serif text. Rows are inflated once and then reused through a
 * ToolbarRowHolder stored as the view's tag.
 */
package com.ixtenia.mywishes.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.mywishes.R;

class FestivalGalleryAdapter extends BaseAdapter {
    private Context context;
    LayoutInflater inflater;
    ToolbarRowHolder holder;
    final FestivalMainActivity activity;

    public FestivalGalleryAdapter(FestivalMainActivity festivalMainActivity, Context context) {
        activity = festivalMainActivity;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Reporting Integer.MAX_VALUE makes the gallery scroll as if it had no end; getView wraps
        // each position back into the category arrays.
        return Integer.MAX_VALUE;

    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        inflater = LayoutInflater.from(context);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.toolbar_row, null);
            holder = new ToolbarRowHolder(activity);
            holder.icon = (ImageView) convertView.findViewById(R.id.bar_img);
            holder.title = (TextView) convertView.findViewById(R.id.bar_title);
            convertView.setTag(holder);
        } else {

            holder = (ToolbarRowHolder) convertView.getTag();
        }
        // Position is reduced modulo the icon count: with 6 icons, position 7 shows icon 1 and
        // name 1. typeNames must be at least as long as typeIcons for this index to hold.
        holder.icon.setImageResource(activity.typeIcons[position % activity.typeIcons.length]);

        holder.title.setText(activity.typeNames[position % activity.typeIcons.length]);
        holder.title.setTextSize(14.0f);
        holder.title.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
        holder.title.setTextColor(Color.YELLOW);
        return convertView;
    }

}
