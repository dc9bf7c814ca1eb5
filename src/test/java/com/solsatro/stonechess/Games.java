package com.solsatro.stonechess;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the app as a user does: MainActivity, its Play button, then a mode in GamePage's dialog. */
final class Games {

    private Games() {
    }

    static MainActivity mainMenu() {
        // Robolectric's MediaPlayer needs to be told about a sound before create() returns one.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** GamePage as Play opens it, with the mode dialog still up. */
    static GamePage gamePage() {
        MainActivity main = mainMenu();
        main.findViewById(R.id.play_button).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(GamePage.class, intent).setup().get();
    }

    /** GamePage after the mode button (R.id.android_button or R.id.player2_button) is tapped. */
    static GamePage game(int modeButtonId) {
        GamePage game = gamePage();
        ShadowDialog.getLatestDialog().findViewById(modeButtonId).performClick();
        return game;
    }

    /** A board from rows of '.' empty, 'o' orange, 'g' green, '#' black tile. */
    static byte[][] cells(String... rows) {
        byte[][] cells = new byte[6][6];
        for (int i = 0; i < 6; i++)
            for (int j = 0; j < 6; j++)
                cells[i][j] = (byte) ".og.#".indexOf(rows[i].charAt(j));
        return cells;
    }

    /** Lays the board out in the game, with stone counts to match. */
    static void board(GamePage game, String... rows) {
        GamePage.dataArray = cells(rows);
        GamePage.orangeStoneCount = count(1);
        GamePage.greenStoneCount = count(2);
        game.updateScreen();
    }

    /** How many cells of the game's board hold the code. */
    static int count(int code) {
        int count = 0;
        for (byte[] row : GamePage.dataArray)
            for (byte cell : row)
                if (cell == code) count++;
        return count;
    }

    static void tap(int row, int col) {
        GamePage.tileButtons[row][col].performClick();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
