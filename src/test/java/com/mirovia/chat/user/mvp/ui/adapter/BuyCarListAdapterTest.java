/*
 * Checks that the car list shows a group's title above that group's first row. It fills a bare
 * RecyclerView with two cars of the same type and reads the title on the first row.
 */
package com.mirovia.chat.user.mvp.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.module.entity.CarListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The car grid puts each group's title over that group's first row. */
@RunWith(HostRunner.class)
public class BuyCarListAdapterTest {

    @Test
    public void onlyExclusiveCarsStartUnderTheExclusiveTitle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        BuyCarListAdapter adapter = new BuyCarListAdapter();
        list.setAdapter(adapter);
        activity.setContentView(list);
        List<CarListBean> cars = new ArrayList<>();
        for (String name : new String[]{"Comet", "Nova"}) {
            CarListBean car = new CarListBean();
            car.setName(name);
            car.setImg("");
            car.setNewPrice("100");
            // Both cars get type "3", so the first row starts the group whose title the assertion
            // expects.
            car.setType("3");
            cars.add(car);
        }

        adapter.replaceData(cars);
        // Idling the main looper lets the RecyclerView lay out its rows, so that getChildAt(0) is
        // not empty.
        ShadowLooper.idleMainLooper();

        TextView title = list.getChildAt(0).findViewById(R.id.tv_sort_title);
        // The expected title comes from resources, so the check holds in any locale.
        assertEquals(activity.getString(R.string.sort_private), title.getText().toString());
    }
}
