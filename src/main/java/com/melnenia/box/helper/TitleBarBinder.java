/*
 * Wires up a shared title bar layout: sets its title text from a string resource and makes the
 * back area close the given activity. The layout must contain views with the ids title and
 * ll_back.
 */
package com.melnenia.box.helper;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnenia.box.R;

/**
 * 统一绑定TitleBar点击事件传递
 */
public class TitleBarBinder {

    /**
     * titlebar 绑定
     *
     * @param layoutView     整个布局
     * @param activity       关联activity
     * @param titleStringRes title
     */
    public static void bindTitleBar(View layoutView, Activity activity, int titleStringRes) {
        TextView title = layoutView.findViewById(R.id.title);
        title.setText(titleStringRes);
        LinearLayout backLL = layoutView.findViewById(R.id.ll_back);
        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping back only finishes the activity that was passed in.
                activity.finish();
            }
        });
    }
}
