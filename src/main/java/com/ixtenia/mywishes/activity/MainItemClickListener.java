/*
 * Opens FestivalMainActivity for the festival tapped in the main list, passing its name and date
 * as the extras festivalName and festivalDate.
 */
package com.ixtenia.mywishes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class MainItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MainActivity activity;

    MainItemClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    //	implements OnItemClickListener
    @SuppressWarnings("unchecked")
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Each list item must be a HashMap holding String values under festivalName and
        // festivalDate; a missing key yields null extras rather than an error.
        HashMap festivalMap = (HashMap) parent.getItemAtPosition(position);
        String festivalName = (String) festivalMap.get("festivalName");
        String festivalDate = (String) festivalMap.get("festivalDate");

        //Bundle中存放数据
        Bundle bundle = new Bundle();
        bundle.putString("festivalName", festivalName);
        bundle.putString("festivalDate", festivalDate);

        Intent intent = new Intent();
        intent.setClass(activity, FestivalMainActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);

    }
}
