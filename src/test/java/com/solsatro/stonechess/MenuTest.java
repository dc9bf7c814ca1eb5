/*
 * Checks the app's menus from launch through a game. The launcher opens MainActivity, whose layout
 * is sized from the display. Its Play button starts GamePage with a mode dialog that cannot be
 * cancelled. Rate us appears in three places: the main menu, the in-game back menu and the win
 * dialog. Each opens the store page, falling back to the web page when no app resolves market
 * links. Exit asks for confirmation. The in-game back menu continues, resets or exits, and the ad
 * view is the layout's banner.
 */
package com.solsatro.stonechess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private static final String STORE = "details?id=com.solsatro.stonechess";

    @Test
    public void launcherStartsMainMenuAndPlayOpensGame() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.solsatro.stonechess");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // Called only for the MediaPlayer info provider that Games.mainMenu installs; the menu
        // built here is unused. The activity checked below is built from the launcher intent.
        Games.mainMenu();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        // The menu fits a 6:8 area: buttons are half its width and a ninth of it high.
        Point size = new Point();
        main.getWindowManager().getDefaultDisplay().getSize(size);
        // The menu area is the largest 6:8 (width to height) box that fits the display. On a
        // 1080x1920 display, width = min(1080, 1920*6/8 = 1440) = 1080. The Play button is then
        // 540 by 120 and the logo is 360 wide, using integer division throughout.
        int width = Math.min(size.x, size.y * 6 / 8);
        LinearLayout.LayoutParams play =
                (LinearLayout.LayoutParams) main.findViewById(R.id.play_button).getLayoutParams();
        assertEquals(width / 2, play.width);
        assertEquals(width / 9, play.height);
        // Exit uses the very LayoutParams object of Play, not a copy with equal values.
        assertSame(play, main.findViewById(R.id.exit_button).getLayoutParams());
        assertEquals(width / 3, main.findViewById(R.id.logo).getLayoutParams().width);
        assertEquals("Stones 6x6", ((TextView) main.findViewById(R.id.game_name)).getText().toString());

        main.findViewById(R.id.play_button).performClick();
        Intent play2 = shadowOf(main).getNextStartedActivity();
        assertEquals(GamePage.class.getName(), play2.getComponent().getClassName());
        GamePage game = Robolectric.buildActivity(GamePage.class, play2).setup().get();

        Dialog modes = ShadowDialog.getLatestDialog();
        assertTrue(modes.isShowing());
        // The mode dialog cannot be cancelled, so the board and the player buttons stay hidden
        // until a mode is chosen.
        assertFalse(shadowOf(modes).isCancelable());
        assertNotNull(modes.findViewById(R.id.android_button));
        assertEquals(View.INVISIBLE, game.findViewById(R.id.r2).getVisibility());
        assertEquals(View.INVISIBLE, GamePage.orangePlayerButton.getVisibility());
        // Each tile button is looked up by its resource name "tile_button_" + row + column, for
        // example tile_button_34 for row 3, column 4. GamePage.tileButtons[i][j] must be that same
        // view.
        for (int i = 0; i < 6; i++)
            for (int j = 0; j < 6; j++)
                assertSame(game.findViewById(game.getResources().getIdentifier(
                        "tile_button_" + i + j, "id", game.getPackageName())), GamePage.tileButtons[i][j]);
    }

    @Test
    public void rateUsOpensStorePageInAllThreePlaces() {
        MainActivity main = Games.mainMenu();
        main.findViewById(R.id.rate_us_button).performClick();
        // Robolectric's activity check is off by default, so the market intent counts as started
        // even though no app handles it.
        assertStore("market://" + STORE, shadowOf(main).getNextStartedActivity());

        // Where no app handles market: links, the web store page opens instead.
        browserOnly();
        main.findViewById(R.id.rate_us_button).performClick();
        assertStore("https://play.google.com/store/apps/" + STORE, shadowOf(main).getNextStartedActivity());

        // Turning the check off again lets the game page's market intent start, after browserOnly
        // has turned it on.
        shadowOf(main.getApplication()).checkActivities(false);
        GamePage game = Games.game(R.id.player2_button);
        // Back during a game opens its menu, which carries a rate-us button of its own.
        game.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.rate_us_button).performClick();
        assertStore("market://" + STORE, shadowOf(game).getNextStartedActivity());

        // This is the winning position from GameTest, so the win dialog opens and its rate-us
        // button is checked.
        Games.board(game, "......", "......", "..g...", "..o...", "......", "......");
        Games.tap(3, 2);
        Games.tap(1, 2);
        browserOnly();
        ShadowDialog.getLatestDialog().findViewById(R.id.rate_us_button).performClick();
        assertStore("https://play.google.com/store/apps/" + STORE, shadowOf(game).getNextStartedActivity());
    }

    /** Robolectric's activity check turned on, with a browser as the only app for links. */
    private static void browserOnly() {
        // Any component name works here; it only needs an https ACTION_VIEW filter in the shadow
        // package manager.
        ComponentName browser = new ComponentName("web.browser", "web.browser.Browser");
        IntentFilter https = new IntentFilter(Intent.ACTION_VIEW);
        https.addCategory(Intent.CATEGORY_DEFAULT);
        https.addDataScheme("https");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(browser);
        packages.addIntentFilterForActivity(browser, https);
        // With the check on, starting an intent that no registered activity resolves throws. The
        // market intent fails that way, and the https intent then resolves to the browser.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    private static void assertStore(String uri, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    @Test
    public void exitAsksFirstByButtonAndByBack() {
        MainActivity main = Games.mainMenu();
        main.findViewById(R.id.exit_button).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to Exit?",
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        assertFalse(shadowOf(ask).isCancelable());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dialog's button clicks dismiss it through a message posted to the main looper, so
        // the looper runs before isShowing is checked.
        Games.idle(0);
        assertFalse(ask.isShowing());
        assertFalse(main.isFinishing());

        // Back on the main menu raises the same exit question as the Exit button.
        main.onBackPressed();
        ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Games.idle(0);
        assertTrue(main.isFinishing());
    }

    @Test
    public void inGameBackMenuContinuesResetsAndExits() {
        GamePage game = Games.game(R.id.player2_button);
        // One orange move gives continue something to keep and reset something to undo.
        Games.tap(4, 2);
        Games.tap(3, 2);

        game.onBackPressed();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.continue_button).performClick();
        assertFalse(menu.isShowing());
        assertEquals(1, GamePage.dataArray[3][2]);
        assertFalse(GamePage.orangePlayerTurn);

        game.onBackPressed();
        menu = ShadowDialog.getLatestDialog();
        // Reset restores the starting board, orange's turn and the 12-stone labels.
        menu.findViewById(R.id.reset_button).performClick();
        assertFalse(menu.isShowing());
        assertEquals(0, GamePage.dataArray[3][2]);
        assertEquals(1, GamePage.dataArray[4][2]);
        assertTrue(GamePage.orangePlayerTurn);
        assertEquals("PLAYER 1 : 12", GamePage.orangePlayerButton.getText().toString());

        game.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_button).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void adsLoadIntoTheLayoutsBanner() {
        // No mode is chosen here: the banner is looked up when the page is set up.
        GamePage game = Games.gamePage();
        assertNotNull(game.adView);
        assertSame(game.findViewById(R.id.ad_view), game.adView);
    }
}
