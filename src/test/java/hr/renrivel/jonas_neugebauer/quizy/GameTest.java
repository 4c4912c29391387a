/*
 * Plays the quiz through Play's helpers. A game is started by pressing the SelectGameType and
 * SelectGameMode buttons, a question is answered by tapping an entry of choices(), whose first
 * entry is the right one, and time moves forward through idle. After each answer the tests idle
 * 800 ms so that the next screen is in place. The tests then check the choice colours, the top
 * bar's counters, lives and skips, the 50/50 help, the won and lost screens, the time rush timer,
 * and what SaveData records.
 */
package hr.renrivel.jonas_neugebauer.quizy;

import static hr.renrivel.jonas_neugebauer.quizy.Play.answer;
import static hr.renrivel.jonas_neugebauer.quizy.Play.choices;
import static hr.renrivel.jonas_neugebauer.quizy.Play.game;
import static hr.renrivel.jonas_neugebauer.quizy.Play.idle;
import static hr.renrivel.jonas_neugebauer.quizy.Play.launch;
import static hr.renrivel.jonas_neugebauer.quizy.Play.press;
import static hr.renrivel.jonas_neugebauer.quizy.Play.screen;
import static hr.renrivel.jonas_neugebauer.quizy.Play.start;
import static hr.renrivel.jonas_neugebauer.quizy.Play.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/**
 * The game's jobs (3 to 12 of JOBS.md), each played through the menus and GameActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    static int background(View view) {
        // Throws ClassCastException unless the background is a plain ColorDrawable, so it suits
        // only choices that an answer has already coloured.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    static int hidden(View[] choices) {
        int hidden = 0;
        for (View choice : choices) {
            // INVISIBLE and GONE both count as hidden.
            hidden += choice.getVisibility() == View.VISIBLE ? 0 : 1;
        }
        return hidden;
    }

    static SaveData saveData(Context context) {
        // A fresh SaveData bound to the game's context reads back what the game stored.
        SaveData data = new SaveData();
        data.setContext(context);
        return data;
    }

    @Test
    public void typeButtonsOpenModeWithType() {
        SelectGameType type = start(SelectGameType.class, null);
        assertEquals("Flags", press(type, R.id.FlagsButton).getStringExtra("Type"));
        assertEquals("Country", press(type, R.id.CountriesButton).getStringExtra("Type"));
        Intent random = press(type, R.id.RandomButton);
        assertEquals(SelectGameMode.class.getName(), random.getComponent().getClassName());
        // Random picks either type, so only membership can be checked.
        assertTrue(Arrays.asList("Flags", "Country").contains(random.getStringExtra("Type")));
    }

    @Test
    public void modeButtonsStartGameThatSavesTypeAndMode() {
        GameActivity game = game(R.id.CountriesButton, R.id.AllOrNothingButton);
        assertEquals("Country", game.getIntent().getStringExtra("Type"));
        // The stored mode is read back as a pair with the mode first and the type second.
        assertArrayEquals(new String[]{"AllOrNothing", "Country"}, saveData(game).getGameMode());
        assertTrue(screen(game) instanceof CountryQuizFragment);

        // SelectGameMode is started directly with a Type extra, so the mode buttons can be checked
        // without the type menu.
        SelectGameMode mode = start(SelectGameMode.class, new Intent().putExtra("Type", "Flags"));
        assertEquals("Normal", press(mode, R.id.QuickstartButton).getStringExtra("Mode"));
        assertEquals("TimeRush", press(mode, R.id.TimeRushButton).getStringExtra("Mode"));
        Intent shuffle = press(mode, R.id.ShuffleButton);
        assertEquals("Flags", shuffle.getStringExtra("Type"));
        // Shuffle keeps the type and picks one of two modes.
        assertTrue(Arrays.asList("Normal", "AllOrNothing").contains(shuffle.getStringExtra("Mode")));
    }

    @Test
    public void flagQuizScoresRightGreenAndWrongRed() {
        GameActivity game = game(R.id.FlagsButton, R.id.QuickstartButton);
        FlagQuizFragment quiz = (FlagQuizFragment) screen(game);
        // imeDrzave holds the country name the player must match to a flag.
        assertFalse(quiz.imeDrzave.getText().toString().isEmpty());
        for (View flag : choices(game)) {
            // Every flag choice must resolve to a known country through its drawable's resource
            // name.
            assertNotNull(Play.country((ImageView) flag));
        }
        View right = answer(game, true);
        assertEquals(game.getColor(R.color.md_green_A400), background(right));
        // The counter reads right answers over 25, so one right answer gives "1/25".
        assertEquals("1/25", game.topBarFragment.AnswersCompletedText.getText().toString());
        // The answered question is replaced by a new fragment rather than refreshed in place.
        assertNotSame(quiz, screen(game));

        View wrong = answer(game, false);
        assertEquals(game.getColor(R.color.md_red_500), background(wrong));
        // Lives are hidden from the third icon downwards, so the first wrong answer hides
        // LifeRemaining3.
        assertEquals(View.GONE, game.topBarFragment.LifeRemaining3.getVisibility());
    }

    @Test
    public void countryQuizScoresTheSameWay() {
        GameActivity game = game(R.id.CountriesButton, R.id.QuickstartButton);
        CountryQuizFragment quiz = (CountryQuizFragment) screen(game);
        assertNotNull(Play.country(quiz.FlagToGuess));
        assertEquals(game.getColor(R.color.md_green_A400), background(answer(game, true)));
        assertEquals("1/25", game.topBarFragment.AnswersCompletedText.getText().toString());
        assertEquals(game.getColor(R.color.md_red_500), background(answer(game, false)));
        assertEquals(View.GONE, game.topBarFragment.LifeRemaining3.getVisibility());
    }

    @Test
    public void fiftyFiftyHidesTwoWrongChoicesTwice() {
        GameActivity game = game(R.id.CountriesButton, R.id.QuickstartButton);
        TextView remaining = game.topBarFragment.FiftyFifty;
        // A game starts with two uses of 50/50, and the counter drops to "1" and then to "0".
        for (String left : new String[]{"1", "0"}) {
            View[] choices = choices(game);
            game.findViewById(R.id.CountryTake5050).performClick();
            assertEquals(left, remaining.getText().toString());
            // choices[0] is the right answer, so it must survive while exactly two of the other
            // three are hidden.
            assertEquals(View.VISIBLE, choices[0].getVisibility());
            assertEquals(2, hidden(choices));
            // Answering moves on to a new question, so the next pass sees fresh choices.
            answer(game, true);
        }
        View[] choices = choices(game);
        // With no uses left, a press hides nothing and the counter stays at "0".
        game.findViewById(R.id.CountryTake5050).performClick();
        for (View choice : choices) {
            assertEquals(View.VISIBLE, choice.getVisibility());
        }
        assertEquals("0", remaining.getText().toString());
    }

    @Test
    public void removeHalfHidesTwoWrongChoicesWhereverTheAnswerStands() {
        // Two games are started only to obtain a flag fragment and a name fragment, and removeHalf
        // is then called on them directly.
        FlagQuizFragment flags = (FlagQuizFragment) screen(game(R.id.FlagsButton, R.id.QuickstartButton));
        CountryQuizFragment names = (CountryQuizFragment) screen(game(R.id.CountriesButton, R.id.QuickstartButton));
        View[][] choices = {{flags.flag1, flags.flag2, flags.flag3, flags.flag4},
                {names.country1, names.country2, names.country3, names.country4}};
        for (int answer = 0; answer < 4; answer++) {
            String[] shown = {"A", "B", "C", "D"};
            // The right answer is placed in each of the four positions in turn.
            shown[answer] = "answer";
            // removeHalf picks one of three pairs at random: enough tries reach each of them.
            for (int i = 0; i < 60; i++) {
                // All views are made visible again before each call, so the count reflects only
                // that call.
                for (View[] views : choices) {
                    for (View view : views) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
                flags.removeHalf("answer", shown[0], shown[1], shown[2], shown[3]);
                names.removeHalf("answer", shown[0], shown[1], shown[2], shown[3]);
                for (View[] views : choices) {
                    assertEquals(2, hidden(views));
                    assertEquals(View.VISIBLE, views[answer].getVisibility());
                }
            }
        }
    }

    @Test
    public void twoSkipsLoadNextQuestionWithoutRoundOrLife() {
        GameActivity game = game(R.id.FlagsButton, R.id.QuickstartButton);
        TopBarFragment top = game.topBarFragment;
        assertEquals(View.VISIBLE, top.SkipLayout.getVisibility());
        // Skips are used from the second icon down: the first skip hides SkipRemaining2 and the
        // second hides SkipRemaining1.
        for (View icon : new View[]{top.SkipRemaining2, top.SkipRemaining1}) {
            Fragment before = screen(game);
            game.findViewById(R.id.FlagTakeSkip).performClick();
            idle(800);
            assertEquals(View.GONE, icon.getVisibility());
            assertNotSame(before, screen(game));
        }
        Fragment before = screen(game);
        game.findViewById(R.id.FlagTakeSkip).performClick();
        idle(800);
        // With both skips used, a third press leaves the same fragment on screen.
        assertSame(before, screen(game));
        // Skips count as no round, cost no life and leave the answer counter empty.
        assertEquals(0, saveData(game).getTotalRoundsPlayed());
        assertEquals(View.VISIBLE, top.LifeRemaining3.getVisibility());
        assertEquals("", top.AnswersCompletedText.getText().toString());
    }

    @Test
    public void skipIsIgnoredAfterAnAnswerOrASkip() {
        GameActivity game = game(R.id.FlagsButton, R.id.QuickstartButton);
        TopBarFragment top = game.topBarFragment;
        // tap sends real touch events, so a choice or skip button that has stopped being clickable
        // ignores them, unlike performClick.
        tap(choices(game)[0]);
        tap(game.findViewById(R.id.FlagTakeSkip));
        idle(800);
        // A skip tapped after an answer is ignored: the skip icon stays and only the answer counts
        // as a round.
        assertEquals(View.VISIBLE, top.SkipRemaining2.getVisibility());
        assertEquals(1, saveData(game).getTotalRoundsPlayed());

        // The skip button is looked up again on the new question, and two quick taps before idling
        // use up only one skip.
        View skip = game.findViewById(R.id.FlagTakeSkip);
        tap(skip);
        tap(skip);
        idle(800);
        assertEquals(View.GONE, top.SkipRemaining2.getVisibility());
        assertEquals(View.VISIBLE, top.SkipRemaining1.getVisibility());
    }

    @Test
    public void leavingRightAfterAnAnswerDoesNotCrash() {
        // The intent is built by hand so that the test can keep the ActivityController and drive
        // the lifecycle.
        Intent intent = new Intent().putExtra("Type", "Flags").putExtra("Mode", "Normal");
        ActivityController<GameActivity> home = launch(GameActivity.class, intent);
        Fragment quiz = screen(home.get());
        choices(home.get())[0].performClick();
        // The delayed step that follows the answer runs while the activity is stopped with its
        // state saved. The test passes if nothing throws and a new question is shown after the
        // restart.
        home.pause().saveInstanceState(new Bundle()).stop();
        idle(800);
        home.restart().start().resume();
        assertNotSame(quiz, screen(home.get()));

        ActivityController<GameActivity> back = launch(GameActivity.class, intent);
        choices(back.get())[1].performClick();
        // The second case destroys the activity before the delayed step runs.
        back.pause().stop().destroy();
        idle(800);
    }

    @Test
    public void wrongAnswersCostLivesShowAdVibrateAndThirdLoses() throws Exception {
        GameActivity game = game(R.id.FlagsButton, R.id.AllOrNothingButton);
        // The ad is held in a private field, so it is read through reflection.
        Field adField = GameActivity.class.getDeclaredField("mPublisherInterstitialAd");
        adField.setAccessible(true);
        PublisherInterstitialAd ad = (PublisherInterstitialAd) adField.get(game);
        TopBarFragment top = game.topBarFragment;
        assertTrue(ad.isLoaded());

        answer(game, false);
        // A wrong answer shows the interstitial, after which isLoaded reports false.
        assertFalse(ad.isLoaded());
        // A wrong answer vibrates for 500 ms when vibration is on, which is the default.
        assertEquals(500, shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        List<Integer> lives = Arrays.asList(top.LifeRemaining1.getVisibility(), top.LifeRemaining2.getVisibility(), top.LifeRemaining3.getVisibility());
        assertEquals(Arrays.asList(View.VISIBLE, View.VISIBLE, View.GONE), lives);
        answer(game, false);
        assertEquals(View.GONE, top.LifeRemaining2.getVisibility());
        // Two wrong answers still leave a question on screen, and the third one brings up
        // GameLost.
        assertTrue(screen(game) instanceof FlagQuizFragment);
        answer(game, false);
        assertEquals(View.GONE, top.LifeRemaining1.getVisibility());
        assertTrue(screen(game) instanceof GameLost);
    }

    @Test
    public void twentyFifthRightAnswerWinsAndPlayAgainCloses() {
        GameActivity game = game(R.id.FlagsButton, R.id.QuickstartButton);
        // Right answers 1 to 24 update the counter, from "1/25" to "24/25", and the 25th brings up
        // GameWon.
        for (int i = 1; i <= 24; i++) {
            answer(game, true);
            assertEquals(i + "/25", game.topBarFragment.AnswersCompletedText.getText().toString());
        }
        assertTrue(screen(game) instanceof FlagQuizFragment);
        answer(game, true);
        assertTrue(screen(game) instanceof GameWon);
        game.findViewById(R.id.GameWonPlayAgain).performClick();
        // Play again finishes GameActivity instead of starting a new one.
        assertTrue(game.isFinishing());
    }

    @Test
    public void timeRushCountsDownWithoutSkipAndEndsAfterTwoMinutes() {
        GameActivity game = game(R.id.FlagsButton, R.id.TimeRushButton);
        TopBarFragment top = game.topBarFragment;
        assertEquals(View.VISIBLE, top.TimerOnTop.getVisibility());
        assertEquals(View.GONE, top.SkipLayout.getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.FlagTakeSkip).getVisibility());
        // The timer shows minutes and seconds without zero padding: 119 s left gives "1:59", and
        // after 55 s more, 64 s left gives "1:4".
        assertEquals("1:59", top.TimerOnTop.getText().toString());
        idle(55000);
        assertEquals("1:4", top.TimerOnTop.getText().toString());
        for (int i = 1; i <= 26; i++) {
            answer(game, true);
        }
        // In time rush the counter is a plain count without "/25", and 26 right answers do not end
        // the game.
        assertEquals("26", top.AnswersCompletedText.getText().toString());
        assertTrue(screen(game) instanceof FlagQuizFragment);
        // Moving past the full two minutes ends the round on GameLost.
        idle(120000);
        assertTrue(screen(game) instanceof GameLost);
    }

    @Test
    public void extraLifeReturnsToNewQuestionAndTryAgainCloses() {
        GameActivity game = game(R.id.CountriesButton, R.id.QuickstartButton);
        for (int i = 0; i < 3; i++) {
            answer(game, false);
        }
        assertTrue(screen(game) instanceof GameLost);
        game.findViewById(R.id.ExtraLifeAdButton).performClick();
        // Lets the work posted by the extra-life button run before the screen is checked.
        idle(0);
        assertTrue(screen(game) instanceof CountryQuizFragment);
        assertEquals(View.VISIBLE, game.topBarFragment.LifeRemaining1.getVisibility());
        for (View choice : choices(game)) {
            // The new question's choices have lost the colour of the previous answer.
            assertFalse(choice.getBackground() instanceof ColorDrawable);
        }

        answer(game, false);
        // With only the restored life, a single wrong answer loses again.
        assertTrue(screen(game) instanceof GameLost);
        game.findViewById(R.id.GameLostTryAgainButton).performClick();
        assertTrue(game.isFinishing());
    }
}
