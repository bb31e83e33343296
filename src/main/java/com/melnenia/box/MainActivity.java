/*
 * Sets up a five-item bottom bar whose tab listener sends every selection to showTab, which keeps
 * the fragments array and the current index in step through one fragment transaction per switch.
 * initData also shows tab 0 and asks the view model for the poster, and initViewObservable turns
 * each posterData emission into a HintDialog. Back presses are handled in a two-second window held
 * in lastBackTime.
 */
package com.melnenia.box;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.blankj.utilcode.util.ToastUtils;
import com.melnenia.box.databinding.MainActivityBinding;
import com.melnenia.box.ui.activity.game.GameFragment;
import com.melnenia.box.ui.activity.gift.MyGiftFragment;
import com.melnenia.box.ui.activity.information.InformationFragment;
import com.melnenia.box.ui.activity.integral.IntegralFragment;
import com.melnenia.box.ui.activity.personal.PersonalCenterFragment;
import com.melnenia.box.ui.base.BaseActivity;
import com.melnenia.box.ui.dialog.HintDialog;
import com.melnenia.box.viewmodel.MainViwModel;

/**
 * Main screen: the bottom navigation bar with the five tabs. Each tab's fragment is added once
 * and then shown or hidden, so a tab reloads in onHiddenChanged when it shows again.
 */
public class MainActivity extends BaseActivity<MainActivityBinding, MainViwModel> {

    /**
     * Slot i holds tab i's fragment once it is created and is null before that; the index must
     * match both the item order in initData and the switch in createTab.
     */
    private final Fragment[] fragments = new Fragment[5];
    /**
     * -1 means no tab is shown yet, so the first showTab call skips the hide step.
     */
    private int current = -1;
    /**
     * Time in milliseconds of the last back press that showed the toast; it starts at 0, so the
     * first press always shows the toast.
     */
    private long lastBackTime;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        // 1 is the variable id that the bindings' setVariable methods accept as the view model.
        return 1;
    }

    @Override
    public void initData() {
        // Item order fixes positions 0 to 4 as game, gift, integral (store icons), information and
        // personal center; createTab must use the same order.
        binding.bottomNavigation
                .addItem(new BottomNavigationItem(R.drawable.tab_game, R.string.main_tab_game)
                        .setInactiveIconResource(R.drawable.tab_game_inactive))
                .addItem(new BottomNavigationItem(R.drawable.tab_gift, R.string.main_tab_gift)
                        .setInactiveIconResource(R.drawable.tab_gift_inactive))
                .addItem(new BottomNavigationItem(R.drawable.tab_store, R.string.main_tab_integral)
                        .setInactiveIconResource(R.drawable.tab_store_inactive))
                .addItem(new BottomNavigationItem(R.drawable.tab_information, R.string.main_tab_information)
                        .setInactiveIconResource(R.drawable.tab_information_inactive))
                .addItem(new BottomNavigationItem(R.drawable.tab_personal_center, R.string.main_tab_personal_center)
                        .setInactiveIconResource(R.drawable.tab_personal_inactive))
                .setFirstSelectedPosition(0)
                .initialise();
        // Each later selection goes through showTab, which hides the old fragment and adds or
        // shows the new one.
        binding.bottomNavigation.setTabSelectedListener(new BottomNavigationBar.SimpleOnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                showTab(position);
            }
        });
        // Shows tab 0 to match setFirstSelectedPosition(0), so the container holds a fragment as
        // soon as the screen opens.
        showTab(0);
        viewModel.loadPoster();
    }

    @Override
    public void initViewObservable() {
        // Each emission builds a new dialog and passes the bundle on as its arguments under the
        // tag "hint".
        viewModel.events.posterData.observe(this, bundle -> {
            HintDialog dialog = new HintDialog();
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(), "hint");
        });
    }

    /**
     * Position 4, and any value outside 0 to 3, falls to the default case and yields the personal
     * center fragment.
     */
    private Fragment createTab(int position) {
        switch (position) {
            case 0:
                return GameFragment.newInstance();
            case 1:
                return MyGiftFragment.newInstance();
            case 2:
                return IntegralFragment.newInstance();
            case 3:
                return InformationFragment.newInstance();
            default:
                return PersonalCenterFragment.newInstance();
        }
    }

    /**
     * Example: with current 0, the first selection of tab 2 hides fragments[0], creates the
     * integral fragment, adds it to fl_container and sets current to 2; selecting 0 again then
     * hides fragments[2] and shows the kept fragments[0] instead of adding a new one.
     */
    private void showTab(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[position] == null) {
            fragments[position] = createTab(position);
            transaction.add(R.id.fl_container, fragments[position]);
        } else {
            transaction.show(fragments[position]);
        }
        // commitAllowingStateLoss does not throw if the activity state is already saved, but the
        // switch can be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
        current = position;
    }

    /**
     * Example: a press at t=10000 ms shows the toast and stores 10000; a press at 11500 (1500 ms
     * later) finishes; a press at 12500 (2500 ms later) would show the toast again and reset the
     * time.
     */
    @Override
    public void onBackPressed() {
        // A second press within two seconds leaves the app.
        if (System.currentTimeMillis() - lastBackTime > 2000) {
            lastBackTime = System.currentTimeMillis();
            ToastUtils.showShort(R.string.exit_app_tips);
        } else {
            finish();
        }
    }
}
