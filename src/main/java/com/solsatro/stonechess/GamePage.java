/*
 * Runs a two-side stone game on a 6x6 board, played either by two people in turn or by a person as
 * orange against an automated green side. A tile click goes through onClick to guideStone, which
 * writes highlight codes into the shared static dataArray, and a click on a highlighted tile goes
 * to moveStone, which calls makeMove and kill, checks whether the side to move is stuck and
 * periodically turns symmetric tile pairs black. updateScreen repaints only the tiles whose code
 * differs from lastDataArray, and updateText marks whose turn it is. The board stays hidden until
 * a choice in the player-selection dialog calls resetGame, which must run before any move because
 * it fills the board and the counters.
 */
package com.solsatro.stonechess;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;



/**
 * Registered in onCreate as the click listener of all 36 tile buttons, so onClick must first work
 * out which tile was pressed.
 */
public class GamePage extends AppCompatActivity implements View.OnClickListener  {


    boolean isWin=true;
    /**
     * Created in onCreate and released in onDestroy; onClick restarts it on each tile press,
     * including presses that change nothing.
     */
    protected MediaPlayer tileClickSound;


    /**
     * Indexed [row][column] from the top left and filled in onCreate. Static, so a later GamePage
     * instance overwrites the entries of an earlier one.
     */
    public static Button[][] tileButtons = new Button[6][6];
    /**
     * Model of the board: one code from Constants per tile, covering plain stones, highlighted
     * stones, blue landing tiles, empty tiles and black tiles. Every game rule reads and writes
     * this array; the buttons only mirror it through updateScreen.
     */
    protected static byte[][] dataArray = new byte[6][6];
    /**
     * Code last painted on each button; updateScreen compares against it so that only changed
     * tiles get a new background.
     */
    protected byte[][] lastDataArray= new byte[6][6];


    //row and column of the clicked tile
    protected static int a,b;

    /**
     * True when orange is to move. makeMove leaves it unchanged after a capture, so the capturing
     * side moves again.
     */
    protected static boolean orangePlayerTurn=true;
    protected static Button orangePlayerButton, greenPlayerButton;
    /**
     * Stones left per side, starting at 12. Captures, black tiles and a stuck side (forced to 0)
     * lower them, and a zero leads to the result dialog.
     */
    protected static int orangeStoneCount,greenStoneCount;

    //row and column of the stone that is going to move
    protected static int lasta,lastb;

    /**
     * Used by kill to vibrate on every capture.
     */
    protected static Vibrator vibrator;

    /**
     * True when green is played by StoneChessAI; onClick then ignores clicks on green stones and
     * moveStone schedules the computer's turn.
     */
    protected boolean androidVsUser =false;
    /**
     * Labels for the two turn buttons; updateText appends the stone count, so "YOU : " with 12
     * stones shows YOU : 12.
     */
    protected String greenPlayerText="", orangePlayerText="";

    //selectPlayerDialog variable is for allert box which will get display at
    //the starting to select the player
    private Dialog selectPlayerDialog;

    private Dialog backButtonDialog;


    //winingDialog variable is for allert box which will get display after wining
    private Dialog winingDialog;

    public AdView adView;

    /**
     * Screen size in pixels from onCreate; the dialogs size themselves from the shorter side.
     */
    private int screenWidth, screenHeight, buttonPadding;

