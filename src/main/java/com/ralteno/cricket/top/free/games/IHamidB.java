/*
 * Presents ten cricket games one at a time from Item's parallel arrays: the left and right arrows
 * move a clamped index, and the install button opens the chosen game's store link. An install
 * click first shows an AdMob interstitial if one is loaded, and the link then opens when that ad
 * closes. Otherwise a new AdMob ad is requested and the link opens at once. onResume loads a
 * Facebook interstitial using the placement id that IHamidA stored in HAMID_FB. showFbInter limits
 * that load to the first resume, to the resume after each install click, and to the resume after
 * an ad that loaded while the activity was away.
 */
package com.ralteno.cricket.top.free.games;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class IHamidB extends Activity implements View.OnClickListener {

    /**
     * Written by IHamidA from the fetched JSON before this activity starts, and read in onResume
     * as the Facebook placement id.
     */
    public static String HAMID_FB = null;
    String[] details, link, name;
    ImageView iv_install, iv_right, iv_left, iv_game_splash, iv_portion;
    TextView name_text;
    TextView details_text;
    int adNumber = 0;
    int frequency_set = 0;
    /**
     * Index of the shown game, kept within 0..9 by onClick. It picks the same entry in name,
     * details, link and both image arrays, each of which holds ten items.
     */
    int gameno = 0;
    int[] portion_img_array = {R.drawable.portion_1, R.drawable.portion_2,
            R.drawable.portion_3, R.drawable.portion_4, R.drawable.portion_5,
            R.drawable.portion_6, R.drawable.portion_7, R.drawable.portion_8,
            R.drawable.portion_9, R.drawable.portion_10};
    int[] splash_img_array = {R.drawable.img_1, R.drawable.img_2,
            R.drawable.img_3, R.drawable.img_4, R.drawable.img_5,
            R.drawable.img_6, R.drawable.img_7, R.drawable.img_8,
            R.drawable.img_9, R.drawable.img_10};
    Item obj_info;
    /**
     * Starts true so the first onResume loads a Facebook interstitial; an install click, or an ad
     * that loads while this activity is away, sets it again for the next resume.
     */
    boolean showFbInter = true;
    private InterstitialAd admobInt = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before setContentView, which is why this runs
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tfoot_gme);

        try {
            obj_info = new Item();
            name = obj_info.r_name();
            link = obj_info.r_link();
            details = obj_info.r_details();
            name_text = findViewById(R.id.str2);
            iv_install = findViewById(R.id.idst3);
            iv_portion = findViewById(R.id.portion);
            iv_game_splash = findViewById(R.id.splash);
            iv_left = findViewById(R.id.left);
            iv_right = findViewById(R.id.right);

            details_text = findViewById(R.id.detail);

            details_text.setText(details[0]);

            iv_install.setOnClickListener(this);

            iv_left.setOnClickListener(this);
            iv_right.setOnClickListener(this);

            // onClick compares view ids with R.id.iv_install, iv_left and iv_right. The views
            // found by their layout ids are given those ids here, and without this no branch in
            // onClick would match.
            iv_install.setId(R.id.iv_install);
            iv_left.setId(R.id.iv_left);
            iv_right.setId(R.id.iv_right);

            name_text.setText(name[0]);
            details_text.setText(details[0]);
            // Starts loading the first AdMob interstitial so that one may be ready by the first
            // install click.
            loadHamid();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.iv_right) {

            adNumber++;

            // Clamped at the last index: at gameno 9 a right tap keeps 9 and redraws the same game
            // rather than reading past the ten-entry arrays.
            if (gameno < 9) {
                gameno++;
                frequency_set++;
            }

            iv_portion.setImageResource(portion_img_array[gameno]);
            iv_game_splash.setImageResource(splash_img_array[gameno]);
            name_text.setText(name[gameno]);
            details_text.setText(details[gameno]);
        }

        if (view.getId() == R.id.iv_left) {

            // Clamped at 0 the same way, so a left tap on the first game just redraws it.
            if (gameno > 0) {
                gameno--;
                frequency_set++;
            }

            iv_portion.setImageResource(portion_img_array[gameno]);
            iv_game_splash.setImageResource(splash_img_array[gameno]);
            name_text.setText(name[gameno]);
            details_text.setText(details[gameno]);
        }

        if (view.getId() == R.id.iv_install) {
            // Set so that coming back from the store, or from the ad, starts a Facebook
            // interstitial load in onResume.
            showFbInter = true;

            if (admobInt != null && admobInt.isLoaded()) {
                // The shown ad keeps the listener from the loadHamid call that created it, and
                // that listener's onAdClosed opens the link. loadHamid then replaces admobInt with
                // a fresh instance for the next click.
                admobInt.show();
                loadHamid();
            } else {
                // No ad is ready, so one is requested for next time and the link opens now.
                loadHamid();
                hamidNextAct();
            }

        }
    }

    @Override
    protected void onResume() {

        if (showFbInter) {
            final com.facebook.ads.InterstitialAd facebookInterstitial = new com.facebook.ads.InterstitialAd(this, HAMID_FB);
            facebookInterstitial.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.d("LogError", "onError");
                    facebookInterstitial.destroy();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Shown only while this activity has the window focus; otherwise the ad is
                    // dropped and the next resume loads another.
                    if (hasWindowFocus()) {
                        facebookInterstitial.show();
                    } else {
                        facebookInterstitial.destroy();
                        showFbInter = true;
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    facebookInterstitial.destroy();
                }
            });
            facebookInterstitial.loadAd();
            // Clearing the flag stops later resumes from loading another Facebook ad until the
            // next install click, or until this ad loads while the activity is away.
            showFbInter = false;
        }

        super.onResume();
    }

    private void loadHamid() {

        // Each call builds a new InterstitialAd and drops the previous reference, so the isLoaded
        // check in onClick only ever sees the latest instance.
        admobInt = new InterstitialAd(IHamidB.this);
        admobInt.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        AdRequest request = new AdRequest.Builder().build();
        admobInt.loadAd(request);
        admobInt.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {

                // Closing the ad continues to the store link for whatever gameno holds at that
                // moment.
                hamidNextAct();

            }
        });
    }

    private void hamidNextAct() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse(link[gameno])));
        } catch (Exception ex) {
            Toast.makeText(
                    IHamidB.this,
                    "No application can handle this request, " +
                            "Please install a web-browser", Toast.LENGTH_SHORT)
                    .show();
            ex.printStackTrace();
        }
    }

}
