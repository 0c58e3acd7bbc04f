/*
 * Registers five destinations of the "app" group into the map the router passes in, each keyed by
 * its path. Each RouteMeta records the target class, whether it is an Activity or a Fragment, the
 * group name and an optional map of named extras with their type codes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mirovia.chat.mvp.ui.activity.MainActivity;
import com.mirovia.chat.mvp.ui.activity.SignActivity;
import com.mirovia.chat.mvp.ui.activity.SplashActivity;
import com.mirovia.chat.mvp.ui.activity.WebActivity;
import com.mirovia.chat.mvp.ui.fragment.WebPopFragment;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The parameter map pairs each extra's name with a type code, so here action is coded 3 and
    // object 8. Routes that declare no extras pass null instead of an empty map.
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", new java.util.HashMap<String, Integer>(){{put("action", 3); put("object", 8); }}, -1, -2147483648));
    atlas.put("/app/sign_in", RouteMeta.build(RouteType.ACTIVITY, SignActivity.class, "/app/sign_in", "app", null, -1, -2147483648));
    atlas.put("/app/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/app/splash", "app", null, -1, -2147483648));
    atlas.put("/app/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/app/web", "app", null, -1, -2147483648));
    // The extra object is coded 10 on this Fragment route but 8 on /app/main, so the same name
    // carries a different kind of value on each route.
    atlas.put("/app/web_dialog", RouteMeta.build(RouteType.FRAGMENT, WebPopFragment.class, "/app/web_dialog", "app", new java.util.HashMap<String, Integer>(){{put("object", 10); }}, -1, -2147483648));
  }
}