    /**
     * Shown, if it has finished loading, when an exit button in the back menu or the result dialog
     * is pressed.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Runs the AI's delayed turn; resetGame and onDestroy drop what is still pending.
     */
    private final Handler handler = new Handler();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamepage);


        // getSize gives the usable display area in pixels, and every size computed below derives
        // from it.
        Display display = getWindowManager().getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);
        screenWidth = screenSize.x;
        screenHeight = screenSize.y;

        //board size is limited by the screen ratio
        int boardWidth = screenWidth, boardHeight = screenHeight;
        // Keeps a 5:8 width-to-height ratio. For a 1080x1920 screen, 1920*5/8 = 1200 exceeds 1080,
        // so the width stays 1080 and the height becomes 1728; buttonPadding is then 21 and each
        // tile 180 pixels square.
        if(boardWidth<boardHeight*5/8)
            boardHeight=boardWidth*8/5;
        else
            boardWidth=boardHeight*5/8;

        //buttonPadding variable store the padding for button
        buttonPadding=boardWidth/50;


        //now we will assign buttons the id

        orangePlayerButton = findViewById(R.id.btn1);
        greenPlayerButton = findViewById(R.id.btn2);


        //for orange button
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(boardWidth/3*2, boardWidth/8);
        // The turn buttons are two thirds of the board wide and one eighth of it high, e.g.
        // 720x135 for a 1080-pixel board.
        params.gravity= Gravity.CENTER;
        orangePlayerButton.setLayoutParams(params);
        greenPlayerButton.setLayoutParams(params);
        orangePlayerButton.setPadding(buttonPadding,buttonPadding,buttonPadding,buttonPadding);
        greenPlayerButton.setPadding(buttonPadding,buttonPadding,buttonPadding,buttonPadding);





        //calling linear layout for 4 different row
        linearLayout1 = findViewById(R.id.r1);
        linearLayout2 = findViewById(R.id.r2);
        linearLayout3 = findViewById(R.id.r3);
        linearLayout4 = findViewById(R.id.r4);






        //now we will give button id
        for(int ii=0;ii<6;ii++) {
            for (int jj = 0; jj < 6; jj++) {
                // For ii=3, jj=4 the name is tile_button_34; getIdentifier resolves that name to
                // the id passed to findViewById.
                String buttonID = "tile_button_" + ii +jj;
                int resID = getResources().getIdentifier(buttonID, "id", getPackageName());
                tileButtons[ii][jj] = findViewById(resID);    //storing row and col in 6by6 tileButtons matrix
                tileButtons[ii][jj].setOnClickListener(this);
            }
        }


        // Row r2 holds the board and is made square, board width by board width; the other three
        // rows get heights of one sixth, one sixth and one fifth of the board width.
        linearLayout1.setMinimumWidth(boardWidth);
        linearLayout1.setMinimumHeight(boardWidth/6);
        linearLayout2.setMinimumWidth(boardWidth);
        linearLayout2.setMinimumHeight(boardWidth);
        linearLayout3.setMinimumWidth(boardWidth);
        linearLayout3.setMinimumHeight(boardWidth/6);
        linearLayout4.setMinimumWidth(boardWidth);
        linearLayout4.setMinimumHeight(boardWidth/5);


        linearLayout1.setGravity(Gravity.CENTER);
        linearLayout2.setGravity(Gravity.CENTER);
        linearLayout3.setGravity(Gravity.CENTER);
        linearLayout4.setGravity(Gravity.CENTER);


        // Square tile size of one sixth of the board width, so six tiles fill a row of r2;
        // updateScreen applies it whenever it repaints a tile.
        tileParams=new LinearLayout.LayoutParams(boardWidth/6, boardWidth/6);

        // The board and turn buttons stay invisible until the player-selection dialog has reset
        // the game.
        setGamepageVisibility(false);
        selectPlayerPopup();

        showAds();

        //for tile click music
        tileClickSound = MediaPlayer.create(this, R.raw.tile_click_sound);

        vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);

    }




    // LinearLayout for different purpose
    LinearLayout linearLayout1;
    LinearLayout linearLayout2;
    LinearLayout linearLayout3;
    LinearLayout linearLayout4;




    //on click over button this running
    @Override
    public void onClick(View view) {


        //making sound on tile click
        tileClickSound.start();



        // Finds the row and column of the pressed button by comparing ids; the flag breaks out of
        // both loops at the first match. If nothing matches, a and b keep the previous click's
        // values.
        for (int i = 0; i < 6; i++) {
            //here i am checking which button is clicked using for loop
            //by comparing their id
            boolean done = false;
            for (int j = 0; j < 6; j++) {
                if (view.getId() == GamePage.tileButtons[i][j].getId()) {

                    a = i;
                    b = j;
                    done = true;
                    break;
                }
            }
            if (done)
                break;
        }

        //checking which type of button is clicked.


        //a guiding tile is clicked, so the selected stone moves there
        if (dataArray[a][b] == Constants.BLUE_TILE)
            moveStone();
            //following line select A orange player stone (so blue guiding tile is around it).
        else if (dataArray[a][b] == Constants.ORANGE_STONE && orangePlayerTurn)
            guideStone(a, b);
        else if (!androidVsUser && dataArray[a][b] == Constants.GREEN_STONE && !orangePlayerTurn)
            guideStone(a, b);


        // Runs after every branch, including a click that matched none, so any change made to
        // dataArray above reaches the buttons.
        updateScreen();

    }






    /**
     * Shows the moves for the stone at (i, j), which onClick passes as (a, b): each of the four
     * neighbours that is empty becomes a blue landing tile, and a neighbouring opponent stone with
     * an empty tile behind it is marked red while the tile behind it turns blue as a jump target.
     * Diagonal moves are not offered.
     */
    protected void guideStone(int i, int j) {
        removeGuidingTile();


        // The circle marks the stone as selected; removeGuidingTile turns it back into a plain
        // stone.
        if(orangePlayerTurn)
            dataArray[a][b]=Constants.ORANGE_STONE_BLACK_CIRCLE;
        else
            dataArray[a][b]=Constants.GREEN_STONE_BLACK_CIRCLE;



        //putting important informaiton on two global variable lasta,lastb
        lasta=a;
        // makeMove later moves the stone from (lasta, lastb) to the clicked blue tile.
        lastb=b;


        //checking box top of selected tile . if it is emply then put blue at that box
        if( (i-1)>=0 ) {
            // Example: orange at (4,2) with green at (3,2) and (2,2) empty; the step up is
            // blocked, so the jump branch below turns (2,2) blue and (3,2) into the green red-tile
            // code.
            if( dataArray[i-1][j]==Constants.EMPTY_TILE )
                dataArray[i-1][j]=Constants.BLUE_TILE;
            else if((i-2)>=0 && cheakOpposite( i-1 , j )){
                // The opponent stone is marked only when its far side is empty, so a red stone has
                // a blue landing tile right behind it.
                if( dataArray[i-2][j]==Constants.EMPTY_TILE) {
                    dataArray[i - 2][j] = Constants.BLUE_TILE;
                    if( orangePlayerTurn )
                    dataArray[i-1][j]=Constants.GREEN_STONE_RED_TILE;
                    else
                        dataArray[i-1][j]=Constants.ORANGE_STONE_RED_TILE;
                }
            }
        }


        //checking below tile of selected tile . if it is emply then put blue at that box
        if( (i+1)<6 ) {
            // Same rule downwards; the bounds checks keep i+1 and i+2 inside rows 0 to 5.
            if( dataArray[i+1][j]==Constants.EMPTY_TILE )
                dataArray[i+1][j]=Constants.BLUE_TILE;
            else if((i+2)<6 && cheakOpposite( i+1 , j )){
                if( dataArray[i+2][j]==Constants.EMPTY_TILE) {
                    dataArray[i + 2][j] = Constants.BLUE_TILE;
                    if( orangePlayerTurn )
                        dataArray[i+1][j]=Constants.GREEN_STONE_RED_TILE;
                    else
                        dataArray[i+1][j]=Constants.ORANGE_STONE_RED_TILE;
                }
            }
        }



        //checking left tile of selected tile . if it is emply then put blue at that box
        if( (j-1)>=0 ) {
            // Same rule to the left, with the bounds checks on the column index.
            if( dataArray[i][j-1]==Constants.EMPTY_TILE )
                dataArray[i][j-1]=Constants.BLUE_TILE;
            else if((j-2)>=0 && cheakOpposite( i , j-1 )){
                if( dataArray[i][j-2]==Constants.EMPTY_TILE) {
                    dataArray[i][j-2]=Constants.BLUE_TILE;
                    if( orangePlayerTurn )
                        dataArray[i][j-1]=Constants.GREEN_STONE_RED_TILE;
                    else
                        dataArray[i][j-1]=Constants.ORANGE_STONE_RED_TILE;
                }
            }
        }


        //checking right tile of selected tile . if it is emply then put blue at that box
        if( (j+1)<6 ) {
            // Same rule to the right.
            if( dataArray[i][j+1]==Constants.EMPTY_TILE )
                dataArray[i][j+1]=Constants.BLUE_TILE;
            else if((j+2)<6 && cheakOpposite( i , j+1 )){
                if( dataArray[i][j+2]==Constants.EMPTY_TILE) {
                    dataArray[i][j+2]=Constants.BLUE_TILE;
                    if( orangePlayerTurn )
                        dataArray[i][j+1]=Constants.GREEN_STONE_RED_TILE;
                    else
                        dataArray[i][j+1]=Constants.ORANGE_STONE_RED_TILE;
                }
            }
        }

    }



    /**
     * True when (i, j) holds a plain stone of the side not to move; highlighted stones and blue
     * tiles do not count.
     */
    private boolean cheakOpposite (int i , int j){
        if( (orangePlayerTurn && dataArray[i][j]==Constants.GREEN_STONE) || (!orangePlayerTurn && dataArray[i][j]==Constants.ORANGE_STONE) )
            return true;
        else
            return false;
    }



    //for removing blue gaiding tile
    public void removeGuidingTile(){

        // Undoes every highlight from guideStone: blue tiles become empty, and red or circled
        // stones become plain stones of their colour. Black tiles and plain codes are left as they
        // are.
        for(int i=0;i<6;i++){
            for(int j=0;j<6;j++){

                if(dataArray[i][j]==Constants.BLUE_TILE){
                    dataArray[i][j]=Constants.EMPTY_TILE;
                }
                else if( dataArray[i][j]==Constants.ORANGE_STONE_RED_TILE || dataArray[i][j]==Constants.ORANGE_STONE_BLACK_CIRCLE){
                    dataArray[i][j]=Constants.ORANGE_STONE;
                }
                else if( dataArray[i][j]==Constants.GREEN_STONE_RED_TILE || dataArray[i][j]==Constants.GREEN_STONE_BLACK_CIRCLE){
                    dataArray[i][j]=Constants.GREEN_STONE;
                }


            }
        }

    }




    //function for moving stone from last tile to seleced tile
    //and removing opposite stone if possible
    protected void makeMove(){

        //moving stone
        dataArray[lasta][lastb]=Constants.EMPTY_TILE;
        // Writes the mover's plain stone over the blue tile at (a, b), then judges the move by its
        // length: a two-tile step along a column or row is a jump and kill empties the middle
        // tile, while a one-tile step hands the turn over.
        if(orangePlayerTurn)
        dataArray[a][b]=Constants.ORANGE_STONE;
            else
                dataArray[a][b]=Constants.GREEN_STONE;

        //removing oppisite stone if it is possible
        //for kill
        if((b-lastb)==0 ){

            // Example: from (4,2) to (2,2), b-lastb is 0 and a-lasta is -2, so kill(3,2) runs and
            // the turn stays with the mover.
            if((a-lasta)==2){
                kill(a-1 , b);
            }else if((a-lasta)==-2) {
                kill(a + 1, b);
            }else
                //changing turn if possible kill not possible
                orangePlayerTurn = !orangePlayerTurn;

        }else if((a-lasta)==0 ){

            // Same test along the row: a column change of plus or minus 2 is a jump over (a, b-1)
            // or (a, b+1).
            if( (b-lastb)==2 ){
                kill( a , b-1 );
            }else if((b-lastb)==-2){
                kill( a, b+1 );
            }else
                orangePlayerTurn = !orangePlayerTurn;

        }

    }



    //very important function
    //after menu popup come, user and app choose there stone to move only.
    //there stone is moved to selected tiles
    protected void moveStone(){

        // Order matters: makeMove settles the capture and the turn before updateText shows it, and
        // removeGuidingTile runs afterwards to clear the remaining blue and red marks, since
        // makeMove only overwrote the destination tile.
        makeMove();

        updateText();
        removeGuidingTile();


        //checking wining situation after user make move
        if(androidVsUser){
            //if turn of android and player is alive
            if(!orangePlayerTurn && orangeStoneCount!=0 && greenStoneCount!=0) {
                // Reached when the human's move handed the turn to green and both sides still have
                // stones. The tiles stay disabled until the computer's turn ends, so the human
                // cannot move in the meantime.
                enableButtons(false);   //disable all tiles


                // The 500 ms delay lets the human's move be seen before the reply.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The computer searches dataArray for green; a score below -100 is treated
                        // as green having no move, which counts as a loss by setting
                        // greenStoneCount to 0 before winingPopup picks the winner.
                        int score=new StoneChessAI().computersPlay( dataArray , true );
                        if( score < -100 ){
                            greenStoneCount=0;
                            winingPopup();
                        }else{

                            // The chosen move's origin becomes (lasta, lastb); findab takes the
                            // move string, and the later moveStone call moves the stone from
                            // lasta, lastb to whatever a and b hold then. finalMove is cleared
                            // once it has been used.
                            lasta= StoneChessAI.finali;
                            lastb= StoneChessAI.finalj;
                            new FindabAI().findab(StoneChessAI.finalMove);
                            StoneChessAI.finalMove="";
                            // Circles the stone the computer will move and paints it, so the
                            // choice is visible during the second 500 ms delay.
                            dataArray[lasta][lastb]=Constants.GREEN_STONE_BLACK_CIRCLE;
                            updateScreen();

                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    // Plays the chosen move through the same path as a human move.
                                    // After a capture the turn stays green, so this call lands in
                                    // the branch above again and schedules another computer move;
                                    // a plain step gives the turn to orange and reaches the else
                                    // branch.
                                    moveStone();
                                    updateScreen();
                                }
                            }, 500);
                        }
                    }
                }, 500);
            }else{

                // Reached when orange is to move, including right after an orange capture, or when
                // a side has no stones left. A score below -100 from player1 means orange has no
                // move and loses; the tiles are enabled again either way.
                CheakDeadLock cheakDeadLock=new CheakDeadLock();
                if( cheakDeadLock.player1(dataArray)<-100 ){
                    orangeStoneCount=0;
                    winingPopup();
                }
                enableButtons(true);

            }

        }else {

            // Two-player mode: the side now to move is checked with player1 for orange or player2
            // for green, and a score below -100 ends the game as a loss for that side.
            CheakDeadLock cheakDeadLock=new CheakDeadLock();
            // Each side is checked only on its own turn.
            if( orangePlayerTurn && cheakDeadLock.player1(dataArray)<-100){
                orangeStoneCount=0;
                winingPopup();
            }else if( !orangePlayerTurn && cheakDeadLock.player2(dataArray)<-100 ) {
                greenStoneCount = 0;
                winingPopup();
            }

        }



        //puting black tiles
        countTurn++;
        // countTurn grows once per moveStone call, so a capture counts too. The two tests fire at
        // different counts unless the interval divides 4, and successive putBlackTile calls
        // alternate between starting a pair blinking and turning it black.
        if((countTurn+4)%Constants.BLACK_TILE_INTERVAL==0 || countTurn%Constants.BLACK_TILE_INTERVAL==0) {
            putBlackTile();
            updateScreen();
            updateText();
        }

    }






    /**
     * Moves made in the current game; static and set back to 0 by resetGame.
     */
    protected static int countTurn=0;


    /**
     * Called by makeMove during a jump, while orangePlayerTurn still names the capturing side, so
     * the opposite count is lowered: an orange jump takes greenStoneCount from 12 to 11.
     */
    protected void kill(int i, int j){
        vibrator.vibrate(Constants.PATTERN, -1);
        dataArray[i][j]=Constants.EMPTY_TILE;
        if(orangePlayerTurn)
            greenStoneCount--;
        else
            orangeStoneCount--;

        // Capturing the last stone ends the game at once; winingPopup then names the side that
        // still has stones.
        if( orangeStoneCount==0 || greenStoneCount==0 )
            winingPopup();
    }



    //for enabling button
    protected void enableButtons(boolean setEnabled){

        for(int i=0 ; i<6 ; i++)
            for(int j=0 ; j<6 ; j++)
                tileButtons[i][j].setEnabled(setEnabled);

    }



    //for reseting the game
    protected void resetGame(){

        // A pending AI turn belongs to the old game.
        handler.removeCallbacksAndMessages(null);

        //initial dataArray sey
        for(int i=0 ; i<6 ; i++){
            for(int j=0 ; j<6 ; j++){


                // Rows 0-1 get 12 green stones, rows 4-5 get 12 orange stones and rows 2-3 stay
                // empty, matching the counts of 12 set below.
                if(i==0 || i==1) {
                    dataArray[i][j] = Constants.GREEN_STONE;      //2 represents that stone is GREEN
                }else if(i==4 || i==5) {
                    dataArray[i][j] = Constants.ORANGE_STONE;     //1 represents that stone is ORANGE
                }else {
                    dataArray[i][j] = Constants.EMPTY_TILE;    //0 represents that there no stone at that row and col
                }

                // Clears blink animations, which putBlackTile uses to remember a pair that is
                // about to turn black.
                tileButtons[i][j].setAnimation(null);
                // 12 is written as the last-painted code, so the updateScreen call below repaints
                // every tile whose new code differs from it.
                lastDataArray[i][j]=12;

            }
        }
        //end initial dataArray set


        
        //enable all buttons
        enableButtons(true);

        // Orange moves first.
        orangePlayerTurn=true;
        orangeStoneCount=12;
        greenStoneCount=12;
        lasta=0;
        lastb=0;
        countTurn=0;
        isWin=true;


        updateScreen();
        updateText();


    }


    /**
     * Repaints from dataArray: a tile whose code changed gets the drawable TileViewFinder maps
     * that code to, plus the square tileParams.
     */
    protected void updateScreen(){

        TileViewFinder tileViewFinder=new TileViewFinder();

        for(int i=0;i<6;i++){
            for(int j=0;j<6;j++){

                // Tiles whose code matches the last painted one are skipped, so repeated calls in
                // a row repaint nothing new.
                if(dataArray[i][j]!=lastDataArray[i][j]) {
                    lastDataArray[i][j]=dataArray[i][j];
                    tileButtons[i][j].setBackgroundResource(tileViewFinder.getDrawableImageId(dataArray[i][j]));
                    tileButtons[i][j].setLayoutParams(tileParams);
                }
            }
        }

    }


    /**
     * Set in onCreate before any tile is painted.
     */
    LinearLayout.LayoutParams tileParams;


    //function for showing who turn it is
    protected void updateText(){

        // The side to move blinks in its colour; the other turn button gets the white style and
        // loses its animation.
        if( orangePlayerTurn ){
            startBlinkingAnimation(orangePlayerButton);
            greenPlayerButton.setBackgroundResource(R.drawable.white_button_style);
            greenPlayerButton.setAnimation(null);
        }else{
            startBlinkingAnimation(greenPlayerButton);
            orangePlayerButton.setBackgroundResource(R.drawable.white_button_style);
            orangePlayerButton.setAnimation(null);
        }


        // Shows each side's remaining stones after its label.
        greenPlayerButton.setText(greenPlayerText + greenStoneCount);
        orangePlayerButton.setText(orangePlayerText + orangeStoneCount);

    }


    /**
     * Loads a fresh blink animation and colours the button for the side whose turn it is, so
     * callers must pass that side's button, as updateText does.
     */
    protected void startBlinkingAnimation(Button button){
        Animation blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        button.startAnimation(blinkAnimation);
        if(orangePlayerTurn)
            button.setBackgroundResource(R.drawable.orange_button_style);
        else
            button.setBackgroundResource(R.drawable.green_button_style);

    }


    //for putting black tiles: a blinking tile pair becomes black on the next call

    protected void putBlackTile(){

        // Handles one symmetric pair per call, searching in a fixed order: row 0 from left to
        // right, then column 0 of rows 1 to 3, then row 4 from left to right; row 5 and column 5
        // are reached only as partners. The partner of (i, j) is (5-i, 5-j). A tile that is not
        // black and has no animation starts blinking with its partner; if it already blinks,
        // blackTileKill turns the pair black.
        boolean blackTilePut=false;
        Animation blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);

        //i=0 (top row)
        for(int i=0 ; i<6 ; i++){

            if(i==0 || i==4) {

                for(int j=0;j<6;j++){
                    if(dataArray[i][j]!=Constants.BLACK_TILE){
                        // An animation still attached from the previous call marks the pair as
                        // warned, so this call turns it black.
                        if(tileButtons[i][j].getAnimation()!=null){
                            blackTileKill(i,j);
                        }else{
                            tileButtons[i][j].startAnimation(blinkAnimation);
                            // Example: the first call on a fresh board blinks (0,0) and (5,5); the
                            // next call finds (0,0) animated and blackens both; the one after
                            // blinks (0,1) and (5,4).
                            tileButtons[5-i][5-j].startAnimation(blinkAnimation);
                        }
                        blackTilePut=true;
                        break;
                    }
                }

            }else if( (i==1 || i==2 || i==3) && dataArray[i][0]!=Constants.BLACK_TILE ){

                // Rows 1 to 3 use only column 0, paired with column 5 of row 5-i, e.g. (1,0) with
                // (4,5).
                if(tileButtons[i][0].getAnimation()!=null)
                    blackTileKill(i,0);
                else {
                    tileButtons[i][0].startAnimation(blinkAnimation);
                    tileButtons[5-i][5].startAnimation(blinkAnimation);
                }
                blackTilePut=true;

            }

            // Stops after the first pair handled; if every searched tile is already black, the
            // call changes nothing.
            if(blackTilePut)
                break;

        }


    }


    /**
     * Any plain stone on either tile is lost for its side before the tiles become black. moveStone
     * removes the highlights just before calling putBlackTile, so stones hold plain codes here.
     */
    private void blackTileKill(int i , int j){


        if(dataArray[i][j]==Constants.ORANGE_STONE)
            orangeStoneCount--;
        else if(dataArray[i][j]==Constants.GREEN_STONE)
            greenStoneCount--;

        if(dataArray[5-i][5-j]==Constants.ORANGE_STONE)
            orangeStoneCount--;
        else if(dataArray[5-i][5-j]==Constants.GREEN_STONE)
            greenStoneCount--;

        dataArray[i][j] = Constants.BLACK_TILE;
        dataArray[5-i][5-j] = Constants.BLACK_TILE;

        // Clearing the animations keeps a later putBlackTile call from reading these tiles as
        // still pending.
        tileButtons[i][j].setAnimation(null);
        tileButtons[5-i][5-j].setAnimation(null);

        // Losing the last stone to a black tile ends the game just as a capture does.
        if(orangeStoneCount==0 || greenStoneCount==0)
            winingPopup();



    }


    /**
     * INVISIBLE hides the turn buttons and board row r2 while keeping their layout space.
     */
    protected void setGamepageVisibility(boolean setVisible){

        LinearLayout linearLayout = findViewById(R.id.r2);
        if(setVisible){
            orangePlayerButton.setVisibility(View.VISIBLE);
            greenPlayerButton.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);
        }else{
            orangePlayerButton.setVisibility(View.INVISIBLE);
            greenPlayerButton.setVisibility(View.INVISIBLE);
            linearLayout.setVisibility(View.INVISIBLE);
        }

    }



    //allert box which will get display in begning immediatly for user to choose
    //which player he/she want as a opponant
    protected void selectPlayerPopup(){


        // Sizes come from the shorter screen side; for 1080 pixels the panel is at least 990
        // square (1080/12*11), the text 900x270 and each button 540x120.
        int shorterSide = screenWidth <screenHeight ? screenWidth : screenHeight;

        selectPlayerDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_NoActionBar);

        selectPlayerDialog.setContentView(R.layout.select_player);
        LinearLayout selectPlayerLayout = selectPlayerDialog.findViewById(R.id.select_player_layout);
        TextView textView = selectPlayerDialog.findViewById(R.id.select_player_text);
        Button androidVSPlayer = selectPlayerDialog.findViewById(R.id.android_button);
        Button player2 = selectPlayerDialog.findViewById(R.id.player2_button);

        selectPlayerLayout.setMinimumWidth(shorterSide / 12 * 11);
        selectPlayerLayout.setMinimumHeight(shorterSide / 12 * 11);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(shorterSide/12*10, shorterSide/4);
        params.gravity = Gravity.CENTER;
        params.bottomMargin = screenHeight/70;
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(shorterSide /2  , shorterSide /9);
        params2.gravity = Gravity.CENTER;
        params2.bottomMargin = screenHeight/40;
        androidVSPlayer.setLayoutParams(params2);
        player2.setLayoutParams(params2);

        androidVSPlayer.setPadding(buttonPadding,buttonPadding,buttonPadding,buttonPadding);
        player2.setPadding(buttonPadding,buttonPadding,buttonPadding,buttonPadding);
        selectPlayerLayout.setGravity(Gravity.CENTER);



        //working of android vs player button which is close the dialog box when user click properly
        androidVSPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Green becomes the computer and orange the human.
                androidVsUser =true;
                greenPlayerText="ANDROID : ";
                orangePlayerText="YOU : ";
                resetGame();        //this function will call updateScreen() and updateText()
                // resetGame has already repainted, so this extra call finds no changed tile.
                updateScreen();
                setGamepageVisibility(true);


                selectPlayerDialog.dismiss();
            }
        });

        //in case of opponent is user himself
        player2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Two people share the device, and onClick then accepts green stones on green's
                // turn.
                androidVsUser =false;
                greenPlayerText="PLAYER 2 : ";
                orangePlayerText="PLAYER 1 : ";
                resetGame();        //this function will call updateScreen() and updateText()
                updateScreen();
                setGamepageVisibility(true);


                selectPlayerDialog.dismiss();
            }
        });


        // A transparent window background lets the layout's own shape show.
        selectPlayerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        selectPlayerDialog.show();

        //player has to be chosen, so the dialog can not be dismissed by back button
        selectPlayerDialog.setCancelable(false);

    }





    /**
     * Rebuilt on every back press with continue, reset, rate and exit actions; setCancelable is
     * not called, so the back button can close it.
     */
    protected void backButtonPopup(){

        int shorterSide = screenWidth <screenHeight ? screenWidth : screenHeight;

        backButtonDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_NoActionBar);

        backButtonDialog.setContentView(R.layout.back_button_menu);
        LinearLayout backButtonLayout = backButtonDialog.findViewById(R.id.back_button_layout);
        TextView gameName = backButtonDialog.findViewById(R.id.game_name);
        Button continueButton = backButtonDialog.findViewById(R.id.continue_button);
        Button resetButton = backButtonDialog.findViewById(R.id.reset_button);
        Button rateUsButton = backButtonDialog.findViewById(R.id.rate_us_button);
        Button exitButton = backButtonDialog.findViewById(R.id.exit_button);

        backButtonLayout.setMinimumWidth(shorterSide / 12 * 11);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(shorterSide/12*10, shorterSide/4);
        params.gravity = Gravity.CENTER;
        params.bottomMargin = screenHeight/70;
        gameName.setLayoutParams(params);
        gameName.setGravity(Gravity.CENTER_HORIZONTAL);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(shorterSide /2  , shorterSide /9);
        params2.gravity = Gravity.CENTER;
        params2.bottomMargin = screenHeight/70;
        continueButton.setLayoutParams(params2);
        resetButton.setLayoutParams(params2);
        rateUsButton.setLayoutParams(params2);
        exitButton.setLayoutParams(params2);

        continueButton.setPadding(buttonPadding,buttonPadding,buttonPadding,buttonPadding);
        resetButton.setPadding(buttonPadding,buttonPadding,buttonPadding,buttonPadding);
        rateUsButton.setPadding(buttonPadding,buttonPadding,buttonPadding,buttonPadding);
        exitButton.setPadding(buttonPadding,buttonPadding,buttonPadding,buttonPadding);

        backButtonLayout.setPadding(0,screenHeight/30,0 , screenHeight/30);
        backButtonLayout.setGravity(Gravity.CENTER);



        //continue button only closes the dialog box
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backButtonDialog.dismiss();
            }
        });

        //reset button starts the game again
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cancels any pending computer turn and starts a new game in the same mode with
                // the same labels.
                resetGame();        //this function will call updateScreen() and updateText()
                updateScreen();

                backButtonDialog.dismiss();
            }
        });

        rateUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRateusPressed();
            }
        });

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Exit shows the interstitial only if it has finished loading; otherwise it just
                // logs.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                // Calls the superclass back handling directly, because this class's onBackPressed
                // would only open the menu again.
                GamePage.super.onBackPressed();
            }
        });


        backButtonDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        backButtonDialog.show();

    }




    @Override
    protected void onDestroy() {
        // Pending computer turns are dropped before the sound player is released, so none of them
        // runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        tileClickSound.release();
        super.onDestroy();
    }




    //when backButton is pressed
    @Override
    public void onBackPressed() {

        // Back does not leave the game directly; the menu's exit button does.
        backButtonPopup();

    }




    //allert box which will get display after a payer is wined
    protected void winingPopup(){


        //this is for preventng winingPopup to start multiple times
        //if isWin is true then popup window is started and set false
        //and resetGame() sets isWin to true again so
        //that upcomming winingPopup() can start easily
        if(isWin) {
            // Several paths can call this during a single move, such as kill and then the
            // stuck-side check in moveStone, so the guard lets only the first of them build a
            // dialog.
            isWin=false;
            int shorterSide = screenWidth < screenHeight ? screenWidth : screenHeight;

            winingDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_NoActionBar);

            winingDialog.setContentView(R.layout.winning_menu);
            LinearLayout winingLayout = winingDialog.findViewById(R.id.winning_menu_layout);
            TextView congrats = winingDialog.findViewById(R.id.congratulate_msg);
            TextView winner_msg = winingDialog.findViewById(R.id.winner_msg);
            TextView winner_name = winingDialog.findViewById(R.id.winner_number);
            Button playAgainButton = winingDialog.findViewById(R.id.play_again_button);
            Button rateUsButton = winingDialog.findViewById(R.id.rate_us_button);
            Button exitButton = winingDialog.findViewById(R.id.exit_button);

            congrats.setText("Congrats!!");

            // Winner by elimination: an orangeStoneCount of 0 means green won, shown as Android or
            // Player 2; otherwise orange won. The stuck-side checks set a count to 0 so that they
            // reach the same choice.
            if (orangeStoneCount == 0) {
                if (androidVsUser) {
                    congrats.setText("Oops..!!");
                    winner_name.setText("Android");
                } else
                    winner_name.setText("Player 2");
            } else {
                if (androidVsUser)
                    winner_name.setText("YOU");
                else
                    winner_name.setText("Player 1");
            }

            winingLayout.setMinimumWidth(shorterSide / 12 * 11);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(shorterSide / 12 * 10, shorterSide / 4);
            params.gravity = Gravity.CENTER;
            params.bottomMargin = screenHeight / 70;
            congrats.setLayoutParams(params);
            congrats.setGravity(Gravity.CENTER_HORIZONTAL);

            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(shorterSide / 2, shorterSide / 9);
            params2.gravity = Gravity.CENTER;
            params2.bottomMargin = screenHeight / 70;
            winner_msg.setLayoutParams(params2);
            winner_name.setLayoutParams(params2);
            playAgainButton.setLayoutParams(params2);
            rateUsButton.setLayoutParams(params2);
            exitButton.setLayoutParams(params2);

            playAgainButton.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
            rateUsButton.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
            exitButton.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);

            winner_msg.setGravity(Gravity.CENTER_HORIZONTAL);
            winner_name.setGravity(Gravity.CENTER_HORIZONTAL);

            winingLayout.setPadding(0, screenHeight / 30, 0, screenHeight / 30);
            winingLayout.setGravity(Gravity.CENTER);


            //play again button starts a new game and closes the dialog box
            playAgainButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // resetGame sets isWin back to true, so the next game can show its own result.
                    resetGame();        //this function will call updateScreen() and updateText()
                    updateScreen();


                    winingDialog.dismiss();
                }
            });

            //rate us button opens the store page
            rateUsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    onRateusPressed();

                }
            });

            exitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                    GamePage.super.onBackPressed();

                }
            });


            winingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            winingDialog.show();
            // Not cancelable, so the dialog can only be left through its buttons.
            winingDialog.setCancelable(false);
        }

    }


    /**
     * Starts the Mobile Ads SDK, loads the banner in ad_view and creates and loads the
     * interstitial used by the exit buttons. It runs once from onCreate, before the back menu or
     * the result dialog can exist.
     */
    public void showAds(){


        //initializing ads on this page using adMob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");//our apps id
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }



    //called on rateus btn click
    private void onRateusPressed() {

        // Tries the store app through its market URI first; if no activity handles that URI, the
        // ActivityNotFoundException branch opens the store's web page in a browser instead.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }

    }



}
