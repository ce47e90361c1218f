/*
 * Static helpers that build and show AlertDialogs. Every overload ends in the String-based
 * showAlertCustomButtons, varying only the title, message and which buttons appear; the
 * resource-id overloads resolve their ids through the context first.
 */
package com.ralvono.ultteam.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.ralvono.ultteam.R;

public class DialogUtils {

    /**
     * Dialogs
     */
    public static void showOkDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        // Single OK button; the listener runs only on OK.
        showAlertCustomButtons(context, title, message, listener, context.getString(R.string.ok), null, null);
    }

    public static void showOkDialog(Context context, @StringRes int title, @StringRes int message, DialogInterface.OnClickListener listener) {
        // A title id of 0 means no title: it becomes null, which the final overload skips.
        showAlertCustomButtons(context, title == 0 ? null : context.getString(title), context.getString(message), listener, context.getString(R.string.ok), null, null);
    }

    public static void showRequestConfirmation(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        // OK gets the listener; Cancel has none and only closes the dialog.
        showAlertCustomButtons(context, title, message, listener, context.getString(R.string.ok), null, context.getString(R.string.cancel));
    }

    public static void showRequestConfirmation(Context context, @StringRes int title, @StringRes int message, DialogInterface.OnClickListener listener) {
        showAlertCustomButtons(context, context.getString(title), context.getString(message), listener, context.getString(R.string.ok), null, context.getString(R.string.cancel));
    }

    public static void showGenericError(Context context, String message, DialogInterface.OnClickListener listener) {
        // Same one-button dialog as showOkDialog, but always without a title.
        showAlertCustomButtons(context, null, message, listener, context.getString(R.string.ok), null, null);
    }

    public static void showGenericError(Context context, @StringRes int message, DialogInterface.OnClickListener listener) {
        showAlertCustomButtons(context, null, context.getString(message), listener, context.getString(R.string.ok), null, null);
    }

    public static void showSuccess(Context context, String message, DialogInterface.OnClickListener listener) {
        // Only the positive button's label differs from showGenericError.
        showAlertCustomButtons(context, null, message, listener, context.getString(R.string.continue_button), null, null);
    }

    public static void showSuccess(Context context, @StringRes int message, DialogInterface.OnClickListener listener) {
        showAlertCustomButtons(context, null, context.getString(message), listener, context.getString(R.string.continue_button), null, null);
    }
    public static void showAlertCustomButtons(Context context, @StringRes int title, @StringRes int message,
                                              DialogInterface.OnClickListener positiveListener, @StringRes int positiveButton,
                                              DialogInterface.OnClickListener negativeListener, @StringRes int negativeButton) {
        // Every id here goes through getString, including the title and negative button, so none
        // can be 0 the way showOkDialog allows.
        showAlertCustomButtons(context, context.getString(title), context.getString(message), positiveListener,
                context.getString(positiveButton), negativeListener, context.getString(negativeButton));
    }

    public static void showAlertCustomButtons(Context context, String title, String message,
                                              DialogInterface.OnClickListener positiveListener, String positiveButton,
                                              DialogInterface.OnClickListener negativeListener, String negativeButton) {
        // With a null context nothing is shown and the listeners never run.
        if (context != null){
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

            // A null or empty title leaves the dialog without a title.
            if (title != null && !title.equals("")) {
                dialogBuilder.setTitle(title);
            }
            dialogBuilder.setMessage(message);
            dialogBuilder.setPositiveButton(positiveButton, positiveListener);
            // A negative button is added if either its label or its listener is given; a label
            // with no listener, as HomeFragment passes, just dismisses.
            if (negativeListener != null || negativeButton != null) {
                dialogBuilder.setNegativeButton(negativeButton, negativeListener);
            }
            // Cancelable, so Back or an outside tap closes the dialog without running either
            // button listener.
            dialogBuilder.setCancelable(true);
            // Any exception from creating or showing is printed and swallowed, so the caller never
            // sees a failure.
            try {
                dialogBuilder.create().show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
