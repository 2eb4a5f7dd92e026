/*
 * Holds the game settings chosen in the menus as one shared instance, and builds the two-player
 * tournament that play uses from them. setMode unpacks a three-digit menu code into leg count,
 * game mode, start score, difficulty and a text description. getSelectedId packs those same fields
 * back into the code. createTournament, createComTournament and setPlayers each replace the
 * players array and the Bracket. The computer variant reads startScore, playerName and difficulty
 * at the moment it is called, so setMode has to run first for a menu choice to reach the new
 * tournament.
 */
package com.brirotra.cpu;

import com.brirotra.bracket.Bracket;
import com.brirotra.bracket.Player2;

public class GameConfig 
{
	/**
	 * Created when the class is initialised, so getInstance never returns null. Every field starts
	 * at its Java default: 0, null or false. In particular playerMode starts at 0, not -1.
	 */
	private static final GameConfig instance = new GameConfig();
	
	public int startingPlayer;
	
	// -1 none chosen, 0 single player, 1 pass and play, 2 online.
	public int playerMode;
	
	public int playerCount;
	
	/**
	 * Used by createComTournament as the human player's name. It is read only when that method
	 * runs, so it has to be set beforehand.
	 */
	public String playerName;
	
	public int sessionCount;
	
	/**
	 * setMode writes legCount, gameMode, startScore and difficulty. For x01 codes, gameMode and
	 * startScore hold the same number, such as 501 for code 121. For cricket codes, such as 131,
	 * gameMode is 1 and startScore is 0.
	 */
	public int gameMode, startScore, numberOfSets, legCount, matchType, tournamentType, difficulty;
	
	public boolean musicEnabled,venueBarUnlocked,venueChampsUnlocked;
	
	/**
	 * Replaced as a whole, never edited in place, by each create method and by setPlayers.
	 * getTournament returns null until one of them has run.
	 */
	private Bracket tournament;
	
	/**
	 * Written by getSelectedId on every successful lookup. It keeps its last value when the
	 * current legCount, gameMode and difficulty match no code.
	 */
	private              int    selectedId;
	
	/**
	 * The same array that the current Bracket was built from.
	 */
	private Player2[] players;
	
	public static GameConfig  getInstance() { return instance; }
	   
	/**
	 * Package-private. Only setMode assigns it, and it stays null until a known mode code has been
	 * passed.
	 */
	String description;
	
	public Bracket getTournament() { return tournament; }
	
	/**
	 * Builds a two-player tournament with fixed labels. Both players start at startScore as it is
	 * at call time, so if setMode has not run yet, both start at 0.
	 */
	public void createTournament()
    {
            players = new Player2[2];
            players[0] = new Player2("Player 1", startScore );
            players[1] = new Player2("Player 2", startScore );
            // The playerType writes below go through the Bracket's first match rather than through
            // the local players array.
            tournament = new Bracket( "Test Tournament", players );
            // Both players are human (playerType 0); createComTournament makes the second one the
            // computer.
            tournament.matches[0].players[0].playerType = 0;
            tournament.matches[0].players[1].playerType = 0;            
    }
	
	/**
	 * The new Bracket uses the Player2 objects exactly as given. playerType and the computer
	 * tuning fields are not touched here, so whatever values those objects already carry are used.
	 */
	public void setPlayers(Player2[] player)
	{
		// The caller's own array is kept, so later changes the caller makes show up in the
		// tournament.
		players=player;
		tournament=new Bracket( "Test Multiplayer Tournament", players );		
	}
    
            
    /**
     * Builds a game against the computer. The human takes slot 0 under playerName and the computer
     * takes slot 1, both starting at the current startScore. The computer's tuning comes from
     * difficulty, which is read when this method runs.
     */
    public void createComTournament()
    {
            players = new Player2[2];
            players[0] = new Player2( playerName, startScore );
            players[1] = new Player2( "Android", startScore );
            tournament = new Bracket( "Test Com Tournament", players );
            tournament.matches[0].players[0].playerType = 0;
            tournament.matches[0].players[1].playerType = 1;
            
            // Only players[1] is tuned. Across levels 0, 1 and 2, radiusSpread goes 20, 14, 9 and
            // defendLead goes 20, 50, 80. angleSpread goes 20, 12, 12.5, and attackDeficit stays
            // at 20. Any other difficulty value matches no case, and the computer keeps whatever
            // values Player2 starts it with.
            switch ( difficulty )
            {
                    // Difficulty 0, set by menu codes ending in 1, such as 111 or 521.
                    case 0:
                            tournament.matches[0].players[1].angleSpread = 20.0f;
                            tournament.matches[0].players[1].radiusSpread = 20.0f;
                            tournament.matches[0].players[1].defendLead = 20;
                            tournament.matches[0].players[1].attackDeficit = 20;
                            break;
                            
                    // Difficulty 1, set by menu codes ending in 2, such as 322.
                    case 1:
                            tournament.matches[0].players[1].angleSpread = 12.0f;
                            tournament.matches[0].players[1].radiusSpread = 14.0f;
                            tournament.matches[0].players[1].defendLead = 50;
                            tournament.matches[0].players[1].attackDeficit = 20;
                            break;
                            
                    // Difficulty 2, set by menu codes ending in 3, such as 533.
                    case 2:
                            tournament.matches[0].players[1].angleSpread = 12.5f;
                            tournament.matches[0].players[1].radiusSpread = 9.0f;
                            tournament.matches[0].players[1].defendLead = 80;
                            tournament.matches[0].players[1].attackDeficit = 20;
                            break;
                            
                             
            }
    }
    

