/*
 * Shows a non-cancelable loading dialog on a portrait-locked screen, makes one Volley GET for a
 * JSON object, and on success copies its "nadirFb" string into IHamidB.HAMID_FB before starting
 * IHamidB and finishing itself. That static field is the only hand-off between the two activities,
 * so it is written before IHamidB starts. A network failure, once Volley's retries run out,
 * dismisses the dialog and shows an alert whose OK button closes this activity.
 */
package com.ralteno.cricket.top.free.games;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

public class IHamidA extends Activity {

    private ProgressDialog progDialog = null;
    private String url = "https://api.backendless.com/YOUR_BACKENDLESS_APP_ID/v1/files/ikarim.json";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        progDialog = new ProgressDialog(IHamidA.this);
        progDialog.setMessage("Loading..");
        progDialog.setCancelable(false);
        progDialog.show();
        myHamidBData();
    }

    private void myHamidBData() {
        // A new queue is built for this single request, and each callback stops it once the
        // request ends, since nothing else is ever added to it.
        final RequestQueue queue = Volley.newRequestQueue(this);
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, url,
                null, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        queue.stop();

                        try {

                            // getString throws when the key is missing, and the catch below only
                            // prints the exception; a blank value skips the hand-off too, so in
                            // both cases this activity stays as it is.
                            IHamidB.HAMID_FB = jsonObject.getString("nadirFb");
                            if (IHamidB.HAMID_FB != null && IHamidB.HAMID_FB.trim().length() != 0) {
                                if (progDialog != null)
                                    progDialog.dismiss();
                                Intent hamidAct = new Intent(IHamidA.this, IHamidB.class);
                                startActivity(hamidAct);
                                // Finishing removes this screen from the back stack, so Back from
                                // IHamidB does not return to the loading dialog.
                                finish();
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                queue.stop();
                error();
            }
        });
        // Volley grows each retry's timeout by itself times the multiplier, which defaults to 1,
        // so the four attempts time out after 43, 86, 172 and 344 seconds before onErrorResponse
        // runs.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(43000, 3,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsObjRequest);
    }

    private void error() {
        if (progDialog != null && progDialog.isShowing())
            progDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Error!");
        builder.setMessage("Please check your Internet settings and try again.");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                IHamidA.this.finish();
            }
        });
        builder.show();
    }
}
