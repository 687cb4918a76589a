/*
 * Single-method listener handing its implementer one String, named code.
 */
package com.mironor.app.ui.callback;

public interface ImageCodeCallback {
    void onImageCodeInput(String code);
}
