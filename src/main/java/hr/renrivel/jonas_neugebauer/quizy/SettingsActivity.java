/*
 * Shows a full-screen settings page whose switch mirrors the vibration flag held by SaveData and
 * writes each change back, and whose button calls ResetAll on the same SaveData. One SaveData
 * instance, bound to the application context, is shared by both listeners.
 */
package hr.renrivel.jonas_neugebauer.quizy;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * Settings: vibration on or off, and a reset of the stats stored by SaveData.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        //Fullscreen
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        // The null check covers themes that have no framework action bar, where getActionBar
        // returns null.
        final ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // It is final so that both anonymous listeners can capture it, and its context is set
        // before the first read below.
        final SaveData data = new SaveData();
        data.setContext(getApplicationContext());

        //vibration, on until set
        Switch vibration = findViewById(R.id.VibrationSwitch);
        // The switch is set before the listener is attached, so loading the stored value does not
        // write it back.
        vibration.setChecked(data.getVibrationMode());
        vibration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                data.setVibrationMode(isChecked);
            }
        });
        findViewById(R.id.ResetStatsButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MenusTest shows that the stats read zero afterwards while the vibration setting
                // stays as it was.
                data.ResetAll();
            }
        });
    }
}
