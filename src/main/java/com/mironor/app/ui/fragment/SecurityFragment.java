/*
 * Supplies the security-assurance page address: the configured url_security value, or a built-in
 * default page.
 */
package com.mironor.app.ui.fragment;

import com.mironor.app.util.ConfigUtil;

/*
 * describe : 安全保障
 */

public class SecurityFragment extends WebFragment {

  @Override protected String getUrl() {
    return ConfigUtil.getStringOrDefault("url_security", "https://m.finance-app.example/weixin/safe.html");
  }
}
