package unnamed;

import android.content.Context;
import android.support.v7.app.AlertDialog;

public class CompatAlertDialog {

    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
