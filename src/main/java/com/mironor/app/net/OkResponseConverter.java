/*
 * Single-method contract that turns an OkHttp Response into a value of type T.
 */
package com.mironor.app.net;

import com.squareup.okhttp.Response;

public interface OkResponseConverter<T> {
    T convert(Response response);
}
