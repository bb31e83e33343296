package com.melnenia.box;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** What the screen tests share: waiting for the network, finding and clicking views by text. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Idles the main looper until the condition gives a value that is neither null nor false (5 s at most). */
    public static <T> T await(Callable<T> condition) throws Exception {
        // Wall-clock deadline of 5000 ms; the looper is idled on each pass.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            ShadowLooper.idleMainLooper();
            T value = condition.call();
            // null and Boolean.FALSE count as not met. Any other value, such as a found fragment,
            // counts as met.
            boolean met = value != null && !Boolean.FALSE.equals(value);
            // The condition is called once more on the pass after the deadline; the assert fails
            // only if that call is still not met.
            if (met || System.currentTimeMillis() > end) {
                assertTrue("condition not met in time", met);
                return value;
            }
            // A real 20 ms pause gives background threads time to post their results.
            Thread.sleep(20);
        }
    }

    /** The first shown view of this class whose text is the label; any, when the label is null. */
    public static <T extends View> T find(View view, String label, Class<T> type) {
        // Views that are INVISIBLE or GONE are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Depth first, with a parent checked before its children, so the first match in that order
        // wins.
        if (type.isInstance(view) && (label == null
                || view instanceof TextView && label.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), label, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing this text, or the nearest parent that takes clicks. */
    public static void click(View root, String label) {
        View view = find(root, label, View.class);
        assertNotNull("no view labelled " + label, view);
        // Walks up to the first ancestor with a click listener. If none has one, the top view is
        // clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs the work the click posted before returning.
        ShadowLooper.idleMainLooper();
    }

    /** The texts of the shown text views under root, in order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // Views that are INVISIBLE or GONE contribute nothing, and neither do their children.
        // Texts follow depth-first order, parent first.
        if (root.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The next activity the app started that is of this class (others before it are skipped). */
    public static Intent next(Class<?> type) {
        // Each call consumes recorded intents, so the ones skipped here are gone for later calls.
        // Returns null when none match.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /** Binds the list row holding view to the item of the row holding other, as the list does when it reuses a row. */
    @SuppressWarnings("unchecked")
    public static void rebind(View view, View other) {
        View row = view;
        // Climbs to the row, the direct child of the RecyclerView. view must sit inside a list
        // row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView list = (RecyclerView) row.getParent();
        // other must be in the same list, because its adapter position is bound through view's
        // list.
        list.getAdapter().bindViewHolder(list.findContainingViewHolder(view), list.findContainingViewHolder(other).getAdapterPosition());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Drags the layout down as a finger would. The layout then calls its listener when its spinner
     * animation ends, which is drawn on screen only: the test calls the listener in its place.
     */
    public static void pull(SwipeRefreshLayout layout) throws Exception {
        long t = System.currentTimeMillis();
        // Down at y=10, then 15 moves in 40 px steps from 40 to 600, then up at 600. That is a 590
        // px drag.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 600; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
        assertTrue(layout.isRefreshing());
        // Reads the private field mListener by reflection, so a library that renames it breaks
        // this helper.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The text of the last toast (the app's own toasts put it in a view of their own). */
    public static String toast() {
        ShadowLooper.idleMainLooper();
        Toast toast = ShadowToast.getLatestToast();
        // The app's toasts carry their text in android.R.id.message. Plain toasts fall back to
        // Robolectric's record of the text.
        TextView message = toast == null || toast.getView() == null ? null
                : (TextView) toast.getView().findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
