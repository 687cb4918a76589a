// Stand-in for the old WeChat SDK's BaseReq (not served): the request base that IWXAPI.sendReq takes.
package com.tencent.mm.sdk.modelbase;

/**
 * SDK's getType/checkArgs absent.
 */
public abstract class BaseReq {
    public String transaction;
}
