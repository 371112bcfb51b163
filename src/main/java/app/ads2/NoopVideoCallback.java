package app.ads2;
import com.google.android.gms.ads.VideoController;

/**
 * a() has an empty body, so this callback does nothing.
 */
public final class NoopVideoCallback extends VideoController.VideoLifecycleCallbacks{
    @Override
    public void onVideoEnd(){
    }
}
