/*
 * Runs the app's start screen: the Play and Options buttons open SelectGameType and
 * OptionsActivity, and Glide loads the logo image into the layout. On each launch it reads the
 * "startNo" flag from the "fstart" preferences. While that flag is false, it builds a consent
 * form, loads it and shows it once loading finishes. Closing the form writes the flag, so later
 * launches skip the consent step.
 */
package hr.renrivel.jonas_neugebauer.quizy;

import android.app.ActionBar;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

public class MainActivity extends AppCompatActivity {
    /**
     * Assigned in EuConsent before load() is called, because the loaded callback reaches the form
     * only through this field via ShowConsent.
     */
    ConsentForm consentForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Fullscreen
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        // getActionBar may return null, so the bar is hidden only when one exists.
        final ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        findViewById(R.id.PlayButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent QuickstartIntent = new Intent(getApplicationContext(),SelectGameType.class);
                startActivity(QuickstartIntent);
            }
        });
        findViewById(R.id.OptionsButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent OptionsIntent = new Intent(getApplicationContext(),OptionsActivity.class);
                startActivity(OptionsIntent);
            }
        });
        Glide.with(this)
                .load(R.drawable.logo1)
                .into((ImageView)findViewById(R.id.logoimage));

        // The consent flow runs only while "startNo" is still false, which means until a consent
        // form has been closed at least once.
        if (!firstStart()){
            //Start EU Consent Stuff
            EuConsent();
        }


    }

    //test if app was started before
    private boolean firstStart(){
        // "startNo" reads false until saveStart() has written it.
        SharedPreferences savePref1 = getApplicationContext().getSharedPreferences("fstart",MODE_PRIVATE);
        return savePref1.getBoolean("startNo",false);

    }
    //save start
    private void saveStart(){
        // Writes to the same preferences file and key that firstStart reads. apply() updates the
        // in-memory value at once and saves to disk in the background.
        SharedPreferences savePref2 = getApplicationContext().getSharedPreferences("fstart",MODE_PRIVATE);
        SharedPreferences.Editor editor = savePref2.edit();
        editor.putBoolean("startNo",true);
        editor.apply();
    }

    /**
     * The order matters: the form must be stored in the field before load(), since a successful
     * load calls ShowConsent, which reads that field.
     */
    private void EuConsent(){
        consentForm = EuForm();
        consentForm.load();
    }

    private void ShowConsent(){
        consentForm.show();
    }

    private ConsentForm EuForm() {
        ConsentInformation.getInstance(this).requestConsentInfoUpdate(new String[]{"pub-XXXXXXXXXXXXXXXX"}, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) { }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) { }
        });
        // If building the URL throws, privacyUrl stays null and is still passed to the builder.
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("http://quiz-terms.example/tc/");
        } catch (MalformedURLException e) {
            Log.e("URL", "Error");
            e.printStackTrace();
        }
        // The listener links the steps together: a finished load shows the form, and closing it
        // saves the start flag. The form also offers the personalized-ads choice.
        return new ConsentForm.Builder(this, privacyUrl).withListener(new ConsentFormListener() {
            @Override
            public void onConsentFormLoaded() {
                ShowConsent();
                Log.e("consent", "loaded");
            }

            @Override
            public void onConsentFormOpened() { }

            @Override
            public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                // This runs whatever status or ad-free preference the user picks, so any close
                // stops the form from coming back on the next launch.
                saveStart();
            }

            @Override
            public void onConsentFormError(String errorDescription) { }
        }).withPersonalizedAdsOption().build();
    }

}
