// Stand-in for the PIN pad library's listener (not served by the registries here), under the shrunk
// name the app's code uses: a = the PIN is complete, b = the PIN changed, c = the PIN was emptied.
package d.c.a;

public interface d_2 {
    void a(String pin);

    void b(int pinLength, String intermediatePin);

    void c();
}
