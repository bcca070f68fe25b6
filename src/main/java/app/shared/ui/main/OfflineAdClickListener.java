package app.shared.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obritix.app.girlcode.R;

/**
 * Opens more_link when the offline ad layout, shown while no ad loads, is tapped.
 */
public class OfflineAdClickListener implements View.OnClickListener {

    public final Activity screen;

    /**
     * Keeps the activity so each tap can read the link and start the view intent from it.
     */
    public OfflineAdClickListener(Activity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        String moreLink = screen.getString(R.string.more_link);
        // Any tap on the listened view opens the link; the tapped view itself is never read.
        screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(moreLink)));
    }
}
