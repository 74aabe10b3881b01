package co.dranelin.ship.ashiper.view;

import android.text.Editable;
import android.text.TextWatcher;

import co.dranelin.ship.widgets.CustomCodeButton;

/**
 * Enables the get-code button once the phone field holds 10 or more characters, the length
 * GetVcodeClickListener accepts.
 */
class PhoneTextWatcher implements TextWatcher {
    final CustomCodeButton codeButton;

    PhoneTextWatcher(LoginPagerAdapter pagerAdapter, CustomCodeButton codeButton) {
        this.codeButton = codeButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        codeButton.setEnabled(s.length() > 9);
    }
}
