/*
 * Drives the login, SMS registration, password retrieval, QQ, WeChat, one-tap and visitor sign-in
 * screens in Robolectric against a local BackendServer, and checks the refusals from the form and
 * from the server. Each test gets its own started server, and the stored token is overwritten
 * before it runs. Every activity the test opens through start is kept in screens, so tearDown can
 * pause, stop and destroy it before the server shuts down. Fields are found by hint and buttons by
 * text or description, as a user would find them, and the main looper is idled after each action
 * so posted UI work runs before the next check. Login is judged by Utils.isLogin(false) and by the
 * uid the app stores.
 */
package com.melnenia.box.ui.activity.personal.child;

import static com.melnenia.box.TestSupport.await;
import static com.melnenia.box.TestSupport.next;
import static com.melnenia.box.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melnenia.box.R;
import com.melnenia.box.bean.personal.UserInfo;
import com.melnenia.box.server.BackendServer;
import com.melnenia.box.util.SharedPreUtil;
import com.melnenia.box.util.Utils;
import com.melnenia.box.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.welronia.yp.onelogin.QPOneLogin;
import com.welronia.yp.onelogin.callback.QPResultCallback;
import com.welronia.yp.onepass.ActivityYunpianSMSVerification;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Login (J24-J28) and the expired-login prompt (J3), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own server,
     * started in setUp and shut down in tearDown.
     */
    private final BackendServer server = new BackendServer();
    /**
     * Holds every controller opened by start, in opening order. tearDown destroys each one still
     * listed, so a test that destroys a screen itself must remove it from this list first or the
     * screen is destroyed twice.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        // Overwrites any token an earlier test stored under this key, so each test starts from the
        // same stored value and openLogin's assertFalse holds.
        SharedPreUtil.saveString("0x18", "");
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> screen : screens) {
            // The screens are torn down before the server shuts down, so none is left running
            // against a closed server.
            screen.pause().stop().destroy();
        }
        server.shutdown();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void passwordLoginKeepsTheToken() throws Exception {
        LoginActivity login = openLogin();
        type(login, R.string.login_account_hint, BackendServer.USER_NAME);
        type(login, R.string.login_password_hint, BackendServer.PASSWORD);
        click(login, R.string.login);
        awaitLoggedIn();
        // The stored uid must be the server's id for the account that logged in; a merely non-zero
        // value would not pass.
        assertEquals(BackendServer.USER_ID, SharedPreUtil.getInt("uid", 0));
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsRegisterLogsInANewPhone() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.string.register);
        // next returns the intent the login screen just started. Building the SMS screen from that
        // intent gives it whatever the register button put in, and the title check shows it opened
        // for registration.
        SendsmsLoginActivity sms = start(SendsmsLoginActivity.class, next(SendsmsLoginActivity.class));
        assertEquals(app.getString(R.string.register_phone), text(sms, R.id.title));
        String phone = "13912345678";
        type(sms, R.string.login_phone_hint, phone);
        // requestCode runs first, as an argument, so a code is sent and read back from the server
        // before anything is typed into the field.
        type(sms, R.string.login_verify_hint, requestCode(sms, phone));
        click(sms, R.string.register);
        awaitLoggedIn();
        // Registering creates a server account whose name is the phone number.
        assertNotNull(server.userByName(phone));
        assertEquals(server.userByName(phone).user_id, SharedPreUtil.getInt("uid", 0));
    }

    @Test
    public void retrievedPasswordThenLogsIn() throws Exception {
        click(openLogin(), R.string.forget_password);
        RetrievePwdActivity retrieve = start(RetrievePwdActivity.class, next(RetrievePwdActivity.class));
        type(retrieve, R.string.login_phone_hint, BackendServer.PHONE);
        type(retrieve, R.string.login_verify_hint, requestCode(retrieve, BackendServer.PHONE));
        type(retrieve, R.string.new_password, "654321");
        type(retrieve, R.string.confirm_password, "654321");
        click(retrieve, R.string.commit);
        // Retrieval ends by closing its own screen, so the test waits for that rather than for a
        // login.
        await(retrieve::isFinishing);

        // openLogin asserts that nobody is logged in, which also shows that retrieving the
        // password did not log the user in.
        LoginActivity login = openLogin();
        type(login, R.string.login_account_hint, BackendServer.PHONE);
        // The new password now works with the phone number as the account.
        type(login, R.string.login_password_hint, "654321");
        click(login, R.string.login);
        awaitLoggedIn();
    }

    @Test
    public void qqAndWechatLogIn() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.string.qq_login);
        awaitLoggedIn();
        assertTrue(login.isFinishing());
        // As Android does, the finished screen is destroyed, and its view model stops listening.
        screens.remove(screens.size() - 1).pause().stop().destroy();

        // No WeChat app here: the screen says so; its answer is delivered as WeChat would deliver it,
        // while the login screen waits stopped behind it.
        SharedPreUtil.saveString("0x18", "");
        login = openLogin();
        click(login, R.string.wechat_login);
        assertEquals(app.getString(R.string.wxapp_not_supported_tip), toast());
        // The last listed controller is the login screen opened just above.
        screens.get(screens.size() - 1).pause().stop();
        // The login completes from this reply alone, while the login screen stays stopped.
        start(WXEntryActivity.class, wechatAnswer("wx-code-1"));
        awaitLoggedIn();
        // With WXEntryActivity now last in the list, size() - 2 is the stopped login screen.
        // Restarting it and idling lets it see the login and finish.
        screens.get(screens.size() - 2).start();
        ShadowLooper.idleMainLooper();
        assertTrue(login.isFinishing());
    }

    @Test
    public void oneTapFallsBackToTheSmsScreen() throws Exception {
        // Points the one-tap library at the test server before the login screen can use it.
        oneTapReady();
        LoginActivity login = openLogin();
        click(login, R.string.id_login);
        // The one-tap button opens the library's SMS screen; the test waits until that intent has
        // been started.
        Intent intent = await(() -> next(ActivityYunpianSMSVerification.class));
        ActivityYunpianSMSVerification sms = start(ActivityYunpianSMSVerification.class, intent);
        String phone = "13712345678";
        ((EditText) sms.findViewById(R.id.qp_phone_et)).setText(phone);
        sms.findViewById(R.id.qp_get_code_tv).performClick();
        // The test waits for callId to be set before it reads the server's last code for this
        // phone.
        await(() -> sms.callId);
        ((EditText) sms.findViewById(R.id.qp_code_et)).setText(server.lastSmsCode(phone));
        sms.findViewById(R.id.qp_confirm_btn).performClick();
        awaitLoggedIn();
        assertTrue(sms.isFinishing());
        // Once the user is logged in, both the SMS screen and the login screen behind it close.
        assertTrue(login.isFinishing());
        assertEquals(server.userByName(phone).user_id, SharedPreUtil.getInt("uid", 0));
    }

    @Test
    public void oneTapSmsRefusalKeepsTheServersStatus() throws Exception {
        oneTapReady();
        // A local String captured by the anonymous callback cannot be reassigned, so a one-element
        // array carries the answer out.
        String[] answer = {null};
        QPOneLogin.getInstance().fetchAuthInfo("23712345678", answerTo(answer));
        // answerTo keeps the raw answer whether the call succeeded or failed. Parsed as JSON, it
        // must still hold the server's status of 400.
        assertEquals(400, new JSONObject(await(() -> answer[0])).getInt("status"));
    }

    @Test
    public void oneTapCallWhileInitRunsIsAnswered() throws Exception {
        // One-tap storage made anew on this test's app, then emptied: no appId, so calls init.
        Field storage = Class.forName("com.welronia.yp.onelogin.SpStorage").getDeclaredField("instance");
        storage.setAccessible(true);
        storage.set(null, null);
        oneTapReady();
        // commit rather than apply, so the preferences are cleared before the calls below run.
        app.getSharedPreferences("welronia_onelogin_sp", 0).edit().clear().commit();
        // The delay on api/oneget/start keeps the init these calls trigger running while both
        // fetchAuthInfo calls are made.
        server.delay("api/oneget/start", 500);
        String[] first = {null};
        String[] second = {null};
        QPOneLogin.getInstance().fetchAuthInfo("13712345678", answerTo(first));
        QPOneLogin.getInstance().fetchAuthInfo("13712345678", answerTo(second));
        await(() -> second[0]);
        // Both calls must be answered, and the one made first must get a result that carries cid.
        assertTrue(await(() -> first[0]).contains("cid"));
    }

    @Test
    public void visitorGetsAOneKeyAccountInDebugBuilds() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.string.visitor_login);
        awaitLoggedIn();
        // The uid now stored belongs to a server account flagged is_anonymity.
        assertTrue(server.user(SharedPreUtil.getInt("uid", 0)).is_anonymity);
        assertTrue(login.isFinishing());
    }

    @Test
    public void expiredLoginPromptOpensTheLoginScreen() throws Exception {
        SharedPreUtil.saveString("0x18", server.issueToken(BackendServer.USER_ID));
        // A token for USER_ID is stored first, then the server expires its tokens, so the screen's
        // next request carries an expired token.
        server.expireTokens();
        // Opened as the personal center opens it, with the user's info.
        CertificationActivity screen = start(CertificationActivity.class,
                new Intent(app, CertificationActivity.class).putExtra("userInfo", new UserInfo()));
        type(screen, R.string.certification_real_name_hint, "张三");
        type(screen, R.string.certification_id_num_hint, "110101199001011234");
        // Committing the form sends its request with that token; the server's refusal is what
        // brings up the prompt.
        click(screen, R.string.commit);
        // The dialog appears only after the server answers, so the test waits for the latest
        // dialog instead of reading it at once.
        AlertDialog prompt = await(() -> (AlertDialog) ShadowDialog.getLatestDialog());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The prompt's positive button starts the login screen.
        assertNotNull(next(LoginActivity.class));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void formChecksAndServerRefusalsShowTheirMessages() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.string.login);
        // Checked on the screen itself: the toast is there right after the click, with nothing
        // awaited.
        assertEquals(app.getString(R.string.invalid_account), toast());
        type(login, R.string.login_account_hint, BackendServer.USER_NAME);
        click(login, R.string.login);
        assertEquals(app.getString(R.string.invalid_password), toast());
        type(login, R.string.login_password_hint, "wrong-password");
        click(login, R.string.login);
        // The wrong password is refused by the server, so its message arrives later as a toast and
        // the test waits for it.
        await(() -> "账号或密码错误".equals(toast()));
        // isLogin(false) checks without opening the login screen, unlike the isLogin(true) call in
        // openLogin.
        assertFalse(Utils.isLogin(false));
    }

    @Test
    public void smsLoginRefusesAWrongCode() throws Exception {
        click(openLogin(), R.string.login_phone);
        SendsmsLoginActivity sms = start(SendsmsLoginActivity.class, next(SendsmsLoginActivity.class));
        assertEquals(app.getString(R.string.login_phone), text(sms, R.id.title));
        click(sms, R.string.login);
        assertEquals(app.getString(R.string.phone_number_not_null), toast());
        type(sms, R.string.login_phone_hint, BackendServer.PHONE);
        type(sms, R.string.login_verify_hint, "000000");
        click(sms, R.string.login);
        // A code typed before any code was requested is refused with verify_gain_null.
        assertEquals(app.getString(R.string.verify_gain_null), toast());
        // Picks a code sure to differ from the real one: if the server sent 000000 the test types
        // 111111, and otherwise it types 000000.
        String wrong = requestCode(sms, BackendServer.PHONE).equals("000000") ? "111111" : "000000";
        type(sms, R.string.login_verify_hint, wrong);
        click(sms, R.string.login);
        await(() -> "验证码错误".equals(toast()));
        assertFalse(Utils.isLogin(false));
    }

    @Test
    public void retrieveChecksThePasswordsBeforeSending() throws Exception {
        RetrievePwdActivity retrieve = start(RetrievePwdActivity.class, new Intent(app, RetrievePwdActivity.class));
        TextView getCode = (TextView) retrieve.findViewById(R.id.tv_code);
        assertFalse(getCode.isEnabled());
        type(retrieve, R.string.login_phone_hint, BackendServer.PHONE);
        // The get-code button stays disabled until a phone number has been typed.
        assertTrue(getCode.isEnabled());
        type(retrieve, R.string.login_verify_hint, requestCode(retrieve, BackendServer.PHONE));
        type(retrieve, R.string.new_password, "654321");
        type(retrieve, R.string.confirm_password, "654322");
        click(retrieve, R.string.commit);
        // 654321 and 654322 differ, so the screen shows password_not_equal.
        assertEquals(app.getString(R.string.password_not_equal), toast());
        type(retrieve, R.string.new_password, "6543");
        type(retrieve, R.string.confirm_password, "6543");
        click(retrieve, R.string.commit);
        // The passwords now match, but 6543 has only four characters and is refused with
        // password_number_illegal.
        assertEquals(app.getString(R.string.password_number_illegal), toast());
        // Neither refusal changed the server's account: it keeps its original password.
        assertEquals(BackendServer.PASSWORD, server.userByName(BackendServer.USER_NAME).password);
    }

    // ------------------------------------------------------------------ helpers

    /** The login screen as the app opens it: Utils.isLogin(true) when nobody is logged in. */
    private LoginActivity openLogin() {
        // With nobody logged in, isLogin(true) starts the login screen, and next returns that
        // intent.
        assertFalse(Utils.isLogin(true));
        return start(LoginActivity.class, next(LoginActivity.class));
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so the screen is fully shown.
        // The controller is kept so that tearDown can end it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        // Runs what the screen posted on the main looper while it was starting.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * App set the one-tap service up at start, against its own host; here it is set up again
     * against the stand-in (retried until App's first try has ended).
     */
    private void oneTapReady() throws Exception {
        // A static base URL, so the one-tap singleton sends its requests to the test server.
        QPOneLogin.baseUrl = server.url();
        final boolean[] ready = {false};
        final QPResultCallback onReady = new QPResultCallback() {
            @Override
            public void onSuccess(String s) {
                ready[0] = true;
            }

            @Override
            public void onFail(String s) {
            }
        };
        // init is called again on every poll, not just once. ready turns true only in onSuccess,
        // and onFail does nothing, so a failed try simply leads to another.
        await(() -> {
            QPOneLogin.getInstance().init(app, "YOUR_ONELOGIN_APP_ID", onReady);
            return ready[0];
        });
    }

    /** A one-tap callback that keeps its answer, success or failure, in answer[0]. */
    private static QPResultCallback answerTo(final String[] answer) {
        return new QPResultCallback() {
            @Override
            public void onSuccess(String s) {
                answer[0] = s;
            }

            @Override
            public void onFail(String s) {
                answer[0] = s;
            }
        };
    }

    /** Asks for a code as the user does and waits until the screen says it was sent. */
    private String requestCode(Activity activity, String phone) throws Exception {
        click(activity, R.string.login_send_verify_code);
        // The code is read only after the success toast, so lastSmsCode returns the code for this
        // request.
        await(() -> app.getString(R.string.login_send_successful).equals(toast()));
        return server.lastSmsCode(phone);
    }

    private void awaitLoggedIn() throws Exception {
        await(() -> Utils.isLogin(false));
    }

    /** An answer as WeChat hands it to the app after the user agreed to sign in. */
    private Intent wechatAnswer(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_login_gbzm";
        Bundle extras = new Bundle();
        // toBundle writes the response's fields into extras, which are then carried on the intent.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        int sdkVersion = 0x27000D00;
        Intent intent = new Intent(app, WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH);
        // The value under _mmessage_checksum is derived from the same content, sdkVersion and
        // package put in above, so changing any of them means passing the new value here too.
        return intent.putExtra("_mmessage_checksum",
                com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
    }

    private void type(Activity activity, int label, String text) {
        ((EditText) find(activity, app.getString(label), true)).setText(text);
        // Idles so that any work posted in reaction to the new text has run before the next step.
        ShadowLooper.idleMainLooper();
    }

    /** Clicks as a user can: only a button that is enabled. */
    private void click(Activity activity, int label) {
        View button = find(activity, app.getString(label), false);
        // performClick would run the listener even on a disabled view, so a disabled button fails
        // the test here instead of being clicked.
        assertTrue(app.getString(label) + " is disabled", button.isEnabled());
        button.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The field (by its hint) or the button (by its text or description) a user finds by its label. */
    private static View find(Activity activity, String label, boolean field) {
        // The search starts at this activity's decor view, so views in a dialog's own window are
        // not searched.
        View view = find(activity.getWindow().getDecorView(), label, field);
        assertNotNull("no view labelled " + label, view);
        return view;
    }

    private static View find(View view, String label, boolean field) {
        // An invisible or gone view hides its whole subtree, so nothing inside it can match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A field matches an EditText by its hint. A button matches any view with a click
        // listener, by content description first and then by TextView text. String.valueOf turns a
        // null hint or description into "null", so it never equals a real label.
        if (field ? view instanceof EditText && label.equals(String.valueOf(((EditText) view).getHint()))
                : view.hasOnClickListeners() && (label.equals(String.valueOf(view.getContentDescription()))
                || view instanceof TextView && label.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        // Depth first, in child order: the first match wins, so when two views share a label the
        // earlier one in the tree is used.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label, field);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
