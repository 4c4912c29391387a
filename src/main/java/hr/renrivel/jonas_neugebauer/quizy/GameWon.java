/*
 * Shows the win screen that GameActivity's GameWon places in its main frame; the play-again button
 * finishes the activity and so closes the game.
 */
package hr.renrivel.jonas_neugebauer.quizy;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class GameWon extends Fragment {
    public GameWon() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.fragment_game_won, container, false);
        (myView.findViewById(R.id.GameWonPlayAgain)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        return myView;
    }
}
