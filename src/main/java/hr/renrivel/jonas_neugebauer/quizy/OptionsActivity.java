/*
 * Shows the options menu. Three of its buttons each start a new activity (statistics, settings or
 * about) using a fresh intent without extras. The fourth button has a listener attached that takes
 * no action.
 */
package hr.renrivel.jonas_neugebauer.quizy;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class OptionsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options);

        //Fullscreen
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        // getActionBar may return null, so the bar is hidden only when one exists.
        final ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // Each option builds its intent from the application context and adds no extras, so the
        // target screen needs nothing from this one.
        findViewById(R.id.StatsOption).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent optionsIntent = new Intent(getApplicationContext(), StatsActivity.class);
                startActivity(optionsIntent);
            }
        });

        findViewById(R.id.SettingsButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent optionsIntent = new Intent(getApplicationContext(), SettingsActivity.class);
                startActivity(optionsIntent);
            }
        });
        findViewById(R.id.AboutAppButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent optionsIntent = new Intent(getApplicationContext(), About.class);
                startActivity(optionsIntent);
            }
        });
        findViewById(R.id.RemoveAdsButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
