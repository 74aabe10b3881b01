package co.dranelin.ship.ashiper.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the account login button once the account and the password fields both hold text.
 */
class UsernameTextWatcher implements TextWatcher {
    final LoginPagerAdapter pagerAdapter;

    UsernameTextWatcher(LoginPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        pagerAdapter.activity.loginButton.setEnabled(s.length() > 0 && pagerAdapter.activity.passwordInput.length() > 0);
    }
}
