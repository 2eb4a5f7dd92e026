/*
 * Shows three full-screen help panels one at a time, moved on by a single button, and then a
 * yes/no dialog that leads to the main menu or into a one-player game. init builds every entity
 * once, hides the panels and the dialog, and shows the first panel. The int step is shared by the
 * button callback and showStepPanel; it records the page on show and runs from 0 to 3. Each press
 * disables the button for 0.3 seconds, then raises step and reveals the next panel; the third
 * press hides the button and opens the dialog. The dialog buttons turn off both touch areas before
 * calling chooseOption, whose short delay then loads the main menu or sets up and loads a
 * single-leg 501 game in tutorial mode.
 */
package com.brirotra.smartdartspro.scene;

import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.Room;

import java.util.List;

import com.brirotra.cpu.SceneManager;
import com.brirotra.cpu.SceneManager.SceneType;
import com.brirotra.scene.BaseScene;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;

/**
 * Three-step tutorial scene: the advance button steps through three full-screen panels, then a
 * help dialog offers to go back to the main menu or start a one-player practice game.
 */
public class TutorialScene extends BaseScene{
	
	private Sprite firstBackground;
	private Sprite secondBackground;
	private Sprite thirdBackground;
	
	private Sprite firstCaption;
	private Sprite secondCaption;
	private Sprite thirdCaption;
	private Sprite firstTitle;
	private Sprite secondTitle;
	private Sprite thirdTitle;
	private Sprite firstHeading;
	private Sprite secondHeading;
	private Sprite thirdHeading;
	
	private Entity firstPanel;
	private Entity secondPanel;
	private Entity thirdPanel;
	
	private TiledSprite advanceButton;
	private Entity buttonContainer;
	
	private Sprite firstCyanIcon;
	private Sprite firstGreenIcon;
	private Sprite firstMagentaIcon;
	private Sprite firstOrangeIcon;
	
	/**
	 * Page index shared by the advance button and showStepPanel. Values 0, 1 and 2 select a panel,
	 * and 3 means the dialog is up and the button is gone. It only rises, by one per completed
	 * press.
	 */
	private int step;
	
	private Sprite helpIcon;
	private Text messageLabel;
	private Text titleLabel;
	/**
	 * These hold the strings last given to the dialog labels; they start empty and are replaced in
	 * showHelpPrompt.
	 */
	private String messageText;
	private String titleText;
	
	private TiledSprite noButton;
	private TiledSprite yesButton;
	
	private Sprite helpDialog;
	
