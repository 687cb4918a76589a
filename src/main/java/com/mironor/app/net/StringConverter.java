/*
 * Converts an OkHttp response to its body text. An IOException while reading is rethrown as a
 * RuntimeException, so convert needs no throws clause.
 */
package com.mironor.app.net;

import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * The default converter for okGet: the body as text.
 */
public class StringConverter implements OkResponseConverter<String> {
    @Override
    public String convert(Response response) {
        try {
            return response.body().string();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
