/*
 * Shows the saved game statistics. It reads total games, won games and best streak through
 * SaveData, works out the lost count and the whole-number win percentage, and writes five lines
 * into one text view.
 */
package hr.renrivel.jonas_neugebauer.quizy;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

public class StatsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stats);

        //Fullscreen
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        final ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        //values
        int total = 0;
        int correct = 0;
        int percentage = 0;
        int streak = 0;

        //load Values from save
        SaveData data = new SaveData();
        data.setContext(getApplicationContext());
        total = data.getTotalRoundsPlayed();
        correct = data.getTotalWinRounds();
        // The lost count is not stored; it is worked out here from the two saved counters.
        int incorrect = total - correct ;
        if(total != 0) {
            // The guard skips the division when no games have been played, so the percentage stays
            // 0. All operands are ints, so the division truncates before Math.round: 7 wins out of
            // 9 gives 700 / 9 = 77.
            percentage = Math.round(100 * correct / total);
        }
        streak = data.getBestWinningStreak();


        //set Statistics Text
        TextView stats = findViewById(R.id.StatisticsText);
        stats.setText("Total rounds played: " + Integer.toString(total) + "\n\n");
        stats.append("Total rounds won: " + Integer.toString(correct) + "\n\n");
        stats.append("Total rounds lost: " + Integer.toString(incorrect) + "\n\n");
        stats.append("Percent correct: " + Integer.toString(percentage)+" % " + "\n\n");
        stats.append("Best winning streak: " + Integer.toString(streak) + "\n\n");


    }

}
