/*
 * Toggles the signature field between editing and saved states, with isSigned recording which mode
 * the field is in.
 */
package com.ixtenia.mywishes.activity;

import android.view.View;

import com.ixtenia.mywishes.R;
import com.ixtenia.mywishes.utils.AdHelper;

class SignatureEditListener implements View.OnClickListener {
    final EditMessageActivity activity;

    SignatureEditListener(EditMessageActivity editMessageActivity) {
        activity = editMessageActivity;
    }

    public void onClick(View arg0) {
        // 你可以对签名信息进行编辑了

        // 你已经签名
        if (activity.isSigned) {
            // 每次点击都会修改editable标记
            activity.isSigned = false;
            activity.signatureEdit.setEnabled(false);
            activity.signatureButton.setImageResource(R.drawable.edit_signature);
            activity.signature = activity.signatureEdit.getText().toString().trim();
            // 保存签名
            activity.saveSignature(activity.signature);
            AdHelper.checkAdAllowed(activity);
        } else {
            // 你还没有签名,则进入签名模式
            // 每次点击都会修改editable标记
            activity.isSigned = true;
            activity.signatureEdit.setEnabled(true);
            activity.signatureEdit.setFocusable(true);
            activity.signatureButton.setImageResource(R.drawable.save_signature);
        }

    }
}
