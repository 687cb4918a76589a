/*
 * Maps short string codes to fixed integer values and returns 0 for null, empty or unrecognized
 * codes.
 */
package com.mironor.app.util;

import android.text.TextUtils;

public class SwitchTypeUtil {

    /**
     * Only the first character is used: "Q6" becomes "Q" and returns 20, and "Y24" becomes "Y" and
     * returns 30.
     */
    public static int parsePeriodMonths(String code){
        int result = 0;

        if(!TextUtils.isEmpty(code)){

            if(code.length() > 1){
                result = parseUnitCode(code.substring(0, 1));
            } else {
                result = parseUnitCode(code);
            }
        }

        return result;
    }

    /**
     * Matching is exact and case-sensitive, so "m" returns 0.
     */
    public static int parseUnitCode(String code){
        int result = 0;
        if(!TextUtils.isEmpty(code)){
            if(code.equals("M")){
                result = 10;
            }else if(code.equals("Q")){
                result = 20;
            } else if(code.equals("Y")){
                result = 30;
            } else if(code.equals("T")){
                result = 50;
            }
        }
        return result;
    }

    public static int parseDurationCode(String code){
        int result = 0;
        if(!TextUtils.isEmpty(code)){
            if(code.equals("Q3")){
                result = 22;
            }else if(code.equals("Q6")){
                result = 24;
            }else if(code.equals("Q9")){
                result = 26;
            }else if(code.equals("Y") || code.equals("Y12")){
                result = 28;
            }else if(code.equals("Y24") ){
                result = 30;
            }else if(code.equals("Y36")) {
                result = 32;
            }else if(code.equals("Y48")) {
                result = 34;
            }
        }
        return result;
    }

}
