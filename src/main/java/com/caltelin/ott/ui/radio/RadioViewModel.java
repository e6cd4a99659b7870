/*
 * View model that fetches radio data through DataManager and reports results to its
 * RadioNavigator. Each request runs on the io scheduler and delivers on the ui scheduler, and its
 * subscription is added to the base class's composite disposable. On success the navigator is
 * called; on failure the stack trace is printed and the loading flag is cleared.
 */
package com.caltelin.ott.ui.radio;

import android.util.Log;

import com.caltelin.ott.data.DataManager;
import com.caltelin.ott.data.model.api.RadioPlayModel;
import com.caltelin.ott.ui.base.BaseViewModel;
import com.caltelin.ott.utils.rx.SchedulerProvider;

import io.reactivex.functions.Consumer;

public class RadioViewModel extends BaseViewModel<RadioNavigator> {
    public RadioViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }


    public void getRadioLink(Integer id, String name, String image){
        // On success the image, name and link are saved in DataManager before the navigator is
        // told, so they are stored even if the navigator call throws.
        getCompositeDisposable().add(getDataManager().doServerRadioPlayableCall(id).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui()).subscribe(new Consumer<RadioPlayModel>() {
                    @Override
                    public void accept(RadioPlayModel radioPlayModel) {
                Log.d("CheckingCHanenlPlauMode", radioPlayModel.getLink());
                setIsLoading(false);
                getDataManager().setRadioImage(image);
                getDataManager().setRadioName(name);
                getDataManager().setRadioLink(radioPlayModel.getLink());
                // Passes name and image back unchanged so the listener can show them with the
                // link.
                getNavigator().radioPlayLink(radioPlayModel, name, image);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        setIsLoading(false);
                    }
                }));
    }

   public void getRadioList(){
       // The loading flag is raised before subscribing and lowered on either outcome.
       setIsLoading(true);
       getCompositeDisposable().add(getDataManager().doRadioApiCall()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui()).subscribe(radioList ->  {
                        Log.d("RadioSize", "" + radioList.get(0).getFms());
                        setIsLoading(false);
                        getNavigator().radioListResponse(radioList);
                    }, throwable -> {
                        throwable.printStackTrace();
                        setIsLoading(false);
                    }));
    }

    public void onNavBackClick(){
        getNavigator().goBack();
    }
}
