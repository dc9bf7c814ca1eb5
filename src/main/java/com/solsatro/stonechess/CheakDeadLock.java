/*
 * Reports whether one side can still move on the 6x6 board. player1 and player2 each set the
 * shared turn flag, which decides who counts as the opponent, then scan for their own stones and
 * call cheakMove on each one. cheakMove takes the best of four direction checks, and each check
 * uses cheakOppositeAI to test for a jumpable stone. The result is 60 if any stone can step or
 * jump, NO_MOVE_WEIGHT if the side has stones but none can move, and -80000 if it has no stones.
 */
package com.solsatro.stonechess;

public class CheakDeadLock {

    /**
     * Set by player1 (true) or player2 (false) before any check runs. cheakOppositeAI reads it, so
     * the direction methods give correct results only after one of those calls.
     */
    private boolean turn;

    public int player2(byte[][] data){
        // false makes ORANGE_STONE the stone that green stones may jump.
        this.turn = false;
        // data must be at least 6x6, because the loops index it directly without checking.
        byte[][] instant = new byte[6][6];

        //Instants the data array
        for (int x=0; x<6; x++){
            for (int y=0; y<6; y++){
                instant[x][y] = data[x][y];
            }
        }

        // -80000 lies below NO_MOVE_WEIGHT (-8000), so a side with no green stones returns -80000
        // and one whose stones are all blocked returns -8000.
        int biggest = -80000;
        int item;

        for (int x=5; x>=0; x--){
            for (int y=5; y>=0; y--){
                if (instant[x][y] == Constants.GREEN_STONE){
                    item = cheakMove(instant, x,y);
                    if (item>biggest) biggest = item;
                }
            }
        }

        return biggest;
    }


    public int player1(byte[][] data){
        // true makes GREEN_STONE the stone that orange stones may jump.
        this.turn = true;
        byte[][] instant = new byte[6][6];

        //Instants the data array
        for (int x=0; x<6; x++){
            for (int y=0; y<6; y++){
                instant[x][y] = data[x][y];
            }
        }

        // Same sentinel as in player2: -80000 with no orange stones, -8000 when all are blocked,
        // otherwise 60.
        int biggest = -80000;
        int item;

        for (int x=5; x>=0; x--){
            for (int y=5; y>=0; y--){
                if (instant[x][y] == Constants.ORANGE_STONE){
                    item = cheakMove(instant, x,y);
                    if (item>biggest) biggest = item;
                }
            }
        }

        return biggest;
    }


    private int cheakMove(byte[][] data, int a, int b){
        byte[][] instant = new byte[6][6];

        //Instants the data array
        for (int x=0; x<6; x++){
            for (int y=0; y<6; y++){
                instant[x][y] = data[x][y];
            }
        }

        //Best of the four directions ==========================
        int up = cheakUp(instant,a,b);
        // up keeps the running maximum, so a single direction returning 60 outweighs the others'
        // -8000.
        int left = cheakLeft(instant,a,b);
        if (left > up) up = left;
        int right = cheakRight(instant,a,b);
        if (right > up) up = right;
        int down = cheakDown(instant,a,b);
        if (down > up) up = down;

        return up;
    }


    private int cheakUp(byte[][] data, int a, int b){
        byte[][] instant = new byte[6][6];

        //Instants the data array
        for (int x=0; x<6; x++){
            for (int y=0; y<6; y++){
                instant[x][y] = data[x][y];
            }
        }


        // A step needs the neighbour inside the board and empty. Otherwise a jump needs an
        // opponent stone one row up and an empty cell two rows up. Example for player1: orange at
        // (5,0), green at (4,0) and (3,0) empty gives 60.
        if (((a-1)>=0) && (instant[a-1][b]==Constants.EMPTY_TILE)){
            return 60;
        }else{
            if (((a-2)>=0) && (cheakOppositeAI(instant,a-1,b)) && (instant[a-2][b]==Constants.EMPTY_TILE)) {
                return 60;
            }
        }

        return Constants.NO_MOVE_WEIGHT;
    }


    private int cheakLeft(byte[][] data, int a, int b){
        byte[][] instant = new byte[6][6];

        //Instants the data array
        for (int x=0; x<6; x++){
            for (int y=0; y<6; y++){
                instant[x][y] = data[x][y];
            }
        }


        // Same rule as cheakUp along the column index: an empty cell at b-1, or an opponent at b-1
        // with b-2 empty.
        if (((b-1)>=0) && (instant[a][b-1]==Constants.EMPTY_TILE)){
            return 60;
        }else{
            if (((b-2)>=0) && (cheakOppositeAI(instant,a,b-1)) && (instant[a][b-2]==Constants.EMPTY_TILE)) {
                return 60;
            }
        }

        return Constants.NO_MOVE_WEIGHT;
    }


    private int cheakRight(byte[][] data, int a, int b){
        byte[][] instant = new byte[6][6];

        //Instants the data array
        for (int x=0; x<6; x++){
            for (int y=0; y<6; y++){
                instant[x][y] = data[x][y];
            }
        }


        // ROW_COL_MAX (6) is the exclusive upper limit, so a stone at b=5 can never move right.
        if (((b+1)<Constants.ROW_COL_MAX) && (instant[a][b+1]==Constants.EMPTY_TILE)){
            return 60;
        }else{
            if (((b+2)<Constants.ROW_COL_MAX) && (cheakOppositeAI(instant,a,b+1)) && (instant[a][b+2]==Constants.EMPTY_TILE)) {
                return 60;
            }
        }

        return Constants.NO_MOVE_WEIGHT;
    }


    private int cheakDown(byte[][] data, int a, int b){
        byte[][] instant = new byte[6][6];

        //Instants the data array
        for (int x=0; x<6; x++){
            for (int y=0; y<6; y++){
                instant[x][y] = data[x][y];
            }
        }


        // Mirror of cheakUp toward higher row indices. A stone at a=4 can only step into an empty
        // (5,b), since a jump needs a+2<6.
        if (((a+1)<Constants.ROW_COL_MAX) && (instant[a+1][b]==Constants.EMPTY_TILE)){
            return 60;
        }else{
            if (((a+2)<Constants.ROW_COL_MAX) && (cheakOppositeAI(instant,a+1,b)) && (instant[a+2][b]==Constants.EMPTY_TILE)) {
                return 60;
            }
        }

        return Constants.NO_MOVE_WEIGHT;
    }


    /**
     * The opponent is green when turn is true and orange when it is false. Any other value,
     * including marked codes such as ORANGE_STONE_RED_TILE, cannot be jumped.
     */
    private boolean cheakOppositeAI(byte[][] data, int a, int b){
        return (turn && data[a][b] == Constants.GREEN_STONE) || (!turn && data[a][b] == Constants.ORANGE_STONE);
    }
}
