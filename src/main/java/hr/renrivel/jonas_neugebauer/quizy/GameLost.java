/*
 * Shows the lost screen in GameActivity's main frame, where GameOver placed it on the back stack.
 * Try again finishes the activity; the extra-life button makes the top bar's first life visible
 * again and pops the back stack, bringing the quiz back.
 */
package hr.renrivel.jonas_neugebauer.quizy;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class GameLost extends Fragment {
    public GameLost() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.fragment_game_lost, container, false);
        (myView.findViewById(R.id.GameLostTryAgainButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        (myView.findViewById(R.id.ExtraLifeAdButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GameActivity) getActivity()).topBarFragment.LifeRemaining1.setVisibility(View.VISIBLE);
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        return myView;
    }
}
