/*
 * Binds GiftDialogFrag's avatar, two text views, list and exit button from the inflated layout.
 * Only the exit button gets a click listener, routed to onViewClicked; unbind() clears all five
 * fields and that listener and may run only once.
 */
package com.melnenia.box.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnenia.box.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 礼包对话框视图绑定类
 */
public class GiftDialogFrag_ViewBinding implements Unbinder {

    /**
     * Null after unbind(), which is how a second unbind is detected.
     */
    private GiftDialogFrag target;

    private View tvExitView;  //返回按钮

    public GiftDialogFrag_ViewBinding(final GiftDialogFrag target, View source) {
        this.target = target;

        //用户头像
        target.mCivUserIcon = Utils.findRequiredViewAsType(source, R.id.civ_user_icon, "field 'mCivUserIcon'", CircleImageView.class);
        //用户昵称
        target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
        //用户 UID
        target.mTvUid = Utils.findRequiredViewAsType(source, R.id.tv_user_uid, "field 'mTvUid'", TextView.class);
        //礼包/菜单列表
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);

        //返回按钮
        View view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
        // The same looked-up view serves both as the tvExit field and as the click source.
        target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
        tvExitView = view;
        // Debouncing suppresses rapid repeat clicks, so a quick double tap on exit runs
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GiftDialogFrag target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        // Cleared first so that any later unbind throws instead of touching released views.
        this.target = null;

        target.mCivUserIcon = null;
        target.mTvUsername = null;
        target.mTvUid = null;
        target.mRecyclerView = null;
        target.tvExit = null;

        // Removing the listener stops the exit view from calling into the released fragment.
        tvExitView.setOnClickListener(null);
        tvExitView = null;
    }
}
