/*
 * Registers one service provider, keyed by the fully qualified name of the LoginProvider interface
 * rather than by its path, so a lookup by that interface resolves to LoginProviderImpl.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.mirovia.chat.login.service.impl.LoginProviderImpl;

import java.util.Map;

public class ARouter$$Providers$$module_login implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path argument, /login/provider_login, differs from the map key.
    providers.put("com.mirovia.chat.expose.router.provider.LoginProvider", RouteMeta.build(RouteType.PROVIDER, LoginProviderImpl.class, "/login/provider_login", "login", null, -1, Integer.MIN_VALUE));
  }
}
