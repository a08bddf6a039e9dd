/*
 * Orders contact items by title using a Collator for Locale.CHINA, so names follow that locale's
 * collation rules rather than raw char codes.
 */
package com.ixtenia.mywishes.activity;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import com.ixtenia.mywishes.model.WishItem;

public class ContactNameComparator implements Comparator {
    final ContactListViewActivity activity;

    public ContactNameComparator(ContactListViewActivity contactListViewActivity) {
        activity = contactListViewActivity;
    }

    @SuppressWarnings("unchecked")
    public int compare(Object o1, Object o2) {
        // Both arguments must be WishItem; anything else throws ClassCastException.
        WishItem c1 = (WishItem) o1;
        WishItem c2 = (WishItem) o2;

        return Collator.getInstance(Locale.CHINA).compare(c1.getTitle(),
                                                          c2.getTitle());
    }

}
