/*
 * Shows a list of WishItem entries as contact rows, each with a name, a labelled phone line and a
 * check box. The list is held by reference and can be swapped with setContacts, and getView builds
 * each row from the item at the requested position.
 */
package com.ixtenia.mywishes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixtenia.mywishes.R;
import com.ixtenia.mywishes.model.WishItem;

import java.util.ArrayList;

public class ContactAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    /**
     * Only the reference is replaced here; the caller must call notifyDataSetChanged for the list
     * to redraw with the new data.
     */
    public void setContacts(ArrayList<WishItem> contacts) {
        this.contacts = contacts;
    }

    ArrayList<WishItem> contacts;

    public ContactAdapter(Context context, ArrayList<WishItem> array) {
        inflater = LayoutInflater.from(context);
        this.contacts = array;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    /**
     * Returns the position boxed as an Integer, not the WishItem at that position.
     */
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
        // A fresh row and holder are built on every call, and convertView is not reused.
        View v = this.inflater.inflate(R.layout.contact_list, null);
        ContactViewHolder holder = new ContactViewHolder(this);
        holder.name = (TextView) v.findViewById(R.id.mname);
        holder.phone = (TextView) v.findViewById(R.id.msisdn);
        holder.checkBox = (CheckBox) v.findViewById(R.id.check);
        v.setTag(holder);
        holder.name.setText(contacts.get(position).getTitle());
        holder.phone.setText("手机: " + contacts.get(position).getContent());
        // The check box only reflects the item's checked flag; nothing in this adapter writes a
        // change back to the item.
        holder.checkBox.setChecked(contacts.get(position).getChecked());
        return v;
    }
}
