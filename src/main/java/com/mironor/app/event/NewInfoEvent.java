/*
 * Event that carries one XinShou item from a special-sale response in a public field.
 */
package com.mironor.app.event;

import com.mironor.app.model.resp.SpecialSaleResp;

public class NewInfoEvent extends BaseEvent{
    public SpecialSaleResp.XinShou xinShou;
    public NewInfoEvent(SpecialSaleResp.XinShou xinShou){
            this.xinShou=xinShou;
    }
}
