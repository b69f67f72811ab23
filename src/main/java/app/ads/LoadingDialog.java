/*
 * Non-cancellable progress dialog shown while an interstitial loads. It uses a custom style and
 * layout, puts the constructor's title into tv_title, and sizes the window to full width and
 * content height.
 */
package app.ads;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.bravetix.voiceloack.screen.speak.R;

public class LoadingDialog extends ProgressDialog {
    public final String title;

    public LoadingDialog(Context ctx, String title) {
        super(ctx, R.style.CustomDialogAD);
        this.title = title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Neither Back nor an outside tap closes it, so it stays up until an ad callback dismisses
        // it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.digital_voice_custom_progress_);
        TextView label = findViewById(R.id.tv_title);
        label.setText(title);
        // The window attributes are set after setContentView, inside onCreate, so the size applies
        // from the first show.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }


    @Override
    public void show() {
        super.show();
    }
}