    /**
     * Only the 27 codes below are handled: nine each for 1, 3 and 5 legs. Any other value leaves
     * every field and the description as they were. Each case writes the same four fields plus the
     * description, so a new selection fully overwrites the previous one. No tournament is built
     * here; a create method must be called afterwards.
     */
    public void setMode( int mode )
    {
            // a description string is used to describe and confirm what the user has selected on the menu.

            switch ( mode )
            {
                    /*
                     *  singleplayer modes
                     * 
                     * mode # structure:
                     * number of legs	(1, 3 or 5)
                     * starting score	(1:301, 2:501, 3:cricket)
                     * difficulty		(1:easy, 2:av, 3:hard)
                     */
                     
                // 1-legged x01 games
           
                    case 111:                    
                            // 1-leg x-01 easy
                            legCount  = 1;
                            // Because x01 games store the score in gameMode, getSelectedId can
                            // tell 301, 501 and cricket apart by gameMode alone.
                            gameMode  = 301;
                            startScore = 301;
                            // The last digit is stored minus one. For example, code 111 ends in 1
                            // and gives difficulty 0, which createComTournament treats as its
                            // first level.
                            difficulty = 0;
                            
                            description = new String( "1 leg of 301 on easy." );                     
                            
                    break;
                    
                    case 112:
                            //1-leg x-01 normal
                            legCount   = 1;
                            gameMode   = 301;
                            startScore = 301;
                            difficulty = 1;
                            description = new String( "1 leg of 301 on normal difficulty." );                     
                    break;

                    case 113:
                            //1-leg x-01 hard
                            legCount   = 1;
                            gameMode   = 301;
                            startScore = 301;
                            difficulty = 2;
                            description = new String( "1 leg of 301 on hard!." );                     
                    break;

                    case 121:
                            // 1-leg x-501 easy
                            legCount   = 1;
                            gameMode   = 501;
                            startScore = 501;
                            difficulty = 0;
                            description = new String( "1 leg of 501 on easy." );                     
                    break;

                    case 122:
                            //1-leg x-501 normal
                            legCount   = 1;
                            gameMode   = 501;
                            startScore = 501;
                            difficulty = 1;
                            description = new String( "1 leg of 501 on normal difficulty." );                     
                    break;

                    case 123:
                            //1-leg x-501 hard
                            legCount   = 1;
                            gameMode   = 501;
                            startScore = 501;
                            difficulty = 2;
                            description = new String( "1 leg of 501 on hard!." );                     
                    break;

                    case 131:
                            // 1-leg cricket easy
                            legCount   = 1;
                            // Cricket is marked by gameMode 1 together with startScore 0. A
                            // tournament created after this choice therefore starts both players
                            // at 0.
                            gameMode   = 1;
                            startScore = 0;
                            difficulty = 0;
                            description = new String( "1 leg of Cricket on easy." );                     
                    break;
                    
                    case 132:
                            //1-leg cricket normal
                            legCount   = 1;
                            gameMode   = 1;
                            startScore = 0;
                            difficulty = 1;
                            description = new String( "1 leg of Cricket on normal difficulty." );                     
                    break;

                    case 133:
                            //1-leg cricket hard
                            legCount   = 1;
                            gameMode   = 1;
                            startScore = 0;
                            difficulty = 2;
                            description = new String( "1 leg of Cricket on hard!" );                     
                    break;

                    // 3-legged x01 games

                    case 311:
                            //3-legs x-01 easy
                            legCount   = 3;
                            // The first digit of the code becomes legCount: every 3xx code gives 3
                            // legs.
                            gameMode   = 301;
                            startScore = 301;
                            difficulty = 0;
                            description = new String( "3 legs of 301 on easy." );                     
                    break;

                    case 312:
                            // 3-legs x-01 normal
                            legCount   = 3;
                            gameMode   = 301;
                            startScore = 301;
                            difficulty = 1;
                            description = new String( "3 legs of 301 on normal difficulty," );                     
                    break;

                    case 313:
                            // 3-legs x-01 hard
                            legCount   = 3;
                            gameMode   = 301;
                            startScore = 301;
                            difficulty = 2;
                            description = new String( "3 legs of 301 on hard!" );                     
                    break;

                    case 321:
                            // 3-legs x-501 easy
                            legCount   = 3;
                            gameMode   = 501;
                            startScore = 501;
                            difficulty = 0;
                            description = new String( "3 legs of 501 on easy." );                     
                    break;

                    case 322:
                            //3-legs x-501 normal
                            legCount   = 3;
                            gameMode   = 501;
                            startScore = 501;
                            difficulty = 1;
                            description = new String( "3 legs of 501 on normal difficulty." );                     
                    break;

                    case 323:
                            //3-legs x-501 hard
                            legCount   = 3;
                            gameMode   = 501;
                            startScore = 501;
                            difficulty = 2;
                            description = new String( "3 legs of 501 on hard!" );                     
                    break;

                    case 331:
                            //3-leg cricket easy
                            legCount   = 3;
                            gameMode   = 1;
                            startScore = 0;
                            difficulty = 0;
                            description = new String( "3 legs of Cricket on easy." );                     
                    break;
                    
                    case 332:
                            //3-leg cricket normal
                            legCount   = 3;
                            gameMode   = 1;
                            startScore = 0;
                            difficulty = 1;
                            description = new String( "3 legs of Cricket on normal difficulty." );                     
                    break;

                    case 333:
                            //3-leg cricket hard
                            legCount   = 3;
                            gameMode   = 1;
                            startScore = 0;
                            difficulty = 2;
                            description = new String( "3 legs of Cricket on hard!" );                     
                    break;

                    // 5-legged x01 games

                    case 511:
                            // 5-legs x-01 easy
                            legCount   = 5;
                            // Every 5xx code gives legCount 5. The middle digit still selects 301,
                            // 501 or cricket in the same way as for 1xx and 3xx codes.
                            gameMode   = 301;
                            startScore = 301;
                            difficulty = 0;
                            description = new String( "5 legs of 301 on easy." );                     
                    break;

                    case 512:
                            // 5-legs x-01 normal
                            legCount   = 5;
                            gameMode   = 301;
                            startScore = 301;
                            difficulty = 1;
                            description = new String( "5 legs of 301 on normal difficutly" );                     
                    break;

                    case 513:
                            // 5-legs x-01 hard
                            legCount   = 5;
                            gameMode   = 301;
                            startScore = 301;
                            difficulty = 2;
                            description = new String( "5 legs of 301 on hard!" );                     
                    break;

                    case 521:
                            // 5-legs x-501 easy
                            legCount   = 5;
                            gameMode   = 501;
                            startScore = 501;
                            difficulty = 0;
                            description = new String( "5 legs of 501 on easy" );                     
                    break;
                    
                    case 522:
                            // 5-legs x-501 normal
                            legCount   = 5;
                            gameMode   = 501;
                            startScore = 501;
                            difficulty = 1;
                            description = new String( "5 legs of 501 on normal difficulty." );                     
                    break;
                    
                    case 523:
                            // 5-legs x-501 hard
                            legCount   = 5;
                            gameMode   = 501;
                            startScore = 501;
                            difficulty = 2;
                            description = new String( "5 legs of 501 on hard!" );                     
                    break;

                    case 531:
                            // 5-leg cricket easy
                            legCount   = 5;
                            gameMode   = 1;
                            startScore = 0;
                            difficulty = 0;
                            description = new String( "5 legs of Cricket on easy" );                     
                    break;

                    case 532: //5-leg cricket normal
                            legCount   = 5;
                            gameMode   = 1;
                            startScore = 0;
                            difficulty = 1;
                            description = new String( "5 legs of Cricket on normal difficulty." );                     
                    break;

                    case 533: //5-leg cricket hard
                            legCount   = 5;
                            gameMode   = 1;
                            startScore = 0;
                            difficulty = 2;
                            description = new String( "5 legs of Cricket on hard!" );                     
                    break;

                    
            }
    }

