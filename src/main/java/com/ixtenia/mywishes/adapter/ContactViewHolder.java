/*
 * Groups the name, phone and check box views of one contact row; ContactAdapter.getView builds it
 * and attaches it as the row's tag.
 */
package com.ixtenia.mywishes.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * 联系人列表项的视图持有类
 */
class ContactViewHolder {
    TextView name, phone;
    CheckBox checkBox;

    final ContactAdapter adapter;

    ContactViewHolder(ContactAdapter adapter) {
        this.adapter = adapter;
    }

}
