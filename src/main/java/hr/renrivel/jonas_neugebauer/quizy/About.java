/*
 * Shows the about screen by inflating its layout when the activity is created, with no other
 * behaviour.
 */
package hr.renrivel.jonas_neugebauer.quizy;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class About extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
