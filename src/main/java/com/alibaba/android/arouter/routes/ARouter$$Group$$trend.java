/*
 * Registers the twelve routes of the trend group with the router. loadInto fills a map supplied by
 * the caller, keyed by path string, with a RouteMeta for each route. Each RouteMeta records the
 * target class, whether the route is an activity or a fragment, and which named extras it takes.
 * The method only writes into that map and keeps no state of its own, so calling it again just
 * repeats the same puts, each replacing the entry already under its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mirovia.chat.trend.mvp.ui.activity.AlbumBigImageActivity;
import com.mirovia.chat.trend.mvp.ui.activity.PhonographDetailActivity;
import com.mirovia.chat.trend.mvp.ui.activity.PhonographPublishActivity;
import com.mirovia.chat.trend.mvp.ui.activity.PostNewsActivity;
import com.mirovia.chat.trend.mvp.ui.activity.ReportActivity;
import com.mirovia.chat.trend.mvp.ui.activity.TrendDetailActivity;
import com.mirovia.chat.trend.mvp.ui.activity.TrendLoveActivity;
import com.mirovia.chat.trend.mvp.ui.activity.TrendNoticeActivity;
import com.mirovia.chat.trend.mvp.ui.activity.VideoPlayActivity;
import com.mirovia.chat.trend.mvp.ui.fragment.PhonographFragment;
import com.mirovia.chat.trend.mvp.ui.fragment.TrendContentFragment;
import com.mirovia.chat.trend.mvp.ui.fragment.TrendFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$trend implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry repeats its map key as the path argument and names "trend" as the group. The
    // trailing -1 and Integer.MIN_VALUE are the priority and extra arguments, identical on every
    // route here. All three fragment routes in this group declare no extras and pass null for the
    // parameter map.
    atlas.put("/trend/content", RouteMeta.build(RouteType.FRAGMENT, TrendContentFragment.class, "/trend/content", "trend", null, -1, Integer.MIN_VALUE));
    // The parameter map is an anonymous HashMap subclass filled in its instance initializer. Each
    // key is an extra name and each value is the router's type code for it, so group_name and id
    // share code 8 while type uses 3.
    atlas.put("/trend/detail", RouteMeta.build(RouteType.ACTIVITY, TrendDetailActivity.class, "/trend/detail", "trend", new HashMap<String, Integer>() {{put("group_name", 8); put("id", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/trend/main", RouteMeta.build(RouteType.FRAGMENT, TrendFragment.class, "/trend/main", "trend", null, -1, Integer.MIN_VALUE));
    atlas.put("/trend/phonograph", RouteMeta.build(RouteType.FRAGMENT, PhonographFragment.class, "/trend/phonograph", "trend", null, -1, Integer.MIN_VALUE));
    // object is the only extra in this group with code 10.
    atlas.put("/trend/phonograph_detail", RouteMeta.build(RouteType.ACTIVITY, PhonographDetailActivity.class, "/trend/phonograph_detail", "trend", new HashMap<String, Integer>() {{put("id", 8); put("object", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/trend/phonograph_publish", RouteMeta.build(RouteType.ACTIVITY, PhonographPublishActivity.class, "/trend/phonograph_publish", "trend", null, -1, Integer.MIN_VALUE));
    atlas.put("/trend/publish", RouteMeta.build(RouteType.ACTIVITY, PostNewsActivity.class, "/trend/publish", "trend", null, -1, Integer.MIN_VALUE));
    // With six extras, this route takes the most of any trend route. isChat is the only one coded
    // 0, and id and type reuse the codes they have on the detail route.
    atlas.put("/trend/report", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/trend/report", "trend", new HashMap<String, Integer>() {{put("resourceId", 8); put("isChat", 0); put("level", 3); put("user_id", 8); put("id", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // love_subject is the only extra in this group coded 9, and type keeps the code 3 it has on
    // the other routes.
    atlas.put("/trend/trends_love", RouteMeta.build(RouteType.ACTIVITY, TrendLoveActivity.class, "/trend/trends_love", "trend", new HashMap<String, Integer>() {{put("love_subject", 9); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/trend/trends_notice", RouteMeta.build(RouteType.ACTIVITY, TrendNoticeActivity.class, "/trend/trends_notice", "trend", null, -1, Integer.MIN_VALUE));
    atlas.put("/trend/trends_video_play", RouteMeta.build(RouteType.ACTIVITY, VideoPlayActivity.class, "/trend/trends_video_play", "trend", null, -1, Integer.MIN_VALUE));
    atlas.put("/trend/view_big_image", RouteMeta.build(RouteType.ACTIVITY, AlbumBigImageActivity.class, "/trend/view_big_image", "trend", null, -1, Integer.MIN_VALUE));
  }
}
