/*
 * Holds a gallery row's icon and title views so FestivalGalleryAdapter can reuse the row without
 * new view lookups.
 */
package com.ixtenia.mywishes.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ToolbarRowHolder {
    ImageView icon;
    TextView title;
    final FestivalMainActivity activity;
    ToolbarRowHolder(FestivalMainActivity festivalMainActivity){
        activity = festivalMainActivity;
    }
}
