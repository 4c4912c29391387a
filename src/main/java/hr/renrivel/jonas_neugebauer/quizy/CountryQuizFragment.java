/*
 * Shows one flag question: a flag image, four country-name buttons, and 50/50 and Skip helpers.
 * onCreateView draws four countries, keeps the first one's name as the answer and shows its flag.
 * It then shuffles the four onto the buttons, so the answer's slot is random. Each button handler
 * compares its slot's name with the answer, reports the outcome to the host activity through
 * CountryListener, and calls dropAll to animate everything away. The host decides, through the
 * booleans it returns, whether 50/50 and Skip may act.
 */
package hr.renrivel.jonas_neugebauer.quizy;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;

public class CountryQuizFragment extends Fragment {
    /**
     * Host activity seen as a listener, set in onCreateView from getActivity(); a host that does
     * not implement CountryListener fails there with a ClassCastException.
     */
    CountryListener mListener;

    Button takeSkip;            // CountryTakeSkip
    Button take5050;            // CountryTake5050

    Button country1;            // ButtonCountry1
    Button country2;            // ButtonCountry2
    Button country3;            // ButtonCountry3
    Button country4;            // ButtonCountry4

    ImageView FlagToGuess;

    /**
     * Exit animation for the four buttons, used by both dropAll and dropOne.
     */
    Animation drop;
    /**
     * Exit animation for the flag, used only by dropAll.
     */
    Animation dropright;

    /**
     * Callbacks the host activity must implement; this fragment keeps no score itself.
     */
    public interface CountryListener {

