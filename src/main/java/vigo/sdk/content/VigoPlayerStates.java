package vigo.sdk.content;

public enum VigoPlayerStates {
    /**
     * The player does not have any media to play.
     */
    STATE_IDLE(1),

    /**
     * The player is not able to immediately play from its current position. This state typically occurs when more data needs
     * to be loaded.
     */
    STATE_BUFFERING(2),


     /**
     * The player is able to immediately play from its current position.
     */
    STATE_READY (3),

    /**
     * The player has finished playing the media.
     */
    STATE_ENDED (4);



    /**
     * Numbering starts at 1, unlike ordinal(). STATE_IDLE is 1 and STATE_ENDED is 4.
     */
    public final int number;


    VigoPlayerStates(int i) {
        number = i;
    }
}
