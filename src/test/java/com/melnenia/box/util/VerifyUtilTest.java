/*
 * Checks that the VerifyUtil form validators return false on the first rule a value breaks and
 * show that rule's string resource as a toast, and true once every rule passes. Each case calls a
 * validator and then assertToast, which runs the main looper before it reads the newest toast, so
 * the order in a test must stay call, then assert.
 */
package com.melnenia.box.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;
import android.widget.Toast;

import com.melnenia.box.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The form checks of the account screens: the first failing check stops with its message. */
@RunWith(RobolectricTestRunner.class)
public class VerifyUtilTest {

    /**
     * Used only to turn the expected string resource ids into text for comparison with the toast.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void phoneIsRequiredAndMustBeAMobileNumber() {
        // An empty number and a malformed one give two different messages, so the emptiness check
        // runs before the format check.
        assertFalse(VerifyUtil.verifyPhone(""));
        assertToast(R.string.phone_number_not_null);
        assertFalse(VerifyUtil.verifyPhone("1234"));
        assertToast(R.string.phone_number_error);
    }

    @Test
    public void codeNeedsItsHashcode() {
        // The phone is valid in all three calls, so each failure here comes from the code or the
        // hashcode alone.
        assertFalse(VerifyUtil.verifyPhoneOrCodeOrHashCode("13800138000", "", "h"));
        assertToast(R.string.verify_code_not_null);
        assertFalse(VerifyUtil.verifyPhoneOrCodeOrHashCode("13800138000", "123456", ""));
        assertToast(R.string.verify_gain_null);
        assertTrue(VerifyUtil.verifyPhoneOrCodeOrHashCode("13800138000", "123456", "h"));
    }

    @Test
    public void changedPasswordIsCheckedInOrder() {
        // With all three fields empty only the old-password message shows, because the old
        // password is checked first.
        assertFalse(VerifyUtil.verifyChangePassword("", "", ""));
        assertToast(R.string.old_password_null);
        assertFalse(VerifyUtil.verifyChangePassword("old", "", ""));
        assertToast(R.string.password_not_null);
        assertFalse(VerifyUtil.verifyChangePassword("old", "123456", ""));
        assertToast(R.string.confirm_password_not_null);
        assertFalse(VerifyUtil.verifyChangePassword("old", "123456", "123457"));
        assertToast(R.string.password_not_equal);
        // Five matching characters fail on length, and 33 fail as well, while six pass, so these
        // cases bound the accepted length between 6 and 32.
        assertFalse(VerifyUtil.verifyChangePassword("old", "12345", "12345"));
        assertToast(R.string.password_number_illegal);
        String tooLong = "123456789012345678901234567890123";
        assertFalse(VerifyUtil.verifyChangePassword("old", tooLong, tooLong));
        assertToast(R.string.password_number_illegal);
        assertTrue(VerifyUtil.verifyChangePassword("old", "123456", "123456"));
    }

    /** The last toast shows this message (blankj's toasts put it in a view of their own). */
    private void assertToast(int message) {
        // A toast shown through a posted call only becomes the latest one after the looper has run
        // it.
        ShadowLooper.idleMainLooper();
        Toast toast = ShadowToast.getLatestToast();
        // A toast with its own view keeps its text in android.R.id.message, and a plain one has no
        // view, so the recorded text of ShadowToast is read instead.
        TextView view = toast.getView() == null ? null : (TextView) toast.getView().findViewById(android.R.id.message);
        assertEquals(app.getString(message), view != null ? view.getText().toString() : ShadowToast.getTextOfLatestToast());
    }
}
