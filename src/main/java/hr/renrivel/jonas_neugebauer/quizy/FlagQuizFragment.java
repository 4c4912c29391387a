/*
 * Shows one flag quiz question, a country name and four flags of which one belongs to that
 * country, and reports the outcome to the host activity through FlagListener. onCreateView gets a
 * question list from Countries, takes the first entry's name as the answer, shuffles the list and
 * binds the flags by position. Because of that, flag1 to flag4 and indices 0 to 3 must stay in
 * step in the click handlers and in removeHalf. Every answer, and every granted skip, goes through
 * dropAll, which locks all controls and plays the exit animation after a delay on the shared
 * handler; onDestroy clears that handler.
 */
package hr.renrivel.jonas_neugebauer.quizy;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

public class FlagQuizFragment extends Fragment {
    /**
     * Flag views in screen order; flagN shows the country at shuffled index N-1.
     */
    ImageView flag1, flag2, flag3, flag4;
    LinearLayout layout1, layout2;
    TextView imeDrzave;
    Button Take5050, TakeSkip;
    /**
     * The host activity, cast in onCreateView; every answer, 50/50 request and skip request goes
     * through it.
     */
    FlagListener mListener;
    /**
     * Read only in dropAll, and only when it is not null.
     */
    ProgressBar progressBar;
    /**
     * Exit animations; dropAll loads fresh copies of both before each use.
     */
    Animation drop, dropright;
    /**
     * Created along with the fragment, it runs dropAll's delayed exit animation on the thread that
     * created it.
     */
    Handler handler = new Handler();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must carry a "Mode" string, as GameActivity supplies; with no arguments or
        // no Mode, this line or the later Mode.equals call throws.
        Bundle bundle = getArguments();
        String Mode = bundle.getString("Mode");
        View myView = inflater.inflate(R.layout.fragment_flag_quiz,container,false);

        Countries zemlje = new Countries();
        // The list needs at least four entries, because indices 0 to 3 are read below.
        final ArrayList<Countries> pitanje = zemlje.getCountryQuiz();

        Take5050 = myView.findViewById(R.id.FlagTake5050);
        TakeSkip = myView.findViewById(R.id.FlagTakeSkip);
        // The host activity must implement FlagListener, or this cast throws ClassCastException.
        mListener = (FlagListener)getActivity();
        imeDrzave = myView.findViewById(R.id.CountryText);
        flag1 = myView.findViewById(R.id.Flag1);
        flag2 = myView.findViewById(R.id.Flag2);
        flag3 = myView.findViewById(R.id.Flag3);
        flag4 = myView.findViewById(R.id.Flag4);
        layout1 = myView.findViewById(R.id.FirstRow);
        layout2 = myView.findViewById(R.id.SecondRow);

        final Animation floatInLeftToRight = AnimationUtils.loadAnimation(getContext(), R.anim.float_in_left_to_right);
        final Animation floatInRightToLeft = AnimationUtils.loadAnimation(getContext(), R.anim.float_in_right_to_left);
        final Animation floatInUpToDown = AnimationUtils.loadAnimation(getContext(), R.anim.float_in_up_to_down);
        drop = AnimationUtils.loadAnimation(getContext(), R.anim.float_out_drop);
        dropright = AnimationUtils.loadAnimation(getContext(), R.anim.float_out_right);

        imeDrzave.setVisibility(View.INVISIBLE);
        layout1.setVisibility(View.INVISIBLE);
        layout2.setVisibility(View.INVISIBLE);

        // Clearing any leftover animation and starting a fresh one on each of the three containers
        // gives every new question its own entry motion.
        imeDrzave.clearAnimation();
        layout2.clearAnimation();
        layout1.clearAnimation();
        imeDrzave.startAnimation(floatInUpToDown);
        layout1.startAnimation(floatInLeftToRight);
        layout2.startAnimation(floatInRightToLeft);
        imeDrzave.setVisibility(View.VISIBLE);
        layout1.setVisibility(View.VISIBLE);
        layout2.setVisibility(View.VISIBLE);

        // The first entry is the correct answer; the list is shuffled afterwards
        final String answer = pitanje.get(0).getCountry();
        imeDrzave.setText(answer);

