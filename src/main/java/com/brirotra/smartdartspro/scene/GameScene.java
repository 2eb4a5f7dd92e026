package com.brirotra.smartdartspro.scene;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.Room;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier.ILoopEntityModifierListener;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;
import org.andengine.entity.sprite.DfAnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.LoopModifier;
import org.andengine.util.modifier.ease.EaseQuadInOut;
import org.andengine.util.modifier.ease.EaseQuartInOut;

import com.brirotra.bracket.Player2;
import com.brirotra.bracket.Slot;
import com.brirotra.cpu.DartBot;
import com.brirotra.cpu.GameConfig;
import com.brirotra.cpu.SceneManager;
import com.brirotra.scene.BaseScene;

public class GameScene extends BaseScene implements IOnSceneTouchListener{
	
	/**
	 * init() copies this into savedTurnFlag; because it is static, a single value is shared by all
	 * GameScene instances.
	 */
	private static int defaultTurnFlag = 0;
	
	/**
	 * The left-hand labels always describe players[0] and the right-hand labels players[1],
	 * whoever is throwing. After every setText the text is re-centred, because its position is
	 * computed from its width.
	 */
	Text leftNameText;
	Text rightNameText;
	Text leftScoreText;
	Text rightScoreText;
	/**
	 * The Legs labels and counts sit between the dividers and the screen edge. onLeftLegWon(),
	 * onRightLegWon() and the local rematch reset rewrite the counts from players[n].wins.
	 */
	Text leftLegsLabel;
	Text leftLegsCount;
	Text rightLegsLabel;
	Text rightLegsCount;
	/**
	 * A single BUST label is shared by both players. It is moved to x = 70 + width/2 for the left
	 * player or to the mirrored position for the right, and endTurn() hides it again.
	 */
	Text bustText;	

	/**
	 * Shows a human icon, or a droid icon in computer games. It is tinted green while players[1]
	 * throws and goes back to white when the turn passes to players[0].
	 */
	Sprite rightTurnMarker;
	
	/**
	 * Cricket score-card entities, built only when gameMode is 1. syncTileIndices() is called only
	 * on cricket paths, so other modes never touch these null references.
	 */
	Entity tileGroup;
	Sprite scoreCardSprite;
	/**
	 * Seven tiles per player. Tile i shows that player's marks[i] as its tile index, so 0 to 3
	 * marks map to tiles 0 to 3.
	 */
	TiledSprite[] leftTileSprites;
	TiledSprite[] rightTileSprites;
	/**
	 * Three labels per side, one per dart. Each label is written at index dartsThrown before the
	 * dart animation starts and revealed once the dart lands.
	 */
	Text[] leftHistoryTexts;
	Text[] rightHistoryTexts;
	
	/**
	 * A single animated dart is reused for every throw. It is drawn 104 units below the stored
	 * landing Y (posY - 104); when its animation ends, its position is copied into
	 * aimTargets[dartsThrown] and it is hidden.
	 */
	DfAnimatedSprite dartSprite;
	
	/**
	 * Parent of the moving dart, the three parked darts, the double-ring glow and the result
	 * banner, so z-index sorting between darts happens inside this layer.
	 */
	Sprite boardLayer;
	/**
	 * The double-ring glow rests at alpha 0. startBlinkEffect() pulses it while a 301 player still
	 * has to double in.
	 */
	Sprite blinkOverlay;
	/**
	 * The darts already thrown this turn, one per dart number. resetDartSprites() gives them z
	 * indices 0, 1 and 2, under the moving dart at 3.
	 */
	Sprite[] aimTargets;
	/**
	 * Green aiming target drawn 60 units above the finger so the finger does not hide it. Its
	 * position is the aim point read by applyAimThrow() and by the tutorial square check.
	 */
	Sprite targetCursor;
	/**
	 * The accuracy bar is three sprites at one position (fill, head and outline). They are shown
	 * only between aiming and throwing.
	 */
	Sprite accuracyBar;
	Sprite accuracyBarFill;
	Sprite accuracyBarCap;
	/**
	 * A child of accuracyArea, so its position is in the area's local coordinates. applyAimThrow()
	 * treats its distance from (52, 285) as the throw error.
	 */
	Sprite throwTarget;
	
	/**
	 * The most recent fade of the bar fill back to its resting colour; a new one is built on each
	 * cancelled or slow swipe.
	 */
	public ColorModifier accuracyFade;
	
	/**
	 * Wall-clock milliseconds at the start of the swipe (when it crosses local Y 70) and at the
	 * release. Their difference is compared with the difficulty limits.
	 */
	long lastTouchDownTime;
	long lastTouchUpTime;
	
	/**
	 * Set only while an ACTION_UP is being handled and cleared right after it is read, so it never
	 * carries over to a later swipe.
	 */
	boolean fastThrow;
	/**
	 * Read into a local in onRealTimeMessage(); init() sets it from defaultTurnFlag.
	 */
	int savedTurnFlag;
	
	/**
	 * Screen position given to dartSprite: always the dart's stored landing point with 104 taken
	 * off Y.
	 */
	private float dartX;
	private float dartY;	
	
	/**
	 * True while a start or rematch handshake is still open. endTurn() starts the online move
	 * clock only when this is false, and the OK handler checks it before starting online play.
	 */
	boolean awaitingRemote;
	
	/**
	 * Outgoing message bytes. The ready (82) and timeout (84) messages overwrite only byte 0,
	 * while throwDart() replaces the whole array with the 8 bytes of two floats. For those control
	 * messages the receiver looks only at byte 0.
	 */
	byte[] messageBuffer;
	
	/**
	 * One dialog sprite is reused for every dialog. showMenuState() fills in its text and icons
	 * and decides which of the two buttons is visible and registered.
	 */
	Sprite menuPanel;
	Sprite menuOkButton;
	Sprite menuCancelButton;
	Sprite okIcon;
	Sprite cancelIcon;
	
	/**
	 * Created with room for 20 and 80 characters; the message wraps by words at width 295.
	 */
	Text statusTitleText;
	Text statusMessageText;
	String statusTitle;
	String statusMessage;
	
	/**
	 * 200 by 6 bars above each player's name. startLegTimer() slides the current player's bar
	 * off-screen one unit per tick as the online move clock runs down.
	 */
	private Rectangle leftTimerBar;
	private Rectangle rightTimerBar;
	
	/**
	 * Turn states used in this class: 0 ready, 1 aiming, 3 bar shown, 4 swipe armed, 6 swiping, 8
	 * input blocked by a menu, 9 result banner, -1 computer turn, -3 forced swap inside
	 * startNewLeg().
	 */
	private int turnState; // Turn Flag Control
	/**
	 * Copy of turnState taken by onActivityPause() before it opens the quit dialog; the dialog's
	 * cancel button restores it.
	 */
	private int savedTurnState;
	/**
	 * Records which dialog is showing, using the showMenuState() case numbers. It can also be 6,
	 * which only the online rematch path sets, to tell the ready-message handler to slide the
	 * banner away.
	 */
	private int dialogState; // Menu State Control
	/**
	 * The finger's local Y on the accuracy area during a swipe, kept between 70 and 236. The
	 * fill's green channel is (82 + (accuracyBarY - 70) * 0.6344) / 255: 82/255 at 70 and about
	 * 187/255 at 236.
	 */
	private float accuracyBarY;
    
    /**
     * Shared singleton. It picks the computer's aim and, through computeThrow(), fills in a dart's
     * score, flags and label from the dart's position.
     */
    private DartBot dartBot;
    
	/**
	 * True from the moment play actually starts until the match-over banner begins to slide in. It
	 * chooses the forfeit wording in dialogs 3 and 4 and lets endTurn() start the computer's throw
	 * timer.
	 */
	private boolean matchInProgress;
    /**
     * Handshake flags: localReady is set when this side presses OK, remoteReady when the peer's
     * ready byte arrives. Play starts when the second of the two finds the other already set.
     */
    private boolean localReady;
    private boolean remoteReady;
    
    /**
     * Grey line along the banner's lower edge, recreated with each banner.
     */
    Rectangle resultBannerLine;
    
    /**
     * Dark strip that slides down from y -40 to 40 to hold the tutorial instructions.
     */
    private Rectangle tutorialBanner;
    private Text tutorialText;
    
    /**
     * Counts 0.3-second ticks of the online move clock. Tick 133 (about 40 s) turns the bar
     * orange, 166 (about 50 s) turns it red, and 200 (60 s) is a timeout.
     */
    private int timerTicks;
    Sprite aimBarBackground;
	/**
	 * Invisible 104 by 338 touch rectangle over the accuracy bar. It is registered only while the
	 * bar is in use, and its local coordinates drive the swipe state machine.
	 */
	Rectangle accuracyArea;
	
	/**
	 * Tinted green for whichever side is to throw, white otherwise.
	 */
	Sprite leftTurnMarker;	
	/**
	 * Three dart icons per side, in the same rows as the history texts, showing the darts left in
	 * the turn. The throw listeners hide index dartsThrown as each dart lands.
	 */
	Sprite[] rightLegMarkers;
	Sprite[] leftLegMarkers;
	
	/**
	 * Tutorial instructions, shown in order by the tutorial modifiers and runTutorialStep().
	 */
	final String aimIntroMessage = "To aim, tap and hold the screen. A green target will appear just above where you touch.";
	final String dragTargetMessage = "Drag the target to the position on the board where you want to aim your throw and release.";
	final String tryTrebleMessage = "Now you try... Let's aim for treble 20. Place the target in the green square.";
	/**
	 * Floats decoded from the latest throw message; applyRemoteThrow() reads indices 0 and 1. They
	 * are kept here so that a throw deferred behind a running animation can still be applied
	 * later.
	 */
	float[] receivedFloats;
	
	final String retryAimMessage = "Not quite! Try again. Place the target in the green square";
	final String aimedMessage = "Great! Now that you've aimed the accuracy bar appears.";
	final String swipeThrowMessage = "To throw, swipe upwards on the accuracy bar and release as close as you can to the center of the green circle.";
	final String retryThrowMessage = "Now you try... Remember, your throw accuracy is determined by how close you are to the center of the green circle when you release!";
	final String firstDartMessage = "Excellent! You've thrown your first dart!\nNow throw your remaining darts to complete the tutorial.";
	final String remainingDartsMessage = "You're really getting the hang of this now!\nCheck your individual throw scores and your total score in the corner.";
	final String tutorialDoneMessage = "Well done! You've successfully completed the Smart Darts Pro tutorial!";
	
	/**
	 * Field initialisers run after the BaseScene constructor, so resourcesManager and
	 * bufferManager must already be set when these tutorial entities are created.
	 */
	final Sprite demoTarget = new Sprite(-23,78,resourcesManager.target,bufferManager);
	/**
	 * A one-second pause inside the tutorial intro sequence.
	 */
	final DelayModifier pauseModifier = new DelayModifier(1f);
	/**
	 * The tutorial's green target square. The first tutorial aim counts only when targetCursor is
	 * within 4 units of this square's position on both axes.
	 */
	final Rectangle targetSquare = new Rectangle(401,347,60,60,bufferManager);
	
	/**
	 * Tutorial movements: aimMoveIn carries the demo hand and target to the treble; aimMoveOut
	 * plays the demo swipe up the accuracy bar and then throws.
	 */
	MoveModifier aimMoveIn;
	MoveModifier aimMoveOut;

	/**
	 * Every tutorial modifier sequence is registered on this holder. runTutorialStep() clears its
	 * modifiers to move from one step to the next.
	 */
	Entity aimGroup;
	
	/**
	 * Set when a peer message arrives while the dart animation is running. When the animation
	 * finishes, replayListener applies them in the order throw, turn end, new leg.
	 */
	boolean pendingRemoteTurnEnd;
	boolean pendingRemoteNewLeg;
	boolean pendingRemoteThrow;
	
	/**
	 * Tutorial only: false while the demo throw is in flight and true once the player throws.
	 * throwListener uses it to choose tutorial step 4 or 5.
	 */
	boolean aimReady;
	
	/**
	 * Centred text layout shared by the status title, the left history texts and the result text.
	 */
	TextOptions centerTextOptions;
	
	/**
	 * Rebuilt by every showResultBanner() call and detached once its slide-out finishes.
	 */
	Sprite resultBanner;
    Text resultText;
    
    /**
     * Rebuilt with each banner. Besides closing showSequence, it is registered directly by the
     * rematch paths to dismiss a match-over banner.
     */
    MoveModifier bannerSlideOut;
    /**
     * Slides the tutorial strip into view over 0.25 s.
     */
    MoveModifier tutorialBannerSlideIn;
    
    /**
     * Steps of the tutorial intro, combined into introSequence by setupTutorial().
     */
    DelayModifier introStepOne;
    DelayModifier introStepTwo;
    DelayModifier introStepThree;
    DelayModifier introStepFour;
    
    IEntityModifier introSequence;
    IEntityModifier outroSequence;
    
    /**
     * Later tutorial steps: outroStepOne explains the swipe, retryStep asks for another aim,
     * aimStep hands the bar to the player, and graduateStep ends the tutorial.
     */
    DelayModifier outroStepOne; 
    DelayModifier retryStep; 
	DelayModifier aimStep; 
    DelayModifier graduateStep;
	
	/**
	 * Tutorial hand icon; its tile index switches between 0 and 1 as the demo moves.
	 */
	TiledSprite demoHand;
	
	/**
	 * Both timers are update handlers, and every start or stop clears all update handlers, so
	 * starting either timer stops the other.
	 */
	TimerHandler turnTimer;
	TimerHandler legTimer;
	
	/**
	 * Checked each time a glow pulse ends; once it is true, the loop built by startBlinkEffect()
	 * fades the glow out.
	 */
	boolean blinkStopped;
	
	/**
	 * Set by endTurn() when it runs while a menu blocks input (turnState 8). Cancelling the quit
	 * dialog then finishes the deferred turn.
	 */
	private boolean pendingTurn;

	public GameScene(){
		super();
	}

	/**
	 * Builds the whole scene, prepares the tournament and opens the first dialog. Input stays
	 * blocked (turnState 8) until that dialog's OK button starts play, so nothing can be thrown
	 * while the board is being set up.
	 */
	@Override
	public void init() {
				
		// Hide/Pop-out Transition
		activity.runOnUiThread(new Runnable(){	
			@Override
			public void run() {
			// Android views may only be changed on the UI thread, so the ad fade runs there. The
			// ad fades out over 250 ms and is set to GONE when the animation ends.
			AlphaAnimation fadeOut = new AlphaAnimation(1,0);
			fadeOut.setDuration(250);
			fadeOut.setInterpolator(new AccelerateInterpolator());
			fadeOut.setAnimationListener(new AnimationListener(){

				@Override
				public void onAnimationStart(Animation animation) {	
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					activity.adView.setVisibility(View.GONE);					
				}

				@Override
				public void onAnimationRepeat(Animation animation) {	
				}				
			});
			activity.adView.startAnimation(fadeOut);
			}
		});	
		
		savedTurnFlag = defaultTurnFlag;
		
		// Stays false until the start dialog's OK button or the peer's ready byte begins play;
		// endTurn() and the leave dialogs read it.
		matchInProgress = false;
		
		dartBot = DartBot.getInstance();
		gameConfig = GameConfig.getInstance();
		
		// Clears any deferred peer actions left over from earlier play.
		pendingRemoteThrow = false;
		pendingRemoteNewLeg = false;
		pendingRemoteTurnEnd = false;
		fastThrow = false;
		
		// Computer game: the local name comes from the signed-in Play Games player, or is "Player
		// 1" when no one is signed in, and a computer tournament is created.
		if (activity.playAgainstComputer){
			Player player;
			if(activity.getGameHelper().isSignedIn()){			
				player = Games.Players.getCurrentPlayer(activity.getGameHelper().getApiClient());
				gameConfig.playerName = player.getDisplayName();
			}
			else{			
				gameConfig.playerName = "Player 1";
			}
			gameConfig.createComTournament();
		}
		
		else{
			
			// Tutorial: a fresh tournament with players[0] forced to throw first, since the
			// tutorial uses only the left side.
			if(activity.tutorialMode){
				gameConfig.createTournament();
				gameConfig.getTournament().matches[0].setCurrentPlayer(gameConfig.getTournament().matches[0].players[0]);	
			}
			else{
				// An online game arrives with readyToStart set and keeps the tournament already in
				// gameConfig; only a local game creates a new one here.
				if(!activity.readyToStart){
					gameConfig.createTournament();	
				}				
			}
		}		

		this.getBackground().setColor(Color.BLACK);
		
		// Board & Marks Layer
		boardLayer = new Sprite(400,240,resourcesManager.venueBackground,bufferManager){
			// Dithering is switched on just before the board background draws.
			@Override	
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();

			}};
		this.attachChild(boardLayer);
		blinkOverlay = new Sprite(400,240,resourcesManager.doubleGlowRings,bufferManager);
		blinkOverlay.setAlpha(0f);
		boardLayer.attachChild(blinkOverlay);
		
		dartSprite = new DfAnimatedSprite(400,240,resourcesManager.dartThrowTiles,bufferManager);
		
		// The three parked-dart sprites and the moving dart are attached to boardLayer in index
		// order and stay hidden until used; resetDartSprites() then sets their z order.
		aimTargets = new Sprite[3];
		aimTargets[0] = new Sprite(240,400,resourcesManager.dartImage,bufferManager);
		aimTargets[1] = new Sprite(240,400,resourcesManager.dartImage,bufferManager);
		aimTargets[2] = new Sprite(240,400,resourcesManager.dartImage,bufferManager);
		aimTargets[0].setVisible(false);
		aimTargets[1].setVisible(false);
		aimTargets[2].setVisible(false);
		dartSprite.setVisible(false);
		boardLayer.attachChild(aimTargets[0]);
		boardLayer.attachChild(aimTargets[1]);
		boardLayer.attachChild(aimTargets[2]);		
		boardLayer.attachChild(dartSprite);				
		resetDartSprites();
		
		// Attached to the scene rather than to the board, so it is drawn above the darts.
		targetCursor = new Sprite(0,0,resourcesManager.target,bufferManager);
		targetCursor.setColor(0,1,0);
		targetCursor.setVisible(false);
		this.attachChild(targetCursor);
		
