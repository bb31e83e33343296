/*
 * Builds Android data-binding objects for this app's layouts by looking up a layout resource id.
 * It uses two static tables: layoutIds turns an R.layout id into a small index from 1 to 35 that
 * picks a switch case, and tagKeys turns a root-view tag string back into its R.layout id for
 * getLayoutId. The single-view getDataBinder resolves the index, then checks that the view's tag
 * equals "layout/<layout name>_0" before it constructs the matching binding class. The multi-view
 * overload never builds a binding. collectDependencies adds the base-adapters mapper so the
 * framework can also resolve layouts from that library.
 */
package com.melnenia.box;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnenia.box.databinding.ActivityDetailsGoodsBinding;
import com.melnenia.box.databinding.ActivitySendsmsLoginBinding;
import com.melnenia.box.databinding.ActivitySettingBinding;
import com.melnenia.box.databinding.CertificationBinding;
import com.melnenia.box.databinding.CoinDetailBinding;
import com.melnenia.box.databinding.CoinRechargeBinding;
import com.melnenia.box.databinding.DiscountBinding;
import com.melnenia.box.databinding.FragmentRuleBinding;
import com.melnenia.box.databinding.FragmentSearchBinding;
import com.melnenia.box.databinding.GameDetailBinding;
import com.melnenia.box.databinding.GameFragmentBinding;
import com.melnenia.box.databinding.GiftListBinding;
import com.melnenia.box.databinding.SplashBinding;
import com.melnenia.box.databinding.InformationBinding;
import com.melnenia.box.databinding.IntegralBinding;
import com.melnenia.box.databinding.WebBinding;
import com.melnenia.box.databinding.LoginBinding;
import com.melnenia.box.databinding.MainActivityBinding;
import com.melnenia.box.databinding.AboutBinding;
import com.melnenia.box.databinding.MyGiftBinding;
import com.melnenia.box.databinding.GameGiftBinding;
import com.melnenia.box.databinding.PaymentBinding;
import com.melnenia.box.databinding.PersonalBinding;
import com.melnenia.box.databinding.PersonalCenterBinding;
import com.melnenia.box.databinding.PersonalFormBinding;
import com.melnenia.box.databinding.PersonalInfoBinding;
import com.melnenia.box.databinding.PersonalSimpleBinding;
import com.melnenia.box.databinding.GameServiceFragmentBinding;
import com.melnenia.box.databinding.GameDetailFragmentBinding;
import com.melnenia.box.databinding.RetrieveBinding;
import com.melnenia.box.databinding.SearchBinding;
import com.melnenia.box.databinding.SettingsItemBinding;
import com.melnenia.box.databinding.PhysicalBinding;
import com.melnenia.box.databinding.VirtualBinding;
import com.melnenia.box.databinding.WebViewGameBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Both tables are filled once in the static initializer and only read afterwards, so lookups need
 * no locking.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by R.layout id; each value is the switch index used in getDataBinder. A layout missing
     * here reads back as 0, which getDataBinder treats as "not mine".
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(35);
    /**
     * Reverse table from the tag placed on a layout's root view to that layout's R.layout id; it
     * has the same 35 layouts as layoutIds.
     */
    private static final HashMap<String, Integer> tagKeys = new HashMap<>(35);

    static {
        // Indexes follow the alphabetical order of layout names and are numbered densely from 1;
        // each index must match the case that builds that layout's binding.
        layoutIds.put(R.layout.activity_about, 1);
        layoutIds.put(R.layout.activity_bind, 2);
        layoutIds.put(R.layout.activity_certification, 3);
        layoutIds.put(R.layout.activity_coin, 4);
        layoutIds.put(R.layout.activity_coin_recharge, 5);
        layoutIds.put(R.layout.activity_details_goods, 6);
        layoutIds.put(R.layout.activity_discount, 7);
        layoutIds.put(R.layout.activity_game_detail, 8);
        layoutIds.put(R.layout.activity_login, 9);
        layoutIds.put(R.layout.activity_main, 10);
        layoutIds.put(R.layout.activity_my_gift, 11);
        layoutIds.put(R.layout.activity_payment, 12);
        layoutIds.put(R.layout.activity_personal_info, 13);
        layoutIds.put(R.layout.activity_phone_ex, 14);
        layoutIds.put(R.layout.activity_phone_ex_validate, 15);
        layoutIds.put(R.layout.activity_retrieve_pwd, 16);
        layoutIds.put(R.layout.activity_search, 17);
        layoutIds.put(R.layout.activity_sendsms_login, 18);
        layoutIds.put(R.layout.activity_setting, 19);
        layoutIds.put(R.layout.activity_splash, 20);
        layoutIds.put(R.layout.activity_web, 21);
        layoutIds.put(R.layout.activity_web_view_game, 22);
        layoutIds.put(R.layout.fragment_detail_game, 23);
        layoutIds.put(R.layout.fragment_game, 24);
        layoutIds.put(R.layout.fragment_gift, 25);
        layoutIds.put(R.layout.fragment_gift_game, 26);
        layoutIds.put(R.layout.fragment_information, 27);
        layoutIds.put(R.layout.fragment_integral, 28);
        layoutIds.put(R.layout.fragment_personal_center, 29);
        layoutIds.put(R.layout.fragment_physical, 30);
        layoutIds.put(R.layout.fragment_rule, 31);
        layoutIds.put(R.layout.fragment_search, 32);
        layoutIds.put(R.layout.fragment_service_game, 33);
        layoutIds.put(R.layout.fragment_virtual, 34);
        layoutIds.put(R.layout.item_rv_search_part3, 35);
        // Every tag key is the layout's resource path plus "_0", the same string getDataBinder
        // compares against the view tag.
        tagKeys.put("layout/activity_about_0", R.layout.activity_about);
        tagKeys.put("layout/activity_bind_0", R.layout.activity_bind);
        tagKeys.put("layout/activity_certification_0", R.layout.activity_certification);
        tagKeys.put("layout/activity_coin_0", R.layout.activity_coin);
        tagKeys.put("layout/activity_coin_recharge_0", R.layout.activity_coin_recharge);
        tagKeys.put("layout/activity_details_goods_0", R.layout.activity_details_goods);
        tagKeys.put("layout/activity_discount_0", R.layout.activity_discount);
        tagKeys.put("layout/activity_game_detail_0", R.layout.activity_game_detail);
        tagKeys.put("layout/activity_login_0", R.layout.activity_login);
        tagKeys.put("layout/activity_main_0", R.layout.activity_main);
        tagKeys.put("layout/activity_my_gift_0", R.layout.activity_my_gift);
        tagKeys.put("layout/activity_payment_0", R.layout.activity_payment);
        tagKeys.put("layout/activity_personal_info_0", R.layout.activity_personal_info);
        tagKeys.put("layout/activity_phone_ex_0", R.layout.activity_phone_ex);
        tagKeys.put("layout/activity_phone_ex_validate_0", R.layout.activity_phone_ex_validate);
        tagKeys.put("layout/activity_retrieve_pwd_0", R.layout.activity_retrieve_pwd);
        tagKeys.put("layout/activity_search_0", R.layout.activity_search);
        tagKeys.put("layout/activity_sendsms_login_0", R.layout.activity_sendsms_login);
        tagKeys.put("layout/activity_setting_0", R.layout.activity_setting);
        tagKeys.put("layout/activity_splash_0", R.layout.activity_splash);
        tagKeys.put("layout/activity_web_0", R.layout.activity_web);
        tagKeys.put("layout/activity_web_view_game_0", R.layout.activity_web_view_game);
        tagKeys.put("layout/fragment_detail_game_0", R.layout.fragment_detail_game);
        tagKeys.put("layout/fragment_game_0", R.layout.fragment_game);
        tagKeys.put("layout/fragment_gift_0", R.layout.fragment_gift);
        tagKeys.put("layout/fragment_gift_game_0", R.layout.fragment_gift_game);
        tagKeys.put("layout/fragment_information_0", R.layout.fragment_information);
        tagKeys.put("layout/fragment_integral_0", R.layout.fragment_integral);
        tagKeys.put("layout/fragment_personal_center_0", R.layout.fragment_personal_center);
        tagKeys.put("layout/fragment_physical_0", R.layout.fragment_physical);
        tagKeys.put("layout/fragment_rule_0", R.layout.fragment_rule);
        tagKeys.put("layout/fragment_search_0", R.layout.fragment_search);
        tagKeys.put("layout/fragment_service_game_0", R.layout.fragment_service_game);
        tagKeys.put("layout/fragment_virtual_0", R.layout.fragment_virtual);
        tagKeys.put("layout/item_rv_search_part3_0", R.layout.item_rv_search_part3);
    }

    /**
     * Example: for R.layout.activity_login the index is 9, and a root view tagged
     * "layout/activity_login_0" yields a LoginBinding, while the same view tagged
     * "layout/activity_main_0" throws IllegalArgumentException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, so an id from another module's layout
        // falls through to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Indexes start at 1, so 0 reliably means the layout is unknown to this mapper.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A null tag is rejected before the switch, so no case has to handle it; the cases
            // compare with "literal".equals(tag) and would also accept a non-String tag without a
            // cast.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case either returns a new binding or throws; none falls through to the next
            // case.
            switch (localizedLayoutId) {
                // The binding class name often differs from the layout name, so use this switch,
                // not naming, to find which class a layout produces.
                case 1:
                    if ("layout/activity_about_0".equals(tag)) {
                        return new AboutBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                // activity_bind is bound by PersonalFormBinding, a class whose name does not
                // follow the layout name.
                case 2:
                    if ("layout/activity_bind_0".equals(tag)) {
                        return new PersonalFormBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bind is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_certification_0".equals(tag)) {
                        return new CertificationBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_certification is invalid. Received: " + tag);
                // activity_coin is bound by CoinDetailBinding.
                case 4:
                    if ("layout/activity_coin_0".equals(tag)) {
                        return new CoinDetailBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_coin is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_coin_recharge_0".equals(tag)) {
                        return new CoinRechargeBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_coin_recharge is invalid. Received: " + tag);
                case 6:
                    if ("layout/activity_details_goods_0".equals(tag)) {
                        return new ActivityDetailsGoodsBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_details_goods is invalid. Received: " + tag);
                case 7:
                    if ("layout/activity_discount_0".equals(tag)) {
                        return new DiscountBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_discount is invalid. Received: " + tag);
                case 8:
                    if ("layout/activity_game_detail_0".equals(tag)) {
                        return new GameDetailBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_game_detail is invalid. Received: " + tag);
                case 9:
                    if ("layout/activity_login_0".equals(tag)) {
                        return new LoginBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                case 10:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainActivityBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 11:
                    if ("layout/activity_my_gift_0".equals(tag)) {
                        return new MyGiftBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_gift is invalid. Received: " + tag);
                case 12:
                    if ("layout/activity_payment_0".equals(tag)) {
                        return new PaymentBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
                case 13:
                    if ("layout/activity_personal_info_0".equals(tag)) {
                        return new PersonalInfoBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
                // activity_phone_ex produces PersonalBinding and activity_phone_ex_validate in the
                // next case produces PersonalSimpleBinding.
                case 14:
                    if ("layout/activity_phone_ex_0".equals(tag)) {
                        return new PersonalBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_phone_ex is invalid. Received: " + tag);
                case 15:
                    if ("layout/activity_phone_ex_validate_0".equals(tag)) {
                        return new PersonalSimpleBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_phone_ex_validate is invalid. Received: " + tag);
                case 16:
                    if ("layout/activity_retrieve_pwd_0".equals(tag)) {
                        return new RetrieveBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_retrieve_pwd is invalid. Received: " + tag);
                case 17:
                    if ("layout/activity_search_0".equals(tag)) {
                        return new SearchBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                case 18:
                    if ("layout/activity_sendsms_login_0".equals(tag)) {
                        return new ActivitySendsmsLoginBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sendsms_login is invalid. Received: " + tag);
                case 19:
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new ActivitySettingBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                case 20:
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new SplashBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                case 21:
                    if ("layout/activity_web_0".equals(tag)) {
                        return new WebBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
                case 22:
                    if ("layout/activity_web_view_game_0".equals(tag)) {
                        return new WebViewGameBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web_view_game is invalid. Received: " + tag);
                // fragment_detail_game produces GameDetailFragmentBinding, with the words in a
                // different order from the layout name.
                case 23:
                    if ("layout/fragment_detail_game_0".equals(tag)) {
                        return new GameDetailFragmentBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_detail_game is invalid. Received: " + tag);
                case 24:
                    if ("layout/fragment_game_0".equals(tag)) {
                        return new GameFragmentBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
                // fragment_gift produces GiftListBinding, and fragment_gift_game in the next case
                // produces GameGiftBinding.
                case 25:
                    if ("layout/fragment_gift_0".equals(tag)) {
                        return new GiftListBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_gift is invalid. Received: " + tag);
                case 26:
                    if ("layout/fragment_gift_game_0".equals(tag)) {
                        return new GameGiftBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_gift_game is invalid. Received: " + tag);
                case 27:
                    if ("layout/fragment_information_0".equals(tag)) {
                        return new InformationBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_information is invalid. Received: " + tag);
                case 28:
                    if ("layout/fragment_integral_0".equals(tag)) {
                        return new IntegralBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_integral is invalid. Received: " + tag);
                case 29:
                    if ("layout/fragment_personal_center_0".equals(tag)) {
                        return new PersonalCenterBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_personal_center is invalid. Received: " + tag);
                case 30:
                    if ("layout/fragment_physical_0".equals(tag)) {
                        return new PhysicalBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_physical is invalid. Received: " + tag);
                case 31:
                    if ("layout/fragment_rule_0".equals(tag)) {
                        return new FragmentRuleBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rule is invalid. Received: " + tag);
                case 32:
                    if ("layout/fragment_search_0".equals(tag)) {
                        return new FragmentSearchBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                case 33:
                    if ("layout/fragment_service_game_0".equals(tag)) {
                        return new GameServiceFragmentBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_service_game is invalid. Received: " + tag);
                case 34:
                    if ("layout/fragment_virtual_0".equals(tag)) {
                        return new VirtualBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_virtual is invalid. Received: " + tag);
                // Index 35 is the last one; a new layout needs a put in layoutIds with index 36, a
                // tagKeys entry and a case here, or it will never be bound.
                case 35:
                    // item_rv_search_part3 produces SettingsItemBinding.
                    if ("layout/item_rv_search_part3_0".equals(tag)) {
                        return new SettingsItemBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rv_search_part3 is invalid. Received: " + tag);
            }
        }
        // Reached only when layoutIds has no entry for layoutId; the caller is then expected to
        // try another mapper, such as one from collectDependencies.
        return null;
    }

    /**
     * This overload never constructs a binding: it returns null or throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
        // It returns null when there are no views, when the layout is not in layoutIds, or when
        // the first view already carries a tag. Only views[0] is examined; the other views are
        // never read.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only for a known layout whose first view has a null tag, which mirrors the
        // null-tag check in the single-view overload.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Example: "layout/activity_search_0" maps to R.layout.activity_search, while
     * "layout/activity_search_1" or any other unlisted string gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // The null check comes before the map lookup so that a null tag does not reach
        // tagKeys.get.
        Integer layoutId = tag == null ? null : tagKeys.get(tag);
        // A result of 0 means "no layout" to the caller, because valid resource ids are never 0.
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * Returns a new list on each call; the capacity of 2 does not limit how many mappers can be
     * added.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        // The fully qualified name is required because that library class has the same simple name
        // as this class.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
