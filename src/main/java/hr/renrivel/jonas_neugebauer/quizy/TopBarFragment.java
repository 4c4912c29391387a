/*
 * Runs the in-game top bar. The arguments choose either a two-minute countdown (in "TimeRush") or
 * the skip icons (otherwise). It keeps the counts of lives, skips and fifty-fifty uses in the
 * views themselves: visible icons for lives and skips, and the text of a view for fifty-fifty. The
 * game calls removeOneLife, skipQuestion and FiftyFifty to use them up, and each returns whether
 * the action was allowed. When the countdown ends it notifies the host activity through
 * GameOverListener, and the timer is cancelled when the fragment is detached or destroyed.
 */
package hr.renrivel.jonas_neugebauer.quizy;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TopBarFragment extends Fragment{
    /**
     * Set to the host activity in onCreateView, so that activity must implement GameOverListener
     * or the cast fails.
     */
    GameOverListener gameOver;
    //setup Mode var
    String Mode;

    //setup Timer
    TextView TimerOnTop;
    CountDownTimer countDownTimer;

    //counter rounds variables
    TextView AnswersCompletedText;

    //Lives Mode Settings
    RelativeLayout SkipLayout;

    ImageView SkipRemaining1;
    ImageView SkipRemaining2;

    ImageView LifeRemaining1;
    ImageView LifeRemaining2;
    ImageView LifeRemaining3;

    /**
     * Its text holds the remaining fifty-fifty count and must parse as an integer.
     */
    TextView FiftyFifty;

    SaveData saveData = new SaveData();

    public interface GameOverListener{
        void gameOver();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top_bar, container, false);

        // The host activity must implement GameOverListener, or this cast throws.
        gameOver = (GameOverListener) getActivity();

        saveData.setContext(getContext());

        TimerOnTop = view.findViewById(R.id.TimerTextTop);
        SkipLayout = view.findViewById(R.id.SkipLayout);

        //get counter rounds
        AnswersCompletedText = view.findViewById(R.id.AnswersCompleted);

        //lives mode stuff
        LifeRemaining1 = view.findViewById(R.id.Life1);
        LifeRemaining2 = view.findViewById(R.id.Life2);
        LifeRemaining3 = view.findViewById(R.id.Life3);

        //all or nothing mode remaining 50 50 options
        FiftyFifty = view.findViewById(R.id.FiftyFiftyRemaining);

        SkipRemaining1 = view.findViewById(R.id.Skip1);
        SkipRemaining2 = view.findViewById(R.id.Skip2);
        //get Args
        Bundle args = getArguments();
        // Mode stays null when there are no arguments, and the Mode check below calls equals on
        // it, so a "Mode" argument is required.
        if(args != null) {
            Mode = args.getString("Mode");
        }
        //timer for time rush, skips for the other modes
        if(Mode.equals("TimeRush")){
            TimerOnTop.setVisibility(View.VISIBLE);
                countDownTimer = new CountDownTimer(120000,1000) {
                    @Override
                    public void onTick(long l) {
                        // The remaining milliseconds are split into minutes and seconds. For
                        // example, 95000 gives seconds 95 % 60 = 35 and minutes 1, shown as
                        // "1:35".
                        int seconds = (int)(l / 1000) % 60 ;
                        int minutes = (int)((l / (1000*60)) % 60);
                        TimerOnTop.setText(minutes+":"+seconds);
                    }

                    @Override
                    public void onFinish() {
                        gameOver.gameOver();
                    }
                }.start();
        }else {
            SkipLayout.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * Lives are counted from the visible icons, and the highest-numbered icon is hidden first.
     * With 3 or 2 visible it hides one and returns true, because lives remain. With 1 visible it
     * hides the last one and returns false, and with none it just returns false.
     */
    public Boolean removeOneLife(){
        int lives = 0;
        if (LifeRemaining1.getVisibility() == View.VISIBLE){
            lives++;
        }
        if (LifeRemaining2.getVisibility() == View.VISIBLE){
            lives++;
        }
        if (LifeRemaining3.getVisibility() == View.VISIBLE){
            lives++;
        }
        if(lives == 3){
            LifeRemaining3.setVisibility(View.GONE);
            Log.e("Lives","2LivesRemaining");
            return true;
        }
        else if(lives ==2){
            Log.e("Lives","1 LivesRemaining");
            LifeRemaining2.setVisibility(View.GONE);
            return true;
        }
        else if (lives ==1){
            Log.e("Lives","no LivesRemaining");
            LifeRemaining1.setVisibility(View.GONE);
            return false;
        }else {
            return false;
        }
    }
    /**
     * Uses up a skip by hiding Skip2 first and then Skip1. It returns true while a skip was
     * available, and false once both are gone, without changing anything.
     */
    public Boolean skipQuestion(){
        int remaining = 0;
        if(SkipRemaining1.getVisibility() == View.VISIBLE){
            remaining++;
        }
        if(SkipRemaining2.getVisibility() == View.VISIBLE){
            remaining++;
        }

        if(remaining == 2){
            SkipRemaining2.setVisibility(View.GONE);
            return true;
        }
        else if(remaining == 1){
            SkipRemaining1.setVisibility(View.GONE);
            return true;
        }
        else {
            return false;
        }
    }
    public void setCounterRounds(String text){
        AnswersCompletedText.setText(text);
    }

    /**
     * Counts down the stored text from 2 to 1 to 0. It returns true for each of the two uses and
     * false once the text reads 0 or any other value.
     */
    public Boolean FiftyFifty(){

        int remaining = Integer.parseInt(FiftyFifty.getText().toString());
        if (remaining ==2){
            FiftyFifty.setText(Integer.toString(1));
            return true;
        }else if (remaining == 1){
            FiftyFifty.setText(Integer.toString(0));
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops onFinish from calling gameOver after the fragment is gone. The timer is
        // null outside "TimeRush", so it is checked first.
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // The timer is also cancelled when the fragment detaches, so gameOver is not sent to an
        // activity it has left.
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDetach();
    }
}
