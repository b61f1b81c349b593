/*
 * Cancels the exit dialog on its negative button; the activity passed in is not kept, so the
 * screen itself is never touched.
 */
package unnamed;

import android.content.DialogInterface;

import ching.hung.bellydance.videos.StartActivity;

public class ExitNoListener implements DialogInterface.OnClickListener {
    public ExitNoListener(StartActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
