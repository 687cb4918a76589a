/*
 * Announcement response. Data has a show flag and a list of entries, each a content text with an
 * action URL.
 */
package com.mironor.app.model.resp;

import java.util.List;

public class AnnouncementResp extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String isShow;
        private List<ListEntity> list;

        /**
         * The flag is returned as its raw string; unlike other responses here, no helper maps "T"
         * to true.
         */
        public String getIsShow() {
            return isShow;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            private String content;
            private String actUrl;

            public String getContent() {
                return content;
            }

            public String getActUrl() {
                return actUrl;
            }
        }
    }
}
