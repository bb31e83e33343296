/*
 * Collects a delivery address to redeem a points-mall item and submits it as an order through
 * OrderApi. Construction reads the province.json asset into three parallel lists: provinces,
 * cities per province, and areas per city. showRegionPicker feeds these lists to a three-column
 * picker, and a pick sets both the region text shown and the selectedRegion string sent with the
 * order. showRegionPicker must run before pickerCommand fires, because pickerView is only built
 * there. submitExchange checks login and then each field in order, shows a toast for the first one
 * that fails, and sends the order only when all pass.
 */
package com.melnenia.box.viewmodel.integral;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.melnenia.box.R;
import com.melnenia.box.api.OrderApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.util.Utils;
import com.melnenia.box.util.VerifyUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetailsViewModel extends BaseViewModel {

    /**
     * The item id given at construction, sent with each order.
     */
    private int goodsId;
    /**
     * The application context, used only to open the asset in readAsset.
     */
    private Context context;

    public ObservableField<String> recipientName = new ObservableField<>("");
    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> detailAddress = new ObservableField<>("");
    /**
     * The display text, with dashes between levels; the order sends selectedRegion instead.
     */
    public ObservableField<String> region = new ObservableField<>("");

    /**
     * Receives the raw response on success; a failed request posts nothing.
     */
    public SingleLiveEvent<BaseRespBean> submitResult = new SingleLiveEvent<>();

    public BindingCommand submitCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            submitExchange();
        }
    });

    public BindingCommand pickerCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            pickerView.show();
        }
    });

    /**
     * Index i here matches cityGroups.get(i) and areaGroups.get(i); the picker columns depend on
     * this alignment.
     */
    private ArrayList<String> provinces = new ArrayList<>();
    /**
     * Scratch lists used while parsing; a fresh list is made for each province or city, so lists
     * already added to the groups keep their contents.
     */
    ArrayList<String> currentCities;
    ArrayList<String> currentAreas;
    ArrayList<List<String>> cityGroups = new ArrayList<>();
    ArrayList<List<List<String>>> areaGroups = new ArrayList<>();
    ArrayList<List<String>> currentAreaGroups;
    private OptionsPickerView pickerView;
    /**
     * Same levels as region but with no separators: province A, city B and area C give "ABC" here
     * and "A-B-C" in region. It stays null until a pick is made.
     */
    private String selectedRegion;

    public GoodsDetailsViewModel(Application application, int goodsId) {
        super(application);
        context = application;
        this.goodsId = goodsId;
        loadProvinces();
    }

    private void submitExchange() {
        if (!Utils.isLogin(true)) {
            return;
        }

        if (TextUtils.isEmpty(phone.get())) {
            ToastUtils.showShort(R.string.please_input_phone);
            return;
        }
        if (!VerifyUtil.isMobile(phone.get())) {
            ToastUtils.showShort(R.string.please_input_right_phone_format);
            return;
        }
        if (TextUtils.isEmpty(recipientName.get())) {
            ToastUtils.showShort(R.string.please_input_recipient_name);
            return;
        }
        if (TextUtils.isEmpty(region.get())) {
            ToastUtils.showShort(R.string.please_select_region);
            return;
        }
        if (TextUtils.isEmpty(detailAddress.get())) {
            ToastUtils.showShort(R.string.please_input_detail_address);
            return;
        }

        // Sends selectedRegion, not the dashed region text that was checked above.
        OrderApi.submitOrder(goodsId, recipientName.get(), phone.get(), detailAddress.get(), selectedRegion, new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean baseRespBean) {
                submitResult.setValue(baseRespBean);
            }

            @Override
            public void onError(int code, Throwable throwable) {
            }
        }));
    }

    public void loadProvinces() {
        String regionJson = readAsset("province.json");
        parseRegionJson(regionJson);
    }

    /**
     * A JSONException ends parsing where it occurs and is only logged; entries parsed before it
     * stay in the lists.
     */
    private void parseRegionJson(String regionJson) {
        try {
            JSONArray provinceList = new JSONArray(regionJson);
            for (int i = 0; i < provinceList.length(); i ++) {
                JSONObject provinceObject = provinceList.optJSONObject(i);
                // getString throws when a province has no name, which ends parsing; city names use
                // optString and do not throw.
                String province = provinceObject.getString("name");
                provinces.add(province);
                // Expects a city array under each province and an area array under each city,
                // since the loops call length() on them directly.
                JSONArray cityList = provinceObject.optJSONArray("city");
                currentCities = new ArrayList<>();
                currentAreaGroups = new ArrayList<>();
                for (int j = 0; j < cityList.length(); j ++) {
                    JSONObject cityObject = cityList.optJSONObject(j);
                    String city = cityObject.optString("name");
                    currentCities.add(city);
                    currentAreas = new ArrayList<>();
                    JSONArray areaList = cityObject.optJSONArray("area");
                    for (int k = 0; k < areaList.length(); k ++) {
                        String area = areaList.getString(k);
                        currentAreas.add(area);
                    }
                    // Areas are grouped per city and then per province, so an area is reached as
                    // areaGroups.get(province).get(city).get(area).
                    currentAreaGroups.add(currentAreas);
                }
                areaGroups.add(currentAreaGroups);
                cityGroups.add(currentCities);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The three indexes the picker reports are positions in provinces, in cityGroups.get(options1)
     * and in areaGroups.get(options1).get(options2).
     */
    public void showRegionPicker(Activity activity) {
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String region;
                // 直辖市和特别行政区不显示城市一级
                if ("北京市".equals(provinces.get(options1)) || "上海市".equals(provinces.get(options1))
                        || "天津市".equals(provinces.get(options1)) || "重庆市".equals(provinces.get(options1))
                        || "澳门".equals(provinces.get(options1)) || "香港".equals(provinces.get(options1))) {
                    // Here the text skips the city name, but the area still comes from the chosen
                    // city column: province P with area Q gives "P-Q" for display and "PQ" for
                    // selectedRegion.
                    region = provinces.get(options1) + "-" + areaGroups.get(options1).get(options2).get(options3);
                    selectedRegion = provinces.get(options1) + areaGroups.get(options1).get(options2).get(options3);
                } else {
                    region = provinces.get(options1) + "-" + cityGroups.get(options1).get(options2)
                            + "-" + areaGroups.get(options1).get(options2).get(options3);
                    selectedRegion = provinces.get(options1) + cityGroups.get(options1).get(options2)
                            + areaGroups.get(options1).get(options2).get(options3);
                }
                // Qualified with the outer class because the local variable region hides the
                // field.
                GoodsDetailsViewModel.this.region.set(region);
            }
        });
        pickerBuilder.setSubmitText("确定");
        pickerBuilder.setCancelText("取消");
        pickerBuilder.setTitleText("城市选择");
        pickerView = pickerBuilder.build();
        // The columns read the same nested lists that the constructor filled, so they must stay
        // aligned with provinces.
        pickerView.setPicker(provinces, cityGroups, areaGroups);
    }

    /**
     * Joins lines without newlines, which is enough for JSON. An IOException is logged and the
     * text read up to that point is returned.
     */
    private String readAsset(String fileName) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
