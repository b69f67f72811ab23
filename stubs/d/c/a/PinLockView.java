// Stand-in for the PIN pad library's keypad view (not served by the registries here): digit keys
// build a 4-digit PIN shown as dots, "Delete" takes the last digit back, and t0() resets it.
package d.c.a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PinLockView extends LinearLayout {
    /**
     * The length is fixed at four here, while the real library lets callers set it.
     */
    public static final int PIN_LENGTH = 4;
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "Delete"};
    private final TextView dots;
    private String pin = "";
    private d_2 listener;

    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The real keypad draws no dots itself and leaves them to a separate indicator view,
        // whereas this stub shows them above its keys.
        dots = new TextView(context);
        dots.setGravity(Gravity.CENTER);
        dots.setTextSize(32);
        addView(dots);
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row);
            }
            Button key = new Button(context);
            key.setText(KEYS[i]);
            key.setTag(KEYS[i]);
            key.setEnabled(!KEYS[i].isEmpty());
            key.setOnClickListener(v -> press((String) v.getTag()));
            row.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        t0();
    }

    public void setPinLockListener(d_2 listener) {
        this.listener = listener;
    }

    /** Resets the pad to an empty PIN. */
    public void t0() {
        pin = "";
        dots.setText("○○○○");
    }

    private void press(String key) {
        if (key.equals("Delete")) {
            if (pin.isEmpty()) {
                return;
            }
            pin = pin.substring(0, pin.length() - 1);
        } else if (pin.length() < PIN_LENGTH) {
            pin += key;
        } else {
            return;
        }
        dots.setText("●●●●".substring(0, pin.length()) + "○○○○".substring(pin.length()));
        if (pin.isEmpty()) {
            listener.c();
        } else if (pin.length() == PIN_LENGTH) {
            listener.a(pin);
        } else {
            listener.b(pin.length(), pin);
        }
    }
}