        // After shuffling, the answer can sit at any position; e.g. A, B, C, D with answer A may
        // become C, A, D, B, so flag2 is then the correct one.
        Collections.shuffle(pitanje);

        // Logs the shuffled order, one country per tag, at error level.
        Log.e("Country1", pitanje.get(0).getCountry());
        Log.e("Country2", pitanje.get(1).getCountry());
        Log.e("Country3", pitanje.get(2).getCountry());
        Log.e("Country4", pitanje.get(3).getCountry());

        // Each flag's drawable is looked up by the resource name that getFlag returns, within this
        // app's package.
        flag1.setImageResource(getResources().getIdentifier(pitanje.get(0).getFlag(), "drawable", getActivity().getPackageName()));
        flag2.setImageResource(getResources().getIdentifier(pitanje.get(1).getFlag(), "drawable", getActivity().getPackageName()));
        flag3.setImageResource(getResources().getIdentifier(pitanje.get(2).getFlag(), "drawable", getActivity().getPackageName()));
        flag4.setImageResource(getResources().getIdentifier(pitanje.get(3).getFlag(), "drawable", getActivity().getPackageName()));

        // Each flag compares the country at its own index with the answer and reports 1 or 0.
        // dropAll then makes all four flags, Skip and 50/50 unclickable, so a second tap cannot
        // report again. The tapped flag turns green or red.
        flag1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Correctness is judged by comparing the country name with the answer, so any
                // entry whose name equals the answer counts as correct.
                if (pitanje.get(0).getCountry().equals(answer)) {
                    mListener.FlagCorrectAnswer(1);
                    dropAll();
                    flag1.setBackgroundColor(getResources().getColor(R.color.md_green_A400));
                } else {
                    mListener.FlagCorrectAnswer(0);
                    dropAll();
                    flag1.setBackgroundColor(getResources().getColor(R.color.md_red_500));
                }
            }
        });
        flag2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pitanje.get(1).getCountry().equals(answer)) {
                    mListener.FlagCorrectAnswer(1);
                    dropAll();
                    flag2.setBackgroundColor(getResources().getColor(R.color.md_green_A400));
                } else {
                    mListener.FlagCorrectAnswer(0);
                    dropAll();
                    flag2.setBackgroundColor(getResources().getColor(R.color.md_red_500));
                }
            }
        });
        flag3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pitanje.get(2).getCountry().equals(answer)) {
                    mListener.FlagCorrectAnswer(1);
                    dropAll();
                    flag3.setBackgroundColor(getResources().getColor(R.color.md_green_A400));
                } else {
                    mListener.FlagCorrectAnswer(0);
                    dropAll();
                    flag3.setBackgroundColor(getResources().getColor(R.color.md_red_500));
                }
            }
        });
        flag4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pitanje.get(3).getCountry().equals(answer)) {
                    mListener.FlagCorrectAnswer(1);
                    dropAll();
                    flag4.setBackgroundColor(getResources().getColor(R.color.md_green_A400));
                } else {
                    mListener.FlagCorrectAnswer(0);
                    dropAll();
                    flag4.setBackgroundColor(getResources().getColor(R.color.md_red_500));
                }
            }
        });
        // The 50/50 acts only when the listener grants it, once per question. The names are passed
        // in display order so removeHalf can map them to flag1 through flag4.
        Take5050.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When TakeHalf returns false, nothing is hidden and the button stays clickable,
                // so a later tap asks again.
                if (mListener.TakeHalf()) {
                    Take5050.setClickable(false);
                    removeHalf(answer, pitanje.get(0).getCountry(), pitanje.get(1).getCountry(), pitanje.get(2).getCountry(), pitanje.get(3).getCountry());
                }
            }
        });
        // In TimeRush mode Skip leaves the layout as GONE and gets no listener; any other mode
        // value wires it.
        if(Mode.equals("TimeRush")) {
            TakeSkip.setVisibility(View.GONE);
        } else {
            TakeSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Here dropAll runs before 2 is reported, so the controls are already locked
                    // when the host queues the next question.
                    if(mListener.Skip()) {
                        dropAll();
                        mListener.FlagCorrectAnswer(2);
                    }
                }
            });
        }

        return myView;
    }

    /**
     * Hides two of the three wrong flags with GONE, leaving the answer and one decoy. The answer's
     * position is found by comparing names against country1 to country4, which must be passed in
     * flag order. A random value from 0 to 29 picks the pair to hide: 21 to 29 is one pair, 0 to 9
     * another, 10 to 20 the third. For example, with the answer at country2 and a random value of
     * 25, flag1 and flag4 disappear, and flag2 and flag3 remain.
     */
    void removeHalf(String answer, String country1, String country2, String country3, String country4) {
        // Truncation gives 0 to 29, since Math.random is always below 1.
        int random = (int) (Math.random() * 30);
        // These are separate ifs, not else-if, so each position whose name matches the answer runs
        // its own branch.
        if (answer.equals(country1)) {
            if (random > 20) {
                flag2.setVisibility(View.GONE);
                flag4.setVisibility(View.GONE);
            } else if(random < 10) {
                flag3.setVisibility(View.GONE);
                flag2.setVisibility(View.GONE);
            } else {
                flag3.setVisibility(View.GONE);
                flag4.setVisibility(View.GONE);
            }
        }
        if (answer.equals(country2)) {
            if (random > 20 ) {
                flag1.setVisibility(View.GONE);
                flag4.setVisibility(View.GONE);
            } else if(random < 10) {
                flag3.setVisibility(View.GONE);
                flag1.setVisibility(View.GONE);
            } else {
                flag3.setVisibility(View.GONE);
                flag4.setVisibility(View.GONE);
            }
        }
        if (answer.equals(country3)) {
            if (random > 20) {
                flag2.setVisibility(View.GONE);
                flag4.setVisibility(View.GONE);
            } else if(random < 10) {
                flag1.setVisibility(View.GONE);
                flag2.setVisibility(View.GONE);
            } else {
                flag1.setVisibility(View.GONE);
                flag4.setVisibility(View.GONE);
            }
        }
        if (answer.equals(country4)) {
            if (random > 20) {
                flag2.setVisibility(View.GONE);
                flag1.setVisibility(View.GONE);
            } else if(random < 10) {
                flag3.setVisibility(View.GONE);
                flag2.setVisibility(View.GONE);
            } else {
                flag3.setVisibility(View.GONE);
                flag1.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Clicks, Skip and 50/50 included, are disabled at once. The exit animation waits 150 ms, so
     * the green or red background set after this call shows briefly before the rows move out.
     */
    void dropAll() {
        flag1.setClickable(false);
        flag2.setClickable(false);
        flag3.setClickable(false);
        flag4.setClickable(false);
        Take5050.setClickable(false);
        TakeSkip.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // layout1 and layout2 share the same drop instance, so both rows start their exit
                // together.
                drop = AnimationUtils.loadAnimation(getContext(), R.anim.float_out_drop);
                dropright = AnimationUtils.loadAnimation(getContext(), R.anim.float_out_right);
                // Hide, clear, start, show repeats the entry sequence from onCreateView, now with
                // the exit animations.
                imeDrzave.setVisibility(View.INVISIBLE);
                layout1.setVisibility(View.INVISIBLE);
                layout2.setVisibility(View.INVISIBLE);

                imeDrzave.clearAnimation();
                layout1.clearAnimation();
                layout2.clearAnimation();
                imeDrzave.startAnimation(dropright);
                layout1.startAnimation(drop);
                layout2.startAnimation(drop);
                imeDrzave.setVisibility(View.VISIBLE);
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);

                // When set, the progress bar moves out with the country name, using the same
                // dropright instance.
                if (progressBar != null) {
                    progressBar.setVisibility(View.INVISIBLE);
                    progressBar.clearAnimation();
                    progressBar.setAnimation(dropright);
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        }, 150L);
    }

    public interface FlagListener {
        // result: 1 = correct, 0 = wrong, 2 = skipped
        void FlagCorrectAnswer(int result);
        /**
         * Returns whether the 50/50 may be used now; true lets the fragment hide two flags.
         */
        Boolean TakeHalf();
        /**
         * Returns whether a skip is allowed; true makes the fragment lock its controls and report
         * 2.
         */
        Boolean Skip();
    }

    @Override
    public void onDestroy() {
        // A pending exit animation needs getContext(), which is gone once the fragment leaves.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
