/*
 * Static fields shared by the lock screen classes: PIN setup flags, a list of captured bitmaps and
 * a notification channel id.
 */
package app.lock;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class LockState {
    public static boolean returnToCaller = false;
    public static boolean awaitingConfirm;
    public static ArrayList<Bitmap> screenshots = new ArrayList<>();
    public static String channelId = "lockscreen";
}
