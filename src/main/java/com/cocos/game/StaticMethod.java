/*
 * Shows the game's first-run consent dialog and records the user's answer. The body text is held
 * in a SpannableStringBuilder, and its 《服务协议》 and 《隐私政策》 phrases become red clickable links. These
 * links open the service-agreement and privacy-policy dialogs, each inflated from its own layout.
 * findStringidx locates a phrase and setSpanableClick attaches spans to the one shared builder, so
 * the spans from both calls pile up on the same text. The answer is stored as the
 * isPrivacyPolicyAccepted boolean in default shared preferences. Agreeing hands control to the
 * caller's listener; refusing finishes the activity.
 */
package com.cocos.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.shawn.antivirusgame.R;

public class StaticMethod {
    /**
     * Returns the start and exclusive end of the first match. When findSt is absent, the start
     * stays -1 and the end becomes length minus one, e.g. -1 and 5 for a six-character phrase, so
     * callers must check the start.
     */
    private static int[] findStringidx(String str, String findSt){
        int[] finds = new int[]{-1,-1};
        finds[0] = str.indexOf(findSt);
        finds[1] = findSt.length() + finds[0];
        return finds;
    }
    private static void setSpanableClick(TextView textView, SpannableStringBuilder spannableStringBuilder, int[] finds, ClickableSpan clickableSpan){
        // Skipping a missing phrase keeps setSpan away from the negative range that findStringidx
        // produces.
        if(finds[0] == -1) return;
        // LinkMovementMethod is what routes taps on the TextView to ClickableSpan.onClick; without
        // it the spans render but never fire.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        spannableStringBuilder.setSpan(clickableSpan,finds[0],finds[1],Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Red colour and click span share one range, so the visible highlight always matches the
        // tappable area. The red span is set after the click span so that it draws over the link
        // colour that ClickableSpan.updateDrawState applies.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), finds[0], finds[1],
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableStringBuilder);
    }
    public static void showPrivacyPolicyDialog(Activity activity, View.OnClickListener listener){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        @SuppressLint("InflateParams") View view = LayoutInflater.from(activity).inflate(R.layout.privacy_policy_content2023, null);
        TextView textView = view.findViewById(R.id.textView19);

        SpannableStringBuilder spannableStringBuilder=
                new SpannableStringBuilder("感谢您使用“抗病毒模拟器”游戏，在您使用本软件过程中，我们可能会对您的部分个人信息进行收集、使用和共享。请您仔细阅读《服务协议》与《隐私政策》，并确定完全了解我们对您个人信息的处理规则。如您同意《服务协议》与《隐私政策》，请点击“同意”开始使用抗病毒模拟器，我们会尽全力保护您的个人信息安全。 \"\n");

        // Each phrase appears twice in the text, but indexOf finds only the first, so only that
        // occurrence becomes a link.
        setSpanableClick(textView, spannableStringBuilder, findStringidx(spannableStringBuilder.toString(),"《服务协议》"), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showServiceProtocalDialog(activity);
            }
        });
        setSpanableClick(textView, spannableStringBuilder, findStringidx(spannableStringBuilder.toString(),"《隐私政策》"), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showPrivacylDialog(activity);
            }
        });

        textView.setText(spannableStringBuilder);


        builder.setTitle(R.string.privacy_policy_title);
        builder.setView(view);
        // Non-cancelable, so a back press or an outside tap cannot close the dialog and the user
        // has to pick one of the two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // commit writes synchronously, so the flag is stored before the listener runs; the
                // listener receives a null View and must not rely on its argument.
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("isPrivacyPolicyAccepted", true).commit();
                if(listener != null) listener.onClick(null);
            }
        });
        builder.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("isPrivacyPolicyAccepted", false).commit();
                // Refusing closes the calling activity after false has been stored.
                activity.finish();
            }
        });
        builder.show();
    }
    public static void showPrivacylDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(activity).inflate(R.layout.privacy_policy_privacypolicy, null);


        builder.setView(view);
        // A back press or an outside tap dismisses this dialog, and so does the empty close
        // handler, since AlertDialog buttons dismiss by default; the consent dialog underneath
        // stays open.
        builder.setCancelable(true);
        builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    public static void showServiceProtocalDialog(Activity activity){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(activity).inflate(R.layout.privacy_policy_serviceprotocal, null);

        // Same shape as showPrivacylDialog; only the inflated layout differs.
        builder.setView(view);
        builder.setCancelable(true);
        builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }
}
