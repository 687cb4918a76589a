/*
 * Response type that declares nothing beyond BaseResponse.
 */
package com.mironor.app.model.resp;

public class CashRecord extends BaseResponse {

}
