package retrofit2;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;

/** Retrofit calls back on the main looper under Robolectric, as it does on a device. */
@DoNotInstrument
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {
    @Implementation
    protected static Platform findPlatform() {
        return new Platform.Android();
    }
}
