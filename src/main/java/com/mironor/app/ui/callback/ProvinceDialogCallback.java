/*
 * Single-method listener handing its implementer one ProvinceInfo object to use.
 */
package com.mironor.app.ui.callback;

import com.mironor.app.model.ProvinceInfo;

public interface ProvinceDialogCallback {

    void onProvinceSelected(ProvinceInfo provinceInfo);
}
