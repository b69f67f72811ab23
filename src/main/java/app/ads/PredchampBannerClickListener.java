/*
 * Opens settings.getQurekaLink() with an ACTION_VIEW intent when the predchamp native banner image
 * is tapped. The link is parsed fresh on each click.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class PredchampBannerClickListener implements View.OnClickListener {
    public final AdBannerManager manager;

    public PredchampBannerClickListener(AdBannerManager adBannerManager) {
        this.manager = adBannerManager;
    }

    public final void onClick(View view) {
        manager.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(manager.settings.getQurekaLink())));
    }
}
