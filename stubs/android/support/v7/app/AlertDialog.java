package android.support.v7.app;

import android.content.Context;

/**
 * Stand-in for appcompat-v7's AlertDialog, which no registry here serves: its Builder hands every
 * call on to the platform's android.app.AlertDialog.Builder.
 */
public class AlertDialog {
    /**
     * Here create() and show() give the platform dialog; appcompat's Builder gives its own
     * AlertDialog.
     */
    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
