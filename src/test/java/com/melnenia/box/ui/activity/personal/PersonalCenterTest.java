/*
 * Drives the 我的 tab of MainActivity and the account screens it opens under Robolectric against a
 * BackendServer: profile, nickname and avatar, password, real-name certification, phone binding
 * and replacement, and customer service. The tests both change and read the server's User record
 * through the user field, so what they set before a screen opens is what the server answers. Views
 * are found by their exact text, or an EditText's hint, through a depth-first search of the decor
 * view that skips views that are not visible. Clicking and typing idle the main looper, so posted
 * work runs before each assertion.
 */
package com.melnenia.box.ui.activity.personal;

import static com.melnenia.box.TestSupport.await;
import static com.melnenia.box.TestSupport.next;
import static com.melnenia.box.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.melnenia.box.MainActivity;
import com.melnenia.box.R;
import com.melnenia.box.TestSupport;
import com.melnenia.box.bean.personal.UserInfo;
import com.melnenia.box.server.BackendServer;
import com.melnenia.box.ui.activity.personal.child.BindActivity;
import com.melnenia.box.ui.activity.personal.child.CertificationActivity;
import com.melnenia.box.ui.activity.personal.child.ChangePasswordActivity;
import com.melnenia.box.ui.activity.personal.child.CustomerServiceActivity;
import com.melnenia.box.ui.activity.personal.child.LoginActivity;
import com.melnenia.box.ui.activity.personal.child.PersonalInfoActivity;
import com.melnenia.box.ui.activity.personal.child.PhoneExActivity;
import com.melnenia.box.ui.activity.personal.child.PhoneExValidateActivity;
import com.melnenia.box.util.SharedPreUtil;
import com.melnenia.box.util.Utils;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The 我的 tab and the account screens it opens (J17-J22), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {

    private final BackendServer server = new BackendServer();
    private Application app;
    /**
     * The server's own record for USER_ID, not a copy: changes made through it change later
     * answers, and the server's updates show up in its fields.
     */
    private BackendServer.User user;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        SharedPreUtil.saveString("0x18", server.issueToken(BackendServer.USER_ID));
        user = server.user(BackendServer.USER_ID);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void tabShowsTheUserAndSignsInOnceADay() throws Exception {
        Activity main = openTab();
        // The profile loads in the background, so both the nickname and the UID line are awaited.
        await(() -> find(main, user.user_nickname) != null && find(main, "UID:" + user.user_id) != null);
        // The user starts with 500 points.
        assertNotNull(find(main, "500"));
        click(main, R.string.personal_center_fragment_sign_in);
        await(() -> "签到成功，积分+10".equals(toast()));
        // A sign-in adds 10: 500 + 10 = 510.
        assertEquals(510, user.user_point);
        click(main, R.string.personal_center_fragment_sign_in);
        // A second sign-in on the same day is refused, and the points stay at 510.
        await(() -> "今日已签到".equals(toast()));
        assertEquals(510, user.user_point);
        click(main, R.string.personal_center_fragment_contact);
        assertNotNull(next(CustomerServiceActivity.class));
    }

    @Test
    public void infoOpensBeforeTheProfileHasLoadedAndAnUnboundPhoneIsBoundFirst() throws Exception {
        user.phone_verify = false;
        // The profile answer is held back for 1000 ms, so the click below happens before the
        // profile has arrived.
        server.delay("account/user", 1000);
        Activity main = openTab();
        ((View) main.findViewById(R.id.civ_avatar).getParent()).performClick();
        assertNotNull(next(PersonalInfoActivity.class));
        await(() -> find(main, user.user_nickname));
        // With phone_verify false the screen offers binding, and BindActivity opens with its first
        // title.
        click(main, R.string.personal_center_fragment_bind);
        BindActivity bind = start(BindActivity.class, next(BindActivity.class));
        assertEquals(app.getString(R.string.bind_title1), ((TextView) bind.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void loggedOutTabOffersTheLogin() throws Exception {
        // An empty token leaves the tab logged out, showing 未登录 in place of the user.
        SharedPreUtil.saveString("0x18", "");
        Activity main = openTab();
        click(main, "未登录");
        assertNotNull(next(LoginActivity.class));
    }

    @Test
    public void nicknameAndPickedAvatarAreKept() throws Exception {
        PersonalInfoActivity info = start(PersonalInfoActivity.class, new Intent(app, PersonalInfoActivity.class));
        await(() -> find(info, user.user_nickname) != null);
        click(info, app.getString(R.string.personal_info_account));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A width above 0 shows the dialog's window was laid out.
        assertTrue(dialog.getWindow().getDecorView().getWidth() > 0);
        ((EditText) find(dialog.getWindow().getDecorView(), null, EditText.class)).setText("新昵称");
        TestSupport.click(dialog.getWindow().getDecorView(), "确定");
        await(() -> find(info, "新昵称") != null);
        assertEquals("新昵称", user.user_nickname);

        // The avatar: picked in the picker stand-in from the device's pictures.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String oldFace = user.user_face;
        click(info, app.getString(R.string.personal_info_modify_icon));
        // Chooses the album_name_all option in the dialog, which starts MatisseActivity for a
        // result.
        TestSupport.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.album_name_all));
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), pick.intent.getComponent().getClassName());
        MatisseActivity picker = start(MatisseActivity.class, pick.intent);
        GridView grid = (GridView) find(picker.getWindow().getDecorView(), null, GridView.class);
        // Selects the grid's first item, the image written above, so the confirm button reads
        // 使用(1).
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        click(picker, "使用(1)");
        // Robolectric does not route results, so the picker's result is handed to the info screen
        // by hand.
        shadowOf(info).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        await(() -> !oldFace.equals(user.user_face));
        // The server stores the upload and sets the face to a URL whose path contains
        // /files/face_.
        assertTrue(user.user_face.contains("/files/face_"));
        // The screen reloads the user and draws the new avatar from the stand-in.
        await(() -> server.lastRequest(user.user_face.substring(server.url().length())) != null);
    }

    @Test
    public void passwordChangesAndTheOldOneIsRefused() throws Exception {
        PersonalInfoActivity info = start(PersonalInfoActivity.class, new Intent(app, PersonalInfoActivity.class));
        click(info, app.getString(R.string.set_login_password));
        ChangePasswordActivity change = start(ChangePasswordActivity.class, next(ChangePasswordActivity.class));
        type(change, R.string.old_password, "wrong1");
        type(change, R.string.new_password, "654321");
        type(change, R.string.confirm_password, "654320");
        click(change, app.getString(R.string.commit));
        // The mismatch between the new password and its confirmation is caught on the screen,
        // before any request.
        assertEquals(app.getString(R.string.password_not_equal), toast());
        type(change, R.string.confirm_password, "654321");
        click(change, app.getString(R.string.commit));
        // Both new fields now match, so the request goes out and the server rejects the wrong old
        // password.
        await(() -> "原密码错误".equals(toast()));
        type(change, R.string.old_password, BackendServer.PASSWORD);
        click(change, app.getString(R.string.commit));
        // With BackendServer.PASSWORD as the old password the change is accepted and the screen
        // closes.
        await(change::isFinishing);
        assertEquals("654321", user.password);
    }

    @Test
    public void certificationIsKeptAndEmptyFieldsGetTheirMessage() throws Exception {
        Bundle extras = new Bundle();
        // An empty UserInfo, so the screen starts in its not-certified state.
        extras.putParcelable("userInfo", new UserInfo());
        CertificationActivity screen = start(CertificationActivity.class,
                new Intent(app, CertificationActivity.class).putExtras(extras));
        assertNotNull(find(screen, app.getString(R.string.not_certified)));
        click(screen, app.getString(R.string.commit));
        assertEquals(app.getString(R.string.enter_name), toast());
        type(screen, R.string.certification_real_name_hint, "张三");
        click(screen, app.getString(R.string.commit));
        // A name alone is not enough; the ID number is checked next.
        assertEquals(app.getString(R.string.certification_hint), toast());
        type(screen, R.string.certification_id_num_hint, "11010119900101123X");
        click(screen, app.getString(R.string.commit));
        // Once both fields are filled, the server records the certification and the screen closes.
        await(screen::isFinishing);
        assertTrue(user.real_certify);
        assertEquals("张三", user.real_name);
    }

    @Test
    public void phoneIsBoundThenReplacedWithTheSentCodes() throws Exception {
        user.user_phone = null;
        user.phone_verify = false;
        BindActivity bind = start(BindActivity.class, new Intent(app, BindActivity.class));
        String phone = "13911112222";
        type(bind, R.string.bind_phone_hint, phone);
        click(bind, app.getString(R.string.confirm));
        // Without a code the screen stops with a message and sends no bind request, as the null
        // lastRequest shows.
        assertEquals(app.getString(R.string.enter_vfy_code), toast());
        assertNull(server.lastRequest("account/bind_phone"));
        sendCode(bind);
        // The server keeps every code it sends, so the test reads the right code back from it.
        String code = server.lastSmsCode(phone);
        // Moves the main looper 61 seconds ahead, so the code button's countdown has run out.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        // Picks a code that surely differs from the sent one: 111111 when the real code is 000000,
        // otherwise 000000.
        type(bind, R.string.bind_validation_code_hint, code.equals("000000") ? "111111" : "000000");
        click(bind, app.getString(R.string.confirm));
        await(() -> "验证码错误".equals(toast()));
        assertNull(user.user_phone);
        // Its countdown over, a new code can be asked for once the refusal has come.
        assertTrue(find(bind, "获取").isEnabled());
        type(bind, R.string.bind_validation_code_hint, code);
        click(bind, app.getString(R.string.confirm));
        await(bind::isFinishing);
        assertEquals(phone, user.user_phone);

        PhoneExValidateActivity validate = start(PhoneExValidateActivity.class, new Intent(app, PhoneExValidateActivity.class));
        sendCode(validate);
        type(validate, R.string.bind_validation_code_hint, server.lastSmsCode(phone));
        // Checking the current phone's code leads on to PhoneExActivity. await returns the started
        // intent once next finds it.
        click(validate, app.getString(R.string.next_step));
        PhoneExActivity replace = start(PhoneExActivity.class, await(() -> next(PhoneExActivity.class)));
        String newPhone = "13933334444";
        type(replace, R.string.bind_phone_hint, newPhone);
        // The code for the new phone is sent to that number and read back for it.
        sendCode(replace);
        type(replace, R.string.bind_validation_code_hint, server.lastSmsCode(newPhone));
        click(replace, app.getString(R.string.confirm));
        await(replace::isFinishing);
        assertEquals(newPhone, user.user_phone);
    }

    @Test
    public void customerServiceListsTheContacts() throws Exception {
        CustomerServiceActivity screen = start(CustomerServiceActivity.class, new Intent(app, CustomerServiceActivity.class));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Waits for the adapter to be set and both contacts loaded, then lays the list out so its
        // rows are bound before their texts are searched.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertNotNull(find(screen, "客服QQ（qq800123456）"));
        assertNotNull(find(screen, "工作时间：9:00-18:00"));
    }

    // ------------------------------------------------------------------ helpers

    /** MainActivity with its 我的 tab (the fifth) selected. */
    private Activity openTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.nav_bottom)).selectTab(4);
        ShadowLooper.idleMainLooper();
        return main;
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idles after setup, so work each screen posts on start has run before the test looks at
        // it.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Asks for a code and waits until the screen has it (the stand-in keeps the code it sent). */
    private void sendCode(Activity activity) throws Exception {
        // Clears earlier toasts, so a previous "code sent" message cannot satisfy the wait below.
        ShadowToast.reset();
        click(activity, R.string.obtain_verification_code);
        await(() -> app.getString(R.string.message_code_sent).equals(toast()));
    }

    private void type(Activity activity, int hint, String text) {
        // Finds the field by its hint text, and fails with the hint named when no visible EditText
        // has it.
        View field = find(activity.getWindow().getDecorView(), app.getString(hint), EditText.class);
        assertNotNull("no field " + app.getString(hint), field);
        ((EditText) field).setText(text);
        ShadowLooper.idleMainLooper();
    }

    private void click(Activity activity, int label) {
        click(activity, app.getString(label));
    }

    private static void click(Activity activity, String label) {
        TestSupport.click(activity.getWindow().getDecorView(), label);
    }

    private static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text, TextView.class);
    }

    /** The first shown view of this class whose text (or an EditText's hint) is the label; any, when null. */
    private static View find(View view, String label, Class<?> type) {
        // A view that is not VISIBLE returns null without its children being searched, so hidden
        // subtrees are never matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A null label matches any view of the type. Otherwise a TextView matches on its exact
        // text, and an EditText also matches on its hint.
        if (type.isInstance(view) && (label == null || view instanceof TextView
                && (label.equals(((TextView) view).getText().toString())
                || view instanceof EditText && label.equals(String.valueOf(((EditText) view).getHint()))))) {
            return view;
        }
        // Children are searched in order, and the first match found depth-first is returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
