/*
 * Callbacks MainViewModel uses to hand channel categories, a playable channel link, errors and a
 * login request back to the screen.
 */
package com.caltelin.ott.ui.main;

import com.caltelin.ott.data.model.api.CategoryModel;
import com.caltelin.ott.data.model.api.ChannelPlayModel;

import java.util.List;

public interface MainNavigator {


    void channelListResponse(List<CategoryModel> categoryModelList);

    void handleError(Throwable throwable);

    void channelPlaylink(ChannelPlayModel channelPlayModel);
    void openLoginActivity();
}
