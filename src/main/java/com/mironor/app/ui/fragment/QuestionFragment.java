/*
 * Supplies the common-questions page address: the configured url_question value, or a built-in
 * default page.
 */
package com.mironor.app.ui.fragment;

import com.mironor.app.util.ConfigUtil;

/*
 * describe : 常见问题
 */

public class QuestionFragment extends WebFragment {

  @Override protected String getUrl() {
    return ConfigUtil.getStringOrDefault("url_question", "https://m.finance-app.example/weixin/questions.html");
  }
}
