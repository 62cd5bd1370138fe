/*
 * Each wheel's index points into a list: the province list, or the children of the current
 * province or city. cities() and districts() derive those lists afresh from the wheel values on
 * each call, so nothing is cached. Changing the province refills the city and district wheels from
 * their first entry, and changing the city refills the district wheel. The wheels are empty until
 * initData runs. The confirm text above the wheels and the public getters read the same derived
 * selections.
 */
package com.meltara.quickpush.widge.pickerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.meltara.quickpush.ui.open.model.bean.AddressBean;

import java.util.Collections;
import java.util.List;

/**
 * Picks a province, city and district from an AddressBean region tree on three wheels; its
 * confirm button reports the names and codes of the choice.
 */
public class AddressPickerView extends LinearLayout {

    /**
     * A level with no area comes through as an empty name and an empty code.
     */
    public interface OnAddressPickerSureListener {
        void onSureClick(String province, String city, String county, String provinceCode, String cityCode, String districtCode);
    }

    private final NumberPicker provinceWheel;

    private final NumberPicker cityWheel;

    private final NumberPicker districtWheel;

    /**
     * Starts empty so the lookups work before initData is called.
     */
    private List<AddressBean.Area> provinces = Collections.emptyList();

    private OnAddressPickerSureListener listener;

    public AddressPickerView(Context context) {
        this(context, null);
    }

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView sureView = new TextView(context);
        sureView.setText("确定");
        sureView.setGravity(Gravity.END);
        // Converts 12dp to pixels.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        sureView.setPadding(padding, padding, padding, padding);
        addView(sureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(HORIZONTAL);
        provinceWheel = addWheel(context, wheels);
        cityWheel = addWheel(context, wheels);
        districtWheel = addWheel(context, wheels);
        addView(wheels, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The city wheel must be refilled first, because districts() reads the city wheel after it
        // has been reset to 0.
        provinceWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fill(cityWheel, cities());
            fill(districtWheel, districts());
        });
        cityWheel.setOnValueChangedListener((picker, oldVal, newVal) -> fill(districtWheel, districts()));
        sureView.setOnClickListener(v -> {
            if (listener != null) {
                AddressBean.Area province = selected(provinces, provinceWheel);
                AddressBean.Area city = selected(cities(), cityWheel);
                AddressBean.Area district = selected(districts(), districtWheel);
                // The codes come from the public getters, which derive the same selections again.
                listener.onSureClick(name(province), name(city), name(district), getProviceCode(), getCityCode(), getDistrictCode());
            }
        });
    }

    private static NumberPicker addWheel(Context context, LinearLayout wheels) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Shows areas on the wheel from its first entry (one blank entry when there are none). */
    private static void fill(NumberPicker wheel, List<AddressBean.Area> areas) {
        // At least one slot is needed for a valid picker range; when the list is empty, that
        // single slot stays blank.
        String[] names = new String[Math.max(areas.size(), 1)];
        names[0] = "";
        for (int i = 0; i < areas.size(); i++) {
            names[i] = areas.get(i).getName();
        }
        // The old names are cleared before the range changes, so a new range larger than the old
        // names array does not index past it.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
        // With wrapping off, the wheel stops at its ends.
        wheel.setWrapSelectorWheel(false);
    }

    /**
     * An index past the list, as with the blank slot of an empty list, gives null, which name()
     * and code() turn into "".
     */
    private static AddressBean.Area selected(List<AddressBean.Area> areas, NumberPicker wheel) {
        return wheel.getValue() < areas.size() ? areas.get(wheel.getValue()) : null;
    }

    private static List<AddressBean.Area> children(AddressBean.Area area) {
        // An area with no children, or no area at all, gives an empty list, so the next wheel
        // shows only a blank slot.
        return area != null && area.getChildren() != null ? area.getChildren() : Collections.<AddressBean.Area>emptyList();
    }

    private static String name(AddressBean.Area area) {
        return area != null ? area.getName() : "";
    }

    private static String code(AddressBean.Area area) {
        return area != null ? area.getCode() : "";
    }

    private List<AddressBean.Area> cities() {
        return children(selected(provinces, provinceWheel));
    }

    private List<AddressBean.Area> districts() {
        return children(selected(cities(), cityWheel));
    }

    public void initData(AddressBean addressBean) {
        // A null bean or list is treated as having no regions.
        provinces = addressBean != null && addressBean.getList() != null ? addressBean.getList() : Collections.<AddressBean.Area>emptyList();
        fill(provinceWheel, provinces);
        fill(cityWheel, cities());
        fill(districtWheel, districts());
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.listener = listener;
    }

    /** The chosen names as province-city-district (province-city where there is no district). */
    public String getAddress() {
        String district = name(selected(districts(), districtWheel));
        String address = name(selected(provinces, provinceWheel)) + "-" + name(selected(cities(), cityWheel));
        // For example, "A-B-C", or "A-B" with no district. With no data at all the result is "-".
        return district.isEmpty() ? address : address + "-" + district;
    }

    public String getProviceCode() {
        return code(selected(provinces, provinceWheel));
    }

    public String getCityCode() {
        return code(selected(cities(), cityWheel));
    }

    public String getDistrictCode() {
        return code(selected(districts(), districtWheel));
    }
}
