/*
 * Covers the first-start privacy agreement and the two login paths, by password and by SMS code.
 * open stores the agreement flag before starting the login screen, so each test chooses whether
 * the agreement fragment appears. A successful login must store an access token and per-user tab
 * flags and launch the main screen. A failed one must do neither.
 */
package com.ralrevel.ht_auction.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.binding.ActivityLoginBinding;
import com.ralrevel.common_eval_sdk.login.ProtocolFragment;
import com.ralrevel.ht_auction.AppTest;
import com.ralrevel.ht_auction.module.MainActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1 and 2: the privacy agreement on first start, and logging in by password or SMS code. */
public class LoginTest extends AppTest {
    private LoginActivity open(boolean agreed) {
        // commit writes synchronously, so the flag is stored before the activity reads it on
        // creation.
        prefs().edit().putBoolean("agreed_privacy_agreement", agreed).commit();
        return start(LoginActivity.class, new Intent(context(), LoginActivity.class));
    }

    private static String startedActivity() {
        // Returns null when nothing was launched, which the failed-login test relies on.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void privacyAgreementIsAskedUntilAgreed() {
        LoginActivity activity = open(false);
        // Finds the agreement fragment by type among those attached at start; orElseThrow fails
        // the test if it was not shown.
        Fragment protocol = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProtocolFragment).findFirst().orElseThrow();
        click(protocol.getView().findViewById(R.id.tv_agree));
        assertTrue(prefs().getBoolean("agreed_privacy_agreement", false));
        assertFalse(protocol.isAdded());
    }

    @Test
    public void passwordLoginStoresTokenAndTabsThenOpensMain() {
        ActivityLoginBinding binding = open(true).getBinding();
        // tvOtherLogin is tapped before the password is entered; the SMS test leaves it untapped
        // and enters its code in the same etPassword field.
        click(binding.tvOtherLogin);
        binding.etTel.setText("13800000003");
        binding.etPassword.setText("888888");
        binding.ivAgree.setChecked(true);
        click(binding.tvSubmit);
        settle(1500);
        assertTrue(prefs().getString("access_token", "").length() > 0);
        // Each default is the opposite of the expected value, so a missing key also fails the
        // check.
        assertTrue(prefs().getBoolean("enable_after_loan", false));
        assertFalse(prefs().getBoolean("enable_auction", true));
        assertEquals(MainActivity.class.getName(), startedActivity());
        // The main screen's requests carry the new token: the user stays logged in.
        start(MainActivity.class, new Intent(context(), MainActivity.class));
        settle(1500);
        assertTrue(prefs().getString("access_token", "").length() > 0);
    }

    @Test
    public void wrongPasswordOrMissingAgreementLogsNobodyIn() {
        ActivityLoginBinding binding = open(true).getBinding();
        click(binding.tvOtherLogin);
        binding.etTel.setText("13800000001");
        binding.etPassword.setText("654321");
        binding.ivAgree.setChecked(true);
        // The first try has a wrong password and the second has the agreement unchecked; after
        // both, no token may exist and nothing may be launched.
        click(binding.tvSubmit);
        settle(1500);
        binding.etPassword.setText("123456");
        binding.ivAgree.setChecked(false);
        click(binding.tvSubmit);
        settle(1500);
        assertNull(prefs().getString("access_token", null));
        assertNull(startedActivity());
    }

    @Test
    public void smsCodeLoginUsesTheCodeTheServerSent() {
        ActivityLoginBinding binding = open(true).getBinding();
        binding.etTel.setText("13800000001");
        click(binding.tvCode);
        settle(1500);
        // The code is taken from what the local server recorded for this number after the code
        // request above.
        binding.etPassword.setText(server.codeFor("13800000001"));
        binding.ivAgree.setChecked(true);
        click(binding.tvSubmit);
        settle(1500);
        assertTrue(prefs().getString("access_token", "").length() > 0);
        assertEquals(MainActivity.class.getName(), startedActivity());
    }
}
