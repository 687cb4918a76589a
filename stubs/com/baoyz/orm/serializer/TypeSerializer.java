// Stand-in for the baoyz Fastorm library (not served): converts a field type to a storable type and back.
package com.baoyz.orm.serializer;

public abstract class TypeSerializer {
    public abstract Class<?> getDeserializedType();

    public abstract Class<?> getSerializedType();

    public abstract Object serialize(Object data);

    public abstract Object deserialize(Object data);
}