		// Accuracy Bar
		accuracyBar = new Sprite(725,146,resourcesManager.powerBarOutline,bufferManager);
		accuracyBarY = 70;
		// While a swipe is being tracked (turnState 6), the fill's green channel follows
		// accuracyBarY every frame. At other times the fill keeps whatever colour a fade last
		// left.
		accuracyBarFill = new Sprite(725,146,resourcesManager.powerBarShaft,bufferManager){
			@Override
            protected void onManagedUpdate(final float pSecondsElapsed)
            {
                super.onManagedUpdate(pSecondsElapsed);
                if(turnState==6){
                	this.setColor(0, (82+((accuracyBarY-70)*0.6344f))/255.0f, 113f/255.0f);
                }
            }
		};
		// Resting colour of the fill. Cancelled and slow swipes fade back to it, and throwListener
		// resets it after a human throw.
		final Color color = new Color(77f/255.0f,82f/255.0f,113f/255.0f);
		accuracyBarFill.setColor(color);
		accuracyBarCap = new Sprite(725,146,resourcesManager.powerBarHead,bufferManager);
		accuracyBarFill.setVisible(false);
		accuracyBarCap.setVisible(false);
		accuracyBar.setVisible(false);
		// Fill, head and outline are attached in that order, so the outline is drawn last, over
		// the fill.
		this.attachChild(accuracyBarFill);
		this.attachChild(accuracyBarCap);
		this.attachChild(accuracyBar);
		
		throwTarget = new Sprite(0,0,resourcesManager.shotMarker,bufferManager);
		aimBarBackground = new Sprite(52,236,resourcesManager.shotMarker,bufferManager);
		aimBarBackground.setColor(0,0,0);
		
		accuracyArea = new Rectangle(716,169,104,338,bufferManager){	
			
			// Swipe state machine in the area's local coordinates. State 3 waits for a touch with
			// local Y under 70, which arms the swipe (4); crossing 70 starts the clock (6).
			// Releasing in state 6 fast enough throws; anything else drops back to 3.
			@Override 
			public boolean onAreaTouched( TouchEvent sceneTouchEvent, float touchAreaLocalX, float touchAreaLocalY ){
				
				switch(sceneTouchEvent.getAction()){
					
					case TouchEvent.ACTION_DOWN:
						
						if(turnState==3){
							if(touchAreaLocalY<70){
								// Start tracking fingers position
								turnState = 4;	
							}
						}	
						break;
					
					case TouchEvent.ACTION_MOVE:
						
						// A finger that slides into the band below 70 arms the swipe just as a
						// touch-down there does.
						if(turnState==3 && touchAreaLocalY<70){
							turnState=4;
						}
									
						// Crossing Y 70 from the armed band records the start time and begins
						// tracking.
						if(turnState==4){
							if(touchAreaLocalY>70){								
								lastTouchDownTime = System.currentTimeMillis();
								accuracyBarY = touchAreaLocalY;
								turnState = 6;
							}
						}
						else if(turnState==6){
							
							// Only values strictly between 70 and 236 move the fill; outside that
							// range the last value is kept.
							if(touchAreaLocalY>70 && touchAreaLocalY<236){
								accuracyBarY = touchAreaLocalY;
							}						
							
							// Touch binding keeps sending move events to this area after the
							// finger leaves it, which is why this bounds check can cancel a swipe
							// that strays outside the 104 by 338 rectangle.
							if(touchAreaLocalX<0 || touchAreaLocalX > 104 || touchAreaLocalY<0 || touchAreaLocalY>338){
								
								// Cancel throw
								turnState = 3;
								
								accuracyFade = new ColorModifier( 1f,  accuracyBarFill.getColor(), color );
								accuracyBarFill.registerEntityModifier(accuracyFade);							
							}
													
						}

						break;
						
					case TouchEvent.ACTION_UP:

						// The swipe counts as a throw only if it took less than 500 ms on
						// difficulty 0, 350 ms on 1 or 250 ms on 2. For example, a 300 ms swipe
						// throws on difficulty 0 or 1 but not on 2. Any other difficulty value
						// never sets fastThrow.
						if(turnState==6){
							lastTouchUpTime = System.currentTimeMillis();
							
							// Register the swipe as short or long
							switch(gameConfig.difficulty){
							case 0:
								if(lastTouchUpTime-lastTouchDownTime<500){
									fastThrow = true;
								}
								break;
							case 1:
								if(lastTouchUpTime-lastTouchDownTime<350){
									fastThrow = true;
								}
								break;	
							case 2:
								if(lastTouchUpTime-lastTouchDownTime<250){
									fastThrow = true;
								}
								break;							
							}		

							// The release point is stored in throwTarget, and the area is
							// unregistered so no second swipe can start before the dart lands.
							// applyAimThrow() then turns the release error into a landing point.
							if(fastThrow){
								
								// Place the throw target
								throwTarget.setPosition(touchAreaLocalX,touchAreaLocalY);
								throwTarget.setVisible(true);
								
								fastThrow = false;
								unregisterTouchArea(accuracyArea);
								
								if(activity.tutorialMode){
									aimReady = true;
								}						
								
								targetCursor.setVisible(false);
								
								applyAimThrow();
							}
							else{
								
								// Too slow: the tutorial shows one of two hints at random, the
								// fill fades back, and the swipe resets to state 3.
								if(activity.tutorialMode){
									if(new Random().nextInt(2)==0){
										tutorialText.setText("Try swiping a bit quicker!");
									}
									else{
										tutorialText.setText("Don't worry... It may take a few goes to get it right.");	
									}					
								}
								
								accuracyFade = new ColorModifier( 1f,  accuracyBarFill.getColor(), color );
								accuracyBarFill.registerEntityModifier(accuracyFade);
								
								// A menu opened during the swipe has set turnState 8. Leaving it
								// in place keeps the swipe handler from re-enabling input
								// underneath the dialog.
								if(turnState!=8){
									// Reset the Y tracking
									turnState = 3;
								}					
							}
						}
						else{
							// Releases outside a tracked swipe (states 3 and 4) fade the fill and
							// reset to 3 in the same way.
							accuracyFade = new ColorModifier( 1f,  accuracyBarFill.getColor(), color );
							accuracyBarFill.registerEntityModifier(accuracyFade);
							
							if(turnState!=8){
								turnState = 3;
							}
						}

						break;
						
				}								

				// Touches on the area are never reported as handled.
				return false;
				
			}			
		};
		// Alpha 0 hides the rectangle, but it still receives touches once registered.
		accuracyArea.setAlpha(0);
		throwTarget.setColor(0, 0, 0);
		throwTarget.setVisible(false);
		accuracyArea.attachChild(throwTarget);

		this.attachChild(accuracyArea);
		
		// With binding on, a touch that starts in an area keeps receiving its move events outside
		// that area's bounds; the cancel check in the swipe handler relies on this.
		this.setTouchAreaBindingOnActionMoveEnabled(true);
		this.setTouchAreaBindingOnActionDownEnabled(true);
		
		// UI Dividers
		Line verticalLine = new Line(146, 448 ,146, 420, 2, bufferManager);
		// Grey dividers at x 146 and 654 separate the name blocks from the legs counts.
		verticalLine.setAlpha(1.0f);
		verticalLine.setColor(160f/255f,160f/255f,160f/255f);		
		Line verticalLine2 = new Line(654, 448 ,654, 420, 2, bufferManager);
		verticalLine2.setAlpha(1.0f);
		verticalLine2.setColor(160f/255f,160f/255f,160f/255f);
		
		// Turn Markers
		leftTurnMarker = new Sprite(35,445,resourcesManager.humanIcon,bufferManager);
		// The turn markers sit at the outer corners; the right one shows the droid icon when
		// playing the computer.
		if(!activity.playAgainstComputer){
			rightTurnMarker = new Sprite(765,445,resourcesManager.humanIcon,bufferManager);		
		}
		else{				
			rightTurnMarker = new Sprite(765,445,resourcesManager.droidIcon,bufferManager);			
		}
		
		centerTextOptions = new TextOptions(HorizontalAlign.CENTER);
		
		// Score & Player Info
		leftNameText = new Text(0,463,resourcesManager.fontSize19, gameConfig.getTournament().matches[0].players[0].name, bufferManager);
		// Names and scores are centred at 70 + width/2, so their left edge sits at x 70; the right
		// side mirrors this as 800 - (70 + width/2). For a 100-wide text that gives x 120 on the
		// left and 680 on the right.
		leftNameText.setPosition(70+(leftNameText.getWidth()/2), leftNameText.getY());
		leftNameText.setColor(1.0f,241f/255f,126f/255f);
		
		leftScoreText = new Text(0,434,resourcesManager.fontSize37, "",4, bufferManager);
		// The score text was created with room for four characters, enough for any score of up to
		// four digits.
		leftScoreText.setText(Integer.toString(gameConfig.getTournament().matches[0].players[0].score));
		leftScoreText.setPosition(70+(leftScoreText.getWidth()/2), leftScoreText.getY());
		
		leftLegsLabel = new Text(0,430,resourcesManager.fontSize15, "Legs", bufferManager);
		leftLegsLabel.setPosition(156+(leftLegsLabel.getWidth()/2),426);
		leftLegsCount = new Text(197, 426, resourcesManager.fontSize15, Integer.toString(gameConfig.getTournament().matches[0].players[0].wins), bufferManager);

		leftLegsLabel.setColor(160f/255f,160f/255f,160f/255f);
		leftLegsCount.setColor(160f/255f,160f/255f,160f/255f);
		this.attachChild(leftLegsLabel);
		this.attachChild(leftLegsCount);
		
		// Per-dart labels at y 405, 380 and 355, hidden until each dart lands.
		leftHistoryTexts = new Text[3];
		leftHistoryTexts[0] = new Text(33.5f,405, resourcesManager.fontSize19, "   ", centerTextOptions, bufferManager);
		leftHistoryTexts[1] = new Text(33.5f,380, resourcesManager.fontSize19, "   ", centerTextOptions, bufferManager);
		leftHistoryTexts[2] = new Text(33.5f,355, resourcesManager.fontSize19, "   ", centerTextOptions, bufferManager);
		leftHistoryTexts[0].setVisible(false);
		leftHistoryTexts[1].setVisible(false);
		leftHistoryTexts[2].setVisible(false);
		this.attachChild(leftHistoryTexts[0]);
		this.attachChild(leftHistoryTexts[1]);
		this.attachChild(leftHistoryTexts[2]);
		
		rightNameText = new Text(0,463,resourcesManager.fontSize19, gameConfig.getTournament().matches[0].players[1].name, bufferManager);
		rightNameText.setPosition(800-(70+(rightNameText.getWidth()/2)), rightNameText.getY());
		rightNameText.setColor(1.0f,241f/255f,126f/255f);
				
		rightScoreText = new Text(0,434,resourcesManager.fontSize37, "",4, bufferManager);
		rightScoreText.setText(Integer.toString(gameConfig.getTournament().matches[0].players[1].score));
		rightScoreText.setPosition(800-(70+(rightScoreText.getWidth()/2)), rightScoreText.getY());
		
		rightLegsLabel = new Text(0,430,resourcesManager.fontSize15, "Legs", bufferManager);
		rightLegsLabel.setPosition(800-(156+(leftLegsLabel.getWidth()/2)),426);
		rightLegsCount = new Text(603, 426, resourcesManager.fontSize15, Integer.toString(gameConfig.getTournament().matches[0].players[0].wins), bufferManager);
						
		rightLegsLabel.setColor(160f/255f,160f/255f,160f/255f);
		rightLegsCount.setColor(160f/255f,160f/255f,160f/255f);		
		
		// Timer Bars
		leftTimerBar = new Rectangle(100,478,200,6,bufferManager);
		// Both bars are created at x 100; endTurnTimers() and startLegTimer() move the right one
		// to 700 before it is ever shown.
		rightTimerBar = new Rectangle(100,478,200,6,bufferManager);
		
		leftTimerBar.setVisible(false);
		rightTimerBar.setVisible(false);
		
		this.attachChild(rightLegsLabel);
		this.attachChild(rightLegsCount);
		
		rightHistoryTexts = new Text[3];
		rightHistoryTexts[0] = new Text(766.5f,405, resourcesManager.fontSize19, "   ", bufferManager);
		rightHistoryTexts[1] = new Text(766.5f,380, resourcesManager.fontSize19, "   ", bufferManager);
		rightHistoryTexts[2] = new Text(766.5f,355, resourcesManager.fontSize19, "   ", bufferManager);
		rightHistoryTexts[0].setVisible(false);
		rightHistoryTexts[1].setVisible(false);
		rightHistoryTexts[2].setVisible(false);
		this.attachChild(rightHistoryTexts[0]);
		this.attachChild(rightHistoryTexts[1]);
		this.attachChild(rightHistoryTexts[2]);
		
		// Created with room for four characters and hidden until a bust.
		bustText = new Text(0,0,resourcesManager.fontSize27,"BUST",4,bufferManager);
		bustText.setColor(1f, 0.5f, 0.5f);
		bustText.setVisible(false);
		this.attachChild(bustText);
		
		// Row i sits at y = 480 - (i*25 + 75), giving 405, 380 and 355, the same rows as the
		// history texts. Markers are shown only for the player about to throw.
		leftLegMarkers = new Sprite[3];
		for(int i=0;i< leftLegMarkers.length;i++){
			leftLegMarkers[i] = new Sprite(33,480-(((i*25))+75),resourcesManager.dartIcon,bufferManager);
			this.attachChild(leftLegMarkers[i]);
			if (gameConfig.getTournament().matches[0].getCurrentPlayer() != gameConfig.getTournament().matches[0].players[0]){
				leftLegMarkers[i].setVisible(false);	
			}						
		}
		
		rightLegMarkers = new Sprite[3];
		for(int i=0;i< rightLegMarkers.length;i++){
			rightLegMarkers[i] = new Sprite(767,480-(((i*25))+75),resourcesManager.dartIcon,bufferManager);
			// The right markers are rotated 180 degrees to mirror the left ones.
			rightLegMarkers[i].setRotation(180);
			this.attachChild(rightLegMarkers[i]);
			if (gameConfig.getTournament().matches[0].getCurrentPlayer() != gameConfig.getTournament().matches[0].players[1]){
				rightLegMarkers[i].setVisible(false);	
			}			
		}	
		
		// Highlight initial
		if(gameConfig.getTournament().matches[0].getCurrentPlayer()==gameConfig.getTournament().matches[0].players[0]){
			// The first thrower's marker starts out green.
			leftTurnMarker.setColor(98f/255f,253f/255f,72f/255f);
		}
		if(gameConfig.getTournament().matches[0].getCurrentPlayer()==gameConfig.getTournament().matches[0].players[1]){
			rightTurnMarker.setColor(98f/255f,253f/255f,72f/255f);
		}	
		
		this.attachChild(leftTurnMarker);
		this.attachChild(rightTurnMarker);
		this.attachChild(leftNameText);
		this.attachChild(rightNameText);
		this.attachChild(leftScoreText);
		this.attachChild(rightScoreText);
		this.attachChild(verticalLine);
		this.attachChild(verticalLine2);
		this.attachChild(leftTimerBar);
		this.attachChild(rightTimerBar);
		
		// The tutorial uses only the left side, so every right-side element is hidden.
		if(activity.tutorialMode){
			verticalLine2.setVisible(false);
			rightLegsCount.setVisible(false);
			rightLegsLabel.setVisible(false);
			rightNameText.setVisible(false);
			rightScoreText.setVisible(false);
			rightTurnMarker.setVisible(false);
		}
		
		// Cricket score tiles
		if(gameConfig.gameMode==1){
			// The cricket card has seven rows 36 units apart starting at y 20 (20, 56, up to 236).
			// Inside tileGroup, players[0]'s tiles sit at x 18 and players[1]'s at x 86.
			tileGroup = new Entity(84,201,104,282);
			scoreCardSprite = new Sprite(52,129,resourcesManager.cricketScoreCard,bufferManager);
			tileGroup.attachChild(scoreCardSprite);
			leftTileSprites = new TiledSprite[7];
			rightTileSprites = new TiledSprite[7];
			for(int i=0;i<leftTileSprites.length;i++){
				leftTileSprites[i] = new TiledSprite(18, i*36+20, resourcesManager.cricketScoreSymbolTiles, bufferManager);
				leftTileSprites[i].setCurrentTileIndex(0);
				tileGroup.attachChild(leftTileSprites[i]);
				rightTileSprites[i] = new TiledSprite(86, i*36+20, resourcesManager.cricketScoreSymbolTiles, bufferManager);
				rightTileSprites[i].setCurrentTileIndex(0);
				tileGroup.attachChild(rightTileSprites[i]);				
			}			
			this.attachChild(tileGroup);			
		}
		
		// Blocks scene touches, and the throw listeners' input resets, until the first dialog
		// starts play.
		turnState = 8;	