        /**
         * Called with 1 for a right answer, 0 for a wrong one and 2 for a skip. After the first
         * report, dropAll turns off the answer and Skip buttons.
         */
        void CountryCorrectAnswer(int corr);
        /**
         * Returning true runs the 50/50 and locks its button for this question; returning false
         * leaves the button active, so it can be pressed again.
         */
        Boolean TakeHalf();
        /**
         * Returning true drops the question and reports code 2; returning false leaves the
         * question in play.
         */
        Boolean Skip();
    }
    /**
     * Reads the "Mode" argument, so getArguments() must hold that key. Missing arguments, or a
     * missing key, throw a NullPointerException at getString or at mode.equals.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_country_quiz, container, false);
        final Countries zemlje = new Countries();
        // Element 0 of these four is the answer until the shuffle below.
        final ArrayList<Countries> pitanje = zemlje.getCountryQuiz();
        String mode = getArguments().getString("Mode");

        mListener = (CountryListener) getActivity();

        FlagToGuess= view.findViewById(R.id.CountryFlagToGuess);
        take5050 = view.findViewById(R.id.CountryTake5050);
        takeSkip = view.findViewById(R.id.CountryTakeSkip);
        country1 = view.findViewById(R.id.ButtonCountry1);
        country2 = view.findViewById(R.id.ButtonCountry2);
        country3 = view.findViewById(R.id.ButtonCountry3);
        country4 = view.findViewById(R.id.ButtonCountry4);

        Animation zadnagrupa = AnimationUtils.loadAnimation(getContext(), R.anim.float_in_left_to_right);
        Animation prvagrupa = AnimationUtils.loadAnimation(getContext(), R.anim.float_in_right_to_left);
        Animation prva2grupa = AnimationUtils.loadAnimation(getContext(), R.anim.float_in_up_to_down);
        Animation zadnja2grupa = AnimationUtils.loadAnimation(getContext(), R.anim.float_in_down_up);
        drop = AnimationUtils.loadAnimation(getContext(), R.anim.float_out_drop);
        dropright = AnimationUtils.loadAnimation(getContext(), R.anim.float_out_right);

        FlagToGuess.setVisibility(View.INVISIBLE);
        country1.setVisibility(View.INVISIBLE);
        country2.setVisibility(View.INVISIBLE);
        country3.setVisibility(View.INVISIBLE);
        country4.setVisibility(View.INVISIBLE);

        FlagToGuess.clearAnimation();
        country1.clearAnimation();
        country2.clearAnimation();
        country3.clearAnimation();
        country4.clearAnimation();

        FlagToGuess.startAnimation(prva2grupa);
        country1.startAnimation(zadnagrupa);
        country3.startAnimation(zadnagrupa);
        country2.startAnimation(prvagrupa);
        country4.startAnimation(prvagrupa);

        FlagToGuess.setVisibility(View.VISIBLE);
        country1.setVisibility(View.VISIBLE);
        country2.setVisibility(View.VISIBLE);
        country3.setVisibility(View.VISIBLE);
        country4.setVisibility(View.VISIBLE);

        // The answer name is taken before the shuffle on the next lines, while element 0 is still
        // the drawn answer, so the flag shown matches it.
        final String answer = pitanje.get(0).getCountry();
        // getIdentifier turns the flag string into a drawable id and returns 0 when no drawable
        // has that name.
        FlagToGuess.setImageResource(getResources().getIdentifier(pitanje.get(0).getFlag(),"drawable", getActivity().getPackageName()));
        // After this shuffle, list position i holds the text of button i+1, which each click
        // handler relies on. Example: Peru, Japan, Togo, Mali with answer Peru, shuffled to Togo,
        // Peru, Mali, Japan, makes button 2 the right one.
        Collections.shuffle(pitanje);
        country1.setText(pitanje.get(0).getCountry());
        country2.setText(pitanje.get(1).getCountry());
        country3.setText(pitanje.get(2).getCountry());
        country4.setText(pitanje.get(3).getCountry());
        country1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // Any name equal to the answer counts as right, so this check relies on names
                // being unique in the country list.
                if(pitanje.get(0).getCountry().equals(answer)) {
                    mListener.CountryCorrectAnswer(1);
                    dropAll();
                    country1.setBackgroundColor(getResources().getColor(R.color.md_green_A400));
                }
                else {
                    mListener.CountryCorrectAnswer(0);
                    dropAll();
                    country1.setBackgroundColor(getResources().getColor(R.color.md_red_500));
                }
            }
        });
        country2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                if (pitanje.get(1).getCountry().equals(answer)) {
                    mListener.CountryCorrectAnswer(1);
                    dropAll();
                    country2.setBackgroundColor(getResources().getColor(R.color.md_green_A400));
                }
                else {
                    mListener.CountryCorrectAnswer(0);
                    dropAll();
                    country2.setBackgroundColor(getResources().getColor(R.color.md_red_500));
                }
            }
        });
        country3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                if (pitanje.get(2).getCountry().equals(answer)) {
                    mListener.CountryCorrectAnswer(1);
                    dropAll();
                    country3.setBackgroundColor(getResources().getColor(R.color.md_green_A400));
                }
                else {
                    mListener.CountryCorrectAnswer(0);
                    dropAll();
                    country3.setBackgroundColor(getResources().getColor(R.color.md_red_500));
                }
            }
        });
        country4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                if (pitanje.get(3).getCountry().equals(answer)) {
                    mListener.CountryCorrectAnswer(1);
                    dropAll();
                    country4.setBackgroundColor(getResources().getColor(R.color.md_green_A400));
                }
                else {
                    mListener.CountryCorrectAnswer(0);
                    dropAll();
                    country4.setBackgroundColor(getResources().getColor(R.color.md_red_500));
                }
            }
        });
        take5050.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // A call that TakeHalf allows hides two wrong choices, once per question.
                if (mListener.TakeHalf()) {
                    take5050.setClickable(false);
                    // Passes the four names in button order, so option k matches button k and
                    // removeHalf can find the answer's slot by name.
                    removeHalf(answer, pitanje.get(0).getCountry(), pitanje.get(1).getCountry(), pitanje.get(2).getCountry(), pitanje.get(3).getCountry() );
                }
            }
        });
        // In TimeRush mode Skip is removed from the layout and gets no listener; in every other
        // mode it is wired up.
        if (mode.equals("TimeRush"))
            takeSkip.setVisibility(View.GONE);
        else {
            takeSkip.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view) {
                    if (mListener.Skip()) {
                        // A skip is reported with code 2, which differs from the codes for right
                        // and wrong answers.
                        dropAll();
                        mListener.CountryCorrectAnswer(2);
                    }
                }
            });
        }
    return view;
    }
    /**
     * Hides two wrong buttons. A random number from 0 to 29 picks one of three fixed pairs for the
     * answer's slot, and no pair includes that slot. The ranges are uneven: 0 to 9 has 10 values,
     * 10 to 20 has 11 and 21 to 29 has 9, so the middle pair is slightly more likely. Example:
     * with the answer in slot 3, a draw of 5 hides buttons 1 and 2, leaving 3 and 4.
     */
    void removeHalf(String answer, String option1, String option2, String option3, String option4){
        // The cast truncates, so the value runs from 0 to 29.
        int randombtn = (int)(Math.random() * 30);
        // These are separate ifs, not else-ifs; with unique names only one of them matches.
        if(answer.equals(option1)){
            if(randombtn>20){
                dropOne(2);
                dropOne(4);
            }
            else if(randombtn<10){
                dropOne(2);
                dropOne(3);
            }
            else{
                dropOne(3);
                dropOne(4);
            }
        }
        if(answer.equals(option2)){
            if(randombtn>20){
                dropOne(1);
                dropOne(4);
            }
            else if(randombtn<10){
                dropOne(3);
                dropOne(1);
            }
            else{
                dropOne(3);
                dropOne(4);
            }
        }
        if(answer.equals(option3)){
            if(randombtn>20){
                dropOne(2);
                dropOne(4);
            }
            else if(randombtn<10){
                dropOne(1);
                dropOne(2);
            }
            else{
                dropOne(1);
                dropOne(4);
            }
        }
        if(answer.equals(option4)){
            if(randombtn>20){
                dropOne(2);
                dropOne(1);
            }
            else if(randombtn<10){
                dropOne(2);
                dropOne(3);
            }
            else{
                dropOne(1);
                dropOne(3);
            }
        }
    }
    /**
     * Drops the remaining buttons and the flag after 150 ms, on the thread that called this
     * method, which here is the main thread. A colour that a click handler sets right after this
     * call stays visible for that delay. Buttons already hidden by the 50/50 are skipped, so they
     * do not animate a second time. The answers, Skip and 50/50 stop taking clicks at once.
     */
    void dropAll() {
        country1.setClickable(false);
        country2.setClickable(false);
        country3.setClickable(false);
        country4.setClickable(false);
        take5050.setClickable(false);
        takeSkip.setClickable(false);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (country1.getVisibility() == View.VISIBLE) {
                                        country1.setVisibility(View.INVISIBLE);
                                        country1.startAnimation(drop);
                                    }
                                    if (country2.getVisibility() == View.VISIBLE) {
                                        country2.setVisibility(View.INVISIBLE);
                                        country2.startAnimation(drop);
                                    }
                                    if (country3.getVisibility() == View.VISIBLE) {
                                        country3.setVisibility(View.INVISIBLE);
                                        country3.startAnimation(drop);
                                    }
                                    if (country4.getVisibility() == View.VISIBLE) {
                                        country4.setVisibility(View.INVISIBLE);
                                        country4.startAnimation(drop);
                                    }
                                    // The flag always drops, and clearAnimation runs first so any
                                    // running entry animation is replaced by the exit one.
                                    FlagToGuess.setVisibility(View.INVISIBLE);
                                    FlagToGuess.clearAnimation();
                                    FlagToGuess.startAnimation(dropright);
                                }
        }, 150);
    }
    /**
     * Hides one button by its 1-based position and plays the drop animation on it; any other value
     * does nothing. Unlike dropAll it acts at once, and it does not change the button's clickable
     * state.
     */
    void dropOne(int pos){
        switch(pos){
            case 1:
                country1.setVisibility(View.INVISIBLE);
                country1.clearAnimation();
                country1.startAnimation(drop);
                break;
            case 2:
                country2.setVisibility(View.INVISIBLE);
                country2.clearAnimation();
                country2.startAnimation(drop);
                break;
            case 3:
                country3.setVisibility(View.INVISIBLE);
                country3.clearAnimation();
                country3.startAnimation(drop);
                break;
            case 4:
                country4.setVisibility(View.INVISIBLE);
                country4.clearAnimation();
                country4.startAnimation(drop);
                break;
        }
    }
}
