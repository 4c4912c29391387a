/*
 * Wraps three SharedPreferences files. "GameStats" holds total games, won games, the current
 * winning streak and the best streak. "GameModes" holds the last mode and type. "Vibration" holds
 * one flag. setContext must be called before any other method, because every method opens its
 * preferences through the stored context. Recording a result moves through the streak setter,
 * which also keeps the best streak up to date, and then through the counters.
 */
package hr.renrivel.jonas_neugebauer.quizy;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SaveData Settings.
 */

public class SaveData {
    /**
     * Null until setContext is called; every other method dereferences it.
     */
    Context context;

    //set Context
    public void setContext(Context ctx){
        context = ctx;
    }

    //saveTotal Rounds
    public void AddTotalRounds(Boolean result){
        // A win raises the streak and the win count; a loss resets the streak to 0. For example,
        // with streak 4 and best 4, a win gives streak 5, best 5 and one more win; a loss then
        // gives streak 0 and leaves best at 5.
        if(result){
            int streakCount = getWinningStreak();
            streakCount++;
            setWinningStreak(streakCount);
            AddWinsRounds();
        }else {
            setWinningStreak(0);
        }

        // The total is raised for wins and losses alike, after the streak and win updates. Reads
        // right after apply() see the new in-memory values.
        SharedPreferences savePref1 = context.getApplicationContext().getSharedPreferences("GameStats",Context.MODE_PRIVATE);
        int gameCount = savePref1.getInt("TotalGames",0);
        gameCount++;
        SharedPreferences.Editor editor = savePref1.edit();
        editor.putInt("TotalGames",gameCount);
        editor.apply();
    }

    //save Win Rounds
    public void AddWinsRounds(){
        SharedPreferences savePref1 = context.getApplicationContext().getSharedPreferences("GameStats",Context.MODE_PRIVATE);
        int winCount = savePref1.getInt("WinGames",0);
        winCount++;
        SharedPreferences.Editor editor = savePref1.edit();
        editor.putInt("WinGames",winCount);
        editor.apply();
    }

    //Save streak
    public void setWinningStreak(int count){
        // The best streak only ever increases here: passing 0 on a loss never lowers it. Only
        // ResetAll or a direct call to setBestWinningStreak can lower it.
        if(getBestWinningStreak()<count){
            setBestWinningStreak(count);
        }
        SharedPreferences savePref1 = context.getApplicationContext().getSharedPreferences("GameStats",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = savePref1.edit();
        editor.putInt("WinningStreak",count);
        editor.apply();
    }

    //save best WinStreak
    public void setBestWinningStreak(int count){
        SharedPreferences savePref1 = context.getApplicationContext().getSharedPreferences("GameStats",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = savePref1.edit();
        editor.putInt("BestWinningStreak",count);
        editor.apply();
    }

    //get best WinStreak
    public int getBestWinningStreak(){
        SharedPreferences savePref1 = context.getApplicationContext().getSharedPreferences("GameStats",Context.MODE_PRIVATE);
        return savePref1.getInt("BestWinningStreak",0);
    }

    //get WinStreak
    public int getWinningStreak(){
        SharedPreferences savePref1 = context.getApplicationContext().getSharedPreferences("GameStats",Context.MODE_PRIVATE);
        return savePref1.getInt("WinningStreak",0);
    }

    //Get Total Rounds
    public int getTotalRoundsPlayed(){
        SharedPreferences savePref1 = context.getApplicationContext().getSharedPreferences("GameStats",Context.MODE_PRIVATE);
        return savePref1.getInt("TotalGames",0);
    }

    //get Win rounds
    public int getTotalWinRounds(){
        SharedPreferences savePref1 = context.getApplicationContext().getSharedPreferences("GameStats",Context.MODE_PRIVATE);
        return savePref1.getInt("WinGames",0);
    }

    //Save game Mode
    public void setGameMode(String GameMode,String Type){
        // Mode and type are saved together in one edit, so both values are applied at the same
        // time.
        SharedPreferences savePref1 = context.getApplicationContext().getSharedPreferences("GameModes",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = savePref1.edit();
        editor.putString("Mode",GameMode);
        editor.putString("Type",Type);
        editor.apply();
    }

    //get game Mode
    public String [] getGameMode(){
        // Index 0 holds the mode and index 1 the type. Either one is null if setGameMode has never
        // written it.
        String[] data = new String[2];

        SharedPreferences savePref1 = context.getApplicationContext().getSharedPreferences("GameModes",Context.MODE_PRIVATE);
        data[0] =savePref1.getString("Mode",null);
        data[1] = savePref1.getString("Type",null);

        return data;
    }

    //set vibration type
    public void setVibrationMode(Boolean type){
        SharedPreferences savePref1 = context.getApplicationContext().getSharedPreferences("Vibration",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = savePref1.edit();
        editor.putBoolean("State",type);
        editor.apply();
    }

    //get Vibration mode type
    public Boolean getVibrationMode(){
        SharedPreferences savePref1 = context.getApplicationContext().getSharedPreferences("Vibration",Context.MODE_PRIVATE);

        // Vibration is treated as on until a value has been saved.
        return savePref1.getBoolean("State",true);
    }

    //reset all Stats
    public void ResetAll(){
        // Clears only the four statistics counters. The saved game mode and vibration setting are
        // left as they are.
        SharedPreferences savePref1 = context.getApplicationContext().getSharedPreferences("GameStats",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = savePref1.edit();
        editor.putInt("TotalGames",0);
        editor.putInt("WinGames",0);
        editor.putInt("WinningStreak",0);
        editor.putInt("BestWinningStreak",0);
        editor.apply();
    }
}
