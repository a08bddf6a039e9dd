/*
 * Adds the saved signature to the end of the message edit box, or removes it, when the signature
 * check box changes.
 */
package com.ixtenia.mywishes.activity;

import android.widget.CompoundButton;

import com.ixtenia.mywishes.utils.AdHelper;

class SignatureCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final EditMessageActivity activity;

    //	implements OnCheckedChangeListener
    SignatureCheckListener(EditMessageActivity editMessageActivity) {
        activity = editMessageActivity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // 在勾选签名对复选框时,首先获取签名
        activity.signature = activity.signatureEdit.getText().toString().trim();
        if (isChecked) {
            // 如果被勾选,则添加签名
            if (activity.signature != null &&
                    !activity.signature.equals("")) {
                //追加签名
                activity.messageEdit.setText(activity.messageEdit.getText()
                                                 .toString() +
                                                 activity.signature);
            }
        } else {
            // 如果去掉勾选,则不添加签名
            // 从编辑框的文本中移除签名
            activity.pendingText = activity.messageEdit.getText().toString();
            // 在当前的文本中查找签名的位置
            int pos = activity.pendingText.lastIndexOf(activity.signature);
            // 空签名不截取文本
            if (pos != -1 && !activity.signature.equals("")) {
                // 截取签名以前的字符串
                activity.pendingText = activity.pendingText.substring(0, pos);
                activity.messageEdit.setText(activity.pendingText);
            }
            AdHelper.checkAdAllowed(activity);
        }

    }

}
