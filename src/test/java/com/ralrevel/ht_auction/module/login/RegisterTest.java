/*
 * Drives registration from the login screen through to a usable account. open stores the privacy
 * flag, starts the login screen and follows its register link. submit then fills every field and
 * taps submit. The happy path asks for an SMS code, reads the code the test server issued for that
 * phone, registers, and proves the new credentials yield a token. The other two tests check that
 * local form checks answer with a toast before any request, and that server refusals (a phone
 * already registered, a wrong code) leave the activity open.
 */
package com.ralrevel.ht_auction.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.ralrevel.common_eval_sdk.binding.ActivityRegisterBinding;
import com.ralrevel.ht_auction.AppTest;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 3: registering from the login screen with an SMS code, the form's checks and the server's refusals. */
public class RegisterTest extends AppTest {
    private RegisterActivity open() throws Exception {
        // Committed before the login activity starts, so the value is already in prefs when that
        // screen is created.
        prefs().edit().putBoolean("agreed_privacy_agreement", true).commit();
        LoginActivity login = start(LoginActivity.class, new Intent(context(), LoginActivity.class));
        click(login.getBinding().tvRegister);
        // The cast fails the test if the register link launched anything other than
        // RegisterActivity.
        return (RegisterActivity) follow(login);
    }

    private static void submit(ActivityRegisterBinding b, String code, String password, String again, boolean agree) {
        b.etCode.setText(code);
        // The name is built from the phone already in etTel, for example "13900000011" gives
        // 用户13900000011, so each test sets the phone before calling submit.
        b.etName.setText("用户" + b.etTel.getText());
        b.etPassword.setText(password);
        b.etRePassword.setText(again);
        b.ivAgree.setChecked(agree);
        click(b.tvSubmit);
        settle(1000);
    }

    @Test
    public void registerWithSmsCodeThenLogIn() throws Exception {
        RegisterActivity activity = open();
        ActivityRegisterBinding b = activity.getBinding();
        b.etTel.setText("13900000011");
        click(b.tvCode);
        settle(1000);
        // The code button shows this countdown text only after the code request went through. The
        // refusal test asserts that it is absent.
        assertTrue(b.tvCode.getText().toString().contains("秒后再试"));
        submit(b, server.codeFor("13900000011"), "abc123", "abc123", true);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // A non-empty token for the new phone and password shows that the account exists on the
        // server, not just that the toast appeared.
        assertFalse(token("13900000011", "abc123").isEmpty());
    }

    @Test
    public void formChecksStopBeforeTheServer() throws Exception {
        ActivityRegisterBinding b = open().getBinding();
        // The leading 2 makes this phone fail the local format check, so no request is sent.
        b.etTel.setText("23900000012");
        submit(b, "123456", "abc123", "abc123", true);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        b.etTel.setText("13900000012");
        // "abc12" has five characters, one under the six-character minimum named in the toast.
        submit(b, "123456", "abc12", "abc12", true);
        assertEquals("密码限制6-16位，需包含数字和字母", ShadowToast.getTextOfLatestToast());
        submit(b, "123456", "abc123", "abc124", true);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        submit(b, "123456", "abc123", "abc123", false);
        assertEquals("未勾选《服务条款》和《隐私协议》将无法注册", ShadowToast.getTextOfLatestToast());
        b.etCode.setText("1");
        assertTrue(b.ibClear.isShown());
        click(b.ibClear);
        assertEquals("", b.etCode.getText().toString());
    }

    @Test
    public void serverRefusalsKeepTheFormOpen() throws Exception {
        RegisterActivity activity = open();
        ActivityRegisterBinding b = activity.getBinding();
        b.etTel.setText("13800000001");
        click(b.tvCode);
        settle(1000);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertFalse(b.tvCode.getText().toString().contains("秒后再试"));
        b.etTel.setText("13900000013");
        click(b.tvCode);
        settle(1000);
        String code = server.codeFor("13900000013");
        // Chooses a code certain to differ from the issued one: if the server issued 000000 the
        // test sends 000001, otherwise it sends 000000.
        submit(b, code.equals("000000") ? "000001" : "000000", "abc123", "abc123", true);
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
