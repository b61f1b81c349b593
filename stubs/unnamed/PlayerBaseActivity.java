package unnamed;

import android.app.Activity;

/** Stand-in for the video player's base activity. */
public class PlayerBaseActivity extends Activity {
}
