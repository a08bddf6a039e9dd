/*
 * Holds the name, description, icon and hot-marker views of one festival row;
 * FestivalAdapter.getView fills it and attaches it as the row's tag.
 */
package com.ixtenia.mywishes.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 重要日子列表项的视图持有类
 *
 */
class FestivalViewHolder {
    TextView name;
    TextView description;
    ImageView icon;
    ImageView hotIcon;
    final FestivalAdapter adapter;

    FestivalViewHolder(FestivalAdapter adapter) {
        this.adapter = adapter;
    }
}
