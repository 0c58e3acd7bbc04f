// Stand-in for Bigkoo's Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView), which the
// package registry does not serve. Written from the project's callers.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom dialog with a title bar (cancel, title, submit) over one to three linked wheels: the
 * second column lists the items belonging to the first column's current item, the third those of the
 * second. Submit tells the builder's listener the three indexes and closes the dialog.
 */
public class OptionsPickerView<T> {

    private final OptionsPickerBuilder builder;
    private final Dialog dialog;
    private final TextView btnSubmit;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        // Always opens as a Dialog; Android-PickerView does so only in its dialog mode and
        // otherwise adds the picker to the activity's decor view.
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(builder.context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(builder.titleBgColor);
        int pad = dp(12);
        titleBar.setPadding(pad, pad, pad, pad);
        TextView btnCancel = new TextView(builder.context);
        btnCancel.setText(builder.textContentCancel);
        btnCancel.setTextColor(builder.cancelColor);
        btnCancel.setOnClickListener(v -> dismiss());
        TextView title = new TextView(builder.context);
        title.setText(builder.textContentTitle);
        title.setTextColor(builder.titleColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleSize);
        title.setGravity(Gravity.CENTER);
        btnSubmit = new TextView(builder.context);
        btnSubmit.setText(builder.textContentConfirm);
        btnSubmit.setTextColor(builder.submitColor);
        btnSubmit.setOnClickListener(v -> returnData());
        titleBar.addView(btnCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        titleBar.addView(btnSubmit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View divider = new View(builder.context);
        divider.setBackgroundColor(builder.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout wheels = new LinearLayout(builder.context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheel1 = newWheel(builder.label1);
        wheel2 = newWheel(builder.label2);
        wheel3 = newWheel(builder.label3);
        wheels.addView(wheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(wheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(wheel3, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheel1.setOnItemSelectedListener(index -> {
            if (options2Items != null) {
                setColumn(wheel2, index < options2Items.size() ? options2Items.get(index) : null, 0);
                updateThird(index, 0);
            }
        });
        wheel2.setOnItemSelectedListener(index -> updateThird(wheel1.getCurrentItem(), index));

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private WheelView newWheel(String label) {
        WheelView wheel = new WheelView(builder.context);
        wheel.setTextColorCenter(builder.textColorCenter);
        wheel.setTextSize(builder.contentTextSize);
        wheel.setItemsVisibleCount(Math.min(builder.itemVisibleCount, 7));
        wheel.setLabel(label);
        wheel.setVisibility(View.GONE);
        return wheel;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                builder.context.getResources().getDisplayMetrics());
    }

    private static <E> void setColumn(WheelView wheel, List<E> items, int current) {
        if (items == null) {
            wheel.setVisibility(View.GONE);
            wheel.setAdapter(new ArrayWheelAdapter<>(new ArrayList<E>()));
            return;
        }
        wheel.setVisibility(View.VISIBLE);
        wheel.setAdapter(new ArrayWheelAdapter<>(items));
        wheel.setCurrentItem(current);
    }

    private void updateThird(int option1, int option2) {
        if (options3Items == null) {
            return;
        }
        List<List<T>> second = option1 < options3Items.size() ? options3Items.get(option1) : null;
        setColumn(wheel3, second != null && option2 < second.size() ? second.get(option2) : null, 0);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        setColumn(wheel1, options1Items, wheel1.getCurrentItem());
        setColumn(wheel2, options2Items == null || options2Items.isEmpty() ? null
                : options2Items.get(Math.min(wheel1.getCurrentItem(), options2Items.size() - 1)), 0);
        updateThird(wheel1.getCurrentItem(), 0);
    }

    /** Sets the first column's current item. */
    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheel1.setCurrentItem(option1);
        if (options2Items != null && option1 < options2Items.size()) {
            setColumn(wheel2, options2Items.get(option1), option2);
        }
        if (options3Items != null) {
            updateThird(option1, option2);
            wheel3.setCurrentItem(option3);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** Tells the listener the current indexes (as the submit button does) and closes the picker. */
    public void returnData() {
        if (builder.optionsSelectListener != null) {
            // Passes the submit button as the view, while Android-PickerView passes the view that
            // was given to show(View).
            builder.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(),
                    wheel2.getVisibility() == View.VISIBLE ? wheel2.getCurrentItem() : 0,
                    wheel3.getVisibility() == View.VISIBLE ? wheel3.getCurrentItem() : 0, btnSubmit);
        }
        // Closes the dialog here too; in Android-PickerView returnData only calls the listener,
        // and the submit click handler dismisses afterwards.
        dismiss();
    }
}
