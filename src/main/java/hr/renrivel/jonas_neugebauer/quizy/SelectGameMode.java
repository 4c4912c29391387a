/*
 * Lets the player pick a game mode. The "Type" extra received from the previous screen is copied
 * once into a single intent for GameActivity. Each button then sets the "Mode" extra on that
 * shared intent and starts it. The shuffle button chooses the mode at random.
 */
package hr.renrivel.jonas_neugebauer.quizy;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class SelectGameMode extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_game_mode);

        //Fullscreen
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        final ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // All four listeners share this one intent. Each click overwrites "Mode", and "Type" is
        // whatever was received, null included.
        String Type = getIntent().getStringExtra("Type");
        final Intent mainActivity = new Intent(getApplicationContext(),GameActivity.class);
        mainActivity.putExtra("Type",Type);

        findViewById(R.id.QuickstartButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainActivity.putExtra("Mode","Normal");
                startActivity(mainActivity);
            }
        });
        findViewById(R.id.TimeRushButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainActivity.putExtra("Mode","TimeRush");
                startActivity(mainActivity);
            }
        });
        findViewById(R.id.AllOrNothingButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainActivity.putExtra("Mode","AllOrNothing");
                startActivity(mainActivity);
            }
        });
        findViewById(R.id.ShuffleButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // chance is an int from 0 to 100. Values 61 to 100 and 0 to 30 give "Normal" (71
                // of 101 values). Values 31 to 60 give "AllOrNothing" (30 values).
                int chance = (int)(Math.random()*101);

                if (chance>60){
                    mainActivity.putExtra("Mode","Normal");
                }
                else if (chance>30){
                    mainActivity.putExtra("Mode","AllOrNothing");
                }
                else {
                    mainActivity.putExtra("Mode","Normal");
                }
                startActivity(mainActivity);
            }
        });

    }
}