		// In-game Menu
		dialogState = 0;
		menuPanel = new Sprite(405,240,resourcesManager.msgBox,bufferManager);		
		okIcon = new Sprite(34,175,resourcesManager.msgBoxInformation,bufferManager);
		cancelIcon = new Sprite(34,175,resourcesManager.msgBoxQuestionMark,bufferManager);
		// OK button, acting on dialogState: 0 starts play, 1 accepts a rematch, 2, 3, 7 and 8 quit
		// to the main menu and leave any room, 4 returns to the menu after the room has been left,
		// 5 starts the tutorial, and 9 moves from the welcome dialog to the start dialog. Inside
		// this anonymous class, this is the button itself, so unregisterTouchArea(this) disables
		// the OK button.
		menuOkButton = new Sprite(340,54,resourcesManager.msgBoxYesTiles,bufferManager){
			@Override
			public boolean onAreaTouched(TouchEvent sceneTouchEvent, float localX, float localY) {				
		
		if(sceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
			
			switch(dialogState){
			
			case 0:
				// Start
				if(activity.readyToStart){	
					
					// Online start. Play only begins once both sides have sent the ready byte.
					// localReady records that this side has pressed OK, so a later ready
					// byte from the peer can start play.
					if(awaitingRemote){
						
						localReady = true;
						
						// The peer's ready byte arrived first, so pressing OK starts play at once;
						// otherwise the ready-message handler starts play when that byte arrives.
						if(remoteReady){
							menuPanel.setVisible(false);		
							unregisterTouchArea(this);
							awaitingRemote = false;	
							turnState = 0;
							startLegTimer();
							
							// matchInProgress is set here, once play truly begins, so a later
							// departure message reads as a forfeit.
							matchInProgress = true;
							
							// Notify opponent of your intent to return to game...
							messageBuffer[0] = 82;	
							// Sends the buffer reliably to every joined participant except the
							// local one. The loop runs on the UI thread and reads messageBuffer
							// only when it actually runs.
							activity.runOnUiThread(new Runnable(){
								@Override
								public void run() {
									for (Participant p : activity.participants) {
										if (p.getParticipantId().equals(activity.myParticipantId)){									
											continue;
										}
										if (p.getStatus()==Participant.STATUS_JOINED) {													
											Games.RealTimeMultiplayer.sendReliableMessage(activity.getGameHelper().getApiClient(), null,messageBuffer, activity.roomId, p.getParticipantId());
										}
									}
								}				
							});
							
							// Only the side whose participant throws first shows the double-in
							// glow, and only in 301.
							if(gameConfig.getTournament().matches[0].getCurrentPlayer().participantId.equals(activity.myParticipantId) && gameConfig.gameMode==301){
								startBlinkEffect();
							}
							
						}
						else{
							
							// Hiding OK leaves the peer's ready byte as the only way this dialog
							// can start play.
							statusMessage = "Waiting for remote player";	
							
							menuOkButton.setVisible(false);		
							unregisterTouchArea(menuOkButton);
							
							statusMessageText.setText(statusMessage);
							
							// Notify opponent of your intent...
							messageBuffer[0] = 82;	
							activity.runOnUiThread(new Runnable(){
								@Override
								public void run() {
									for (Participant p : activity.participants) {
										if (p.getParticipantId().equals(activity.myParticipantId)){									
											continue;
										}
										if (p.getStatus()==Participant.STATUS_JOINED) {													
											Games.RealTimeMultiplayer.sendReliableMessage(activity.getGameHelper().getApiClient(), null,messageBuffer, activity.roomId, p.getParticipantId());
										}
									}
								}	
							});
						}						
					}
					else{
						if(gameConfig.getTournament().matches[0].getCurrentPlayer().legWon){
						}
					}					
				}
				else{				
					if(!activity.readyToStart){
						unregisterTouchArea(this);
						menuPanel.setVisible(false);
						matchInProgress = true;
						awaitingRemote = false;
						// Local start: a human (playerType 0) gets input at once, and in 301 the
						// double-in blink starts. A computer player starts its throw timer
						// instead.
						if(!gameConfig.getTournament().matches[0].getCurrentPlayer().legWon){
							// Throw Ready
							if(gameConfig.getTournament().matches[0].getCurrentPlayer().playerType==0){
								if(gameConfig.gameMode==301){
									startBlinkEffect();
								}
								turnState = 0;	
							}
							else{
								// A computer player starts: input stays blocked (-1) and the
								// computer's throw timer begins.
								turnState = -1;
								startTurnTimer();
							}							
						}
					}					
				}
				break;
			
			// Rematch accepted. setVisible(false) here hides the OK button itself.
			case 1:
				setVisible(false);
				unregisterTouchArea(this);
				menuCancelButton.setVisible(false);		
				unregisterTouchArea(menuCancelButton);
				
				// Local rematch: leg wins are zeroed and the banner slides away. When
				// bannerSlideOut finishes, it finds the winner's legWon set and calls
				// startNewLeg() and then the start dialog.
				if(!activity.readyToStart){					
						
					gameConfig.getTournament().matches[0].players[0].wins = 0;
					gameConfig.getTournament().matches[0].players[1].wins = 0;
					
					leftLegsCount.setText(Integer.toString(gameConfig.getTournament().matches[0].players[0].wins));
					rightLegsCount.setText(Integer.toString(gameConfig.getTournament().matches[0].players[1].wins));
	
					activity.showAdIfDue();
					
					menuPanel.setVisible(false);
					resultBanner.registerEntityModifier(bannerSlideOut);
				}
				else{
					// Online rematch: if the peer's ready byte has already arrived, the banner is
					// dismissed and the leg restarts at once; otherwise dialogState 6 makes the
					// ready-message handler do this later.
					localReady = true;
					if(remoteReady){
						menuPanel.setVisible(false);			
						unregisterTouchArea(this);
						turnState = 0;	
						awaitingRemote = true;

						resultBanner.registerEntityModifier(bannerSlideOut);
						
						// Notify opponent of your intent to return to game...
						messageBuffer[0] = 82;	
						activity.runOnUiThread(new Runnable(){
							@Override
							public void run() {
								for (Participant p : activity.participants) {
									if (p.getParticipantId().equals(activity.myParticipantId)){									
										continue;
									}
									if (p.getStatus()==Participant.STATUS_JOINED) {													
										Games.RealTimeMultiplayer.sendReliableMessage(activity.getGameHelper().getApiClient(), null,messageBuffer, activity.roomId, p.getParticipantId());
									}
								}
							}				
						});
						
						if(gameConfig.getTournament().matches[0].getCurrentPlayer().participantId.equals(activity.myParticipantId) && gameConfig.gameMode==301){
							startBlinkEffect();
						}
					}
					else{	
						// Both buttons are already unregistered, so this waiting dialog ends only
						// when the peer's ready byte arrives.
						dialogState = 6;
						statusMessage = "Waiting for remote player";	
						awaitingRemote = true;
						statusMessageText.setText(statusMessage);
						// Notify opponent of your intent...
						messageBuffer[0] = 82;	
						activity.runOnUiThread(new Runnable(){
							@Override
							public void run() {
								for (Participant p : activity.participants) {
									if (p.getParticipantId().equals(activity.myParticipantId)){									
										continue;
									}
									if (p.getStatus()==Participant.STATUS_JOINED) {													
										Games.RealTimeMultiplayer.sendReliableMessage(activity.getGameHelper().getApiClient(), null,messageBuffer, activity.roomId, p.getParticipantId());
									}
								}
							}	
						});
					}		
				}				
				break;
			// Quit after the quit dialog, a peer departure or a timeout: leaves the room if there
			// is one, marks the leave as requested, shows an ad outside the tutorial and loads the
			// main menu. An interrupted load is only logged.
			case 2:
			case 3:
			case 7:
			case 8:
				unregisterTouchArea(this);
				unregisterTouchArea(menuCancelButton);
				
				activity.readyToStart = false;
				
				if(activity.roomId!=null){
					Games.RealTimeMultiplayer.leave(activity.getGameHelper().getApiClient(), activity, activity.roomId);	
				}	
				
				activity.leaveRequested = true;
				if(!activity.tutorialMode){
					activity.showAdIfDue();
				}
				else{
					activity.tutorialMode = false;
				}
				try {
					SceneManager.getInstance().loadMainMenuScene();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}				
				break;
			// Dialog 4 is shown after the room has already been left, so only the scene change
			// remains.
			case 4:
				unregisterTouchArea(this);
				unregisterTouchArea(menuCancelButton);				
				activity.readyToStart = false;
				activity.leaveRequested = true;
				activity.showAdIfDue();
				try {
					SceneManager.getInstance().loadMainMenuScene();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}				
				break;
				
			// Starts the tutorial: builds its modifiers, then slides in the banner and plays the
			// intro.
			case 5:	
				awaitingRemote=false;
				unregisterTouchArea(this);
				menuPanel.setVisible(false);			
				setupTutorial(0);	
				runTutorialStep(0);
				break;			
			// The welcome dialog leads straight on to the start dialog.
			case 9:				
				menuPanel.setVisible(false);		
				unregisterTouchArea(this);
				showMenuState(0);					
				break;
			
			}			
		}
		
		// Button touches are always reported as handled.
		return true;}		
		};
		
		pendingTurn = false;
		
		// Cancel button. In dialog 1 it declines the rematch, leaves any online room and goes to
		// the main menu; in dialog 2 it closes the quit dialog and resumes play.
		menuCancelButton = new Sprite(90,54,resourcesManager.msgBoxNoTiles,bufferManager){
			@Override
			public boolean onAreaTouched(TouchEvent sceneTouchEvent, float localX, float localY) {				
		
		if(sceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
			// Cancel
			
			switch(dialogState){
			case 1:
				unregisterTouchArea(this);
				unregisterTouchArea(menuOkButton);
				
				if(activity.readyToStart && activity.roomId!=null){
					Games.RealTimeMultiplayer.leave(activity.getGameHelper().getApiClient(), activity, activity.roomId);
				}				
				activity.readyToStart = false;
				activity.showAdIfDue();
				
				activity.leaveRequested = true;
				try {
					SceneManager.getInstance().loadMainMenuScene();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}					
				break;
			case 2:
				// Cancelling the quit dialog restores the turn state saved by onActivityPause().
				turnState = savedTurnState;
				// A turn ended while the dialog was open. In computer games endTurn() returned
				// early and now runs in full; online, endTurn() already switched players, so only
				// aiming is re-enabled.
				if(pendingTurn){
					if(activity.playAgainstComputer){
						endTurn();
						pendingTurn = false;					
					}
					if(activity.readyToStart){
						turnState = 1;	
						pendingTurn=false;
					}		
				}	
				
				// If the computer is to throw, its timer is restarted. startTurnTimer() clears all
				// update handlers first, so no second timer is left behind.
				if(gameConfig.getTournament().matches[0].getCurrentPlayer().playerType==1){
					turnState = -1;	
					startTurnTimer();
				}				
				
				unregisterTouchArea(this);
				unregisterTouchArea(menuOkButton);
				
				menuPanel.setVisible(false);
				break;
			}			
		}
		return true;}		
		};
		statusTitle = new String();
		statusMessage = new String();
		
		// Word-wrapped at 295 units and centred, for the dialog's message.
		TextOptions options = new TextOptions(AutoWrap.WORDS,295,HorizontalAlign.CENTER);
		
		statusTitleText = new Text(209,175,resourcesManager.fontSize27,statusTitle,20, centerTextOptions, bufferManager);
		statusMessageText = new Text(209,113,resourcesManager.fontSize19,statusMessage,80,options,bufferManager);

		// Eight bytes, so control messages can write byte 0 before any throw has replaced the
		// array.
		messageBuffer = new byte[8];		
		
		okIcon.setVisible(false);
		cancelIcon.setVisible(false);
		menuOkButton.setVisible(false);		
		menuCancelButton.setVisible(false);
		statusTitleText.setVisible(false);
		statusMessageText.setVisible(false);
		
		menuPanel.setVisible(false);
		
		menuPanel.attachChild(okIcon);
		menuPanel.attachChild(cancelIcon);
		menuPanel.attachChild(menuOkButton);
		menuPanel.attachChild(menuCancelButton);		
		menuPanel.attachChild(statusTitleText);
		menuPanel.attachChild(statusMessageText);
				
		this.attachChild(menuPanel);
		
		// Online play waits for the handshake before anything starts.
		awaitingRemote = true;
		
		// Welcome Menu/Intro Screen
		if(!activity.tutorialMode){
			// The first dialog is posted to the update thread. It is the welcome dialog (9) once
			// while showWelcome is set, otherwise the start dialog (0); tutorial mode shows the
			// tutorial dialog (5) instead.
			if(activity.showWelcome){
				activity.runOnUpdateThread(new Runnable(){
					@Override
					public void run() {
						showMenuState(9);
						activity.showWelcome=false;
					}				
				});				
			}
			else{
				activity.runOnUpdateThread(new Runnable(){
					@Override
					public void run() {
						showMenuState(0);
					}				
				});					
			}
		}
		else{
			activity.runOnUpdateThread(new Runnable(){
				@Override
				public void run() {
					showMenuState(5);
				}				
			});			
		}		
		
		// Aiming begins with scene touches routed to onSceneTouchEvent().
		this.setOnSceneTouchListener(this);
		
		// A full-screen black block, attached last so it covers everything, fades out over 0.25 s
		// to reveal the scene.
		Rectangle transitionBlock = new Rectangle(400,240,800,480,bufferManager);
		transitionBlock.setColor(0, 0, 0);
		this.attachChild(transitionBlock);
		transitionBlock.registerEntityModifier(new FadeOutModifier(0.25f));	
		
		// The background music is paused and rewound for the match.
		resourcesManager.backgroundMusic.pause();
		resourcesManager.backgroundMusic.seekTo(0);		
		
