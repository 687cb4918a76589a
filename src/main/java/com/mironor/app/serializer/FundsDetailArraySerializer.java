/*
 * Converts FundsFlowDetail arrays to JSON text and back through the shared Gson instance, so the
 * ORM can store the array in a single string column. A null value stays null in both directions.
 */
package com.mironor.app.serializer;

import com.baoyz.orm.serializer.TypeSerializer;
import com.mironor.app.model.FundsFlowDetail;
import com.mironor.app.util.GsonUtil;

public final class FundsDetailArraySerializer extends TypeSerializer {
    @Override
    public Object deserialize(Object object) {
        return deserializeToArray(object);
    }

    @Override
    public Object serialize(Object object) {
        return serializeToString(object);
    }

    @Override
    public Class<?> getDeserializedType() {
        return FundsFlowDetail[].class;
    }

    @Override
    public Class<?> getSerializedType() {
        return String.class;
    }

    public String serializeToString(Object object) {
        return object == null ? null : GsonUtil.gson.toJson(object);
    }

    /**
     * The stored value must be the JSON text written by serializeToString, since it is cast to
     * String before parsing.
     */
    public FundsFlowDetail[] deserializeToArray(Object object) {
        return object == null ? null : GsonUtil.gson.fromJson((String) object, FundsFlowDetail[].class);
    }
}
