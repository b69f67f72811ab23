/*
 * Holds a single static volatile SharedInstance reference, initially null.
 */
package app.ads;

public class SharedInstance {
    public static volatile SharedInstance instance = null;



}
