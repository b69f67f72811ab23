/*
 * Reads ad settings saved as strings in the private "USER PREFS" file, and writes the base URL.
 * Each getter returns an empty string when its key is absent. The callbacks parse the
 * Ad_Time_Interval value as a number of seconds.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsManager {

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public PrefsManager(Context context){
        prefs = context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        // A single editor is created here and reused by setBaseUrl.
        editor = prefs.edit();
    }

    public String getAdFlag() {
        return prefs.getString("Ad_Flag", "");
    }

    public String getAdStatus() {
        return prefs.getString("Ad_Status", "");
    }

    public String getAdTimeInterval() {
        return prefs.getString("Ad_Time_Interval", "");
    }
    public String getAdmobInterstitialId() {
        return prefs.getString("Admob_Interstitial_Id", "");
    }
    public String getAdxInterstitialId() { return prefs.getString("Adx_Interstitial_Id", "");
    }

    public String getAdmobNativeId() { return prefs.getString("Admob_Native_Id", "");
    }
    public String getQurekaFlag() { return prefs.getString("Qureka_Flag", "");
    }

    public String getQurekaLink() {
        return prefs.getString("Qureka_Link", "");
    }
    public void setBaseUrl(String str) {
        // commit writes synchronously, blocking the calling thread until the value is stored.
        editor.putString("Base_Url", str).commit();
    }
}