     /**
      * Reverses setMode by rebuilding the three-digit code through nested switches on legCount,
      * then gameMode, then difficulty. For example, legCount 5, gameMode 1 and difficulty 2 give
      * 533, and legCount 3, gameMode 501 and difficulty 1 give 322.
      */
     public int getSelectedId()
     {
    	 
    	 	// A legCount other than 1, 3 or 5 matches no case. The method then returns the
    	 	// selectedId stored by an earlier call, or 0 if no lookup has ever matched.
    	 	switch( this.legCount )
            {
            		case 1:
            		        switch ( gameMode )
            		        {
            		                case 301:
            		                	switch ( difficulty )
            		                	{
            		                		case 0: selectedId = 111;
            		                		break;
            		                		case 1: selectedId = 112;
            		                		break;
            		                		case 2: selectedId = 113;
            		                		break;
            		                	}
            		                break;
            		                
        		                	case 501:
            		                	switch ( difficulty )
            		                	{
            		                		case 0: selectedId = 121;
            		                		break;
            		                		case 1: selectedId = 122;
            		                		break;
            		                		case 2: selectedId = 123;
            		                		break;
            		                	}
            		                break;
            		                
        		                	// Cricket uses gameMode 1, so its codes have 3 as the middle
        		                	// digit.
        		                	case 1:
            		                	switch ( difficulty )
            		                	{
            		                		case 0: selectedId = 131;
            		                		break;
            		                		case 1: selectedId = 132;
            		                		break;
            		                		case 2: selectedId = 133;
            		                		break;
            		                	}
            		                break;
            		        }
            		        
            		break;

            		case 3:
		
            			switch ( gameMode )
            		        {
            		                case 301:
            		                	switch ( difficulty )
            		                	{
            		                		case 0: selectedId = 311;
            		                		break;
            		                		case 1: selectedId = 312;
            		                		break;
            		                		case 2: selectedId = 313;
            		                		break;
            		                	}
            		                break;
        		                case 501:
        		                	switch ( difficulty )
        		                	{
        		                		case 0: selectedId = 321;
        		                		break;
        		                		case 1: selectedId = 322;
        		                		break;
        		                		case 2: selectedId = 323;
        		                		break;
        		                	}
        		                break;
        		                
    		                	case 1:
        		                	switch ( difficulty )
        		                	{
        		                		case 0: selectedId = 331;
        		                		break;
        		                		case 1: selectedId = 332;
        		                		break;
        		                		case 2: selectedId = 333;
        		                		break;
        		                	}
        		                break;
            		        }
            		        
            		break;

            		case 5:
            			switch ( gameMode )
		        		{
		                	case 301:
		                		switch ( difficulty )
		                		{
		                			case 0: selectedId = 511;
		                			break;
		                			case 1: selectedId = 512;
		                			break;
		                			case 2: selectedId = 513;
		                			break;
		                		}
		                	break;
        		                
    		                case 501:
    		                	switch ( difficulty )
    		                	{
    		                		case 0: selectedId = 521;
    		                		break;
    		                		case 1: selectedId = 522;
    		                		break;
    		                		case 2: selectedId = 523;
    		                		break;
    		                	}
    		                break;
        		                
    		            	case 1:
    		                	switch ( difficulty )
    		                	{
    		                		case 0: selectedId = 531;
    		                		break;
    		                		case 1: selectedId = 532;
    		                		break;
    		                		case 2: selectedId = 533;
    		                		break;
    		                	}
    		                break;
    		        }
            		        
            		break;
            }
     		// The code is stored in the field as well as returned. A later lookup that matches
     		// nothing therefore returns this same code again.
     		return selectedId;
     }
     
     /**
      * Returns the text set by the last setMode call that used a known code, or null if there has
      * been none.
      */
     public String getDescription()
     {
    	 return description;
     }
}
