package co.dranelin.ship.ashiper.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * On the account login page, enables the login button once the account and the password fields
 * both hold text; on the register screen, enables the register button once a password is typed.
 */
class PasswordTextWatcher implements TextWatcher {
    final LoginPagerAdapter pagerAdapter;
    final RegisterActivity activity;

    PasswordTextWatcher(LoginPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
        activity = null;
    }

    PasswordTextWatcher(RegisterActivity activity) {
        pagerAdapter = null;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (pagerAdapter != null)
            pagerAdapter.activity.loginButton.setEnabled(s.length() > 0 && pagerAdapter.activity.accountInput.length() > 0);
        else
            activity.registerButton.setEnabled(s.length() > 0);
    }
}
