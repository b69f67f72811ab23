// Stand-in for the Google Mobile Ads SDK (not served by the registries here): only the members this app calls.
// The SDK's click interface, under the shrunk name the app's code uses.
package d.g.b.b.e.a;

public interface eo {
    void onAdClicked();
}
