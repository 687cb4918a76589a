/*
 * Response model for tab icon settings. Data holds a result code, two color strings, a show flag,
 * a tab picture and a list of TabIcon entries. Each TabIcon carries an index and two picture
 * strings.
 */
package com.mironor.app.model.resp;

import java.util.List;

public class TabIconResp extends BaseResponse {
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public static class Data{

        /**
         *
         * isShow 是否显示 0 不显示 , 1 显示
         *	result 返回结果
         */
        private String result;
        private String colorAppN;
        private String colorAppY;
        private String isShow;
        private String tabPic;
        /**
         * getTabIconList and getBankInfoTip both return this one list, and setBankInfoTip replaces
         * it. No setter is declared under the tab icon name.
         */
        private List<TabIcon> bankInfoTip;

        public void setResult(String result) {
            this.result = result;
        }

        public void setBankInfoTip(List<TabIcon> bankInfoTip) {
            this.bankInfoTip = bankInfoTip;
        }

        public String getResult() {
            return result;
        }

        public List<TabIcon> getTabIconList() {
            return bankInfoTip;
        }

        public String getColorAppY() {
            return colorAppY;
        }

        public void setColorAppY(String colorAppY) {
            this.colorAppY = colorAppY;
        }

        public String getColorAppN() {
            return colorAppN;
        }

        public void setColorAppN(String colorAppN) {
            this.colorAppN = colorAppN;
        }

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public String getTabPic() {
            return tabPic;
        }

        public void setTabPic(String tabPic) {
            this.tabPic = tabPic;
        }
        public List<TabIcon> getBankInfoTip(){
            return bankInfoTip;
        }
    }

    /**
     * Only getters are declared, so no method here sets index, nPic or yPic. A new TabIcon reports
     * index 0 and null pictures.
     */
    public static class TabIcon {
        /**
         * A primitive int, so an absent value reads as 0 rather than null.
         */
        private int index;
        private String nPic;
        private String yPic;

        public int getIndex(){
            return index;
        }
        public String getnPic(){
            return nPic;
        }
        public String getyPic(){
            return yPic;
        }
    }

}
