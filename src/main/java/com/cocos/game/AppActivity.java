package com.cocos.game;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;

/**
 * The launcher: asks for consent to the service agreement and privacy policy until it is given.
 */
public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key reads as false, so the dialog shows on every start until consent is
        // stored.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isPrivacyPolicyAccepted", false)) {
            StaticMethod.showPrivacyPolicyDialog(this, null);
        }
    }
}
