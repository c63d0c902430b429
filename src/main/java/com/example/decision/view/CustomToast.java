/*
 * Shows a short, centred toast whose view is inflated from the custom_toast layout, with the
 * message put in that layout's text view.
 */
package com.example.decision.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.decision.R;

public class CustomToast {
    private static Toast toastStart;

    public static void showToast(Context context,String toastMsg) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View toastRoot = inflater.inflate(R.layout.custom_toast, null);

        TextView text_view = toastRoot.findViewById(R.id.text_view);
        text_view.setText(toastMsg);

        // A new Toast is built on every call and replaces the static reference; the earlier toast
        // is not cancelled.
        toastStart = new Toast(context);
        toastStart.setGravity(Gravity.CENTER,0,0);
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(toastRoot);
        toastStart.show();
    }

}
