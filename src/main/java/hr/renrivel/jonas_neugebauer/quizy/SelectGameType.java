/*
 * Lets the player pick a question type, either "Flags" or "Country". The choice is passed to
 * SelectGameMode as the "Type" extra, and a third button chooses between the two at random.
 */
package hr.renrivel.jonas_neugebauer.quizy;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class SelectGameType extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_game_type);

        //Fullscreen
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        final ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // The "Type" strings set here are the values SelectGameMode passes on unchanged to the
        // game screen.
        findViewById(R.id.FlagsButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent QuickstartIntent = new Intent(getApplicationContext(),SelectGameMode.class);
                QuickstartIntent.putExtra("Type","Flags");
                startActivity(QuickstartIntent);
            }
        });

        findViewById(R.id.CountriesButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent QuickstartIntent = new Intent(getApplicationContext(),SelectGameMode.class);
                QuickstartIntent.putExtra("Type","Country");
                startActivity(QuickstartIntent);
            }
        });
        findViewById(R.id.RandomButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent QuickstartIntent = new Intent(getApplicationContext(),SelectGameMode.class);
                // num ranges from 0 to 100. Values 51 to 100 (50 values) give "Country" and values
                // 0 to 50 (51 values) give "Flags", so Flags is picked slightly more often.
                int num = (int)(Math.random()*101);
                if(num>50){
                    QuickstartIntent.putExtra("Type","Country");
                }
                else {
                    QuickstartIntent.putExtra("Type","Flags");
                }
                startActivity(QuickstartIntent);
            }
        });
    }
}