	/**
	 * The wrapped options break the message at whole words within 295 units and centre each line;
	 * the title only needs centring.
	 */
	private TextOptions wrappedTextOptions;
	private TextOptions centeredTextOptions;
	@Override
	public void init() {
		step = 0;
		// Each panel is a full-screen container centred on the 800 by 480 scene, and its children
		// are placed relative to it.
		firstPanel = new Entity(400,240,800,480);
		secondPanel = new Entity(400,240,800,480);
		thirdPanel = new Entity(400,240,800,480);
		firstBackground = new Sprite(400,240,resourcesManager.helpBgBoardAds, bufferManager);
		firstPanel.attachChild(firstBackground);
		
		
		// The four ring markers share one centre, so they stack into one combined target. Each is
		// tinted with an RGB multiplier, for example 1, 0.52, 0 for the double ring.
		firstGreenIcon = new Sprite(539,241,resourcesManager.ringMarker25, bufferManager);
		firstGreenIcon.setColor( 0.023529412f,  1,  0);
		firstPanel.attachChild(firstGreenIcon);
		
		firstMagentaIcon = new Sprite(539,241,resourcesManager.ringMarkerBullseye, bufferManager);
		firstMagentaIcon.setColor( 1,  0,  0.941176471f);
		firstPanel.attachChild(firstMagentaIcon);
		
		firstOrangeIcon = new Sprite(539,241,resourcesManager.ringMarkerDouble,bufferManager);
		firstOrangeIcon.setColor( 1,  0.517647059f,  0);
		firstPanel.attachChild(firstOrangeIcon);
		
		firstCyanIcon = new Sprite(539,241,resourcesManager.ringMarkerTreble,bufferManager);
		firstCyanIcon.setColor( 0,  1, 0.941176471f);
		firstPanel.attachChild(firstCyanIcon);
		
		firstTitle = new Sprite(210,440,resourcesManager.rulesRedBar, bufferManager);
		firstPanel.attachChild(firstTitle);
				
		firstHeading = new Sprite(114,388,resourcesManager.titleDartboard, bufferManager);
		// Re-centres the heading so its left edge sits 37 units from the screen edge whatever the
		// texture width; a 154-wide region gives x = 77 + 37 = 114, the same as the constructor
		// value.
		firstHeading.setPosition((firstHeading.getWidth()/2)+37,388);
		firstPanel.attachChild(firstHeading);
		firstCaption = new Sprite(191,215,resourcesManager.descriptionDartboard, bufferManager);
		
		firstPanel.attachChild(firstCaption);
		
		// Every panel starts hidden; showStepPanel decides which one is visible.
		firstPanel.setVisible(false);
		attachChild(firstPanel);
		

		secondBackground = new Sprite(400,240,resourcesManager.helpBgDartsAds, bufferManager);
		secondPanel.attachChild(secondBackground);
		
		secondTitle = new Sprite(210,440,resourcesManager.rulesRedBar, bufferManager);
		secondPanel.attachChild(secondTitle);
				
	
		secondHeading = new Sprite(114,388,resourcesManager.title301501, bufferManager);
		secondHeading.setPosition((secondHeading.getWidth()/2)+37,388);
		secondPanel.attachChild(secondHeading);
		
		secondCaption = new Sprite(204,215,resourcesManager.description301501, bufferManager);
		
		
		secondPanel.attachChild(secondCaption);
		
		secondPanel.setVisible(false);
		attachChild(secondPanel);
		
		
		// The third panel reuses the second panel's background region.
		thirdBackground = new Sprite(400,240,resourcesManager.helpBgDartsAds, bufferManager);
		thirdPanel.attachChild(thirdBackground);
	
		thirdTitle = new Sprite(210,440,resourcesManager.rulesRedBar, bufferManager);
		thirdPanel.attachChild(thirdTitle);
		
		
		thirdHeading = new Sprite(114,388,resourcesManager.titleCricket, bufferManager);
		thirdHeading.setPosition((thirdHeading.getWidth()/2)+37,388);
		thirdPanel.attachChild(thirdHeading);
		thirdCaption = new Sprite(204,215,resourcesManager.descriptionCricket, bufferManager);
		thirdPanel.attachChild(thirdCaption);
		
		thirdPanel.setVisible(false);
		attachChild(thirdPanel);
		// Only ACTION_DOWN starts the 0.3 second delay. Moves and releases are consumed without
		// any effect.
		advanceButton = new TiledSprite(328,28,resourcesManager.nextButtonTiles, bufferManager){
			 @Override
             public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                 if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                     final float duration = .3f;
                     registerEntityModifier(new DelayModifier(duration){
                
                            @Override
                             protected void onModifierStarted(IEntity pItem) {
                                 // Runs as the delay begins: the button leaves touch handling and
                                 // shows its pressed tile, so further taps are ignored until the
                                 // delay ends.
                                 this.pressFeedback(pItem);
                             }

                             @Override
                             protected void onModifierFinished(IEntity pItem) {
                                releaseFeedback(pItem);
                             }
                             
                             protected void pressFeedback(IEntity pItem) {
                            	 unregisterTouchArea(advanceButton);
                            	 advanceButton.setCurrentTileIndex(1);
                             }
                             
                             // Re-enables the button and moves to the next tutorial step
                             protected void releaseFeedback(IEntity pItem) {
                            	 // The DelayModifier's own finish handling runs before the button
                            	 // is restored and the step changes.
                            	 super.onModifierFinished(pItem);
                            	 registerTouchArea(advanceButton); 
                            	 advanceButton.setCurrentTileIndex(0);
                            	 // For example, the first press moves step from 0 to 1 and shows
                            	 // the second panel. The third press moves it from 2 to 3 and
                            	 // opens the dialog.
                            	 switch(step)
                            	 {
                            	 	case 0:
                            	 		step = 1;
                            	 		showStepPanel();
                            	 		
                            	 		break;
                            	 	case 1:
                            	 		step = 2;
                            	 		showStepPanel();
                            	 		break;
                            	 	case 2:
                            	 		step = 3;
                            	 		showHelpPrompt();
                            	 		 // Hiding the button and unregistering it again undoes the
                            	 		 // registration made just above, so step cannot pass 3.
                            	 		 advanceButton.setVisible(false);
                            	 		 unregisterTouchArea(advanceButton);
                            	 		break;
                            	 		
                            	 }
                             }
                         });
                 }
                 // Every touch action is reported as handled.
                 return true;
             }
           
          
		};
		
		// The advance button is positioned relative to this container, not to the scene.
		buttonContainer = new Entity(610,113,400,72);
		
		buttonContainer.attachChild(advanceButton);
		registerTouchArea(advanceButton);
		attachChild(buttonContainer);
		
		// step is still 0 here, so this shows the first panel.
		showStepPanel();
		
		
		wrappedTextOptions = new TextOptions(AutoWrap.WORDS, 295, HorizontalAlign.CENTER);
		centeredTextOptions = new TextOptions(HorizontalAlign.CENTER);
		helpDialog = new Sprite(405, 240, resourcesManager.msgBox,bufferManager);
		titleText = new String("");
		messageText = new String("");
		// The numbers 20 and 80 are the character capacities of the two labels. Text set later
		// must fit them; the 35-character message in showHelpPrompt does.
		titleLabel = new Text(209, 175, resourcesManager.fontSize27,titleText, 20, centeredTextOptions,bufferManager);
		messageLabel = new Text(209,113,resourcesManager.fontSize19,messageText,80,wrappedTextOptions,bufferManager);
		helpIcon = new Sprite(34,175,resourcesManager.msgBoxQuestionMark,bufferManager);
	
		// No turns off both dialog buttons at once so that only one choice can be made, then
		// passes 0 to chooseOption for the main menu.
		noButton = new TiledSprite(90,54,resourcesManager.msgBoxNoTiles, bufferManager){
			@Override
			public boolean onAreaTouched(final TouchEvent touchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(touchEvent.getAction()== TouchEvent.ACTION_DOWN)
				{
					setCurrentTileIndex(1);	
					unregisterTouchArea(noButton);
					unregisterTouchArea(yesButton);
					chooseOption(0);
				}	
			
				return true;
			}};
		
		// Yes works the same way but passes 1, which starts the one-player game; unregistering
		// this is the same as unregistering yesButton.
		yesButton = new TiledSprite(340,54,resourcesManager.msgBoxYesTiles, bufferManager){
			@Override
			public boolean onAreaTouched(final TouchEvent touchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{	
				if(touchEvent.getAction()== TouchEvent.ACTION_DOWN)
				{
					setCurrentTileIndex(1);	
					unregisterTouchArea(this);
					unregisterTouchArea(noButton);
					chooseOption(1);
				}
				
				return true;
			}};
	
		helpDialog.attachChild(helpIcon);
		helpDialog.attachChild(yesButton);
		helpDialog.attachChild(noButton);
		helpDialog.attachChild(messageLabel);
		helpDialog.attachChild(titleLabel);
		
		// The dialog and its children stay hidden, and its buttons take no touches, until
		// showHelpPrompt runs.
		helpDialog.setVisible(false);
		attachChild(helpDialog);
		
		// It is attached last, so it covers the panels, the button and the dialog. Fading its
		// alpha from 1 to 0 over 0.25 seconds reveals the scene. It stays attached afterwards but
		// is not a touch area, so it does not block input.
		Rectangle overlayMask = new Rectangle(
				/*x*/400, 
				/*y*/240, 
				/*width*/800, 
				/*height*/480,
				bufferManager);
		overlayMask.setColor(0, 0,0);
		attachChild(overlayMask);
		overlayMask.registerEntityModifier(new FadeOutModifier(.25f));
	}
	
	private void showHelpPrompt(){
		
		// The buttons are unregistered first so that a repeated call does not register them twice
		// below.
		unregisterTouchArea(noButton);
		unregisterTouchArea(yesButton);
		titleText = new String("HELP");
		messageText = new String("Would you like to run the tutorial?");
		
		titleLabel.setText(titleText);
		messageLabel.setText(messageText);
	
		helpIcon.setVisible(true);
		noButton.setVisible(true);
		yesButton.setVisible(true);
		titleLabel.setVisible(true);
		messageLabel.setVisible(true);
		
			helpDialog.setVisible(true);
			
		
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		
		
	}
	
    
	
	/**
	 * The choice runs when a 0.1 second delay on a fully transparent rectangle ends, not at the
	 * touch itself. Option 0 goes to the main menu and 1 starts the game; any other value only
	 * adds the rectangle.
	 */
	private void chooseOption(final int option)
	{
		//Set the overlay mask
		Rectangle overlayMask = new Rectangle(
				/*x*/400, 
				/*y*/240, 
				/*width*/800, 
				/*height*/480,
				bufferManager);
		overlayMask.setColor(0,  0, 0);
		overlayMask.setAlpha(0);
		attachChild(overlayMask);
		overlayMask.registerEntityModifier(new DelayModifier(0.1f){
			
			@Override
            protected void onModifierStarted(IEntity pItem) {
                this.onChoiceStarted(pItem);
                
            }
			
			 @Override
             protected void onModifierFinished(IEntity pItem) {
				 onChoiceFinished(pItem);
             }
			 
			 protected void onChoiceStarted(IEntity pItem){
				 
			 }
			 protected void onChoiceFinished(IEntity pItem){
				 super.onModifierFinished(pItem);
				 switch(option)
				 {
					 
					 case 0:
						 try {
							 
								SceneManager.getInstance().loadMainMenuScene();
					
						} catch (InterruptedException e) {
							
							// If loading is interrupted, the trace is printed and this scene stays
							// on screen.
							e.printStackTrace();
						}
						 break;
					 case 1:
						startTutorialGame();
						 break;
				 }
				 				 
			 }
			 
		});
		
	}
	
	private void startTutorialGame()
	{	
		// Sets up a single 501 game with one player and one leg; gameMode has to equal startScore
		// so the first turn starts from the full total.
		gameConfig.startScore = 501;
		gameConfig.playerCount = 1;
		gameConfig.legCount = 1;
		gameConfig.gameMode = 501;
		gameConfig.startingPlayer = 0;
		
		// Every update handler registered on the engine is removed before the game scene loads.
		engine.clearUpdateHandlers();
		
		// The activity is flagged for a tutorial game with no computer opponent, and readyToStart
		// is cleared.
		activity.playAgainstComputer = false;
		activity.readyToStart = false;
		activity.tutorialMode = true;
		 // The game scene is loaded on the Android UI thread, not on the engine's update
		 // thread.
		 activity.runOnUiThread(new Runnable() {
             @Override
             public void run() {
            	 SceneManager.getInstance().loadGameScene();
               
             }
         });
		 
	}
	
	private void showStepPanel(){
		// Step 1 hides the first panel and step 2 hides the second, so only one panel shows at a
		// time. Any other value, such as 3, changes nothing and leaves the third panel visible
		// behind the dialog.
		switch(step)
 	 	{
		 	case 0:
		 		secondPanel.setVisible(false);
		 		firstPanel.setVisible(true);
		 		break;
		 	case 1:
		 		secondPanel.setVisible(true);
		 		firstPanel.setVisible(false);
		 		break;
		 	case 2:
		 		secondPanel.setVisible(false);
		 		thirdPanel.setVisible(true);
		 		break;
 	 	}
	}

	@Override
	public void onActivityPause() {
		
		
	
	}
	
	@Override
	public SceneType getSceneType() {
		
		return null;
	}



	@Override
	public void onSignInFailed() {
		
	}
    @Override
	public void onLeftRoom(int arg0, String arg1) {
	}



	@Override
	public void onLoad() {
	}

	@Override
	public void disposeScene() {
		
	}
	 /**
	  * The back key leaves the help pages for the main menu.
	  */
	 @Override
	 	public void onBackKeyPressed() {
        try {
		
				SceneManager.getInstance().loadMainMenuScene();
			
		} catch (InterruptedException e) {
		
			e.printStackTrace();
		}
	}

	/**
	 * The room, peer and message callbacks, like the sign-in ones, do nothing in this scene.
	 */
	@Override
	public void onDisconnectedFromRoom(Room room) {
		
	}

	@Override
	public void onPeersDisconnected(Room room, List<String> peers) {
		
	}

	@Override
	public void onPeerLeft(Room room, List<String> peers) {
		
	}

	@Override
	public void onRealTimeMessage(RealTimeMessage message) {
		
	}

	@Override
	public void onSignInSucceeded() {
		
	}
	
	
}
