/*
 * Adds the single "beauty" route, an Activity at /beauty/video_beauty_set with no declared extras,
 * to the map passed in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mirovia.xiangxinbeauty.activity.FaceBeautyActivity;

import java.util.Map;

public class ARouter$$Group$$beauty implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Priority -1 and extra Integer.MIN_VALUE are the same values every route in these groups
    // uses.
    atlas.put("/beauty/video_beauty_set", RouteMeta.build(RouteType.ACTIVITY, FaceBeautyActivity.class, "/beauty/video_beauty_set", "beauty", null, -1, -2147483648));
  }
}
