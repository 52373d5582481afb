/*
 * Shows a one-time dialog for each app version code that joins the update notes and the license
 * text, and records acceptance in the default shared preferences. showEulaIfNeeded reads a flag
 * keyed by the prefix plus versionCode. When the flag is unset it builds the dialog: OK writes the
 * flag, and Cancel finishes the hosting activity. Because the key carries the version code, a new
 * version code shows the dialog again; for example, accepting under code 5 sets eula_5 but leaves
 * eula_6 unset.
 */
package com.app.biblequiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

public class Eula {

    // Variables
    private Activity activity;

    // EULA PREFERENCES KEY WITH VERSION CODE
    private String eulaPrefix = "eula_";

    /**
     * The activity serves the package lookup, the strings, the preferences, the dialog and the
     * finish on Cancel.
     */
    public Eula(Activity context){
        activity = context;
    }

    /**
     * On NameNotFoundException the stack trace is printed and null is returned.
     */
    private PackageInfo getPackageInfo() {
        PackageInfo pi = null;
        try {
            pi = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }

    public void showEulaIfNeeded() {

        // View variables - get packageinfo
        final PackageInfo versionInfo = getPackageInfo();

        // Get eula accept key
        final String eulaKey = eulaPrefix + versionInfo.versionCode;

        // Check to see if you have used the app before and already accepted eula
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // A key never written reads as false, so the first run of each version code shows the
        // dialog.
        boolean eulaShown = prefs.getBoolean(eulaKey, false);
        if(!eulaShown){
            String title = activity.getString(R.string.app_name) + " v"+versionInfo.versionName;
            String message = activity.getString(R.string.updates) + "\n\n" + "" + activity.getString(R.string.eula);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Handle acceptance of eula
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean(eulaKey, true);
                            // commit writes synchronously, so the flag is stored before the dialog
                            // is dismissed.
                            editor.commit();
                            dialogInterface.dismiss();
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener(){
                       // Cancel writes no flag, so the dialog appears again on the next call.
                       @Override
                        public void onClick(DialogInterface dialogInterface, int i){
                        // Handle exit - do not accept the eula
                           activity.finish();
                       }
                    });

            // Display the eula - AlertDialog builder
            builder.create().show();
        }
    }

}
