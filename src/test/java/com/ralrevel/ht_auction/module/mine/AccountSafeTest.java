/*
 * Tests account safety and the change-password form. openAccount reaches AccountSafeActivity
 * through the settings row. rows reads that activity's row binding through its delegated property.
 * The success path checks the article link, changes the password, and expects the token to be
 * cleared, the login screen to start from the application and the new password to sign in. The
 * failure path keeps a token snapshot and shows that local checks and a wrong old password neither
 * change it nor close the form.
 */
package com.ralrevel.ht_auction.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.ralrevel.common_eval_sdk.binding.ConstraintEditTextBinding;
import com.ralrevel.common_eval_sdk.binding.TripleRelativeLayoutBinding;
import com.ralrevel.ht_auction.AppTest;
import com.ralrevel.ht_auction.module.login.LoginActivity;
import com.ralrevel.ht_auction.module.web.WebViewActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 21: account safety and changing the password (form checks, wrong old password, success logs out). */
public class AccountSafeTest extends AppTest {
    private AccountSafeActivity openAccount() throws Exception {
        SettingActivity setting = start(SettingActivity.class, new Intent(context(), SettingActivity.class));
        click(setting.getBinding().accountView);
        // The cast fails the test if the settings row launched something other than
        // AccountSafeActivity.
        return (AccountSafeActivity) follow(setting);
    }

    private static TripleRelativeLayoutBinding rows(AccountSafeActivity a) {
        // Reads the binding through the Kotlin delegate stored as index 0 of delegatedProperties.
        // The cast to TripleRelativeLayoutBinding fails if that slot holds a different delegate.
        return (TripleRelativeLayoutBinding) a.bindingDelegate.getValue(a, AccountSafeActivity.delegatedProperties[0]);
    }

    /**
     * Fields are old password, new password and repeat, in that order. settle runs after the tap
     * so that the resulting toast can be read.
     */
    private static void submit(ConstraintEditTextBinding b, String old, String pw, String again) {
        b.firstInput.setText(old);
        b.secondInput.setText(pw);
        b.thirdInput.setText(again);
        click(b.rippleButton);
        settle(1000);
    }

    @Test
    public void changePasswordThenLogInAgain() throws Exception {
        signIn("13800000008", "zl123456");
        AccountSafeActivity account = openAccount();
        click(rows(account).rightPanel);
        Intent web = shadowOf(account).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The right panel opens this article URL in the web view.
        assertEquals("http://fe.example/easymock/linkArticle/ARTICLE0001", web.getStringExtra("extra_url"));
        click(rows(account).leftPanel);
        UpdatePasswordActivity update = (UpdatePasswordActivity) follow(account);
        submit(update.getBinding(), "zl123456", "zl654321", "zl654321");
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(prefs().getString("access_token", null));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Signing in with the new password proves the change reached the server.
        assertFalse(token("13800000008", "zl654321").isEmpty());
    }

    @Test
    public void formChecksAndWrongOldPasswordKeepTheLogin() throws Exception {
        signIn("13800000002", "abc12345");
        // Snapshot taken so that the final assert can show none of the refused attempts dropped
        // the login.
        String token = prefs().getString("access_token", null);
        UpdatePasswordActivity update = start(UpdatePasswordActivity.class, new Intent(context(), UpdatePasswordActivity.class));
        ConstraintEditTextBinding b = update.getBinding();
        // An old password of a single space is reported as empty.
        submit(b, " ", "abc123456", "abc123456");
        assertEquals("旧密码不能为空", ShadowToast.getTextOfLatestToast());
        submit(b, "abc12345", "abc12", "abc12");
        assertEquals("密码限制6-16位，其中必须包含数字、大写字母、小写字母和符号", ShadowToast.getTextOfLatestToast());
        submit(b, "abc12345", "abc123456", "abc123457");
        assertEquals("两次新密码输入不一致", ShadowToast.getTextOfLatestToast());
        // These values pass every local check, so the request reaches the server, which refuses
        // the old password.
        submit(b, "wrong-old", "abc123456", "abc123456");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(token, prefs().getString("access_token", null));
        assertFalse(update.isFinishing());
    }
}
