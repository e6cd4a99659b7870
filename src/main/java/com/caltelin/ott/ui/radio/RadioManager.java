package com.caltelin.ott.ui.radio;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.greenrobot.eventbus.EventBus;

/**
 * Singleton that binds to RadioService and forwards playback calls to it.
 */
public class RadioManager {
    /**
     * Static so the bound service is shared by every caller; null until the first connection
     * completes.
     */
    private static RadioService service;
    private static RadioManager instance;
    private boolean serviceBound = false;
    private Context context;
    /**
     * 实例化RadioManager对象  <br>
     */
    private RadioManager(Context context) {
        this.context = context.getApplicationContext();
        serviceBound=false;
    }

    public static RadioService getService() {
        return service;
    }


    /**
     * 初始化对象   <br>
     */
    public static RadioManager with(Context context) {
        // Only the first context's application context is kept, so no screen is held; later calls
        // ignore their argument.
        if (instance == null) {
            instance= new RadioManager(context);
        }
        return instance;

    }

    /**
     * 绑定服务   <br>
     */
    public void bind() {
        Intent intent = new Intent(context, RadioService.class);
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        // Binding is asynchronous, so service is only set here by an earlier connection; the
        // status post is skipped on the first bind.
        if (service!=null){

            EventBus.getDefault().post(service.getStatus());
        }

    }

   /**
    * Until the service is connected nothing plays: isPause and isPlaying answer false, and
    * playOrPause does nothing.
    */
   public boolean isPause(){
        return service != null && service.isPause();
   }

    public boolean isPlaying(){
        return service != null && service.isPlaying();
    }
    public void playOrPause(String link, String name, String image){
        if (service != null) {
            service.playOrPause(link, name, image);
        }

    }

    //ServiceConnection
   private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // Bound to RadioService: cast the IBinder and keep the service instance
            RadioService.LocalBinder binder = (RadioService.LocalBinder) service;
            RadioManager.service = binder.getService();
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceBound = false;
        }
    };

    public void unbind(){
        // unbindService throws if the connection is not bound; the exception is only logged.
        try {
            context.unbindService(serviceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
