/*
 * Receives broadcasts and opens a screen chosen by the host of the intent's data URI: host 2806
 * starts LoadingActivity, 2807 starts LanguageActivity, and any other host does nothing beyond the
 * log line.
 */
package com.example.decision;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.example.decision.ui.activity.LanguageActivity;
import com.example.decision.ui.activity.LoadingActivity;

public class GobalReceiver extends BroadcastReceiver {
    private  static  final String  TAG = "TAG";
    @Override
    public void onReceive(Context context, Intent intent) {

        if(intent==null)return;

        String action = intent.getAction();
        String host = intent.getData().getHost();

        Log.e(TAG,"onReceice====>>"+action + "  host:" + host);

        if ("2806".equals(host)) {
            Intent i = new Intent(context, LoadingActivity.class);
            // A receiver's context has no activity task of its own, so FLAG_ACTIVITY_NEW_TASK is
            // needed for startActivity to succeed from here.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }else if ("2807".equals(host)) {
            Intent i = new Intent(context, LanguageActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }else if ("2808".equals(host)) {
            // recognised host, no action
        }else if ("2809".equals(host)) {
            // recognised host, no action
        }
    }
}
