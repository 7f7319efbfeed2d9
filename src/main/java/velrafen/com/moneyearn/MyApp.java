package velrafen.com.moneyearn;

import android.app.Application;

import com.activeandroid.ActiveAndroid;

/**
 * The application: starts the database layer and remembers which rewarded video ThirdActivity
 * shows (1: the x5 boost, 2: the -500 video).
 */
public class MyApp extends Application {

    int video_to_show = 1;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any Model or Select is used, since they read the database opened here.
        ActiveAndroid.initialize(this);
    }

    public int getVideo_to_show() {
        return video_to_show;
    }

    public void setVideo_to_show(int video_to_show) {
        this.video_to_show = video_to_show;
    }
}
