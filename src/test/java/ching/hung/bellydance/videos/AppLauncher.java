/*
 * Runs the whole app in Robolectric against StandInServer and prints every text in the start
 * screen once the other-apps grid has filled, for a quick look at what a user would see.
 */
package ching.hung.bellydance.videos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Starts the app as the README says: the stand-in server, then the manifest's launcher activity; prints what it shows.
@RunWith(RobolectricTestRunner.class)
public class AppLauncher extends ServerTest {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the launch intent in the manifest, so the cast to StartActivity
        // below holds only while StartActivity is the launcher.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        StartActivityTest.loadedGrid((StartActivity) activity);
        print(activity.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first and prints each TextView's text. The loop condition also
     * does the ViewGroup check, so a plain view runs no iterations.
     */
    static void print(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
