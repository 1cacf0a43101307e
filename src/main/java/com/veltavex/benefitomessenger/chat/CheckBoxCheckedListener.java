/*
 * Keeps a checkbox's icon in step with its checked state and stores that state as the IS_SELECTED
 * flag in the fragment's preventPopupPrefs, so the choice outlives the screen.
 */
package com.veltavex.benefitomessenger.chat;

import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.veltavex.benefitomessenger.R;

class CheckBoxCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ChatFragment fragment;
    final CheckBox checkBox;

    CheckBoxCheckedListener(final ChatFragment fragment, final CheckBox checkBox) {
        this.fragment = fragment;
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        final SharedPreferences.Editor editor;
        if (isChecked) {
            this.checkBox.setButtonDrawable(R.drawable.ic_check_box);
            editor = this.fragment.preventPopupPrefs.edit();
            editor.putBoolean("IS_SELECTED", true);
        } else {
            this.checkBox.setButtonDrawable(R.drawable.ic_uncheck_box);
            editor = this.fragment.preventPopupPrefs.edit();
            editor.putBoolean("IS_SELECTED", false);
        }
        // apply() writes in the background; without it, neither branch's putBoolean would be
        // saved.
        editor.apply();
    }
}
