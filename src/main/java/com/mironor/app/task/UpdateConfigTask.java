/*
 * Applies a pushed configuration JSON to local settings. Each top-level entry is read as text and
 * saved under its own ConfigUtil key. The "web_page" entry is parsed further into six page URLs.
 * The "province_info" and "bank_info" entries start separate sync jobs, which download their data
 * files. Empty or missing entries never overwrite values already stored.
 */
package com.mironor.app.task;

import android.text.TextUtils;

import com.mironor.app.util.ConfigUtil;
import com.mironor.app.util.FormatUtil;
import com.mironor.app.util.GsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class UpdateConfigTask extends BaseTask {

    /**
     * Null when the string constructor got invalid JSON, and onRun then does nothing.
     */
    private JSONObject config;

    public UpdateConfigTask(JSONObject config) {
        this.config = config;
        Timber.i("UpdateConfigTask : ", config.toString());
    }

    /**
     * A JSONException is printed rather than thrown, so bad input still yields a task that can be
     * submitted and that does nothing.
     */
    public UpdateConfigTask(String config) {
        try {
            this.config = new JSONObject(config);
        } catch (JSONException e) {
            e.printStackTrace();
            this.config = null;
        }
    }

    @Override
    public void onRun() throws Throwable {
        if (config != null) {
            saveConfigParam("share_params", getStringOrNull(config, "share_params"));
            // Only a positive value is stored, so a missing or zero value leaves the previous
            // force_update setting in place.
            int force = FormatUtil.toInt(getStringOrNull(config, "force_update"));
            if (force > 0) {
                ConfigUtil.putInt("force_update", force);
            }
            saveWebPages(getStringOrNull(config, "web_page"));
            saveConfigParam("message_extra", getStringOrNull(config, "message_extra"));
            // Both sync jobs are submitted even when their entries are missing; SyncDataTask
            // ignores an empty value, and each job checks its own version.
            new ProvinceInfoTask(getStringOrNull(config, "province_info")).submit();
            new BankInfoTask(getStringOrNull(config, "bank_info")).submit();
            saveSubscribeCash(getStringOrNull(config, "subscribe_cash"));
            saveIntegral(getStringOrNull(config, "integral"));
            saveTabImg(getStringOrNull(config, "tab_img"));
            saveRiskDialog(getStringOrNull(config, "risk_dialog"));
            saveSomeSwitches(getStringOrNull(config, "some_switches"));
            // The JSON key is lower case, but the value is stored under the upper-case key
            // "BANK_BRANCH_PHONE".
            saveConfigParam("BANK_BRANCH_PHONE", getStringOrNull(config, "bank_branch_phone"));
        }
    }

    /**
     * This and the helpers below check for empty values before saveConfigParam checks them again,
     * so both layers must be kept in step or removed together.
     */
    private void saveSomeSwitches(String datas) {
        if (!TextUtils.isEmpty(datas)) {
            saveConfigParam("some_switches", datas);
        }
    }

    private void saveRiskDialog(String datas) {
        if (!TextUtils.isEmpty(datas)) {
            saveConfigParam("risk_dialog", datas);
        }
    }

    private void saveTabImg(String datas) {
        if (!TextUtils.isEmpty(datas)) {
            saveConfigParam("tab_img", datas);
        }
    }

    private void saveIntegral(String datas) {
        if (!TextUtils.isEmpty(datas)) {
            saveConfigParam("integral", datas);
        }
    }

    private void saveSubscribeCash(String datas) {
        if (!TextUtils.isEmpty(datas)) {
            saveConfigParam("subscribe_cash", datas);
        }
    }

    /**
     * getStringOrNull returns a nested object as its JSON text, which is parsed here again. Gson
     * fills WebPage by field name, so the JSON keys must be spelled like the fields, and keys that
     * are missing leave nulls that saveConfigParam skips.
     */
    private void saveWebPages(String pageDatas) {
        if (!TextUtils.isEmpty(pageDatas)) {
            WebPage pages = GsonUtil.gson.fromJson(pageDatas, WebPage.class);
            saveConfigParam("url_story", pages.story);
            saveConfigParam("url_security", pages.security);
            saveConfigParam("url_question", pages.question);
            saveConfigParam("url_product_detail", pages.productDetail);
            saveConfigParam("url_privilege_rule", pages.privilegeRule);
            saveConfigParam("url_agreement", pages.agreement);
        }
    }

    /**
     * A null or empty value is skipped, so a config can add or change a setting but never clear
     * one.
     */
    public void saveConfigParam(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            ConfigUtil.putString(key, value);
        }
    }

    /**
     * JSONObject.getString throws when the key is missing; that case is printed and returned as
     * null, so callers only check for empty values.
     */
    public String getStringOrNull(JSONObject config, String key) {
        try {
            return config.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fields have no SerializedName, so their names are also the JSON keys that saveWebPages
     * reads.
     */
    static class WebPage {
        String story;   //无忧故事url
        String security;    //安全保障url
        String question;    //常见问题url
        String productDetail;   //产品详情
        String privilegeRule; //特权活动规则
        String agreement; //服务协议

        @Override
        public String toString() {
            return "WebPage{" +
                    "story='" + story + '\'' +
                    ", security='" + security + '\'' +
                    ", question='" + question + '\'' +
                    ", productDetail='" + productDetail + '\'' +
                    ", privilegeRule='" + privilegeRule + '\'' +
                    '}';
        }
    }

}
