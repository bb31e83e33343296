// Stand-in for the error screen of MVVMHabit's crash handler (not served): says that the app has
// stopped, shows the error when the config asks for details, and offers to restart the app (at the
// configured activity) or to close it.
package me.goldze.mvvmhabit.crash;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Builds its view in code from the intent's config, or the static one if the intent has none. The
 * view has a message and one button that restarts at the configured activity when that is allowed
 * and set, and otherwise closes the app. When details are on, it also shows the stack trace and
 * the activity log.
 */
public class DefaultErrorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final CaocConfig config = (CaocConfig) getIntent().getSerializableExtra(CustomActivityOnCrash.EXTRA_CONFIG);
        final CaocConfig shown = config != null ? config : CustomActivityOnCrash.getConfig();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        TextView message = new TextView(this);
        message.setText("很抱歉，应用出现错误");
        layout.addView(message);

        Button button = new Button(this);
        if (shown.isShowRestartButton() && shown.getRestartActivityClass() != null) {
            button.setText("重新启动");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomActivityOnCrash.restartApplication(DefaultErrorActivity.this, shown);
                }
            });
        } else {
            button.setText("关闭应用");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomActivityOnCrash.closeApplication(DefaultErrorActivity.this, shown);
                }
            });
        }
        layout.addView(button);

        if (shown.isShowErrorDetails()) {
            TextView details = new TextView(this);
            details.setTextIsSelectable(true);
            String log = getIntent().getStringExtra(CustomActivityOnCrash.EXTRA_ACTIVITY_LOG);
            details.setText(getIntent().getStringExtra(CustomActivityOnCrash.EXTRA_STACK_TRACE)
                    + (log == null || log.isEmpty() ? "" : "\n" + log));
            ScrollView scroll = new ScrollView(this);
            scroll.addView(details);
            layout.addView(scroll);
        }
        setContentView(layout);
    }
}
