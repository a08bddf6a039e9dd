/*
 * Lists festivals from maps with the keys festivalName, festivalDescription and festivalDate,
 * showing an icon for each and a marker on those falling this month or next. The first two
 * characters of a date string are its month, and the first four are its month and day. A
 * five-character date ending in 1 is compared against today's lunar date from LunarCalendar, and
 * any other date against the solar date. findNextFestivalIndex scans the list in order for the
 * first festival not yet past, so callers can scroll to it.
 */
package com.ixtenia.mywishes.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.mywishes.R;
import com.ixtenia.mywishes.utils.LunarCalendar;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FestivalAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    List<? extends Map<String, ?>> mData;

    public FestivalAdapter(Context context, List<? extends Map<String, ?>> datas) {
        inflater = LayoutInflater.from(context);
        mData = datas;
    }

    // 日期以农历标记（5位且以1结尾）时按农历月份比较
    private boolean isDueThisMonth(String match) {

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        long[] lunarDate = LunarCalendar.solarToLunar(year, month, day);
        // For a lunar date the current month is swapped for the lunar month, so both sides of the
        // comparison use the same calendar.
        if (match.length() == 5 && match.endsWith("1")) {
            year = (int) lunarDate[0];
            month = (int) lunarDate[1];
            day = (int) lunarDate[2];
        }
        // Example: in solar November a date "1205" gives 12, and 12 - 11 = 1, so it matches. In
        // December a date starting with "01" also matches, which wraps to January.
        int datemonth = Integer.valueOf(match.substring(0, 2));
        if (datemonth - month == 1 || datemonth - month == 0
                || month == 12 && match.startsWith("01")) {
            return true;
        }
        return false;
    }

    /**
     * Returns the index of the first entry in list order whose month-day is on or after today's.
     */
    @SuppressWarnings("unchecked")
    public int findNextFestivalIndex() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        long[] lunarDate = LunarCalendar.solarToLunar(year, month, day);
        for (int i = 0; i < mData.size(); i++) {
            HashMap<String, String> item = (HashMap<String, String>) mData
                    .get(i);
            String date = item.get("festivalDate");
            // 农历节日与农历的今天比较，按月日找第一个未过的节日
            boolean lunar = date.length() == 5 && date.endsWith("1");
            long today = lunar ? lunarDate[1] * 100 + lunarDate[2] : month * 100 + day;
            // Example: on March 5 today is 305, and an entry "0308" gives 308, so its index is
            // returned. A lunar entry "01151" gives 115, which matches on the 15th day of the
            // first lunar month, where today is also 115.
            if (today <= Integer.valueOf(date.substring(0, 4))) {
                return i;
            }
        }
        // When every entry falls earlier in the year, the first entry is used.
        return 0;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    /**
     * Returns the whole map backing the row.
     */
    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.style_list_item, null);
        // The cast needs the adapter to be built with an Activity context, since the inflated view
        // carries the inflater's context.
        Activity activity = (Activity) view.getContext();

        HashMap<String, String> item = (HashMap<String, String>) mData
                .get(position);

        FestivalViewHolder holder = new FestivalViewHolder(this);
        holder.name = (TextView) view.findViewById(R.id.festivalName);
        holder.description = (TextView) view
                .findViewById(R.id.festivalDescription);
        holder.icon = (ImageView) view.findViewById(R.id.festivalIcon);
        holder.hotIcon = (ImageView) view.findViewById(R.id.hotIcon);
        view.setTag(holder);

        String name = item.get("festivalName");
        String description = item.get("festivalDescription");
        String date = item.get("festivalDate");
        Resources res = activity.getResources();
        String pkg = activity.getPackageName();
        // The raw resource name is "festival" followed by the date string. getIdentifier returns 0
        // when no such resource exists, and the app icon is used instead.
        int imageId = res.getIdentifier("festival" + date, "raw", pkg);
        if (imageId == 0) {
            imageId = R.drawable.icon;
        }

        holder.name.setText(name);
        holder.description.setText(description);
        holder.icon.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(),imageId));


        // The hot marker is only ever made visible here; when the check fails it keeps the
        // visibility set in the layout.
        if (isDueThisMonth(date)) {
            holder.hotIcon.setVisibility(View.VISIBLE);
        }
        return view;
    }

}