		activity.transitioning = false;
		
	}	

	/**
	 * Sets up the single dialog for the given state: records it in dialogState and chooses the
	 * icons, buttons and touch registration. States 1, 2, 3, 4, 7 and 8 also set turnState to 8,
	 * which blocks aiming and the swipe resets; states 0, 5 and 9 leave turnState unchanged.
	 */
	void showMenuState(int dialog){
		
		switch(dialog){
		
		case 0:		
		
			dialogState = 0;		
			statusTitle = "GAME ON!";
			
			// 301 adds a double-in reminder; other modes only name the first thrower.
			if(gameConfig.gameMode!=301){
				statusMessage = gameConfig.getTournament().matches[0].getCurrentPlayer().name + " to throw first.";
			}
			else{
				statusMessage = gameConfig.getTournament().matches[0].getCurrentPlayer().name + " to throw first.               Don't forget to 'Double In.'";
			}
			
			statusTitleText.setText(statusTitle);
			statusMessageText.setText(statusMessage);
			statusTitleText.setVisible(true);
			statusMessageText.setVisible(true);		
			
			cancelIcon.setVisible(false);		
			okIcon.setVisible(true);
	
			menuOkButton.setVisible(true);		
			menuCancelButton.setVisible(false);
			menuPanel.setVisible(true);
			
			this.unregisterTouchArea(menuCancelButton);
			this.registerTouchArea(menuOkButton);
								
			break;
			
		case 1: 
			
			dialogState = 1;
			turnState = 8;			
			statusTitle = "MATCH OVER";
			statusMessage = "Would you like to play again?";		
			statusTitleText.setText(statusTitle);
			statusMessageText.setText(statusMessage);
			statusTitleText.setVisible(true);
			statusMessageText.setVisible(true);	
			
			cancelIcon.setVisible(true);		
			okIcon.setVisible(false);
			
			menuOkButton.setVisible(true);		
			menuCancelButton.setVisible(true);
			menuPanel.setVisible(true);	
			
			// For this case the button registrations are posted to the UI thread rather than made
			// directly.
			activity.runOnUiThread(new Runnable(){

				@Override
				public void run() {
					registerTouchArea(menuCancelButton);
					registerTouchArea(menuOkButton);
				}				
			});
			
			// A new rematch handshake starts with neither side ready.
			localReady = false;			
			remoteReady = false;
			
			break; 	
		case 2:			
			
			dialogState = 2;
			statusTitle = "QUIT MATCH?";
			statusMessage = "Are you sure you want to quit the match?";
			statusTitleText.setText(statusTitle);
			statusMessageText.setText(statusMessage);
			statusTitleText.setVisible(true);
			statusMessageText.setVisible(true);	
			
			turnState = 8;		
			
			cancelIcon.setVisible(true);		
			okIcon.setVisible(false);

			menuOkButton.setVisible(true);		
			menuCancelButton.setVisible(true);	
			
			menuPanel.setVisible(true);
			
			this.registerTouchArea(menuCancelButton);
			this.registerTouchArea(menuOkButton);

			break;
		// Opponent left: the move clock stops, and the message mentions a forfeit only when
		// matchInProgress was set.
		case 3:
			
			dialogState = 3;		
			statusTitle = "ALERT";
			endTurnTimers();
			if(matchInProgress){
				statusMessage = "Your opponent has left the game and has forfeited the match.";
			}
			else{
				statusMessage = "Your opponent has left the game.";
			}			
			statusTitleText.setText(statusTitle);
			statusMessageText.setText(statusMessage);
			statusTitleText.setVisible(true);
			statusMessageText.setVisible(true);		
			
			cancelIcon.setVisible(false);		
			okIcon.setVisible(true);
	
			menuOkButton.setVisible(true);		
			menuCancelButton.setVisible(false);
			menuPanel.setVisible(true);
			
			this.unregisterTouchArea(menuCancelButton);
			this.registerTouchArea(menuOkButton);
			
			turnState = 8;

			break;
		
		// The local player left the room; the wording follows the same rule as case 3.
		case 4:
			dialogState = 4;
			endTurnTimers();
			statusTitle = "ALERT";
			if(matchInProgress){
				statusMessage = "You left the game and forfeited the match.";
			}
			else{
				statusMessage = "You left the game.";
			}			
			statusTitleText.setText(statusTitle);
			statusMessageText.setText(statusMessage);
			statusTitleText.setVisible(true);
			statusMessageText.setVisible(true);		
			
			cancelIcon.setVisible(false);		
			okIcon.setVisible(true);
	
			menuOkButton.setVisible(true);		
			menuCancelButton.setVisible(false);
			menuPanel.setVisible(true);
			
			this.unregisterTouchArea(menuCancelButton);
			this.registerTouchArea(menuOkButton);
			
			turnState = 8;

			break;
			
		case 5:
			dialogState = 5;		
			statusTitle = "TUTORIAL";
			statusMessage = "This tutorial will show you how to aim and throw.";
			statusTitleText.setText(statusTitle);
			statusMessageText.setText(statusMessage);
			statusTitleText.setVisible(true);
			statusMessageText.setVisible(true);		
			
			cancelIcon.setVisible(false);		
			okIcon.setVisible(true);
	
			menuOkButton.setVisible(true);		
			menuCancelButton.setVisible(false);
			menuPanel.setVisible(true);
			
			this.unregisterTouchArea(menuCancelButton);
			this.registerTouchArea(menuOkButton);

			break;		
		// Shown when the peer's timeout byte (84) arrives.
		case 7:
			
			dialogState = 7;
			statusTitle = "Information";
			statusMessage = "Your opponent has timed out and forfeited the match.";
			endTurnTimers();
			
			statusTitleText.setText(statusTitle);
			statusMessageText.setText(statusMessage);
			statusTitleText.setVisible(true);
			statusMessageText.setVisible(true);
			
			cancelIcon.setVisible(false);		
			okIcon.setVisible(true);
	
			menuOkButton.setVisible(true);		
			menuCancelButton.setVisible(false);
			menuPanel.setVisible(true);
			
			this.unregisterTouchArea(menuCancelButton);
			this.registerTouchArea(menuOkButton);
			
			turnState = 8;
			
			break;		
			
		// Shown when this side's own move clock reaches 200 ticks.
		case 8:
			
			dialogState = 8;
			statusTitle = "Information";
			statusMessage = "You have timed out and forfeited the match.";
			endTurnTimers();

			statusTitleText.setText(statusTitle);
			statusMessageText.setText(statusMessage);
			statusTitleText.setVisible(true);
			statusMessageText.setVisible(true);
			
			cancelIcon.setVisible(false);		
			okIcon.setVisible(true);
	
			menuOkButton.setVisible(true);		
			menuCancelButton.setVisible(false);
			menuPanel.setVisible(true);
			
			this.unregisterTouchArea(menuCancelButton);
			this.registerTouchArea(menuOkButton);
			
			turnState = 8;	
			
			break;	
			
		// Welcome dialog naming the configured game.
		case 9:
			
			dialogState = 9;
			statusTitle = "WELCOME";
			statusMessage = "You are playing " + gameConfig.getDescription();
			
			statusTitleText.setText(statusTitle);
			statusMessageText.setText(statusMessage);
			statusTitleText.setVisible(true);
			statusMessageText.setVisible(true);
			
			cancelIcon.setVisible(false);		
			okIcon.setVisible(true);
	
			menuOkButton.setVisible(true);		
			menuCancelButton.setVisible(false);
			menuPanel.setVisible(true);
			
			this.unregisterTouchArea(menuCancelButton);
			this.registerTouchArea(menuOkButton);
			
			break;
		}	
	}
	
	/**
	 * On pause, saves turnState and opens the quit dialog, unless a menu (8) or result banner (9)
	 * already holds input. For example, pausing mid-swipe saves 6, and cancelling the dialog
	 * restores 6.
	 */
	@Override
	public void onActivityPause(){	
		
		if(turnState!=8 && turnState!=9){		
			savedTurnState = turnState;
			activity.runOnUpdateThread(new Runnable(){
				@Override
				public void run() {
					showMenuState(2);
				}				
			});
		}
		
	}
	
	@Override
    public SceneManager.SceneType getSceneType(){
        return SceneManager.SceneType.SCENE_GAME;
    }	

	@Override
	public void onSignInSucceeded() {
	}
	
	/**
	 * Aiming input. A touch places the cursor 60 units above the finger (state 1), moves drag it,
	 * and a release shows the accuracy bar (state 3) and removes this listener until throwListener
	 * calls enableSceneTouch(). A new aim needs the turn to be neither won nor bust, fewer than
	 * three darts thrown and no dart in flight.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene scene, TouchEvent sceneTouchEvent) {
		
		// Online, only the participant whose turn it is can aim, and only a touch-down starts the
		// aim.
		if (activity.readyToStart){
			
			if(gameConfig.getTournament().matches[0].getCurrentPlayer().participantId.equals(activity.myParticipantId)){
				if(sceneTouchEvent.isActionDown() && !gameConfig.getTournament().matches[0].getCurrentPlayer().legWon && 
						gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown!=3 
						&& !gameConfig.getTournament().matches[0].getCurrentPlayer().bust && !dartSprite.isAnimationRunning() && 
						(turnState==0 || turnState==1)){
					// Place Dart & Activate Bar
					targetCursor.setPosition(sceneTouchEvent.getX(), sceneTouchEvent.getY()+60);
					targetCursor.setVisible(true);							
					turnState = 1;
				}
				if(sceneTouchEvent.isActionMove() && turnState==1){
					if(!targetCursor.isVisible()){
						targetCursor.setVisible(true);	
					}		
					targetCursor.setPosition(sceneTouchEvent.getX(), sceneTouchEvent.getY()+60);
				}
				if(sceneTouchEvent.isActionUp() && turnState==1 && !activity.tutorialMode){
					turnState = 3;
					
					registerTouchArea(accuracyArea);
					
					accuracyBarFill.setVisible(true);
					accuracyBarCap.setVisible(true);
					accuracyBar.setVisible(true);
					setOnSceneTouchListener(null);
					
				}	
			}
		}
		else{
							
			// Unlike the online branch, this check does not require a touch-down, so a move or
			// release in state 0 also places the cursor. A release then reaches the state-1 check
			// below within the same event and opens the bar at once.
			if(!gameConfig.getTournament().matches[0].getCurrentPlayer().legWon && 
					gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown!=3 
					&& !gameConfig.getTournament().matches[0].getCurrentPlayer().bust && !dartSprite.isAnimationRunning() 
					&& (turnState==0 || turnState==1)){
				
					if(!activity.playAgainstComputer){
						targetCursor.setPosition(sceneTouchEvent.getX(), sceneTouchEvent.getY()+60);
						targetCursor.setVisible(true);							
						turnState = 1;
					}
					else{
						// In single-player mode the computer side (playerType 1) must not take taps.
						if(gameConfig.getTournament().matches[0].getCurrentPlayer().playerType!=1){							
							targetCursor.setPosition(sceneTouchEvent.getX(), sceneTouchEvent.getY()+60);
							targetCursor.setVisible(true);							
							turnState = 1;
						}
					}									
			}
			if(sceneTouchEvent.isActionMove() && turnState==1){					
				if(!targetCursor.isVisible()){
					targetCursor.setVisible(true);	
				}					
				targetCursor.setPosition(sceneTouchEvent.getX(), sceneTouchEvent.getY()+60);
			}
			if(sceneTouchEvent.isActionUp() && turnState==1){
				if(sceneTouchEvent.isActionUp() && turnState==1){
					if(!activity.tutorialMode){						
						turnState = 3;						
						registerTouchArea(accuracyArea);						
						accuracyBarFill.setVisible(true);
						accuracyBarCap.setVisible(true);
						accuracyBar.setVisible(true);	
						
						setOnSceneTouchListener(null);
					}	
					else{
						// The first tutorial dart must be aimed within 4 units of the square. For
						// example, a cursor at (403, 345) passes, since both differences are 2;
						// the bar then fades in and step 2 plays the demo swipe without
						// registering the touch area.
						if(gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown==0){

							if(Math.abs(targetCursor.getX()-targetSquare.getX())<4 && Math.abs(targetCursor.getY()-targetSquare.getY())<4){
								accuracyBarFill.setVisible(true);
								accuracyBarCap.setVisible(true);
								accuracyBar.setVisible(true);
								accuracyBarFill.registerEntityModifier(new FadeInModifier(0.25f));
								accuracyBarCap.registerEntityModifier(new FadeInModifier(0.25f));
								accuracyBar.registerEntityModifier(new FadeInModifier(0.25f));
								setOnSceneTouchListener(null);
								runTutorialStep(2);
							}
							else{
								// Retry
								runTutorialStep(3);
							}
						}
						else{
							// Later tutorial darts can be aimed anywhere and go straight to the
							// bar, which fades in over 0.25 s.
							turnState = 3;						
							registerTouchArea(accuracyArea);						
							accuracyBarFill.setVisible(true);
							accuracyBarCap.setVisible(true);
							accuracyBar.setVisible(true);	
							accuracyBarFill.registerEntityModifier(new FadeInModifier(0.25f));
							accuracyBarCap.registerEntityModifier(new FadeInModifier(0.25f));
							accuracyBar.registerEntityModifier(new FadeInModifier(0.25f));
							setOnSceneTouchListener(null);
						}							
					}							
				}
			}
		}
	
		// Scene touches are never reported as handled.
		return false;
	}
	
	/**
	 * Shows the end-of-turn banner and schedules what follows. A bust, a won leg or a normal turn
	 * uses showSequence: slide in, hold 2 s, slide out, after which bannerSlideOut ends the turn
	 * or starts the next leg. A won match uses endSequence, which only slides in and then opens
	 * the match-over dialog.
	 */
	public void showResultBanner(){
		
		final SharedPreferences sharedPreferences = activity.getPreferences(Context.MODE_PRIVATE);

		resultBanner = new Sprite(400,-18,resourcesManager.messageRect,bufferManager);
		resultBannerLine = new Rectangle(400,37,800,2,bufferManager);
		resultBannerLine.setColor(0.7f, 0.7f, 0.7f);
		
		resultBanner.attachChild(resultBannerLine);
		
		// Marks a banner as on screen (9), unless a menu already holds input.
		if(turnState != 8){
			turnState = 9;
		}
		
		// Stops the computer's throw timer while the banner is shown.
		cancelTurnTimer();
		
		resultText = new Text(400,17,resourcesManager.fontSize27,"",80, centerTextOptions, bufferManager);
		
		final MoveModifier slideIn = new MoveModifier(0.25f,400,-18,400,18);
		// When the match-over slide-in starts it clears matchInProgress, so leaving from this
		// point is no longer a forfeit. When it ends it clears both ready flags and opens dialog
		// 1.
		final MoveModifier slideInEnd = new MoveModifier(0.25f,400,-18,400,18, new IEntityModifierListener(){

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				runFinish(pModifier, pItem);
			}

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				runStart(pModifier, pItem);
			}
			
			public void runStart(IModifier<IEntity> pModifier, IEntity pItem){				
				matchInProgress = false;
			}
			
			public void runFinish(IModifier<IEntity> pModifier, IEntity pItem){
				activity.runOnUpdateThread(new Runnable(){
					@Override
					public void run() {
						localReady=false;
						remoteReady = false;
						showMenuState(1);
					}				
				});								
			}			
		});
		
		bannerSlideOut = new MoveModifier(0.25f,400,18,400,-18, new IEntityModifierListener(){

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				runFinish(pModifier, pItem);
			}

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				runStart(pModifier, pItem);
			}
			
			public void runStart(IModifier<IEntity> pModifier, IEntity pItem){
				
			}
			
			// A turn that ended without winning the leg (a bust or three darts) passes to the
			// other player. A won leg resets the board with startNewLeg() and reopens the start
			// dialog, with awaitingRemote set for a fresh online handshake.
			public void runFinish(IModifier<IEntity> pModifier, IEntity pItem){
				resultBanner.setVisible(false);
				if(!gameConfig.getTournament().matches[0].getCurrentPlayer().legWon){
					endTurn();
				}
				else{
					startNewLeg();
					activity.runOnUpdateThread(new Runnable(){
						@Override
						public void run() {
							awaitingRemote = true;
							showMenuState(0);	
						}				
					});		
				}
				// Detaching is posted to the update thread rather than done inside this modifier
				// callback.
				engine.runOnUpdateThread(new Runnable(){
					@Override
					public void run() {
						resultBanner.detachSelf();
						resultText.detachSelf();
						resultBanner.clearEntityModifiers();
					}				
				});						
			}						
		});		
		
		// The banner holds on screen for 2 s between sliding in and sliding out.
		final DelayModifier holdDelay = new DelayModifier(2f);		
		final SequenceEntityModifier showSequence = new SequenceEntityModifier(slideIn,holdDelay,bannerSlideOut);	
		final SequenceEntityModifier endSequence = new SequenceEntityModifier(slideInEnd);	
		
		// Countdown modes total the face scores of the darts thrown, which are zero for 301 darts
		// thrown before the double-in. 180 means three darts each scoring 60.
		int score = 0;

		if(gameConfig.gameMode!=1){
			for(int i=0;i<gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown;i++){
				score += gameConfig.getTournament().matches[0].getCurrentPlayer().darts[i].score;
			}
			// The 180 achievement goes only to the local participant online, or to the human in a
			// computer game.
			if(score==180){
				// 3 dart score
				if(activity.readyToStart){
					if(gameConfig.getTournament().matches[0].getCurrentPlayer().participantId.equals(activity.myParticipantId)){				    				 
						if (activity.getGameHelper().isSignedIn()) {	
							Games.Achievements.unlock(activity.getGameHelper().getApiClient(), activity.getString(com.brirotra.smartdartspro.R.string.achievement_3_in_a_bed));	
			            }
					}
				}
				else if(activity.playAgainstComputer && gameConfig.getTournament().matches[0].getCurrentPlayer().playerType==0){
					if (activity.getGameHelper().isSignedIn()) {	
						Games.Achievements.unlock(activity.getGameHelper().getApiClient(), activity.getString(com.brirotra.smartdartspro.R.string.achievement_3_in_a_bed));	
		            }					
				}					
			}	
		}
		else{
			for(int i=0;i<gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown;i++){
				// In cricket the banner shows the points each dart scored, not its face value.
				score += gameConfig.getTournament().matches[0].getCurrentPlayer().darts[i].points;
			}
		}
		
		if(gameConfig.getTournament().matches[0].getCurrentPlayer().bust){			
			resultText.setText( gameConfig.getTournament().matches[0].getCurrentPlayer().name + " scores " + score + " and is bust!");
			resultBanner.attachChild(resultText);
			boardLayer.attachChild(resultBanner);
			resultBanner.setColor(1, 0, 0);
			resultBanner.registerEntityModifier(showSequence);
		}
		else if(gameConfig.getTournament().matches[0].getCurrentPlayer().legWon){			
			// A match is won when wins exceed legCount/2 under integer division: 3 legs need 2
			// wins and 5 legs need 3.
			if(gameConfig.getTournament().matches[0].getCurrentPlayer().wins> gameConfig.legCount/2){
				// Set Ranks for Achievements
				if(gameConfig.gameMode != 1){
					// Computer-game achievements depend on mode, difficulty and a 3-leg match. The
					// first two also unlock venues and save the flag to preferences with commit().
					if (gameConfig.getTournament().matches[0].getCurrentPlayer().playerType==0 && activity.playAgainstComputer && gameConfig.gameMode==301){				
						if (gameConfig.difficulty==0 && gameConfig.legCount==3){
				            if (activity.getGameHelper().isSignedIn()) {
				                Games.Achievements.unlock(activity.getGameHelper().getApiClient(), activity.getString(com.brirotra.smartdartspro.R.string.achievement_they_went_easy_on_you));
				            }
				            gameConfig.venueBarUnlocked = true;
				            sharedPreferences.edit().putBoolean("venueBarUnlocked", true).commit();
						}						
					}
					if (gameConfig.getTournament().matches[0].getCurrentPlayer().playerType==0 && activity.playAgainstComputer && gameConfig.gameMode==301){		
						if (gameConfig.difficulty==1 && gameConfig.legCount==3){
				            if (activity.getGameHelper().isSignedIn()) {
				                Games.Achievements.unlock(activity.getGameHelper().getApiClient(), activity.getString(com.brirotra.smartdartspro.R.string.achievement_solid_darts));
				            }
				            gameConfig.venueChampsUnlocked = true;
				            sharedPreferences.edit().putBoolean("venueChampsUnlocked", true).commit();
						}						
					}
					
					if (gameConfig.getTournament().matches[0].getCurrentPlayer().playerType==0 && activity.playAgainstComputer && gameConfig.gameMode==501){		
						if (gameConfig.difficulty==2 && gameConfig.legCount==3){
				            if (activity.getGameHelper().isSignedIn()) {
				                Games.Achievements.unlock(activity.getGameHelper().getApiClient(), activity.getString(com.brirotra.smartdartspro.R.string.achievement_pro_player));
				            }
						}						
					}					
					resultText.setText( gameConfig.getTournament().matches[0].getCurrentPlayer().name + " scores " + score + " and wins the match");			
					resultBanner.setColor(0, 1, 0);
				}
				else{
					// A cricket match win reports total points instead of the turn score.
					resultText.setText( gameConfig.getTournament().matches[0].getCurrentPlayer().name + " wins the match with a score of " + gameConfig.getTournament().matches[0].getCurrentPlayer().score );			
				}
				resultBanner.attachChild(resultText);
				boardLayer.attachChild(resultBanner);
				resultBanner.setColor(0, 1, 0);
				resultBanner.registerEntityModifier(endSequence);
			}
			else{
				// Leg won, but not the match.
				if(gameConfig.gameMode!=1){
					resultText.setText( gameConfig.getTournament().matches[0].getCurrentPlayer().name + " scores " + score + " and wins the leg");			
				}
				else{
					resultText.setText( gameConfig.getTournament().matches[0].getCurrentPlayer().name + " wins the leg with a score of " + gameConfig.getTournament().matches[0].getCurrentPlayer().score );
				}				
				resultBanner.setColor(0, 1, 0);
				resultBanner.attachChild(resultText);
				boardLayer.attachChild(resultBanner);
				resultBanner.registerEntityModifier(showSequence);
			}
		}
		else{
			resultText.setText( gameConfig.getTournament().matches[0].getCurrentPlayer().name + " scores " + score);
			resultBanner.setColor(0, 0, 1);
			resultBanner.attachChild(resultText);
			boardLayer.attachChild(resultBanner);
			resultBanner.registerEntityModifier(showSequence);			
		}			
	}
	
	/**
	 * Hands the turn to the other player, and does nothing in the tutorial. When a menu holds
	 * input (8), it records pendingTurn and, in computer games, stops there so the dialog's cancel
	 * can finish the turn later. Otherwise it clears the finished player's darts and route flags,
	 * updates their score text and switches the current player. It then prepares the new thrower:
	 * the computer's timer once the match is in progress, or for a human the online move clock,
	 * the 301 double-in glow and aiming (state 1).
	 */
	private void endTurn(){
		
		if(!activity.tutorialMode){
			
			if(turnState==8){
				pendingTurn = true;
				if(activity.playAgainstComputer){
					return;
				}
			}
			
			aimTargets[0].setVisible(false);
			aimTargets[1].setVisible(false);		
			aimTargets[2].setVisible(false);
			dartSprite.setVisible(false);
			resetDartSprites();
			
			stopBlinkEffect();
			
			gameConfig.getTournament().matches[0].getCurrentPlayer().resetDarts();
			
			gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown = 0;		
			gameConfig.getTournament().matches[0].getCurrentPlayer().bust = false;
			gameConfig.getTournament().matches[0].getCurrentPlayer().onTwoDartRoute = false;
			gameConfig.getTournament().matches[0].getCurrentPlayer().onOneDartRoute = false;
			gameConfig.getTournament().matches[0].getCurrentPlayer().onThreeDartRoute = false;
	
			int lastCount = gameConfig.getTournament().matches[0].getCurrentPlayer().playerType;	
			
			// players[0] has finished; players[1] throws next.
			if(gameConfig.getTournament().matches[0].getCurrentPlayer()==gameConfig.getTournament().matches[0].players[0]){
				
				bustText.setVisible(false);
				
				// The text is rewritten and re-centred, because its position depends on its new
				// width.
				leftScoreText.setVisible(false);
				leftScoreText.setText(Integer.toString(gameConfig.getTournament().matches[0].players[0].score));
				leftScoreText.setPosition(70+(leftScoreText.getWidth()/2), leftScoreText.getY());
				leftScoreText.setVisible(true);	
				
				gameConfig.getTournament().matches[0].setCurrentPlayer(gameConfig.getTournament().matches[0].players[1]);
				
				// The computer side starts its throw timer only once play has begun
				// (matchInProgress set). Otherwise the start menu starts it.
				if(gameConfig.getTournament().matches[0].getCurrentPlayer().playerType==1 && matchInProgress){
					startTurnTimer();
					turnState = -1;
				}
				else{
					// The online move clock starts only once the handshake has finished.
					if(activity.readyToStart && !awaitingRemote){
						startLegTimer();
					}
					if(matchInProgress){
						
						if(gameConfig.gameMode==301 && gameConfig.getTournament().matches[0].getCurrentPlayer().playerType==0){

							if(activity.readyToStart){
								if(gameConfig.getTournament().matches[0].getCurrentPlayer().participantId.equals(activity.myParticipantId) && !gameConfig.getTournament().matches[0].getCurrentPlayer().doubledIn){
									startBlinkEffect();
								}
							}
							else{
								if(!gameConfig.getTournament().matches[0].getCurrentPlayer().doubledIn){
									startBlinkEffect();
								}
							}							
						}
						
						turnState = 1;
					}
				}				
				
				// turnStartScore is where a bust rolls back to, so it is taken at the start of each
				// turn.
				gameConfig.getTournament().matches[0].getCurrentPlayer().turnStartScore = gameConfig.getTournament().matches[0].getCurrentPlayer().score;		
							
				leftTurnMarker.setColor(1, 1, 1);
				rightTurnMarker.setColor(98f/255f,253f/255f,72f/255f);
				
				// Hides the finished player's history and markers and shows all three markers for
				// the new thrower.
				for(int i=0;i<rightLegMarkers.length;i++){					
					leftHistoryTexts[i].setVisible(false);
					leftLegMarkers[i].setVisible(false);
					rightLegMarkers[i].setVisible(true);
				}
			
			}
			else{
				// Mirror of the branch above, for players[1] finishing.
				if(gameConfig.getTournament().matches[0].getCurrentPlayer()==gameConfig.getTournament().matches[0].players[1]){
					
					bustText.setVisible(false);
					
					rightScoreText.setVisible(false);
					rightScoreText.setText(Integer.toString(gameConfig.getTournament().matches[0].players[1].score));
					rightScoreText.setPosition(800-(70+(rightScoreText.getWidth()/2)), rightScoreText.getY());
					rightScoreText.setVisible(true);
					
					gameConfig.getTournament().matches[0].setCurrentPlayer(gameConfig.getTournament().matches[0].players[0]);				
					
					if(gameConfig.getTournament().matches[0].getCurrentPlayer().playerType==1 && matchInProgress){
						startTurnTimer();
						turnState = -1;
					}
					else{
						if(activity.readyToStart && !awaitingRemote){
							startLegTimer();
						}
						if(matchInProgress){
							
							if(gameConfig.gameMode==301 && gameConfig.getTournament().matches[0].getCurrentPlayer().playerType==0){
								
								if(activity.readyToStart){
									if(gameConfig.getTournament().matches[0].getCurrentPlayer().participantId.equals(activity.myParticipantId) && !gameConfig.getTournament().matches[0].getCurrentPlayer().doubledIn){
										startBlinkEffect();
									}
								}
								else{
									if(!gameConfig.getTournament().matches[0].getCurrentPlayer().doubledIn){
										startBlinkEffect();
									}
								}
							}
							
							turnState = 1;
						}
					}
					
					gameConfig.getTournament().matches[0].getCurrentPlayer().turnStartScore = gameConfig.getTournament().matches[0].getCurrentPlayer().score;		
								
					leftTurnMarker.setColor(98f/255f,253f/255f,72f/255f);
					rightTurnMarker.setColor(1, 1, 1);			
					
					for(int i=0;i<rightLegMarkers.length;i++){
						rightHistoryTexts[i].setVisible(false);
						leftLegMarkers[i].setVisible(true);
						rightLegMarkers[i].setVisible(false);
					}			
				}	
			}			
		}				
	}
	
	/**
	 * Restores the resting z order (parked darts 0 to 2, moving dart 3). It also removes the
	 * half-transparency fades that the animation listeners put on earlier darts.
	 */
	public void resetDartSprites(){
		aimTargets[0].setZIndex(0);
		aimTargets[1].setZIndex(1);
		aimTargets[2].setZIndex(2);
		dartSprite.setZIndex(3);
		boardLayer.sortChildren(true);
		aimTargets[0].clearEntityModifiers();
		aimTargets[1].clearEntityModifiers();
		aimTargets[2].clearEntityModifiers();
		aimTargets[0].setAlpha(1.0f);
		aimTargets[1].setAlpha(1.0f);
		aimTargets[2].setAlpha(1.0f);		
	}
	
	/**
	 * Cricket only, because the tile arrays exist only in gameMode 1.
	 */
	void syncTileIndices(){
		// Update cricket tiles from player marks
		for(int i=0;i<7;i++){
			leftTileSprites[i].setCurrentTileIndex(gameConfig.getTournament().matches[0].players[0].marks[i]);
			rightTileSprites[i].setCurrentTileIndex(gameConfig.getTournament().matches[0].players[1].marks[i]);
		}
	}
	
	// Use this method to tally the score
	public void scoreCricketThrow(Slot slot){ 
		
		// The player who is not throwing; their marks decide whether a number becomes closed.
		Player2 opponent = null;
		
		if(gameConfig.getTournament().matches[0].getCurrentPlayer() == gameConfig.getTournament().matches[0].players[0]){
			opponent = gameConfig.getTournament().matches[0].players[1];
		}
		else {
			if(gameConfig.getTournament().matches[0].getCurrentPlayer() == gameConfig.getTournament().matches[0].players[1]){
				opponent = gameConfig.getTournament().matches[0].players[0];	
			}
		}
		
		// Cricket scoring. marks[1..6] hold marks on 15 to 20 and marks[0] holds the bull. A
		// treble (selected) adds 3 marks, a double (done) adds 2, anything else adds 1. Marks cap
		// at 3, and marks beyond that score the number. For example, 2 marks on 20 followed by a
		// treble gives 5, so points = (5 - 3) * 20 = 40 and the marks are reset to 3. Once both
		// players have 3, the number is closed and scores 0 from then on.
		switch (slot.count){
		// Closing example: the opponent already has 3 on 15, and the thrower has 1 and hits a
		// treble, giving 4 marks. The points would be (4 - 3) * 15 = 15, but the number closes and
		// the dart scores 0.
		case 15:
			if(gameConfig.getTournament().matches[0].closed15){
				slot.points=0;
			}
			else{
				if(slot.selected){
					gameConfig.getTournament().matches[0].getCurrentPlayer().marks[1]+=3;
				}
				else if(slot.done){
					gameConfig.getTournament().matches[0].getCurrentPlayer().marks[1]+=2;
				}
				else{
					gameConfig.getTournament().matches[0].getCurrentPlayer().marks[1]+=1;
				}

				if(gameConfig.getTournament().matches[0].getCurrentPlayer().marks[1]>=3){
					slot.points=(gameConfig.getTournament().matches[0].getCurrentPlayer().marks[1]-3)*15;
					gameConfig.getTournament().matches[0].getCurrentPlayer().marks[1] = 3;
					// Check if this slot is now closed...
					if(opponent.marks[1]==3){
						gameConfig.getTournament().matches[0].closed15 = true;
						slot.points=0;
					}
				}
			}
			break;
			
		case 16:
			if(gameConfig.getTournament().matches[0].closed16){
				slot.points=0;
			}
			else{
				if(slot.selected){
					gameConfig.getTournament().matches[0].getCurrentPlayer().marks[2]+=3;
				}
				else if(slot.done){
					gameConfig.getTournament().matches[0].getCurrentPlayer().marks[2]+=2;
				}
				else{
					gameConfig.getTournament().matches[0].getCurrentPlayer().marks[2]+=1;
				}

				if(gameConfig.getTournament().matches[0].getCurrentPlayer().marks[2]>=3){
					slot.points=(gameConfig.getTournament().matches[0].getCurrentPlayer().marks[2]-3)*16;
					gameConfig.getTournament().matches[0].getCurrentPlayer().marks[2] = 3;
					// Check if this slot is now closed...
					if(opponent.marks[2]==3){
						gameConfig.getTournament().matches[0].closed16 = true;
						slot.points=0;
					}
				}
			}			
			break;
			
		case 17:
			if(gameConfig.getTournament().matches[0].closed17){
				slot.points=0;
			}
			else{
				if(slot.selected){
					gameConfig.getTournament().matches[0].getCurrentPlayer().marks[3]+=3;
				}
				else if(slot.done){
					gameConfig.getTournament().matches[0].getCurrentPlayer().marks[3]+=2;
				}
				else{
					gameConfig.getTournament().matches[0].getCurrentPlayer().marks[3]+=1;
				}

				if(gameConfig.getTournament().matches[0].getCurrentPlayer().marks[3]>=3){
					slot.points=(gameConfig.getTournament().matches[0].getCurrentPlayer().marks[3]-3)*17;
					gameConfig.getTournament().matches[0].getCurrentPlayer().marks[3] = 3;
					// Check if this slot is now closed...
					if(opponent.marks[3]==3){
						gameConfig.getTournament().matches[0].closed17 = true;
						slot.points=0;
					}
				}
			}
			break;
			
		case 18:
			if(gameConfig.getTournament().matches[0].closed18){
				slot.points=0;
			}
			else{
				if(slot.selected){
					gameConfig.getTournament().matches[0].getCurrentPlayer().marks[4]+=3;
				}
				else if(slot.done){
					gameConfig.getTournament().matches[0].getCurrentPlayer().marks[4]+=2;
				}
				else{
					gameConfig.getTournament().matches[0].getCurrentPlayer().marks[4]+=1;
				}

				if(gameConfig.getTournament().matches[0].getCurrentPlayer().marks[4]>=3){
					slot.points=(gameConfig.getTournament().matches[0].getCurrentPlayer().marks[4]-3)*18;
					gameConfig.getTournament().matches[0].getCurrentPlayer().marks[4] = 3;
					// Check if this slot is now closed...
					if(opponent.marks[4]==3){
						gameConfig.getTournament().matches[0].closed18 = true;
						slot.points=0;
					}
				}
			}
			break;
			
		case 19:
			if(gameConfig.getTournament().matches[0].closed19){
				slot.points=0;
			}
			else{
				if(slot.selected){
					gameConfig.getTournament().matches[0].getCurrentPlayer().marks[5]+=3;
				}
				else if(slot.done){
					gameConfig.getTournament().matches[0].getCurrentPlayer().marks[5]+=2;
				}
				else{
					gameConfig.getTournament().matches[0].getCurrentPlayer().marks[5]+=1;
				}

				if(gameConfig.getTournament().matches[0].getCurrentPlayer().marks[5]>=3){
					slot.points=(gameConfig.getTournament().matches[0].getCurrentPlayer().marks[5]-3)*19;
					gameConfig.getTournament().matches[0].getCurrentPlayer().marks[5] = 3;
					// Check if this slot is now closed...
					if(opponent.marks[5]==3){
						gameConfig.getTournament().matches[0].closed19 = true;
						slot.points=0;
					}
				}
			}
			break;			
			
		case 20:
			if(gameConfig.getTournament().matches[0].closed20){
				slot.points=0;
			}
			else{
				if(slot.selected){
					gameConfig.getTournament().matches[0].getCurrentPlayer().marks[6]+=3;
				}
				else if(slot.done){
					gameConfig.getTournament().matches[0].getCurrentPlayer().marks[6]+=2;
				}
				else{
					gameConfig.getTournament().matches[0].getCurrentPlayer().marks[6]+=1;
				}

				if(gameConfig.getTournament().matches[0].getCurrentPlayer().marks[6]>=3){
					slot.points=(gameConfig.getTournament().matches[0].getCurrentPlayer().marks[6]-3)*20;
					gameConfig.getTournament().matches[0].getCurrentPlayer().marks[6] = 3;
					// Check if this slot is now closed...
					if(opponent.marks[6]==3){
						gameConfig.getTournament().matches[0].closed20 = true;
						slot.points=0;
					}
				}
			}
			break;				
		
		// The bull has no treble: a double (done) adds 2 marks and anything else adds 1. For
		// example, 2 marks plus a double bull gives 4, scoring (4 - 3) * 25 = 25.
		case 25:
			if(gameConfig.getTournament().matches[0].closedBull){
				slot.points=0;
			}
			else{
				if(slot.done){
					gameConfig.getTournament().matches[0].getCurrentPlayer().marks[0]+=2;
				}
				else{
					gameConfig.getTournament().matches[0].getCurrentPlayer().marks[0]+=1;
				}

				if(gameConfig.getTournament().matches[0].getCurrentPlayer().marks[0]>=3){
					slot.points=(gameConfig.getTournament().matches[0].getCurrentPlayer().marks[0]-3)*25;
					gameConfig.getTournament().matches[0].getCurrentPlayer().marks[0] = 3;
					// Check if this slot is now closed...
					if(opponent.marks[0]==3){
						gameConfig.getTournament().matches[0].closedBull = true;
						slot.points=0;
					}
				}
			}
			break;			
			
		// Numbers 1 to 14 and misses add no marks and score nothing.
		default:			
			slot.points=0;
			break;
		
		}
	}
	
	/**
	 * Starts the current dart's animation with throwListener, at 20 ms per frame. In online games
	 * it also stops the move clock and sends the landing point to each joined peer as two floats.
	 * DataOutputStream writes these as 8 big-endian bytes, which onRealTimeMessage() on the other
	 * side decodes.
	 */
	public void throwDart(){
		
		dartSprite.setVisible(true);
		dartSprite.animate(20,0,throwListener);
		
		if(activity.readyToStart){
			endTurnTimers();
			
			// Send the throw coordinates to the opponent
			ByteArrayOutputStream byteStream = new ByteArrayOutputStream(4);
			DataOutputStream dataStream = new DataOutputStream(byteStream);
			try {
				// Sends the landing point of the dart about to be counted. dartsThrown is only
				// incremented when the animation finishes.
				dataStream.writeFloat(gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].posX);
				dataStream.writeFloat(gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].posY);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The throw payload replaces messageBuffer, so later control messages overwrite only
			// its first byte.
			messageBuffer = byteStream.toByteArray();
			activity.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					for (Participant p : activity.participants) {
						if (p.getParticipantId().equals(activity.myParticipantId)){									
							continue;
						}
						if (p.getStatus()==Participant.STATUS_JOINED) {													
							Games.RealTimeMultiplayer.sendReliableMessage(activity.getGameHelper().getApiClient(), null, messageBuffer, activity.roomId, p.getParticipantId());
						}
					}
				}			
			});
		}
	}
	
	/**
	 * Records a leg for players[0], shows the final score and opens the banner. A leg that wins
	 * the match also increments players[0].losses. A human winner blocks input (8) before the
	 * banner opens, so the banner keeps 8 instead of setting 9.
	 */
	public void onLeftLegWon(){
		
		leftScoreText.setText(Integer.toString(gameConfig.getTournament().matches[0].players[0].score));
		leftScoreText.setPosition(70+(leftScoreText.getWidth()/2), leftScoreText.getY());
		leftScoreText.setVisible(true);
		
		gameConfig.getTournament().matches[0].players[0].wins++;
		leftLegsCount.setText(Integer.toString(gameConfig.getTournament().matches[0].players[0].wins));
		
		// We have a match winner...
		if (gameConfig.getTournament().matches[0].players[0].wins>gameConfig.legCount/2){
			gameConfig.getTournament().matches[0].players[0].losses++;			
		}
		
		if(gameConfig.getTournament().matches[0].players[0].playerType==0){
			turnState = 8;
		}
		
		if(gameConfig.getTournament().matches[0].players[0].playerType==1){
			cancelTurnTimer();
		}
		
		showResultBanner();
		
	}
	
	/**
	 * Same as onLeftLegWon() but for players[1], except that the banner opens first and turnState
	 * 8 is set afterwards.
	 */
	public void onRightLegWon(){
		
			rightScoreText.setText(Integer.toString(gameConfig.getTournament().matches[0].players[1].score));
			rightScoreText.setPosition(800-(70+(rightScoreText.getWidth()/2)), rightScoreText.getY());
			rightScoreText.setVisible(true);
			
			gameConfig.getTournament().matches[0].players[1].wins++;
			rightLegsCount.setText(Integer.toString(gameConfig.getTournament().matches[0].players[1].wins));

			if (gameConfig.getTournament().matches[0].players[1].wins>gameConfig.legCount/2){
				gameConfig.getTournament().matches[0].players[1].losses++;			
			}
			
			showResultBanner();
			
			if(gameConfig.getTournament().matches[0].players[1].playerType==0){
				turnState = 8;
			}
			
			if(gameConfig.getTournament().matches[0].players[1].playerType==1){
				cancelTurnTimer();
			}		
	}	
	
	public void enableSceneTouch(){
		this.setOnSceneTouchListener(this);	
	}
	
	/**
	 * Replays a dart whose landing point came from the peer or the computer. Unlike throwDart,
	 * this sends nothing and leaves the tutorial alone.
	 */
	public void playDartAnimation(){
		
		dartSprite.setVisible(true);
		endTurnTimers();
		dartSprite.animate(20,0,replayListener);		
	}
		
	/**
	 * Scoring for darts that came from the peer. It follows the same scoring steps as
	 * throwListener without the tutorial and accuracy-bar handling. Afterwards it applies any peer
	 * messages that arrived during the animation.
	 */
	AnimatedSprite.IAnimationListener replayListener = new IAnimationListener(){

		@Override
		public void onAnimationStarted(AnimatedSprite pAnimatedSprite,int pInitialLoopCount) {			
			// With transparency on, an earlier dart fades to half alpha over 0.5 s when the new
			// dart lands at a greater Y and within 32 units horizontally of it, so the new dart
			// stays visible.
			if(activity.transparencyEnabled){
				
				switch(gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown){
				
				case 1:
					if(dartSprite.getY()>aimTargets[0].getY()){
						if(Math.abs(dartSprite.getX()-aimTargets[0].getX())<32){
							// Highlight previous dart...
							aimTargets[0].registerEntityModifier(new AlphaModifier(0.5f,1,0.5f));							
						}					
					}				
					break;
					
				case 2:
					if(dartSprite.getY()>aimTargets[0].getY()){
						if(Math.abs(dartSprite.getX()-aimTargets[0].getX())<32){
							// Highlight previous dart...
							if(aimTargets[0].getAlpha()!=0.5){
								// The alpha check avoids restarting the fade on a dart that is
								// already at half alpha.
								aimTargets[0].registerEntityModifier(new AlphaModifier(0.5f,1,0.5f));
							}							
						}					
					}
					if(dartSprite.getY()>aimTargets[1].getY()){
						if(Math.abs(dartSprite.getX()-aimTargets[1].getX())<32){
							aimTargets[1].registerEntityModifier(new AlphaModifier(0.5f,1,0.5f));
						}
					}				
					break;						
				}				
			}			
		}

		@Override
		public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {			
			
			engine.runOnUpdateThread(new Runnable(){
				@Override
				public void run() {
					if(activity.soundEnabled){
						resourcesManager.dartThrowMusic.seekTo(0);
						resourcesManager.dartThrowMusic.play();
					}
		
					if(gameConfig.gameMode!=1){
						if(gameConfig.gameMode==301){
							// 301 double-in: until a double (done) lands, each dart's score is
							// zeroed; the doubling dart itself counts. For example, from 301 a
							// single 20 changes nothing, then a double 10 sets doubledIn and
							// leaves 281.
							if(!gameConfig.getTournament().matches[0].getCurrentPlayer().doubledIn){
								if(gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].done){
									gameConfig.getTournament().matches[0].getCurrentPlayer().doubledIn = true;
								}
								else{
									// Not doubled in yet: the throw does not count
									gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].score=0;
								}
							}
							if(gameConfig.getTournament().matches[0].getCurrentPlayer().doubledIn){
								// COUNT DOWN MODE
								gameConfig.getTournament().matches[0].getCurrentPlayer().score-=gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].score;	
								checkCheckout();
							}
						}
						else{
							// COUNT DOWN MODE
							gameConfig.getTournament().matches[0].getCurrentPlayer().score-=gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].score;							
							checkCheckout();
						}
								
					}
					else{
						// CRICKET MODE
						scoreCricketThrow(gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown]);					
						// Cricket points add up toward a higher score.
						gameConfig.getTournament().matches[0].getCurrentPlayer().score+=gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].points;					
						syncTileIndices();
						checkCheckout();
					}									
					
					// The landed dart is parked in the slot for its dart number, and the moving
					// dart goes to z 6, above everything else.
					aimTargets[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].setPosition(dartSprite);
					aimTargets[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].setVisible(true);					
					dartSprite.setVisible(false);	
					
					dartSprite.setZIndex(6);
					boardLayer.sortChildren(true);
					
					// players[0]'s dart: hide its marker, reveal its label and count it, then
					// handle a bust, a won leg or the normal score update.
					if(gameConfig.getTournament().matches[0].getCurrentPlayer() == gameConfig.getTournament().matches[0].players[0]){
						leftLegMarkers[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].setVisible(false);
						leftScoreText.setVisible(false);
						leftHistoryTexts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].setVisible(true);
						// dartsThrown moves on only after scoring, so darts[dartsThrown] above still
						// refers to this dart.
						gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown++;
						
						if(gameConfig.getTournament().matches[0].players[0].bust){
							// Score reset handled by endTurn();					
							bustText.setPosition((bustText.getWidth()/2)+70, 434);
							bustText.setVisible(true);
							showResultBanner();
						}				
						else if (gameConfig.getTournament().matches[0].players[0].legWon){
							onLeftLegWon();
						}
						else{
							
							leftScoreText.setText(Integer.toString(gameConfig.getTournament().matches[0].players[0].score));
							leftScoreText.setPosition(70+(leftScoreText.getWidth()/2), leftScoreText.getY());
							leftScoreText.setVisible(true);
							
							// The third dart ends the turn through the banner; after an earlier
							// dart in an online game, the move clock restarts for the next one.
							if(gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown==3){
								showResultBanner();
							}
							else if(activity.readyToStart){
								startLegTimer();
							}
						}									
					}	
					
					// Mirror of the branch above, for players[1].
					if(gameConfig.getTournament().matches[0].getCurrentPlayer() == gameConfig.getTournament().matches[0].players[1]){
						rightLegMarkers[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].setVisible(false);
						rightScoreText.setVisible(false);						
						rightHistoryTexts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].setVisible(true);
						gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown++;	
						
						if(gameConfig.getTournament().matches[0].players[1].bust){
							// Score reset handled by endTurn();							
							bustText.setPosition(800-((bustText.getWidth()/2)+70), 434);
							bustText.setVisible(true);
							showResultBanner();
						}					
						else if (gameConfig.getTournament().matches[0].players[1].legWon){
							onRightLegWon();
						}
						else{
							rightScoreText.setText(Integer.toString(gameConfig.getTournament().matches[0].players[1].score));
							rightScoreText.setPosition(800-(70+(rightScoreText.getWidth()/2)), rightScoreText.getY());
							rightScoreText.setVisible(true);
							
							if(gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown==3){
								showResultBanner();								
							}	
							else if(activity.readyToStart){
								startLegTimer();
							}
						}	
					}		
					
					//  Apply message payload
					if(pendingRemoteThrow){
						// Messages deferred while this animation ran are applied now: the throw
						// first, then the turn end, then the new leg.
						applyRemoteThrow();
						pendingRemoteThrow=false;
					}
	
					if(pendingRemoteTurnEnd){
						resetPlayerTurn();
						pendingRemoteTurnEnd = false;
					}	
					
					if(pendingRemoteNewLeg){
						startNewLeg();
						pendingRemoteNewLeg=false;
					}
		
				}				
			});
						
		}

		@Override
		public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
				int pInitialLoopCount) {			
		}

		// At frame 31 the moving dart is re-sorted against the parked darts, so whichever has the
		// greater Y gets the lower z index and is drawn beneath. With one parked dart, a new dart
		// at a greater Y goes under it (dart 1, parked dart 2); with two, all three are ordered by
		// Y. When the new dart has the smallest Y, the resting order leaves it on top.
		@Override
		public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int oldFrame, int newFrame) {
			
			if (newFrame==31){
				
				switch(gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown){
				
				case 1:
					
					if(dartSprite.getY()>aimTargets[0].getY()){
						
						aimTargets[1].setZIndex(0);
						dartSprite.setZIndex(1);
						aimTargets[0].setZIndex(2);
						boardLayer.sortChildren(true);
						
					}	
					
					break;
					
				case 2:
					
					// Order the last dart against the first two
					
					if(aimTargets[1].getY()>aimTargets[0].getY()){
						if(dartSprite.getY()>aimTargets[1].getY()){
							dartSprite.setZIndex(0);
							aimTargets[2].setZIndex(1);
							aimTargets[1].setZIndex(2);
							aimTargets[0].setZIndex(3);
							
							boardLayer.sortChildren(true);	
						}
						else if(dartSprite.getY()>aimTargets[0].getY()){
							dartSprite.setZIndex(2);
							aimTargets[2].setZIndex(2);
							aimTargets[1].setZIndex(1);
							aimTargets[0].setZIndex(3);
							
							boardLayer.sortChildren(true);								
						}									
					}					
					else {
						if(dartSprite.getY()>aimTargets[0].getY()){
							dartSprite.setZIndex(0);
							aimTargets[2].setZIndex(1);
							aimTargets[1].setZIndex(3);
							aimTargets[0].setZIndex(2);
							
							boardLayer.sortChildren(true);							
						}
						else if(dartSprite.getY()>aimTargets[1].getY()){
							dartSprite.setZIndex(2);
							aimTargets[2].setZIndex(2);
							aimTargets[1].setZIndex(3);
							aimTargets[0].setZIndex(1);
							
							boardLayer.sortChildren(true);								
						}						
					}					
					break;						
				}				
			}	
		}		
	};
	
	/**
	 * Sets bust on a bust and legWon on a win. In countdown modes, a score below 0 or of exactly
	 * 1 is a bust, and the score rolls back to turnStartScore. Reaching 0 wins only with a double;
	 * otherwise it is a bust. In cricket a player wins with all 21 marks (7 numbers x 3) and at
	 * least the opponent's points.
	 */
	public void checkCheckout(){
				
		// Cricket: the thrower's marks are summed over the seven numbers, so 21 means every number
		// is at 3. For example, complete marks with 40 points against the opponent's 55 are not
		// yet a win.
		if(gameConfig.gameMode==1){
			
			int score = 0;
			
			// Total the current player's cricket marks
			for(int i=0;i<gameConfig.getTournament().matches[0].getCurrentPlayer().marks.length;i++){
				score+=gameConfig.getTournament().matches[0].getCurrentPlayer().marks[i];
			}
			
			if(gameConfig.getTournament().matches[0].getCurrentPlayer()==gameConfig.getTournament().matches[0].players[0]){
				if (score==21 && gameConfig.getTournament().matches[0].players[0].score >= gameConfig.getTournament().matches[0].players[1].score){
					gameConfig.getTournament().matches[0].players[0].legWon = true;
				}			
				return;
			}
			if(gameConfig.getTournament().matches[0].getCurrentPlayer()==gameConfig.getTournament().matches[0].players[1] && score==21 && gameConfig.getTournament().matches[0].players[1].score >= gameConfig.getTournament().matches[0].players[0].score){		
				gameConfig.getTournament().matches[0].players[1].legWon = true;
			}
			return;
		}
			
		// Countdown bust example: with 40 left at the start of the turn, a 39 leaves 1, so the
		// score goes back to 40 and bust is set.
		if(gameConfig.getTournament().matches[0].getCurrentPlayer().score<0 || gameConfig.getTournament().matches[0].getCurrentPlayer().score==1){
			gameConfig.getTournament().matches[0].getCurrentPlayer().score = gameConfig.getTournament().matches[0].getCurrentPlayer().turnStartScore;	
			gameConfig.getTournament().matches[0].getCurrentPlayer().bust = true;
			return;
		}
		if(gameConfig.getTournament().matches[0].getCurrentPlayer().score==0){
			// darts[dartsThrown] is the dart just scored, because the listeners increment
			// dartsThrown only after this call. With 32 left, a double 16 wins; with 20 left, a
			// single 20 reaches 0 without a double and is a bust.
			if(gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].done){
				gameConfig.getTournament().matches[0].getCurrentPlayer().legWon = true;
				return;
			}
			else{

				gameConfig.getTournament().matches[0].getCurrentPlayer().score = gameConfig.getTournament().matches[0].getCurrentPlayer().turnStartScore;	
				gameConfig.getTournament().matches[0].getCurrentPlayer().bust = true;
				return;
			}		
		}
	}

	/**
	 * Dispatches a peer message on its first byte: 82 is ready, 77 ends the peer's turn, 87 starts
	 * a new leg, 84 means the peer timed out, and anything else is a throw of at least 8 bytes. A
	 * turn end, new leg or throw that arrives while the dart animation runs is deferred to
	 * replayListener.
	 */
	@Override
	public void onRealTimeMessage(RealTimeMessage rtm) {
		
		byte[] buf = rtm.getMessageData();
		// Empty or missing payloads are ignored.
		if (buf == null || buf.length == 0){
			return;
		}
		String sender = rtm.getSenderParticipantId();
		String senderName = "?";
		
		// Find sender display name...
		for (Participant p : activity.participants) {
			if (p.getParticipantId().equals(sender)) {
				senderName = new String(p.getDisplayName());
			}			
		}
		
		if (buf[0] == 82){				
						
			// The ready byte completes a handshake only when this side has already pressed OK;
			// otherwise remoteReady is kept for the OK handler to find.
			remoteReady = true;
			
			// If player is waiting for opponent to return to game...
			if(localReady){
				
				// Waiting for a rematch (dialog 6): dismissing the banner triggers the new leg and
				// the start dialog through bannerSlideOut.
				if(dialogState==6){					
					turnState = 0;
					awaitingRemote=true;	
					
					resultBanner.registerEntityModifier(bannerSlideOut);	
					
				}
				else{
					
					// Waiting on the start dialog: play begins, with the glow for the local first
					// thrower in 301 and the move clock running.
					if(dialogState==0){
						awaitingRemote=false;
						matchInProgress=true;
						
						if(gameConfig.getTournament().matches[0].getCurrentPlayer().participantId.equals(activity.myParticipantId) && gameConfig.gameMode==301){
							startBlinkEffect();
						}
						
						startLegTimer();
					}
					
					menuPanel.setVisible(false);	
					unregisterTouchArea(menuOkButton);					
					turnState = 0;						
				}				
			}	
		}
		
		else if(buf[0] == 77){	
			
			// While a dart is still animating, the turn change waits so that dart is scored before
			// the turn passes.
			if(!dartSprite.isAnimationRunning()){
				resetPlayerTurn();
			}
			else{
				pendingRemoteTurnEnd = true;
			}	
			
		}	
		
		else if(buf[0] == 87){	
			
			if(!dartSprite.isAnimationRunning()){
				startNewLeg();
			}			
			else{
				pendingRemoteNewLeg = true;
			}
			
		}		
		
		else if(buf[0] == 84){
			
			showMenuState(7);
			
		}	
		else{
								
			int flag = savedTurnFlag;				
			
			// A throw carries two floats (x, y)
			if (buf.length < 8){
				return;
			}
						
			// Copy throw coordinates
			ByteArrayInputStream byteStream = new ByteArrayInputStream(buf);
			DataInputStream dataStream = new DataInputStream(byteStream);		
			// One float per 4 bytes: an 8-byte throw gives 2 floats, and trailing bytes that do
			// not make up a full 4 are ignored.
			receivedFloats = new float[buf.length/4];
			
			for(int i=0;i<receivedFloats.length;i++){
				try {						
					receivedFloats[i] = dataStream.readFloat();
				} catch (IOException e1) {			
					e1.printStackTrace();
				}					
			}	
			
			// As with turn ends, a throw that arrives during an animation waits until the current
			// dart has been scored.
			if(!dartSprite.isAnimationRunning()){
				applyRemoteThrow();
			}
			else{
				pendingRemoteThrow = true;
			}
		
		}	
		
	}	
	
	/**
	 * Puts the peer's coordinates into the current player's next dart and places the moving dart
	 * 104 units below the landing Y. It then scores the dart with computeThrow(), writes its
	 * history label and plays the replay animation.
	 */
	public void applyRemoteThrow(){
		
		gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].posX = receivedFloats[0];
		gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].posY = receivedFloats[1];
		
		dartX = gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].posX;
		dartY = gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].posY-104;
		
		dartSprite.setPosition(dartX, dartY);
		
		// computeThrow works out the slot's score, double or treble flags and label from its
		// position.
		dartBot.computeThrow(gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown]);
		
		if(gameConfig.getTournament().matches[0].getCurrentPlayer()==gameConfig.getTournament().matches[0].players[0]){
			leftHistoryTexts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].setText(gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].label);
		}
		if(gameConfig.getTournament().matches[0].getCurrentPlayer()==gameConfig.getTournament().matches[0].players[1]){
			rightHistoryTexts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].setText(gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].label);
		}
		
		playDartAnimation();
		
	}
	
	/**
	 * Resets both players for a new leg: scores go back to startScore, and in cricket so do all
	 * marks, closed numbers and tiles. If the current player is the match's recorded other player,
	 * turnState -3 and endTurn() first pass the throw to the opponent. Either way, the recorded
	 * other player is then set to whoever throws next, and the board, scores, history and markers
	 * are redrawn for that thrower.
	 */
	public void startNewLeg(){
		
		gameConfig.getTournament().matches[0].players[0].resetScore(gameConfig.startScore);
		gameConfig.getTournament().matches[0].players[1].resetScore(gameConfig.startScore);

		if(gameConfig.gameMode == 1){
			gameConfig.getTournament().matches[0].players[0].marks[0] = 0;
			gameConfig.getTournament().matches[0].players[0].marks[1] = 0;
			gameConfig.getTournament().matches[0].players[0].marks[2] = 0;
			gameConfig.getTournament().matches[0].players[0].marks[3] = 0;
			gameConfig.getTournament().matches[0].players[0].marks[4] = 0;
			gameConfig.getTournament().matches[0].players[0].marks[5] = 0;
			gameConfig.getTournament().matches[0].players[0].marks[6] = 0;
			gameConfig.getTournament().matches[0].players[1].marks[0] = 0;
			gameConfig.getTournament().matches[0].players[1].marks[1] = 0;
			gameConfig.getTournament().matches[0].players[1].marks[2] = 0;
			gameConfig.getTournament().matches[0].players[1].marks[3] = 0;
			gameConfig.getTournament().matches[0].players[1].marks[4] = 0;
			gameConfig.getTournament().matches[0].players[1].marks[5] = 0;
			gameConfig.getTournament().matches[0].players[1].marks[6] = 0;	
			
			gameConfig.getTournament().matches[0].closed15 = false;
			gameConfig.getTournament().matches[0].closed16 = false;
			gameConfig.getTournament().matches[0].closed17 = false;
			gameConfig.getTournament().matches[0].closed18 = false;
			gameConfig.getTournament().matches[0].closed19 = false;
			gameConfig.getTournament().matches[0].closed20 = false;
			gameConfig.getTournament().matches[0].closedBull = false;
			
			syncTileIndices();
		}
		
		if(gameConfig.getTournament().matches[0].getCurrentPlayer() == gameConfig.getTournament().matches[0].getOtherPlayer()){
			turnState = -3;
			endTurn();			
			// The computer's timer for the new leg is started from the start menu.
			if(gameConfig.getTournament().matches[0].getCurrentPlayer().playerType==1){
				cancelTurnTimer();
			}
			gameConfig.getTournament().matches[0].setOtherPlayer(gameConfig.getTournament().matches[0].getCurrentPlayer());			
			
			aimTargets[0].setVisible(false);
			aimTargets[1].setVisible(false);		
			aimTargets[2].setVisible(false);		
			dartSprite.setVisible(false);
			resetDartSprites();
			
			leftScoreText.setVisible(false);
			leftScoreText.setText(Integer.toString(gameConfig.getTournament().matches[0].players[0].score));
			leftScoreText.setPosition(70+(leftScoreText.getWidth()/2), leftScoreText.getY());
			leftScoreText.setVisible(true);
			
			rightScoreText.setVisible(false);
			rightScoreText.setText(Integer.toString(gameConfig.getTournament().matches[0].players[1].score));
			rightScoreText.setPosition(800-(70+(rightScoreText.getWidth()/2)), rightScoreText.getY());
			rightScoreText.setVisible(true);
					
			leftHistoryTexts[0].setVisible(false);
			leftHistoryTexts[1].setVisible(false);
			leftHistoryTexts[2].setVisible(false);		
			
			rightHistoryTexts[0].setVisible(false);
			rightHistoryTexts[1].setVisible(false);
			rightHistoryTexts[2].setVisible(false);
			
			for(int i=0;i<leftLegMarkers.length;i++){
			
				leftLegMarkers[i].setVisible(true);
				if (gameConfig.getTournament().matches[0].getCurrentPlayer() != gameConfig.getTournament().matches[0].players[0]){
					leftLegMarkers[i].setVisible(false);
				}				
			}
			for(int i=0;i<rightLegMarkers.length;i++){
				rightLegMarkers[i].setVisible(true);
				if (gameConfig.getTournament().matches[0].getCurrentPlayer() != gameConfig.getTournament().matches[0].players[1]){
					rightLegMarkers[i].setVisible(false);
				}
			}
			
			if(gameConfig.getTournament().matches[0].getCurrentPlayer() == gameConfig.getTournament().matches[0].players[0]){				
				leftTurnMarker.setColor(98f/255f,253f/255f,72f/255f);						
			}
			if(gameConfig.getTournament().matches[0].getCurrentPlayer() == gameConfig.getTournament().matches[0].players[1]){
				rightTurnMarker.setColor(98f/255f,253f/255f,72f/255f);					
			}			
			
			gameConfig.getTournament().matches[0].setOtherPlayer(gameConfig.getTournament().matches[0].getCurrentPlayer());	
			return;
		}			
		
		gameConfig.getTournament().matches[0].setOtherPlayer(gameConfig.getTournament().matches[0].getCurrentPlayer());
		// The leg's winner starts the next leg, so the darts of the winning turn are cleared.
		gameConfig.getTournament().matches[0].getCurrentPlayer().resetDarts();
		gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown = 0;
		
		aimTargets[0].setVisible(false);
		aimTargets[1].setVisible(false);		
		aimTargets[2].setVisible(false);		
		dartSprite.setVisible(false);
		resetDartSprites();
		
		leftScoreText.setVisible(false);
		leftScoreText.setText(Integer.toString(gameConfig.getTournament().matches[0].players[0].score));
		leftScoreText.setPosition(70+(leftScoreText.getWidth()/2), leftScoreText.getY());
		leftScoreText.setVisible(true);
		
		rightScoreText.setVisible(false);
		rightScoreText.setText(Integer.toString(gameConfig.getTournament().matches[0].players[1].score));
		rightScoreText.setPosition(800-(70+(rightScoreText.getWidth()/2)), rightScoreText.getY());
		rightScoreText.setVisible(true);
				
		leftHistoryTexts[0].setVisible(false);
		leftHistoryTexts[1].setVisible(false);
		leftHistoryTexts[2].setVisible(false);		
		
		rightHistoryTexts[0].setVisible(false);
		rightHistoryTexts[1].setVisible(false);
		rightHistoryTexts[2].setVisible(false);
		
		for(int i=0;i<leftLegMarkers.length;i++){
			leftLegMarkers[i].setVisible(true);
			if (gameConfig.getTournament().matches[0].getCurrentPlayer() != gameConfig.getTournament().matches[0].players[0]){
				leftLegMarkers[i].setVisible(false);
			}				
		}
		for(int i=0;i<rightLegMarkers.length;i++){
			rightLegMarkers[i].setVisible(true);
			if (gameConfig.getTournament().matches[0].getCurrentPlayer() != gameConfig.getTournament().matches[0].players[1]){
				rightLegMarkers[i].setVisible(false);
			}
		}
		
		if(gameConfig.getTournament().matches[0].getCurrentPlayer() == gameConfig.getTournament().matches[0].players[0]){
			leftTurnMarker.setColor(98f/255f,253f/255f,72f/255f);						
		}
		if(gameConfig.getTournament().matches[0].getCurrentPlayer() == gameConfig.getTournament().matches[0].players[1]){
			rightTurnMarker.setColor(98f/255f,253f/255f,72f/255f);					
		}			
		
		// A human starting the leg can aim at once.
		if(gameConfig.getTournament().matches[0].getCurrentPlayer().playerType!=1){
			turnState = 1;	
		}			
		
	}
	
	/**
	 * Handles the peer's end-of-turn message: clears the parked darts and passes the turn with
	 * endTurn().
	 */
	public void resetPlayerTurn(){
		
		aimTargets[0].setVisible(false);
		aimTargets[1].setVisible(false);		
		aimTargets[2].setVisible(false);		
		dartSprite.setVisible(false);
		resetDartSprites();		
		endTurn();		
	}
	
	@Override
	public void disposeScene() {
	}
	
	/**
	 * Computer throw timer. It clears all update handlers, which stops the move clock too, then
	 * fires after a random 1.2 to 2.0 s and re-arms itself with a new random delay each time. Each
	 * tick throws one dart through onAimTimerTick(), which does nothing once the turn is won, bust
	 * or at three darts.
	 */
	private void startTurnTimer(){

		this.clearUpdateHandlers();		
		turnTimer = null;
		
		registerUpdateHandler( turnTimer = new TimerHandler(MathUtils.random(1.2f, 2.0f),false,new ITimerCallback(){						
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler){
						
				pTimerHandler.setTimerSeconds(MathUtils.random(1.2f, 2.0f));
				pTimerHandler.reset();
				
				onAimTimerTick();						
			}				
		}));
		
	}	
	
	/**
	 * Also removes the move clock, since all update handlers are cleared.
	 */
	private void cancelTurnTimer(){
		
		this.clearUpdateHandlers();		
		turnTimer = null;
	}
	
	/**
	 * Stops every timer and puts both clock bars back at their start positions, green and hidden.
	 */
	private void endTurnTimers(){
		
		this.clearUpdateHandlers();		
		legTimer = null;
		
		leftTimerBar.setPosition(100,478);
		rightTimerBar.setPosition(700,478);
		
		leftTimerBar.setColor(0, 1, 0);
		rightTimerBar.setColor(0, 1, 0);
		
		leftTimerBar.setVisible(false);
		rightTimerBar.setVisible(false);
	}
	
	/**
	 * Online move clock, restarted for every dart. Every 0.3 s the current player's bar moves one
	 * unit outward, so after 200 ticks (60 s) the left bar's centre has gone from 100 to -100 and
	 * the right bar's from 700 to 900, both fully off the 800-wide screen. On the 200th tick only
	 * the side whose participant is throwing shows dialog 8 and sends the timeout byte; the other
	 * side waits for that byte.
	 */
	private void startLegTimer(){
		
		this.clearUpdateHandlers();		
		legTimer = null;
		
		timerTicks = 0;
		
		leftTimerBar.setPosition(100,478);
		rightTimerBar.setPosition(700,478);
		
		leftTimerBar.setColor(0, 1, 0);
		rightTimerBar.setColor(0, 1, 0);
		
		leftTimerBar.setVisible(false);
		rightTimerBar.setVisible(false);
		
		// Show timer progress bar for current player...
		if(gameConfig.getTournament().matches[0].getCurrentPlayer()==gameConfig.getTournament().matches[0].players[0]){
			leftTimerBar.setVisible(true);
		}
		if(gameConfig.getTournament().matches[0].getCurrentPlayer()==gameConfig.getTournament().matches[0].players[1]){
			rightTimerBar.setVisible(true);
		}	
		
		registerUpdateHandler( legTimer = new TimerHandler(0.3f, true, new ITimerCallback(){						
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler){	
				timerTicks++;
				
				if(gameConfig.getTournament().matches[0].getCurrentPlayer()==gameConfig.getTournament().matches[0].players[0]){				
					leftTimerBar.setPosition(leftTimerBar.getX()-1,478);
					
					if(timerTicks==133){
						leftTimerBar.setColor(1, 0.61f, 0);						
					}
					
					if(timerTicks==166){
						leftTimerBar.setColor(1, 0, 0);						
					}				
				}
				
				if(gameConfig.getTournament().matches[0].getCurrentPlayer()==gameConfig.getTournament().matches[0].players[1]){				
		
					rightTimerBar.setPosition(rightTimerBar.getX()+1,478);			
					
					if(timerTicks==133){
						rightTimerBar.setColor(1, 0.61f, 0);						
					}
					
					if(timerTicks==166){
						rightTimerBar.setColor(1, 0, 0);
					}	
				}				
				
				if(timerTicks==200){
					
					clearUpdateHandlers();	
					
					if(gameConfig.getTournament().matches[0].getCurrentPlayer().participantId.equals(activity.myParticipantId)){						
						
						showMenuState(8);
						
						// Notify opponent of time out...
						messageBuffer[0] = 84;	
						
						activity.runOnUiThread(new Runnable(){
							@Override
							public void run() {
								for (Participant p : activity.participants) {
									if (p.getParticipantId().equals(activity.myParticipantId)){									
										continue;
									}
									if (p.getStatus()==Participant.STATUS_JOINED) {													
										Games.RealTimeMultiplayer.sendReliableMessage(activity.getGameHelper().getApiClient(), null, messageBuffer, activity.roomId, p.getParticipantId());
									}
								}
							}			
						});						
					}					
				}							
			}				
		}));
	}	
	
	/**
	 * Throws one computer dart. dartBot.takeTurn() chooses a target, the target's position becomes
	 * the dart's landing point, computeThrow() scores it and throwDart() animates it. The score
	 * text is refreshed with the score from before this dart counts.
	 */
	public void onAimTimerTick(){		
				
		// Do not overwrite completed legs!
		if(!gameConfig.getTournament().matches[0].getCurrentPlayer().legWon &&
			gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown!=3 && !gameConfig.getTournament().matches[0].getCurrentPlayer().bust){			
			
			dartBot.takeTurn(gameConfig.getTournament().matches[0].getCurrentPlayer());
			
			gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].posX = dartBot.target.posX;
			gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].posY = dartBot.target.posY;
						
			dartX = dartBot.target.posX;
			dartY = dartBot.target.posY-104;
			
			dartSprite.setPosition(dartX, dartY);
			
			dartBot.computeThrow(gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown]);
			
			if(gameConfig.getTournament().matches[0].getCurrentPlayer()==gameConfig.getTournament().matches[0].players[0]){
				leftHistoryTexts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].setText(gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].label);
				leftScoreText.setText(Integer.toString(gameConfig.getTournament().matches[0].players[0].score));	
			}
			if(gameConfig.getTournament().matches[0].getCurrentPlayer()==gameConfig.getTournament().matches[0].players[1]){
				rightHistoryTexts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].setText(gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].label);
				rightScoreText.setText(Integer.toString(gameConfig.getTournament().matches[0].players[1].score));
			}	
			
			// In countdown modes, a checkout-route flag is dropped as soon as a dart's score
			// differs from the score the bot aimed for.
			if(gameConfig.gameMode!=1){
				if(gameConfig.getTournament().matches[0].getCurrentPlayer().onThreeDartRoute && gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].score!=dartBot.target.score){
					gameConfig.getTournament().matches[0].getCurrentPlayer().onThreeDartRoute = false;
				}
				if(gameConfig.getTournament().matches[0].getCurrentPlayer().onOneDartRoute && gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].score!=dartBot.target.score){
					gameConfig.getTournament().matches[0].getCurrentPlayer().onOneDartRoute = false;
				}
				if(gameConfig.getTournament().matches[0].getCurrentPlayer().onTwoDartRoute && gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].score!=dartBot.target.score){
					gameConfig.getTournament().matches[0].getCurrentPlayer().onTwoDartRoute = false;	
				}				
			}	
			throwDart();
		}
	}	
	
	/**
	 * Turns a swipe into a landing point. The release offset from (52, 285) on the bar is scaled
	 * by 0.75, 1.2 or 2.0 for difficulty 0, 1 or 2 and added to the cursor. For example, a release
	 * at (60, 280) gives (8, -5), which becomes (9.6, -6) on difficulty 1, so a cursor at (400,
	 * 300) lands at (409.6, 294). Other difficulty values leave the offset unscaled.
	 */
	void applyAimThrow(){
		
		float cursorX = targetCursor.getX();
		float cursorY = targetCursor.getY();
		float offsetX = throwTarget.getX()-52;
		float offsetY = throwTarget.getY()-285;
		
		// Scale the release error by difficulty
		switch(gameConfig.difficulty){
		case 0:
			offsetX*=0.75f;
			offsetY*=0.75f;
			break;
		case 1:
			offsetX*=1.2f;
			offsetY*=1.2f;
			break;
		case 2:
			offsetX*=2.0f;
			offsetY*=2.0f;
			break;
		}
		
		float landX = offsetX+cursorX;
		float landY = offsetY+cursorY;
		
		gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].posX = landX;
		gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].posY = landY;
		
		dartX = gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].posX;
		dartY = gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].posY-104;
		
		dartSprite.setPosition(dartX, dartY);
		
		dartBot.computeThrow(gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown]);
		
		if(gameConfig.getTournament().matches[0].getCurrentPlayer()==gameConfig.getTournament().matches[0].players[0]){
			leftHistoryTexts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].setText(gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].label);
		}
		if(gameConfig.getTournament().matches[0].getCurrentPlayer()==gameConfig.getTournament().matches[0].players[1]){
			rightHistoryTexts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].setText(gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].label);
		}
		
		throwDart();
	}
	
	/**
	 * A departing peer brings up dialog 3, unless a timeout dialog (7 or 8) already explains why
	 * the game ended.
	 */
	@Override
	public void onPeerLeft(Room room, List<String> participantIds) {		
		activity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				if(dialogState!=8 && dialogState!=7){
					showMenuState(3);
				}
			}		
		});
	}

	@Override
	public void onLoad() {
	}

	@Override
	public void onDisconnectedFromRoom(Room room) {
		activity.runOnUiThread(new Runnable(){
			@Override
			public void run() {			
			}		
		});
	}	
	
	/**
	 * Only an online game reacts: it leaves the room and shows dialog 4.
	 */
	@Override
	public void onBackKeyPressed() {
		if(activity.roomId!=null){
			Games.RealTimeMultiplayer.leave(activity.getGameHelper().getApiClient(), activity, activity.roomId);

			showMenuState(4);		
		}
	}	
	
	/**
	 * Leaving the room shows dialog 4, unless this side's own timeout dialog (8) is already up.
	 */
	@Override
	public void onLeftRoom(int eventId, String name) {
		activity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				if(dialogState!=8){
					showMenuState(4);
				}
			}
		});
		
	}

	@Override
	public void onPeersDisconnected(Room room, List<String> participantIds) {
		
	}
	
	/**
	 * Builds the tutorial's entities and timed steps. introSequence demonstrates aiming and then
	 * lets the player aim at the square; runTutorialStep(2) then plays outroSequence. Its demo
	 * swipe calls throwDart() with aimReady false, so throwListener moves to step 4 and aimStep
	 * hands the bar to the player.
	 */
	public void setupTutorial(int step){
		
		aimReady = false;
		demoTarget.setVisible(false);
		demoTarget.setColor(0,1,0);
		// A 1x1 holder that moves the demo hand and target together during the tutorial.
		aimGroup = new Entity(150,150,1,1);
		targetSquare.setAlpha(0.5f);
		targetSquare.setColor(0,1,0);
		targetSquare.setVisible(false);
		
		// The target square is attached to the scene; showing it is left to introStepFour.
		this.attachChild(targetSquare);
		
		demoHand = new TiledSprite(0,0,resourcesManager.tutorialHandIconTiles,bufferManager);
		demoHand.setCurrentTileIndex(0);
		demoHand.setVisible(false);
		
		final EaseQuartInOut pEaseFunction = EaseQuartInOut.getInstance();
		aimGroup.attachChild(demoTarget);
		
		// A one-second step that switches the text to the drag instructions when it starts.
		introStepOne = new DelayModifier(1,new IEntityModifierListener(){			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				runFinish(pModifier, pItem);
			}
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				runStart(pModifier, pItem);
			}	
			public void runStart(IModifier<IEntity> pModifier, IEntity pItem){
				tutorialText.setText(dragTargetMessage);
			}
			
			public void runFinish(IModifier<IEntity> pModifier, IEntity pItem){
				
			}	
		});
		
		// The hand fades in; after 2 s it switches tile and the demo target fades in alongside it.
		introStepTwo = new DelayModifier(2,new IEntityModifierListener(){			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				runFinish(pModifier, pItem);
			}
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				runStart(pModifier, pItem);
			}	
			public void runStart(IModifier<IEntity> pModifier, IEntity pItem){
				demoHand.setVisible(true);
				demoHand.registerEntityModifier(new FadeInModifier(0.5f));
			}
			
			public void runFinish(IModifier<IEntity> pModifier, IEntity pItem){
				demoHand.setCurrentTileIndex(1);
				demoTarget.setVisible(true);
				demoTarget.registerEntityModifier(new FadeInModifier(0.5f));				
			}	
		});	
		
		introStepThree = new DelayModifier(2,new IEntityModifierListener(){			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				runFinish(pModifier, pItem);
			}
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				runStart(pModifier, pItem);
			}	
			public void runStart(IModifier<IEntity> pModifier, IEntity pItem){
					
			}
			
			public void runFinish(IModifier<IEntity> pModifier, IEntity pItem){

			}	
		});	
		
		// Fades out the demo target and asks the player to aim at treble 20. When it ends, it
		// shows the square and sets turnState 1 so the scene touch handler accepts aims.
		introStepFour = new DelayModifier(2,new IEntityModifierListener(){			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				runFinish(pModifier, pItem);
			}
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				runStart(pModifier, pItem);
			}	
			public void runStart(IModifier<IEntity> pModifier, IEntity pItem){
				demoTarget.clearEntityModifiers();
				demoTarget.registerEntityModifier(new FadeOutModifier(0.5f));
				tutorialText.setText(tryTrebleMessage);
			}
			
			public void runFinish(IModifier<IEntity> pModifier, IEntity pItem){
				targetSquare.setVisible(true);
				turnState = 1;
			}	
		});	
		
		// Moves the hand-and-target group from its start at (150, 150) to (424, 269) over 3 s with
		// quartic easing, then fades out the hand.
		aimMoveIn = new MoveModifier(3f,aimGroup.getX(),aimGroup.getY(),424,269,new IEntityModifierListener(){
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				runFinish(pModifier, pItem);
			}
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				runStart(pModifier, pItem);
			}
			public void runStart(IModifier<IEntity> pModifier, IEntity pItem){
				
			}
			public void runFinish(IModifier<IEntity> pModifier, IEntity pItem){
				demoHand.clearEntityModifiers();
				demoHand.registerEntityModifier(new FadeOutModifier(0.5f));
			}	
		},pEaseFunction);
		
		// A 0.35 s demo swipe along the bar from (741, 20) to (740, 249); it then fades the hand
		// and cursor and throws.
		aimMoveOut = new MoveModifier(0.35f,741,20,740,249, new IEntityModifierListener(){			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				runFinish(pModifier, pItem);
			}
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				runStart(pModifier, pItem);
			}	
			public void runStart(IModifier<IEntity> pModifier, IEntity pItem){
				
			}
			public void runFinish(IModifier<IEntity> pModifier, IEntity pItem){
				demoHand.setCurrentTileIndex(0);
				demoHand.clearEntityModifiers();
				demoHand.registerEntityModifier(new FadeOutModifier(0.5f));
				targetCursor.clearEntityModifiers();
				targetCursor.registerEntityModifier(new FadeOutModifier(0.5f));
				throwDart();
			}	
		});	
		
		// Blocks input (8) while the demo swipe is being explained.
		outroStepOne = new DelayModifier(2,new IEntityModifierListener(){			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				runFinish(pModifier, pItem);
			}
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				runStart(pModifier, pItem);
			}	
			public void runStart(IModifier<IEntity> pModifier, IEntity pItem){
				tutorialText.setText(swipeThrowMessage);
				demoHand.setCurrentTileIndex(1);
				turnState = 8;
			}
			
			public void runFinish(IModifier<IEntity> pModifier, IEntity pItem){
				
			}	
		});
		
		// Lets the player try aiming again (state 1) after missing the square.
		retryStep = new DelayModifier(1,new IEntityModifierListener(){			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				runFinish(pModifier, pItem);
			}
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				runStart(pModifier, pItem);
			}	
			public void runStart(IModifier<IEntity> pModifier, IEntity pItem){
				tutorialText.setText(retryAimMessage);
				turnState = 1;
			}
			
			public void runFinish(IModifier<IEntity> pModifier, IEntity pItem){
				
			}	
		});
		
		// After 3 s the bar is handed to the player: the touch area is registered, scene touches
		// are removed, and aimReady is set so the next landed dart leads to step 5.
		aimStep = new DelayModifier(3,new IEntityModifierListener(){			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				runFinish(pModifier, pItem);
			}
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				runStart(pModifier, pItem);
			}	
			public void runStart(IModifier<IEntity> pModifier, IEntity pItem){
				
			}
			
			public void runFinish(IModifier<IEntity> pModifier, IEntity pItem){
				// Hand the accuracy bar over to the player
				turnState = 3;
				registerTouchArea(accuracyArea);
				accuracyBarFill.setVisible(true);
				accuracyBarCap.setVisible(true);
				accuracyBar.setVisible(true);
				setOnSceneTouchListener(null);
				tutorialText.setText(retryThrowMessage);
				targetCursor.setVisible(true);
				targetCursor.registerEntityModifier(new FadeInModifier(0.5f));
				dartSprite.setVisible(false);
				aimReady = true;
			}	
		});
		
		// After 4 s on the closing message, the graduate achievement is unlocked (when signed in)
		// and the main menu loads with tutorial mode off.
		graduateStep = new DelayModifier(4,new IEntityModifierListener(){			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				runFinish(pModifier, pItem);
			}
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				runStart(pModifier, pItem);
			}	
			public void runStart(IModifier<IEntity> pModifier, IEntity pItem){
				if (activity.getGameHelper().isSignedIn()) {
					Games.Achievements.unlock(activity.getGameHelper().getApiClient(), activity.getString(com.brirotra.smartdartspro.R.string.achievement_smart_darts_graduate));
				}
			}
			
			public void runFinish(IModifier<IEntity> pModifier, IEntity pItem){
				activity.tutorialMode = false;
				activity.leaveRequested = true;
				try {
					SceneManager.getInstance().loadMainMenuScene();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}	
		});
		
		// Tutorial demo: show the hand, pause, change the text, move the hand to the target at
		// (424, 269), then show the green square and hand aiming to the player.
		introSequence = new SequenceEntityModifier(introStepTwo, introStepThree, new DelayModifier(1), pauseModifier, introStepOne,
				aimMoveIn, new DelayModifier(2),introStepFour);
		// Outro: wait 3 s, explain the swipe, wait 3.5 s, then play the demo swipe and throw.
		outroSequence = new SequenceEntityModifier(new DelayModifier(3), outroStepOne, new DelayModifier(3.5f), aimMoveOut);
		
		// Starts above the screen at y -40; tutorialBannerSlideIn brings it down to 40.
		tutorialBanner = new Rectangle(250,-40,500,80,bufferManager);
		tutorialBanner.setColor(40f/255f, 40f/255f, 40f/255f);		
		
		final TextOptions tutorialOptions = new TextOptions(AutoWrap.WORDS,470,HorizontalAlign.LEFT);
		tutorialText = new Text(250,40,resourcesManager.fontSize19,"",160,tutorialOptions,bufferManager);
		tutorialText.setText(aimIntroMessage);		
		tutorialBanner.attachChild(tutorialText);	
		
		this.attachChild(tutorialBanner);	
		
		tutorialBannerSlideIn = new MoveModifier(0.25f,250,-40,250,40);
	
	}
	
	
	/**
	 * Scoring for darts thrown on this device: a human's swipe, the computer's timer and the
	 * tutorial demo. Scoring follows replayListener step for step. On top of that it handles
	 * tutorial routing, stops the double-in glow, stops the computer's timer under a menu and
	 * resets the bar after a human throw.
	 */
	AnimatedSprite.IAnimationListener throwListener = new IAnimationListener(){

		@Override
		public void onAnimationStarted(AnimatedSprite pAnimatedSprite,int pInitialLoopCount) {			
			if(activity.transparencyEnabled){
				switch(gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown){
				
				case 1:
					if(dartSprite.getY()>aimTargets[0].getY()){
						if(Math.abs(dartSprite.getX()-aimTargets[0].getX())<32){
							// Highlight previous dart...
							aimTargets[0].registerEntityModifier(new AlphaModifier(0.5f,1,0.5f));							
						}					
					}				
					break;
					
				case 2:
					if(dartSprite.getY()>aimTargets[0].getY()){
						if(Math.abs(dartSprite.getX()-aimTargets[0].getX())<32){
							// Highlight previous dart...
							if(aimTargets[0].getAlpha()!=0.5){
								aimTargets[0].registerEntityModifier(new AlphaModifier(0.5f,1,0.5f));
							}							
						}					
					}
					if(dartSprite.getY()>aimTargets[1].getY()){
						if(Math.abs(dartSprite.getX()-aimTargets[1].getX())<32){
							aimTargets[1].registerEntityModifier(new AlphaModifier(0.5f,1,0.5f));
						}
					}				
					break;						
				}				
			}			
		}

		@Override
		public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
			
			engine.runOnUpdateThread(new Runnable(){
				@Override
				public void run() {
					if(activity.soundEnabled){
						resourcesManager.dartThrowMusic.seekTo(0);
						resourcesManager.dartThrowMusic.play();
					}
		
					// If tutorial mode and turn is not complete... 
					if(activity.tutorialMode){
						// Tutorial: the demo throw (aimReady false) only advances to step 4 and is
						// not scored; the player's throws advance step 5 and are then scored as
						// usual.
						if(!aimReady){
							runTutorialStep(4);
							return;
						}
						runTutorialStep(5);
					}			
		
					if(gameConfig.gameMode!=1){
						if(gameConfig.gameMode==301){
							if(!gameConfig.getTournament().matches[0].getCurrentPlayer().doubledIn){
								if(gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].done){
									gameConfig.getTournament().matches[0].getCurrentPlayer().doubledIn = true;
									stopBlinkEffect();
								}
								else{
									// Not doubled in yet: the throw does not count
									gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].score=0;
								}
							}
							if(gameConfig.getTournament().matches[0].getCurrentPlayer().doubledIn){
								
								gameConfig.getTournament().matches[0].getCurrentPlayer().score-=gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].score;	
								checkCheckout();
							}
						}
						else{
							gameConfig.getTournament().matches[0].getCurrentPlayer().score-=gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].score;	
							checkCheckout();
						}
								
					}
					else{
						scoreCricketThrow(gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown]);					
						gameConfig.getTournament().matches[0].getCurrentPlayer().score+=gameConfig.getTournament().matches[0].getCurrentPlayer().darts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].points;					
						syncTileIndices();
						checkCheckout();
					}									
					
					aimTargets[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].setPosition(dartSprite);
					aimTargets[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].setVisible(true);					
					dartSprite.setVisible(false);	
					
					dartSprite.setZIndex(6);
					boardLayer.sortChildren(true);
					
					// Computer player with a menu open: stop its throw timer
					if(gameConfig.getTournament().matches[0].getCurrentPlayer().playerType == 1 && turnState == 8){
						// A computer dart that lands while a menu holds input stops the computer's
						// timer; the quit dialog's cancel restarts it.
						cancelTurnTimer();
					}
	
					// Local player: hide the accuracy bar and allow aiming again
					if (gameConfig.getTournament().matches[0].getCurrentPlayer().playerType==0){										
						// After a human's throw the bar is hidden and reset to its resting colour,
						// and aiming is re-enabled for the next dart.
						accuracyBarFill.setVisible(false);
						accuracyBarFill.setColor(77f/255.0f,82f/255.0f,113f/255.0f);
						accuracyBar.setVisible(false);
						accuracyBarCap.setVisible(false);
						throwTarget.setVisible(false);	
						turnState = 0;
						enableSceneTouch();						
					}	
					
					// Same per-side bookkeeping as replayListener: hide the marker, reveal the
					// label, count the dart, then handle a bust, a won leg or the normal update.
					if(gameConfig.getTournament().matches[0].getCurrentPlayer() == gameConfig.getTournament().matches[0].players[0]){
						leftLegMarkers[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].setVisible(false);
						leftScoreText.setVisible(false);
						leftHistoryTexts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].setVisible(true);
						gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown++;
						
						if(gameConfig.getTournament().matches[0].players[0].bust){
							// Score reset handled by endTurn();					
							bustText.setPosition((bustText.getWidth()/2)+70, 434);
							bustText.setVisible(true);
							showResultBanner();
						}				
						else if (gameConfig.getTournament().matches[0].players[0].legWon){
							onLeftLegWon();
						}
						else{
							
							leftScoreText.setText(Integer.toString(gameConfig.getTournament().matches[0].players[0].score));
							leftScoreText.setPosition(70+(leftScoreText.getWidth()/2), leftScoreText.getY());
							leftScoreText.setVisible(true);
							
							// In the tutorial the third dart shows no banner, because step 5 has
							// already started graduation.
							if(gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown==3){
								if(!activity.tutorialMode){
									showResultBanner();
								}								
							}
							else if(activity.readyToStart){
								startLegTimer();
							}
						}									
					}	
					
					// Mirror of the branch above, for players[1].
					if(gameConfig.getTournament().matches[0].getCurrentPlayer() == gameConfig.getTournament().matches[0].players[1]){
						rightLegMarkers[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].setVisible(false);
						rightScoreText.setVisible(false);						
						rightHistoryTexts[gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown].setVisible(true);
						gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown++;	
						
						if(gameConfig.getTournament().matches[0].players[1].bust){
							// Score reset handled by endTurn();							
							bustText.setPosition(800-((bustText.getWidth()/2)+70), 434);
							bustText.setVisible(true);
							showResultBanner();
						}					
						else if (gameConfig.getTournament().matches[0].players[1].legWon){
							onRightLegWon();
						}
						else{
							rightScoreText.setText(Integer.toString(gameConfig.getTournament().matches[0].players[1].score));
							rightScoreText.setPosition(800-(70+(rightScoreText.getWidth()/2)), rightScoreText.getY());
							rightScoreText.setVisible(true);
							
							if(gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown==3){
								showResultBanner();								
							}	
							else if(activity.readyToStart){
								startLegTimer();
							}
						}	
					}		
		
				}				
			});
			

		}

		@Override
		public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {		
		
		}

		@Override
		public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int oldFrame, int newFrame) {
			
			if (newFrame==31){
				
				switch(gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown){
				
				case 1:
					
					if(dartSprite.getY()>aimTargets[0].getY()){
						
						aimTargets[1].setZIndex(0);
						dartSprite.setZIndex(1);
						aimTargets[0].setZIndex(2);
						boardLayer.sortChildren(true);
						
					}	
					
					break;
					
				case 2:
					
					// Order the last dart against the first two
					
					if(aimTargets[1].getY()>aimTargets[0].getY()){
						if(dartSprite.getY()>aimTargets[1].getY()){
							dartSprite.setZIndex(0);
							aimTargets[2].setZIndex(1);
							aimTargets[1].setZIndex(2);
							aimTargets[0].setZIndex(3);
							
							boardLayer.sortChildren(true);	
						}
						else if(dartSprite.getY()>aimTargets[0].getY()){
							dartSprite.setZIndex(2);
							aimTargets[2].setZIndex(2);
							aimTargets[1].setZIndex(1);
							aimTargets[0].setZIndex(3);
							
							boardLayer.sortChildren(true);								
						}									
					}					
					else {
						if(dartSprite.getY()>aimTargets[0].getY()){
							dartSprite.setZIndex(0);
							aimTargets[2].setZIndex(1);
							aimTargets[1].setZIndex(3);
							aimTargets[0].setZIndex(2);
							
							boardLayer.sortChildren(true);							
						}
						else if(dartSprite.getY()>aimTargets[1].getY()){
							dartSprite.setZIndex(2);
							aimTargets[2].setZIndex(2);
							aimTargets[1].setZIndex(3);
							aimTargets[0].setZIndex(1);
							
							boardLayer.sortChildren(true);								
						}						
					}					
					break;						
				}				
			}	
		}		
	};

	
	/**
	 * Moves the tutorial forward. Step 0 starts the intro, 2 follows a correct aim with the demo
	 * swipe, 3 retries a missed aim, 4 hands the bar to the player after the demo throw, and 5
	 * reacts to each of the player's darts. Every step after 0 first clears aimGroup's modifiers.
	 */
	public void runTutorialStep(int step){
		
		switch(step){
		
			case 0:
				tutorialBanner.registerEntityModifier(tutorialBannerSlideIn);
				aimGroup.attachChild(demoHand);
				this.attachChild(aimGroup);					
				aimGroup.registerEntityModifier(introSequence);				
				break;	
			
			case 2:
				aimGroup.clearEntityModifiers();
				targetSquare.registerEntityModifier(new FadeOutModifier(0.5f));				
				tutorialText.setText(aimedMessage);
				// The group moves to the top of the bar so the outro can run the demo swipe from
				// there.
				aimGroup.setPosition(741, 0);
				demoHand.setCurrentTileIndex(0);
				demoHand.setVisible(true);
				demoHand.registerEntityModifier(new FadeInModifier(0.5f));
				aimGroup.registerEntityModifier(outroSequence);				
				break; 
				
			case 3:				
				targetCursor.setVisible(false);
				aimGroup.clearEntityModifiers();
				// A finished modifier must be reset before it can run again, and the retry can
				// happen any number of times.
				retryStep.reset();
				aimGroup.registerEntityModifier(retryStep);
				break;
				
			case 4:
				aimGroup.clearEntityModifiers();				
				aimGroup.registerEntityModifier(aimStep);
				break; 				
				
			case 5:	
				aimGroup.clearEntityModifiers();				
				
				// dartsThrown has not yet been incremented here, so 0 means the first dart and 1 the
				// second.
				if(gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown==0){
					tutorialText.setText(firstDartMessage);					
				}
				else if(gameConfig.getTournament().matches[0].getCurrentPlayer().dartsThrown==1){
					tutorialText.setText(remainingDartsMessage);
				}
				else{
					tutorialText.setText(tutorialDoneMessage);
					turnState = 8;
					aimGroup.clearEntityModifiers();
					aimGroup.registerEntityModifier(graduateStep);
				}
				break; 				
		}		
	}
	
	/**
	 * Pulses the double-ring glow while a 301 player still needs a double. It fades from 0 to 1
	 * over 0.5 s, then loops 1 to 0.75 to 1 once a second. The loop checks blinkStopped only when
	 * a cycle ends, so stopBlinkEffect() takes effect up to a second later, when the glow fades
	 * from 1 to 0 over 0.5 s. A stop during the first fade-in still lets one pulse run.
	 */
	public void startBlinkEffect(){
				
		blinkStopped = false;		
		
		final EaseQuadInOut pEaseFunction = EaseQuadInOut.getInstance();
		final AlphaModifier alphaToGrey;
		final AlphaModifier greyToAlpha;
		final SequenceEntityModifier aimCycle;
		
		alphaToGrey = new AlphaModifier(0.5f, 1f, 0.75f, pEaseFunction);
		greyToAlpha = new AlphaModifier(0.5f, 0.75f, 1f, pEaseFunction);
		aimCycle = new SequenceEntityModifier(alphaToGrey, greyToAlpha);
		final LoopEntityModifier blinkLoop = new LoopEntityModifier(aimCycle);
		final AlphaModifier fadeOld = new AlphaModifier(0.5f, 1f, 0f, pEaseFunction);
		
		blinkLoop.setLoopModifierListener(new ILoopEntityModifierListener(){

			@Override
			public void onLoopStarted(LoopModifier<IEntity> pLoopModifier, int pLoop,
					int pLoopCount) {
			}

			@Override
			public void onLoopFinished(LoopModifier<IEntity> pLoopModifier, int pLoop,
					int pLoopCount) {
				if(blinkStopped){
					blinkOverlay.unregisterEntityModifier(blinkLoop);					
					blinkLoop.reset();
					blinkOverlay.registerEntityModifier(fadeOld);
				}				
			}
			
		});
		
		final AlphaModifier accelModifier = new AlphaModifier(0.5f, 0f, 1f, pEaseFunction );
		
		accelModifier.addModifierListener(new IEntityModifierListener(){

			@Override
			public void onModifierFinished(
					IModifier<IEntity> pModifier, IEntity pItem) {
				runFinish(pModifier, pItem);
			}

			@Override
			public void onModifierStarted(
					IModifier<IEntity> pModifier, IEntity pItem) {
				runStart(pModifier, pItem);
			}				
			
			public void runStart(
					IModifier<IEntity> pModifier, IEntity pItem){			
				
			}
			
			public void runFinish(
					IModifier<IEntity> pModifier, IEntity pItem){
				blinkOverlay.clearEntityModifiers();	
				accelModifier.reset();							
				blinkOverlay.registerEntityModifier(blinkLoop);
			}			
		});			
		blinkOverlay.registerEntityModifier(accelModifier);		
		
	}
	
	/**
	 * Only raises the flag; the running loop removes itself at the end of its current pulse.
	 */
	public void stopBlinkEffect(){		
		this.blinkStopped = true;
	}
	
	@Override
	public void onSignInFailed() {
	}
	
}
