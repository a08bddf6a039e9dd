/*
 * Watches the phone search field. Once the text holds a number the pattern accepts, it marks that
 * contact as selected and refreshes the contact list.
 */
package com.ixtenia.mywishes.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class PhoneSearchWatcher implements TextWatcher {
    final ContactListViewActivity activity;

    PhoneSearchWatcher(ContactListViewActivity contactListViewActivity) {
        activity = contactListViewActivity;
    }

    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String phone = s.toString();
        // Shorter input is ignored. The pattern wants a 1, at least one character from the bracket
        // class, then nine digits; find scans the whole text, so a suggestion shaped like
        // name(number) still matches inside the parentheses.
        if (phone.length() >= 13) {
            String PHONE_REGEX = "([1][3,5,8]+\\d{9})";
            Pattern p = Pattern.compile(PHONE_REGEX);
            Matcher matcher = p.matcher(phone);
            if (matcher.find()) {
                phone = matcher.group(1);
                activity.markSelected(ContactListViewActivity.contacts, phone);
                Toast.makeText(activity, "已选中您搜索的结果!", 1000).show();
                activity.contactAdapter.setContacts(ContactListViewActivity.contacts);
                activity.contactAdapter.notifyDataSetChanged();
            }
        }

    }

}
