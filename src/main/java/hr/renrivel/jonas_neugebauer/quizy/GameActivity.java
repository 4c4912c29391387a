/*
 * Runs one quiz game: it places a top bar and either a flag quiz or a country quiz fragment, then
 * acts on each result the quiz reports through its listener callbacks. A correct answer raises the
 * round counter, a wrong one takes a life from the top bar, and a skip only moves on; unless the
 * game has ended, a fresh quiz fragment replaces the old one after 750 ms. Losing the last life
 * shows GameLost on the back stack, so popping it returns to play, while reaching the round limit
 * outside TimeRush shows GameWon. Mode and Type come from the launching intent and are stored
 * through SaveData.
 */
package hr.renrivel.jonas_neugebauer.quizy;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class GameActivity extends AppCompatActivity implements FlagQuizFragment.FlagListener, CountryQuizFragment.CountryListener, TopBarFragment.GameOverListener {

    private PublisherInterstitialAd mPublisherInterstitialAd;
    TopBarFragment topBarFragment;
    String Type, Mode;
    /**
     * counter counts correct answers in this game; maxAnswers is the number needed to win in any
     * mode other than TimeRush.
     */
    int counter = 0, maxAnswers = 25;
    /**
     * Records rounds and holds mode, type and the vibration setting; its context is set early in
     * onCreate, before any other use.
     */
    SaveData saveData = new SaveData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        View decorView = getWindow().getDecorView();
        // Hides the status bar for the game screen.
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        // getActionBar returns the framework action bar, which is null when the window has none,
        // hence the check.
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        saveData.setContext(getApplicationContext());

        // The extras must carry Type and Mode, since Type.equals below throws on null; the else
        // branch reads both back from SaveData, with index 0 as Mode and index 1 as Type.
        Intent intent = getIntent();
        if (intent != null) {
            Type = intent.getStringExtra("Type");
            Mode = intent.getStringExtra("Mode");
            saveData.setGameMode(Mode, Type);
        } else {
            Mode = saveData.getGameMode()[0];
            Type = saveData.getGameMode()[1];
        }
        // One bundle, holding only Mode, goes to both the top bar and the quiz fragment.
        Bundle bundle = new Bundle();
        bundle.putString("Mode", Mode);

        FragmentManager manager = getSupportFragmentManager();
        // Pops the top back-stack entry, if there is one, before the new fragments are placed.
        manager.popBackStack();
        FragmentTransaction transaction = manager.beginTransaction();

        topBarFragment = new TopBarFragment();
        topBarFragment.setArguments(bundle);
        transaction.replace(R.id.GameTopBarStats, topBarFragment);

        Fragment fragment;
        // Any Type other than "Flags" gives the country quiz.
        if(Type.equals("Flags")) {
            fragment = new FlagQuizFragment();
        } else {
            fragment =  new CountryQuizFragment();
        }
        fragment.setArguments(bundle);
        transaction.replace(R.id.GameMainFrame, fragment);
        transaction.commit();

        // The interstitial is loaded once here and shown from VibrateMe.
        mPublisherInterstitialAd = new PublisherInterstitialAd(this);
        mPublisherInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        mPublisherInterstitialAd.loadAd(new PublisherAdRequest.Builder().build());
    }

    /**
     * Handles a country quiz result: 2 goes straight to a new question; 1 records a won round and
     * counts it; 0 records a lost round and takes a life. With no life left, GameOver runs and no
     * question is queued. After a correct answer, a new question is queued only if CountRounds did
     * not end the game.
     */
    @Override
    public void CountryCorrectAnswer(int result) {
        Boolean next = false;
        if(result == 2) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new CountryQuizFragment();
                    transaction.replace(R.id.GameMainFrame, fragment);
                    Bundle bundle = new Bundle();
                    bundle.putString("Mode", Mode);
                    fragment.setArguments(bundle);
                    // commitAllowingStateLoss lets the replacement go through even after state was
                    // saved, but such a change is not restored with that saved state.
                    transaction.commitAllowingStateLoss();
                }
            }, 750L);
            return;
        } else {
            if(result == 1) {
                saveData.AddTotalRounds(true);
                next = CountRounds();
            } else {
                saveData.AddTotalRounds(false);
                // removeOneLife returning false means no life was left to take, which ends the
                // game.
                if (!topBarFragment.removeOneLife()) {
                    GameOver();
                    return;
                } else
                    VibrateMe();
            }
        }
        if(!next) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new CountryQuizFragment();
                    transaction.replace(R.id.GameMainFrame, fragment);

                    Bundle bundle = new Bundle();
                    bundle.putString("Mode", Mode);
                    fragment.setArguments(bundle);

                    transaction.commitAllowingStateLoss();
                }
            }, 750L);
        }
    }

    @Override
    public Boolean TakeHalf() {
        return topBarFragment.FiftyFifty();
    }

    /**
     * Same flow as CountryCorrectAnswer, but with FlagQuizFragment. The 750 ms delay counts from
     * the tap, and dropAll starts the exit animation at 150 ms, so the old question has about 600
     * ms to move out before it is replaced.
     */
    @Override
    public void FlagCorrectAnswer(int result) {
        Boolean next = false;
        if(result == 2) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new FlagQuizFragment();
                    transaction.replace(R.id.GameMainFrame, fragment);
                    Bundle bundle = new Bundle();
                    bundle.putString("Mode", Mode);
                    fragment.setArguments(bundle);
                    transaction.commitAllowingStateLoss();
                }
            }, 750L);
            return;
        } else {
            if(result == 1) {
                saveData.AddTotalRounds(true);
                // next is true only when this answer reached maxAnswers; GameWon then replaces the
                // quiz instead.
                next = CountRounds();
            } else {
                saveData.AddTotalRounds(false);
                if (!topBarFragment.removeOneLife()) {
                    GameOver();
                    return;
                } else {
                    VibrateMe();
                }
            }
        }
        if(!next) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new FlagQuizFragment();
                    transaction.replace(R.id.GameMainFrame, fragment);

                    Bundle bundle = new Bundle();
                    bundle.putString("Mode", Mode);
                    fragment.setArguments(bundle);

                    transaction.commitAllowingStateLoss();
                }
            }, 750L);
        }
    }
    @Override
    public Boolean Skip() {
        return topBarFragment.skipQuestion();
    }
    /**
     * Adds one to counter and shows it in the top bar, as "7" in TimeRush or as "7/25" otherwise.
     * Only outside TimeRush can it end the game: going from 24 to 25 shows "25/25", schedules
     * GameWon and returns true.
     */
    Boolean CountRounds() {
        counter++;
        if(Mode.equals("TimeRush"))
            topBarFragment.setCounterRounds(String.valueOf(counter));
        else {
            topBarFragment.setCounterRounds(String.valueOf(counter) + "/" + String.valueOf(maxAnswers));
            if (counter >= maxAnswers) {
                GameWon();
                return true;
            }
        }
        return false;
    }
    /**
     * Replaces the quiz with the lost screen after 200 ms, on the back stack.
     */
    void GameOver() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                Fragment fragment = new GameLost();
                transaction.replace(R.id.GameMainFrame, fragment);
                transaction.addToBackStack(null);
                transaction.commitAllowingStateLoss();
            }
        }, 200L);
    }
    void GameWon() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FragmentManager manager = getSupportFragmentManager();
                // popBackStack runs only while state is not saved, because the fragment manager
                // throws once it is; it removes an entry such as the one GameOver adds.
                if (!manager.isStateSaved()) {
                    manager.popBackStack();
                }
                FragmentTransaction transaction = manager.beginTransaction();
                Fragment fragment = new GameWon();
                transaction.replace(R.id.GameMainFrame, fragment);
                transaction.commitAllowingStateLoss();
            }
        }, 200L);
    }
    /**
     * Runs after a wrong answer that leaves a life: shows the interstitial if it has loaded, then
     * vibrates for 500 ms when the saved vibration setting is on.
     */
    void VibrateMe() {
        if(mPublisherInterstitialAd.isLoaded()) {
            mPublisherInterstitialAd.show();
        }

        if(saveData.getVibrationMode()) {
            Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists from API 26; older devices use the duration-only call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(500);
            }
        }
    }
    /**
     * The top bar's GameOverListener callback, routed to the same delayed lost screen.
     */
    @Override
    public void gameOver() {
        GameOver();
    }

}
