/*
 * Ends the start screen when the exit dialog's positive button is pressed;
 * StartActivityTest.backAsksBeforeExit checks that the activity finishes.
 */
package unnamed;

import android.content.DialogInterface;

import ching.hung.bellydance.videos.StartActivity;

public class ExitYesListener implements DialogInterface.OnClickListener {
    private final StartActivity activity;

    public ExitYesListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
