/*
 * Process-wide flag that the ad callbacks clear, and a delayed task sets again.
 */
package app.ads;

public class AdState {
    public static boolean enabled = true;
}
