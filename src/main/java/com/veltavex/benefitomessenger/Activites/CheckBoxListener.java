/*
 * Keeps a checkbox's icon and a stored flag in step: each change swaps the drawable between
 * checked and unchecked and writes the new state under IS_SELECTED in the activity's
 * preventPopupPrefs.
 */
package com.veltavex.benefitomessenger.Activites;

import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.veltavex.benefitomessenger.R;

class CheckBoxListener implements CompoundButton.OnCheckedChangeListener {
    final MainActivity activity;
    final CheckBox checkBox;
    CheckBoxListener(MainActivity activity, CheckBox checkBox) {
        this.activity=activity;
        this.checkBox=checkBox;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.checkBox.setButtonDrawable(R.drawable.ic_check_box);
            SharedPreferences.Editor editor = this.activity.preventPopupPrefs.edit();
            editor.putBoolean("IS_SELECTED", true);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background; the return keeps the unchecked branch from also running.
            editor.apply();
            return;
        }
        this.checkBox.setButtonDrawable(R.drawable.ic_uncheck_box);
        SharedPreferences.Editor editor = this.activity.preventPopupPrefs.edit();
        editor.putBoolean("IS_SELECTED", false);
        editor.apply();
    }
}
