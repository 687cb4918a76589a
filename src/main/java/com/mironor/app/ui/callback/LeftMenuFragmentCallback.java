/*
 * Interface with no methods; implementing it adds no behaviour at all.
 */
package com.mironor.app.ui.callback;

public interface LeftMenuFragmentCallback {
}
