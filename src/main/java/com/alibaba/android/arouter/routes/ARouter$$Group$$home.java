/*
 * Registers five "home" destinations, all of them FRAGMENT routes. Navigating to any of them
 * therefore yields an instance for the caller to place rather than starting a screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mirovia.chat.index.mvp.ui.fragment.ClipGiftDialogFragment;
import com.mirovia.chat.index.mvp.ui.fragment.IndexContentFragment;
import com.mirovia.chat.index.mvp.ui.fragment.IndexDatingFragment;
import com.mirovia.chat.index.mvp.ui.fragment.IndexFragment;
import com.mirovia.chat.index.mvp.ui.fragment.IndexUserNearFragment;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This is the only home route with extras: four named values, each coded 8. That is the same
    // code that name and face_url carry on /group/info.
    atlas.put("/home/clip_gift", RouteMeta.build(RouteType.FRAGMENT, ClipGiftDialogFragment.class, "/home/clip_gift", "home", new java.util.HashMap<String, Integer>(){{put("user_id", 8); put("name", 8); put("face_url", 8); put("content", 8); }}, -1, -2147483648));
    // A null parameter map means the route declares no typed extras, as on the remaining three
    // home entries.
    atlas.put("/home/content", RouteMeta.build(RouteType.FRAGMENT, IndexContentFragment.class, "/home/content", "home", null, -1, -2147483648));
    atlas.put("/home/dating", RouteMeta.build(RouteType.FRAGMENT, IndexDatingFragment.class, "/home/dating", "home", null, -1, -2147483648));
    atlas.put("/home/main", RouteMeta.build(RouteType.FRAGMENT, IndexFragment.class, "/home/main", "home", null, -1, -2147483648));
    atlas.put("/home/user_near", RouteMeta.build(RouteType.FRAGMENT, IndexUserNearFragment.class, "/home/user_near", "home", null, -1, -2147483648));
  }
}
