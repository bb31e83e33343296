package com.melnenia.box;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.melnenia.box.util.EncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's resource step: the app's layouts come from the packed resources with their pinned ids. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @Test
    public void layoutsInflateWithTheFirstCommitsIds() {
        assertEquals(2131492960, R.layout.empty_view);
        TextView view = (TextView) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.empty_view, null);
        assertEquals("暂无数据", view.getText().toString());
    }

    @Test
    public void md5IsLowercaseHex() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", EncryptionUtils.md5("abc"));
    }
}
