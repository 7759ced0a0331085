/*
 * Builds an uncancellable dialog with two text fields and a checkbox, prefilled from stored
 * preferences or else from LibraryConfig. The values go under the keys sg_api_server_url,
 * sg_app_identifier and show_server_config_dialog, which AppPreferences can read back. The static
 * apply methods are what copy a stored value into LibraryConfig, and they ignore empty strings so
 * the configured default stays in force.
 */
package com.telbero.android.lib.view.custom.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.telbero.android.lib.config.LibraryConfig;

/**
 * Asks in a debug build for the API server URL and the app identifier. Confirming saves them in the
 * shared preferences and recreates the activity, which applies them and starts the application.
 */
public class ServerConfigDialog extends DialogFragment {

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final FragmentActivity activity = getActivity();
    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);

    final EditText apiServerUrl = new EditText(activity);
    apiServerUrl.setHint("API server URL");
    // A stored URL wins over the configured one, even a stored empty string, which then leaves the
    // field empty.
    apiServerUrl.setText(preferences.getString("sg_api_server_url", LibraryConfig.getApiUrl()));
    final EditText appIdentifier = new EditText(activity);
    appIdentifier.setHint("App identifier");
    appIdentifier.setText(preferences.getString("sg_app_identifier", LibraryConfig.getAppIdentifier()));
    final CheckBox showAgain = new CheckBox(activity);
    showAgain.setText("Ask again on the next start");
    // Checked by default, so simply pressing OK keeps the dialog coming on later starts.
    showAgain.setChecked(true);

    LinearLayout layout = new LinearLayout(activity);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.addView(apiServerUrl);
    layout.addView(appIdentifier);
    layout.addView(showAgain);

    // Back presses and outside taps cannot close it; OK is the only way out.
    setCancelable(false);
    return new AlertDialog.Builder(activity)
        .setTitle("Server configuration")
        .setView(layout)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Saved with commit, which writes synchronously, so the values are on disk before
            // recreate and the new activity reads them; the box is stored as 1 or 0.
            preferences.edit()
                .putString("sg_api_server_url", apiServerUrl.getText().toString())
                .putString("sg_app_identifier", appIdentifier.getText().toString())
                .putInt("show_server_config_dialog", showAgain.isChecked() ? 1 : 0)
                .commit();
            // removed before the state is saved, so that the recreated activity has no dialog
            dismiss();
            activity.recreate();
          }
        })
        .create();
  }

  public static void applyApiServerUrl(Context context, String apiServerUrl) {
    if (!TextUtils.isEmpty(apiServerUrl)) {
      LibraryConfig.setApiUrl(apiServerUrl);
    }
  }

  public static void applyAppIdentifier(String appIdentifier) {
    // Same rule as for the URL: null or empty keeps the current identifier.
    if (!TextUtils.isEmpty(appIdentifier)) {
      LibraryConfig.setAppIdentifier(appIdentifier);
    }
  }
}
