/*
 * Single-method listener handing its implementer one String, named cityName.
 */
package com.mironor.app.ui.callback;

public interface CityDialogCallback {
    void onCitySelected(String cityName);
}
