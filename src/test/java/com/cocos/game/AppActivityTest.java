/*
 * Runs AppActivity under Robolectric and checks the consent dialog its onCreate opens while the
 * "isPrivacyPolicyAccepted" preference is false. Tests take the newest dialog, check its text and
 * its red tappable phrases, press its buttons, then read the preference and whether the activity
 * is finishing. A test calls start first so a dialog exists, then acts on
 * ShadowAlertDialog.getLatestAlertDialog(), and clicks through the helper that drains the main
 * looper before anything is asserted.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.shawn.antivirusgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts the app as its launcher does and works the consent dialog. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private AppActivity start() {
        // setup() takes the activity through create, start and resume, so onCreate has already
        // shown the dialog when this returns.
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static boolean accepted(AppActivity activity) {
        // Same key and default false as AppActivity, so a preference never written reads as not
        // accepted.
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("isPrivacyPolicyAccepted", false);
    }

    private static TextView consentText(AlertDialog dialog) {
        return dialog.findViewById(R.id.textView19);
    }

    /** The phrase's spans, applied in drawing order, paint it red, and one of them is a click span. */
    private static ClickableSpan redLink(TextView textView, String phrase) {
        Spanned text = (Spanned) textView.getText();
        // indexOf gives the first occurrence of the phrase, and the span query covers exactly its
        // characters.
        int start = text.toString().indexOf(phrase);
        TextPaint paint = new TextPaint();
        ClickableSpan click = null;
        for (CharacterStyle span : text.getSpans(start, start + phrase.length(), CharacterStyle.class)) {
            // Every span is applied to one paint in getSpans order, so a later span overrides an
            // earlier colour and the check sees the colour the phrase ends up with.
            span.updateDrawState(paint);
            if (span instanceof ClickableSpan) {
                // If several click spans cover the phrase the last one is kept; null means there
                // was none.
                click = (ClickableSpan) span;
            }
        }
        // The phrase is the assertion message, so a failure names the phrase that is not red.
        assertEquals(phrase, Color.RED, paint.getColor());
        return click;
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs what the click posted, such as the dialog's dismissal and
        // its listener, before the test reads any state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsConsentWithRedTappablePhrases() {
        start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        TextView text = consentText(dialog);
        // Only the opening words are compared, so the rest of the consent text can change without
        // breaking this test.
        assertTrue(text.getText().toString().startsWith("感谢您使用“抗病毒模拟器”游戏"));
        assertTrue(redLink(text, "《服务协议》") != null);
        assertTrue(redLink(text, "《隐私政策》") != null);
    }

    @Test
    public void agreeStoresTrueAndCallsListener() {
        AppActivity activity = start();
        boolean[] called = {false};
        // AppActivity passes a null listener, so a second dialog is opened here with one that
        // flags its call; the click below goes to this newest dialog.
        StaticMethod.showPrivacyPolicyDialog(activity, v -> called[0] = true);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(accepted(activity));
        assertTrue(called[0]);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void disagreeStoresFalseAndFinishes() {
        AppActivity activity = start();
        // Storing true first shows that the disagree button writes false, rather than the default
        // false showing through.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("isPrivacyPolicyAccepted", true).commit();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(accepted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingEachPhraseOpensItsDocument() {
        start();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        TextView text = consentText(consent);
        for (String document : new String[] {"《服务协议》", "《隐私政策》"}) {
            // Calling onClick directly acts as a tap on the phrase and must open a second dialog
            // for that document.
            redLink(text, document).onClick(text);
            AlertDialog opened = ShadowAlertDialog.getLatestAlertDialog();
            assertNotSame(consent, opened);
            // The opened dialog's custom view is the document's TextView, whose text must start
            // with the same bracketed title that was tapped.
            TextView shown = (TextView) shadowOf(opened).getView();
            assertTrue(shown.getText().toString().startsWith(document));
            click(opened, DialogInterface.BUTTON_POSITIVE);
            assertFalse(opened.isShowing());
            // The consent dialog stays open, so the loop's second phrase is tapped on the same
            // consent text.
            assertTrue(consent.isShowing());
        }
    }

    @Test
    public void onceAcceptedStartShowsNoDialog() {
        // The preference is written on the application before the activity exists, so onCreate
        // reads true.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("isPrivacyPolicyAccepted", true).commit();
        start();
        // A null latest dialog means no alert dialog was created during this test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
