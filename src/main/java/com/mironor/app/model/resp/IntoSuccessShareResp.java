/*
 * Share content after a successful investment: title, description, link and image URL for the
 * share, plus an invite amount, description and code.
 */
package com.mironor.app.model.resp;

public class IntoSuccessShareResp extends BaseResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String result;
        private String isShow;
        private String shareTitle;
        private String shareDesc;
        private String shareUrl;
        private String shareImageUrl;
        private String inviteAmount;
        private String inviteDesc;
        private String inviteCode;

        /**
         * result is exposed only as a raw string; there is no helper that tests it.
         */
        public String getResult() {
            return result;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShareImageUrl() {
            return shareImageUrl;
        }

        public String getInviteAmount() {
            return inviteAmount;
        }

        public String getInviteDesc() {
            return inviteDesc;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        /**
         * Only "T" gives true; null or any other value gives false. isShow is the only field here
         * mapped to a boolean.
         */
        public boolean isShow() {
            return "T".equals(isShow);
        }
    }
}
