/*
 * Parses a JSON array into a List whose elements Gson builds as the given class. A hand-made
 * ParameterizedType describes List<clazz>, and all parsing goes through one shared Gson instance.
 */
package com.mironor.app.util;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class GsonUtil {
    public static final Gson gson = new Gson();

    @SuppressWarnings({"unchecked", "serial"})
    // 生成List<T> 中的 List<T>
    static class ListOfSomething<T> implements ParameterizedType {
        private Class<?> wrapped;

        public ListOfSomething(Class<T> wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[] { wrapped };
        }

        @Override
        public Type getRawType() {
            return List.class;
        }

        @Override
        public Type getOwnerType() {
            // List is a top-level interface, so it has no owner type.
            return null;
        }

    }

    public static <T> List<T> parseList(String json, Class<T> clazz) {
        return (List) gson.fromJson(json, new GsonUtil.ListOfSomething(clazz));
    }
}
