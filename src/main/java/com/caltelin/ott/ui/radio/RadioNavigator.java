/*
 * Callbacks through which RadioViewModel returns the station list and a resolved play link with
 * its name and image.
 */
package com.caltelin.ott.ui.radio;

import com.caltelin.ott.data.model.api.RadioListModel;
import com.caltelin.ott.data.model.api.RadioPlayModel;

import java.util.List;

public interface RadioNavigator {
    void goBack();
    void radioListResponse(List<RadioListModel> radioList);
    void radioPlayLink(RadioPlayModel link, String name, String image);
}
