/*
 * Shows the start screen: an icon, the game name and three buttons, sized at run time from the
 * display rather than from the layout file. onCreate first looks up the views, then fits a 6:8
 * portrait box inside the display and derives every size, margin and padding from that box, then
 * wires the buttons. The play button opens GamePage and the rate button opens the app's store
 * listing. Both the exit button and the back key go through one confirmation dialog before the
 * activity closes.
 */
package com.solsatro.stonechess;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    private LinearLayout mainActivityLayout;
    private ImageView scIcon;
    private TextView gameName;
    private Button playButton;
    private Button rateUsButton;
    private Button exitButton;

    /**
     * Set once in onCreate to the clipped 6:8 box, not the raw display size, and every size below
     * is derived from these two values.
     */
    private int screenHeight;
    private int screenWidth;
    /**
     * A fiftieth of the clipped width, applied on all four sides of each button.
     */
    private int padding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mainActivityLayout = findViewById(R.id.main_layout);
        scIcon = findViewById(R.id.logo);
        gameName = findViewById(R.id.game_name);
        playButton = findViewById(R.id.play_button);
        rateUsButton = findViewById(R.id.rate_us_button);
        exitButton = findViewById(R.id.exit_button);

        //limiting the usable screen area to a 6:8 aspect ratio
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
        // Whichever side is too long is cut down so width to height is 6:8. Example at 1080x1920:
        // 1920*6/8 = 1440 and 1080 is smaller, so the height becomes 1080*8/6 = 1440 and the width
        // stays 1080; in landscape at 1920x1080 the width becomes 1080*6/8 = 810. Integer division
        // truncates, so the ratio can be off by a pixel.
        if (screenWidth >= (screenHeight * 6 / 8))
            screenWidth = screenHeight * 6 / 8;
        else
            screenHeight = screenWidth * 8 / 6;

        // With a 1080-wide box this is 21, since the fraction is dropped.
        padding = screenWidth / 50;

        //icon's layout parameters
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                screenWidth / 3, screenWidth / 3);
        // The icon is a square a third of the box width, 360 by 360 at 1080.
        params.gravity = Gravity.CENTER;
        params.bottomMargin = screenHeight / 50;
        scIcon.setLayoutParams(params);

        //Game name's layout parameters
        params = new LinearLayout.LayoutParams(
                screenWidth / 12 * 11, screenWidth / 4);
        // The width divides before it multiplies, so 1080 gives 90*11 = 990 wide and 270 tall.
        // This bottom margin, like the others, is a fiftieth of the clipped height, 28 at 1440.
        params.gravity = Gravity.CENTER;
        params.bottomMargin = screenHeight / 50;
        gameName.setLayoutParams(params);
        gameName.setGravity(Gravity.CENTER_HORIZONTAL);


        //buttons' layout parameters
        mainActivityLayout.setGravity(Gravity.CENTER);
        // Each button is half the width by a ninth of it, 540 by 120 at 1080, and one params
        // object carries that size and margin for all three buttons.
        params = new LinearLayout.LayoutParams(screenWidth / 2, screenWidth / 9);
        params.gravity = Gravity.CENTER;
        params.bottomMargin = screenHeight / 50;
        playButton.setLayoutParams(params);
        rateUsButton.setLayoutParams(params);
        exitButton.setLayoutParams(params);

        playButton.setPadding(padding, padding, padding, padding);
        rateUsButton.setPadding(padding, padding, padding, padding);
        exitButton.setPadding(padding, padding, padding, padding);

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoGamePage();
            }
        });

        rateUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoPlayStore();
            }
        });

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitGame();
            }
        });
    }

    /**
     * The back key does not close the activity directly; it opens the same confirmation as the
     * exit button.
     */
    @Override
    public void onBackPressed() {
        exitGame();
    }

    private void exitGame() {

        // Not cancelable, so the back key and outside taps do not dismiss the dialog, and the user
        // must pick Yes or No.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to Exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Calls the superclass back handling, which bypasses the override above,
                        // so the default back behaviour runs instead of reopening this dialog.
                        MainActivity.super.onBackPressed();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void gotoPlayStore() {

        // The market: URI is tried first; when no installed app handles it, startActivity throws
        // ActivityNotFoundException and the same listing is opened as a web page instead. The
        // package name is read at run time so the link matches the installed app.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    private void gotoGamePage() {

        // This activity is not finished here, so leaving GamePage comes back to this screen.
        Intent gotoGamePage = new Intent(this, GamePage.class);
        startActivity(gotoGamePage);

    }
}
