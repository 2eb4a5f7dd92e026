/*
 * Runs the pre-match setup screen. The player first picks computer, local or online play; the
 * scene then replaces those choices with panels for game type, difficulty, legs, venue and the
 * start controls. Every choice is written both to the shared gameConfig and to the activity's
 * private SharedPreferences, and init seeds gameConfig from them, so the last choices come back on
 * the next visit. init builds the mode choices plus the game-type, difficulty and venue panels. A
 * mode press calls buildModeOptions, which builds the legs panel and start controls and applies
 * the venue lock gate. refreshOnlineControls and hideOnlineControls drive the online sign-in and
 * match buttons.
 */
package com.brirotra.smartdartspro.scene;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.Room;

import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

import com.brirotra.cpu.GameConfig;
import com.brirotra.cpu.SceneManager;
import com.brirotra.cpu.SceneManager.SceneType;
import com.brirotra.scene.BaseScene;

/**
 * Fields such as activity, gameConfig, resourcesManager, bufferManager and engine are used but not
 * declared here, so they are inherited from BaseScene. They tie this scene to the hosting activity
 * and the shared match configuration.
 */
public class GameConfigScene extends BaseScene {
	/**
	 * The online buttons are static, so the sign-out handler reaches them through the class name.
	 * Each online build of buildModeOptions replaces them with new sprites.
	 */
	public static TiledSprite quickMatchButton;
	public static TiledSprite inviteButton;
	public static TiledSprite invitationInboxButton;
	private Sprite background, configBackground;
	private Sprite legsPanel, legsFrame, legsLabels, legsValues;
	/**
	 * Mode tiles use tile 0 when idle and tile 1 once pressed. refreshOnlineControls and
	 * hideOnlineControls also switch the online tile between 1 and 0.
	 */
	private TiledSprite singlePlayerButton, localPlayerButton, onlinePlayerButton,
			signInButton;
	private Sprite onlineHeader, signInPrompt, signedInInfo, singlePlayerHeader,
			localPlayerHeader, gameTypePanel, gameTypeFrame, gameTypeLabels,
			difficultyPanel, difficultyFrame, difficultyLabels;
	private TiledSprite singlePlayButton, localPlayButton;
	/**
	 * The highlights work as radio buttons in groups of three: legs, game type and difficulty. A
	 * tap shows one and hides its two siblings, so at most one per group is visible at a time.
	 */
	private Rectangle oneLegHighlight, bestOfThreeHighlight, bestOfFiveHighlight,
			game301Highlight, game501Highlight, roundTheClockHighlight,
			easyHighlight, mediumHighlight, hardHighlight, legsBackdrop,
			gameTypeBackdrop, difficultyBackdrop, playBackdrop;
	/**
	 * The sign-in group sits at the same position as playGroup (600, 113). It is attached after
	 * it, so it draws over the match buttons.
	 */
	private Entity signInGroup;
	private Rectangle signInBackdrop;
	private Sprite venueDefault;
	/**
	 * The four venue thumbnails share one spot in venueGroup, and only the thumbnail for the
	 * current venue index is made visible. A locked venue's tiled thumbnail shows tile 1.
	 */
	private TiledSprite venueBar, venueChamps, venueProLeague;
	private Sprite venuePanel, venueLeftArrow, venueRightArrow;
	/**
	 * These two invisible rectangles are the touch zones for the venue arrows. The arrow sprites
	 * only draw the visuals and take no touches.
	 */
	private Rectangle venuePreviousArea, venueNextArea;
	/**
	 * These are full-row touch targets for the three mode choices. Each holds its icon and label
	 * as children, so one hit area covers the whole row.
	 */
	Entity singlePlayerOption;
	Entity localPlayerOption;
	Entity onlinePlayerOption;
	/**
	 * These groups are built in init or in buildModeOptions but stay detached until a mode press
	 * finishes its delay.
	 */
	Entity legsGroup;
	Entity gameTypeGroup;
	Entity difficultyGroup;
	Entity playGroup;
	Entity venueGroup;
	/**
	 * Holds the activity's private preferences. Every selection handler commits its change at
	 * once, so a later init reads back the latest choice.
	 */
	SharedPreferences preferences;
	/**
	 * A press flag is set on ACTION_DOWN inside its own row. ACTION_UP acts only when the flag is
	 * set, so a finger lifted over a row it did not press in does nothing.
	 */
	boolean singlePlayerPressed, localPlayerPressed, onlinePlayerPressed;
	private Sprite title;
	private Sprite subtitle;
	private Sprite singlePlayerLabel;
	private Sprite localPlayerLabel;
	private Sprite onlinePlayerLabel;

	@Override
	public void init() {
		// Each value falls back to a default when its key is absent. For example, a first visit
		// gets one set, one leg, four players, game type 301, difficulty index 1 and venue index
		// 0.
		preferences = activity.getPreferences(Context.MODE_PRIVATE);
		gameConfig.matchType = preferences.getInt("matchType", 0);
		gameConfig.numberOfSets = preferences.getInt("noOfSets", 1);
		gameConfig.legCount = preferences.getInt("noOfLegs", 1);
		gameConfig.playerCount = preferences.getInt("noOfPlayers", 4);
		gameConfig.tournamentType = preferences.getInt("tournamentType", 0);
		gameConfig.gameMode = preferences.getInt("gameType", 301);
		gameConfig.difficulty = preferences.getInt("difficultyLevel", 1);
		// sessionCount holds the venue index, 0 to 3, stored under "venueIndex". Every venue
		// switch and lock check below reads it.
		gameConfig.sessionCount = preferences.getInt("venueIndex", 0);
		gameConfig.venueBarUnlocked = preferences.getBoolean("venueBarUnlocked", false);
		gameConfig.venueChampsUnlocked = preferences.getBoolean("venueChampsUnlocked", false);
		// musicEnabled is loaded from "venueProLeagueUnlocked". Throughout this scene it serves as
		// the lock flag for venue 3, in the same role that venueBarUnlocked and
		// venueChampsUnlocked play for venues 1 and 2.
		gameConfig.musicEnabled = preferences.getBoolean("venueProLeagueUnlocked", false);
		// Determine start score
		switch (gameConfig.gameMode) {
		case 1:
			gameConfig.startScore = 0;
			break;
		case 301:
			gameConfig.startScore = 301;
			break;
		case 501:
			gameConfig.startScore = 501;
			break;
		// A stored gameType other than 1, 301 or 501 leaves startScore unchanged. No game-type
		// highlight matches such a value either, so none is shown.
		default:
			break;
		}
		// Both background sprites turn on GL dithering before they draw. configBackground stays
		// hidden until a mode has been chosen, and the ads background shows in the meantime.
		background = new Sprite(400, 240, resourcesManager.gameOptionsBgAds, bufferManager) {
			@Override
			protected void preDraw(GLState pGLState, final Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		attachChild(background);
		configBackground = new Sprite(400, 240, resourcesManager.gameOptionsBg, bufferManager) {
			@Override
			protected void preDraw(GLState pGLState, final Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		configBackground.setVisible(false);
		attachChild(configBackground);

		// The title and subtitle share the top-left area with the mode headers. They are hidden
		// when a header is attached at the same spot (210, 440).
		title = new Sprite(210, 440, resourcesManager.welcomeText, bufferManager);
		attachChild(title);
		subtitle = new Sprite(160, 390, resourcesManager.selectGameModeText, bufferManager);
		attachChild(subtitle);

		Rectangle selectionBackdrop = new Rectangle(310, 280, 420, 100, bufferManager);
		selectionBackdrop.setAlpha(0.5f);

		// No player mode chosen yet
		gameConfig.playerMode = -1;

		// The press flags start cleared, so a stray ACTION_UP arriving first cannot start the mode
		// transition.
		singlePlayerPressed = false;
		localPlayerPressed = false;
		onlinePlayerPressed = false;

		// Handles the computer-play choice. On press it fixes playerMode 0 and builds that mode's
		// panels. On release it starts the delayed swap from the mode list to the settings screen.
		singlePlayerOption = new Entity(210, 330, 420, 100) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					singlePlayerPressed = true;
					singlePlayerButton.setCurrentTileIndex(1);

					// playerMode is stored under "playerSetting". init still starts every visit at
					// -1 and does not read this key back.
					gameConfig.playerMode = 0;
					preferences.edit().putInt("playerSetting", gameConfig.playerMode)
							.commit();

					// The panels are built on press, so legsGroup and playGroup already exist when
					// the delayed swap attaches them 0.5 s later.
					buildModeOptions();
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP
						&& singlePlayerPressed) {
					singlePlayerPressed = false;
					// All three mode rows stop taking touches at once, so a second mode cannot be
					// chosen during the 0.5 s delay. They are not registered again anywhere in
					// this scene.
					unregisterTouchArea(singlePlayerOption);
					unregisterTouchArea(localPlayerOption);
					unregisterTouchArea(onlinePlayerOption);
					// Swap the mode selection for the match settings once the press has shown
					registerEntityModifier(new DelayModifier(0.5f) {
						@Override
						protected void onModifierStarted(
								final IEntity pItem) {
						}

						@Override
						protected void onModifierFinished(final IEntity pItem) {
							super.onModifierFinished(pItem);
							title.setVisible(false);
							localPlayerButton.setVisible(false);
							localPlayerLabel.setVisible(false);
							onlinePlayerButton.setVisible(false);
							onlinePlayerLabel.setVisible(false);
							subtitle.setVisible(false);
							singlePlayerLabel.setVisible(false);
							// singlePlayerOption was attached to the scene, so its parent is the
							// scene itself. Attach order sets draw order, because later children
							// draw on top.
							singlePlayerOption.getParent().attachChild(gameTypeGroup);
							singlePlayerOption.getParent().attachChild(difficultyGroup);
							singlePlayerOption.getParent().attachChild(singlePlayerHeader);
							singlePlayerOption.getParent().attachChild(legsGroup);
							singlePlayerOption.getParent().attachChild(venueGroup);
							singlePlayerOption.getParent().attachChild(playGroup);
							// The venue arrow zones take touches only from this point on, after
							// the settings screen is shown.
							registerTouchArea(venueNextArea);
							registerTouchArea(venuePreviousArea);
							configBackground.setVisible(true);
							// A black full-screen rectangle fades out over 0.25 s above everything
							// attached so far, which makes the settings screen appear to fade in.
							Rectangle overlay = new Rectangle(400, 240, 800, 480,
									bufferManager);
							overlay.setColor(0f, 0, 0f);
							singlePlayerOption.getParent().attachChild(overlay);
							overlay.registerEntityModifier(new FadeOutModifier(
									0.25f));
						}
					});
				}
				// Returning true for every action consumes the touch, so no other touch area under
				// this row sees it.
				return true;
			}
		};
		// Handles the local-play choice. It is the same as the computer-play row, except that it
		// sets playerMode 1 and shows localPlayerHeader.
		localPlayerOption = new Entity(210, 220, 420, 100) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					localPlayerPressed = true;
					localPlayerButton.setCurrentTileIndex(1);

					gameConfig.playerMode = 1;
					preferences.edit().putInt("playerSetting", gameConfig.playerMode)
							.commit();

					buildModeOptions();
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP
						&& localPlayerPressed) {
					localPlayerPressed = false;

					unregisterTouchArea(singlePlayerOption);
					unregisterTouchArea(localPlayerOption);
					unregisterTouchArea(onlinePlayerOption);
					registerEntityModifier(new DelayModifier(0.5f) {
						@Override
						protected void onModifierStarted(
								final IEntity pItem) {
							super.onModifierStarted(pItem);
						}

						@Override
						protected void onModifierFinished(final IEntity pItem) {
							super.onModifierFinished(pItem);
							title.setVisible(false);
							localPlayerButton.setVisible(false);
							localPlayerLabel.setVisible(false);
							onlinePlayerButton.setVisible(false);
							onlinePlayerLabel.setVisible(false);
							subtitle.setVisible(false);
							singlePlayerLabel.setVisible(false);
							singlePlayerOption.getParent().attachChild(gameTypeGroup);
							singlePlayerOption.getParent().attachChild(difficultyGroup);
							singlePlayerOption.getParent().attachChild(localPlayerHeader);
							singlePlayerOption.getParent().attachChild(legsGroup);
							singlePlayerOption.getParent().attachChild(venueGroup);
							singlePlayerOption.getParent().attachChild(playGroup);
							registerTouchArea(venueNextArea);
							registerTouchArea(venuePreviousArea);
							configBackground.setVisible(true);
							Rectangle overlay = new Rectangle(400, 240, 800, 480,
									bufferManager);
							overlay.setColor(0f, 0, 0f);
							singlePlayerOption.getParent().attachChild(overlay);
							overlay.registerEntityModifier(new FadeOutModifier(
									0.25f));
						}
					});
				}
				return true;
			}
		};
		// Handles the online choice with playerMode 2. The swap also attaches signInGroup, last
		// before the overlay, so the sign-in prompt or button covers the play area.
		onlinePlayerOption = new Entity(210, 110, 420, 100) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					onlinePlayerPressed = true;
					onlinePlayerButton.setCurrentTileIndex(1);

					gameConfig.playerMode = 2;
					preferences.edit().putInt("playerSetting", gameConfig.playerMode)
							.commit();

					buildModeOptions();
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP
						&& onlinePlayerPressed) {
					onlinePlayerPressed = false;

					unregisterTouchArea(singlePlayerOption);
					unregisterTouchArea(localPlayerOption);
					unregisterTouchArea(onlinePlayerOption);
					registerEntityModifier(new DelayModifier(0.5f) {
						@Override
						protected void onModifierStarted(
								final IEntity pItem) {
							super.onModifierStarted(pItem);
						}

						@Override
						protected void onModifierFinished(final IEntity pItem) {
							super.onModifierFinished(pItem);
							title.setVisible(false);
							localPlayerButton.setVisible(false);
							localPlayerLabel.setVisible(false);
							onlinePlayerButton.setVisible(false);
							onlinePlayerLabel.setVisible(false);
							subtitle.setVisible(false);
							singlePlayerLabel.setVisible(false);
							singlePlayerOption.getParent().attachChild(gameTypeGroup);
							singlePlayerOption.getParent().attachChild(difficultyGroup);
							singlePlayerOption.getParent().attachChild(onlineHeader);
							singlePlayerOption.getParent().attachChild(legsGroup);
							singlePlayerOption.getParent().attachChild(venueGroup);
							singlePlayerOption.getParent().attachChild(playGroup);
							singlePlayerOption.getParent().attachChild(signInGroup);
							registerTouchArea(venueNextArea);
							registerTouchArea(venuePreviousArea);
							configBackground.setVisible(true);
							Rectangle overlay = new Rectangle(400, 240, 800, 480,
									bufferManager);
							overlay.setColor(0f, 0, 0f);
							singlePlayerOption.getParent().attachChild(overlay);
							overlay.registerEntityModifier(new FadeOutModifier(
									0.25f));
						}
					});
				}
				return true;
			}
		};

		// Only the three mode rows take touches here. The highlight rectangles are registered
		// below, even though their groups are not attached until the swap.
		registerTouchArea(singlePlayerOption);
		registerTouchArea(localPlayerOption);
		registerTouchArea(onlinePlayerOption);

		selectionBackdrop.setPosition(singlePlayerOption);
		// Each mode icon starts on tile 0. A press moves it to tile 1, which shows which row was
		// chosen during the delay.
		singlePlayerButton = new TiledSprite(85, 46, resourcesManager.singlePlayerTiles, bufferManager);
		singlePlayerButton.setCurrentTileIndex(0);
		singlePlayerLabel = new Sprite(268, 50, resourcesManager.singlePlayerText, bufferManager);
		singlePlayerOption.attachChild(singlePlayerButton);
		singlePlayerOption.attachChild(singlePlayerLabel);
		attachChild(singlePlayerOption);

		localPlayerButton = new TiledSprite(85, 46, resourcesManager.passAndPlayTiles, bufferManager);
		localPlayerButton.setCurrentTileIndex(0);
		localPlayerLabel = new Sprite(268, 50, resourcesManager.passAndPlayText, bufferManager);
		localPlayerOption.attachChild(localPlayerButton);
		localPlayerOption.attachChild(localPlayerLabel);
		attachChild(localPlayerOption);

		onlinePlayerButton = new TiledSprite(85, 46, resourcesManager.gpsMultiplayerTiles, bufferManager);
		onlinePlayerButton.setCurrentTileIndex(0);
		onlinePlayerLabel = new Sprite(268, 50, resourcesManager.onlineMultiplayerText, bufferManager);
		onlinePlayerOption.attachChild(onlinePlayerButton);
		onlinePlayerOption.attachChild(onlinePlayerLabel);
		attachChild(onlinePlayerOption);
		
		// An equal fade-in runs when the scene first opens. A black 800×480 rectangle centred at
		// (400, 240) covers the whole screen and fades out over 0.25 s.
		Rectangle transitionOverlay = new Rectangle(400, 240, 800, 480,
				bufferManager);
		transitionOverlay.setColor(0f, 0, 0f);
		attachChild(transitionOverlay);
		transitionOverlay.registerEntityModifier(new FadeOutModifier(0.25f));

		// The three mode headers are created here but attached only by the matching mode's delayed
		// swap.
		onlineHeader = new Sprite(210, 440, resourcesManager.multiplayerRedBar, bufferManager);
		singlePlayerHeader = new Sprite(210, 440, resourcesManager.singlePlayerRedBar, bufferManager);
		localPlayerHeader = new Sprite(210, 440, resourcesManager.passAndPlayRedBar, bufferManager);

		gameTypeGroup = new Entity(200, 215, 400, 72);
		gameTypeBackdrop = new Rectangle(200, 215, 400, 72, bufferManager);
		difficultyGroup = new Entity(200, 113, 400, 72);
		difficultyBackdrop = new Rectangle(200, 113, 400, 72, bufferManager);

		gameTypeBackdrop.setAlpha(0.5f);

		gameTypePanel = new Sprite(192, 48, resourcesManager.gameTypeRedBar, bufferManager);
		gameTypeFrame = new Sprite(173, 17, resourcesManager.gameTypeDifficultyGrid, bufferManager);
		gameTypeLabels = new Sprite(173, 17, resourcesManager.gameTypeTextGrid, bufferManager);

		// The game-type cells sit at x 71, 173 and 275 within the grid, 102 apart and each 100
		// wide. The left cell selects 301.
		game301Highlight = new Rectangle(71, 17, 100, 30, bufferManager) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					// Taps are ignored while activity.roomCreating is true, so the game type
					// cannot change while an online room is being set up. Re-tapping the current
					// choice also does nothing.
					if (gameConfig.gameMode != 301
							&& !activity.roomCreating) {
						setVisible(true);
						game501Highlight.setVisible(false);
						roundTheClockHighlight.setVisible(false);
						gameConfig.gameMode = 301;
						gameConfig.startScore = 301;
						preferences.edit().putInt("gameType", gameConfig.gameMode)
								.commit();
					}
				} else
					return false;
				// Only ACTION_DOWN is consumed. Other actions return false and pass through to
				// other touch areas.
				return true;
			}

		};
		// All highlights share one RGBA fill colour.
		game301Highlight.setColor(0.07450981f, 0.35686275f, 0.2f, 1.0f);
		// Only the highlight matching the stored gameMode stays visible. For example, with
		// gameMode 501 just the middle cell shows.
		if (gameConfig.gameMode != 301) {
			game301Highlight.setVisible(false);
		}

		game501Highlight = new Rectangle(173, 17, 100, 30, bufferManager) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					if (gameConfig.gameMode != 501
							&& !activity.roomCreating) {
						setVisible(true);
						game301Highlight.setVisible(false);
						roundTheClockHighlight.setVisible(false);
						gameConfig.gameMode = 501;
						gameConfig.startScore = 501;
						preferences.edit().putInt("gameType", gameConfig.gameMode)
								.commit();
					}
				} else
					return false;
				return true;
			}
		};
		game501Highlight.setColor(0.07450981f, 0.35686275f, 0.2f, 1.0f);
		if (gameConfig.gameMode != 501) {
			game501Highlight.setVisible(false);
		}

		// The right cell selects the mode stored as 1, with startScore set to 0.
		roundTheClockHighlight = new Rectangle(275, 17, 100, 30, bufferManager) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					if (gameConfig.gameMode != 1
							&& !activity.roomCreating) {
						setVisible(true);
						game301Highlight.setVisible(false);
						game501Highlight.setVisible(false);
						gameConfig.startScore = 0;
						gameConfig.gameMode = 1;
						preferences.edit().putInt("gameType", gameConfig.gameMode)
								.commit();
					}
				} else
					return false;
				return true;
			}

		};
		roundTheClockHighlight.setColor(0.07450981f, 0.35686275f, 0.2f, 1.0f);
		if (gameConfig.gameMode != 1) {
			roundTheClockHighlight.setVisible(false);
		}

		// These rectangles are registered now even though they are detached until a mode swap.
		// AndEngine does not require an area to be attached before it can be registered.
		registerTouchArea(game301Highlight);
		registerTouchArea(game501Highlight);
		registerTouchArea(roundTheClockHighlight);

		// The labels and panel are attached after the highlights, so the text draws over the
		// coloured cell.
		gameTypeGroup.attachChild(gameTypeFrame);
		gameTypeGroup.attachChild(game301Highlight);
		gameTypeGroup.attachChild(game501Highlight);
		gameTypeGroup.attachChild(roundTheClockHighlight);
		gameTypeGroup.attachChild(gameTypeLabels);
		gameTypeGroup.attachChild(gameTypePanel);

		difficultyBackdrop.setAlpha(0.5f);

		difficultyPanel = new Sprite(192, 48, resourcesManager.difficultyRedBar, bufferManager);
		difficultyFrame = new Sprite(173, 17, resourcesManager.gameTypeDifficultyGrid, bufferManager);
		difficultyLabels = new Sprite(173, 17, resourcesManager.difficultyTextGrid, bufferManager);

		// The difficulty cells use the same x positions as the game-type cells. Left, middle and
		// right store difficulty 0, 1 and 2.
		easyHighlight = new Rectangle(71, 17, 100, 30, bufferManager) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					// The same roomCreating guard applies, so difficulty is frozen while an online
					// room is being created.
					if (gameConfig.difficulty != 0 && !activity.roomCreating) {
						setVisible(true);
						mediumHighlight.setVisible(false);
						hardHighlight.setVisible(false);
						gameConfig.difficulty = 0;
						preferences.edit()
								.putInt("difficultyLevel", gameConfig.difficulty)
								.commit();
					}
				} else
					return false;
				return true;
			}

		};
		easyHighlight.setColor(0.07450981f, 0.35686275f, 0.2f, 1.0f);
		// Only the stored difficulty's cell stays visible. With the default of 1, only the middle
		// cell shows.
		if (gameConfig.difficulty != 0) {
			easyHighlight.setVisible(false);
		}

		mediumHighlight = new Rectangle(173, 17, 100, 30, bufferManager) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					if (gameConfig.difficulty != 1 && !activity.roomCreating) {
						setVisible(true);
						easyHighlight.setVisible(false);
						hardHighlight.setVisible(false);
						gameConfig.difficulty = 1;
						preferences.edit()
								.putInt("difficultyLevel", gameConfig.difficulty)
								.commit();
					}
				} else
					return false;
				return true;
			}

		};
		mediumHighlight.setColor(0.07450981f, 0.35686275f, 0.2f, 1.0f);
		if (gameConfig.difficulty != 1) {
			mediumHighlight.setVisible(false);
		}

		hardHighlight = new Rectangle(275, 17, 100, 30, bufferManager) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					if (gameConfig.difficulty != 2 && !activity.roomCreating) {
						setVisible(true);
						easyHighlight.setVisible(false);
						mediumHighlight.setVisible(false);
						gameConfig.difficulty = 2;
						preferences.edit()
								.putInt("difficultyLevel", gameConfig.difficulty)
								.commit();
					}
				} else
					return false;
				return true;
			}

		};
		hardHighlight.setColor(0.07450981f, 0.35686275f, 0.2f, 1.0f);
		if (gameConfig.difficulty != 2) {
			hardHighlight.setVisible(false);
		}

		registerTouchArea(easyHighlight);
		registerTouchArea(mediumHighlight);
		registerTouchArea(hardHighlight);

		difficultyGroup.attachChild(difficultyFrame);
		difficultyGroup.attachChild(easyHighlight);
		difficultyGroup.attachChild(mediumHighlight);
		difficultyGroup.attachChild(hardHighlight);
		difficultyGroup.attachChild(difficultyLabels);
		difficultyGroup.attachChild(difficultyPanel);

		// The venue panel sits at (600, 316), to the right of the game-type and difficulty rows.
		venueGroup = new Entity(600, 316, 400, 136);

		venueDefault = new Sprite(235, 0, resourcesManager.venueThumbHome, bufferManager);

		venueBar = new TiledSprite(235, 0, resourcesManager.venueThumbBarTiles, bufferManager);
		venueChamps = new TiledSprite(235, 0, resourcesManager.venueThumbChampsTiles, bufferManager);
		// The venue-3 thumbnail is the only thumbnail that reacts to touch. Its handler checks
		// tile 1 (locked) and visibility, so taps on it while it is hidden or already unlocked do
		// nothing.
		venueProLeague = new TiledSprite(235, 0, resourcesManager.venueThumbProLeagueTiles, bufferManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Tapping the locked venue unlocks it once it is paid for
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
						&& !activity.roomCreating
						&& getCurrentTileIndex() == 1 && isVisible()) {
					// The boolean returned by unlockProLeague becomes the venue-3 lock flag and is
					// persisted. resumeGameFlag is set so that onLoad updates the thumbnail and
					// start controls later.
					gameConfig.musicEnabled = activity.unlockProLeague();
					activity.resumeGameFlag = true;
					preferences.edit().putBoolean("venueProLeagueUnlocked", gameConfig.musicEnabled).commit();
				}
				// It always returns false, so the touch is still offered to any other touch area
				// under it.
				return false;
			}
		};

		// Locked venues show their second tile
		if (!gameConfig.venueBarUnlocked) {
			venueBar.setCurrentTileIndex(1);
		}
		if (!gameConfig.venueChampsUnlocked) {
			venueChamps.setCurrentTileIndex(1);
		}
		if (!gameConfig.musicEnabled) {
			venueProLeague.setCurrentTileIndex(1);
		}

		// The arrows are plain sprites; the taps they stand for are handled by venuePreviousArea
		// and venueNextArea.
		venuePanel = new Sprite(208, 112, resourcesManager.venueRedBar, bufferManager);
		venueLeftArrow = new Sprite(100, 12, resourcesManager.venuePrevTiles, bufferManager);
		venueRightArrow = new Sprite(370, 12, resourcesManager.venueNextTiles, bufferManager);

		// Steps the venue index backwards with wrap-around: 0→3, 1→0, 2→1, 3→2. After each step it
		// shows or hides the current mode's start control to match the new venue's lock state.
		venuePreviousArea = new Rectangle(92, 17, 50, 100, bufferManager) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Like the other setting controls, the arrows ignore taps while roomCreating is
				// set.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
						&& !activity.roomCreating) {
					// The current index is read through GameConfig.getInstance(). The new index is
					// written to gameConfig and committed to "venueIndex".
					switch (GameConfig.getInstance().sessionCount) {
					case 0:
						venueDefault.setVisible(false);
						venueProLeague.setVisible(true);
						gameConfig.sessionCount = 3;
						preferences.edit()
								.putInt("venueIndex",
										gameConfig.sessionCount).commit();
						// Venue 3 is locked while musicEnabled is false. In that case the start
						// control of the current mode is removed.
						if (!gameConfig.musicEnabled) {
							switch (gameConfig.playerMode) {
							case 0:
								// A play button's visibility also records whether it is
								// registered. Checking isVisible before hiding or showing keeps
								// the button from being unregistered or registered twice.
								if (singlePlayButton.isVisible()) {
									singlePlayButton.setVisible(false);
									// The button is hidden at once, but its touch area is removed
									// later through runOnUpdateThread. Registration, by contrast,
									// happens immediately.
									activity.runOnUpdateThread(new Runnable() {
										@Override
										public void run() {
											unregisterTouchArea(singlePlayButton);
										}
									});
								}
								break;
							case 1:
								if (localPlayButton.isVisible()) {
									localPlayButton.setVisible(false);
									activity.runOnUpdateThread(new Runnable() {
										@Override
										public void run() {
											unregisterTouchArea(localPlayButton);
										}
									});
								}
								break;
							case 2:
								// Online mode calls refreshOnlineControls in both the locked and
								// unlocked branch. That method does its own venue lock check for
								// the three match buttons.
								refreshOnlineControls();
								break;
							default:
								break;
							}
						} else {
							switch (gameConfig.playerMode) {
							case 0:
								if (!singlePlayButton.isVisible()) {
									singlePlayButton.setVisible(true);
									registerTouchArea(singlePlayButton);
								}
								break;
							case 1:
								if (!localPlayButton.isVisible()) {
									localPlayButton.setVisible(true);
									registerTouchArea(localPlayButton);
								}
								break;
							case 2:
								refreshOnlineControls();
								break;
							default:
								break;
							}
						}
						break;
					// Venue 0 has no lock, so stepping onto it always restores the start control.
					case 1:
						venueBar.setVisible(false);
						venueDefault.setVisible(true);
						gameConfig.sessionCount = 0;
						preferences.edit()
								.putInt("venueIndex",
										gameConfig.sessionCount).commit();
						switch (gameConfig.playerMode) {
						case 0:
							if (!singlePlayButton.isVisible()) {
								singlePlayButton.setVisible(true);
								registerTouchArea(singlePlayButton);
							}
							break;
						case 1:
							if (!localPlayButton.isVisible()) {
								localPlayButton.setVisible(true);
								registerTouchArea(localPlayButton);
							}
							break;
						case 2:
							refreshOnlineControls();
							break;
						default:
							break;
						}
						break;

					// Going back from venue 2 lands on venue 1, which is gated by
					// venueBarUnlocked.
					case 2:
						venueChamps.setVisible(false);
						venueBar.setVisible(true);
						gameConfig.sessionCount = 1;
						preferences.edit()
								.putInt("venueIndex",
										gameConfig.sessionCount).commit();
						if (!gameConfig.venueBarUnlocked) {
							switch (gameConfig.playerMode) {
							case 0:
								if (singlePlayButton.isVisible()) {
									singlePlayButton.setVisible(false);
									activity.runOnUpdateThread(new Runnable() {
										@Override
										public void run() {
											unregisterTouchArea(singlePlayButton);
										}
									});
								}
								break;
							case 1:
								if (localPlayButton.isVisible()) {
									localPlayButton.setVisible(false);
									activity.runOnUpdateThread(new Runnable() {
										@Override
										public void run() {
											unregisterTouchArea(localPlayButton);
										}
									});
								}
								break;
							case 2:
								refreshOnlineControls();
								break;
							default:
								break;
							}
						} else {
							switch (gameConfig.playerMode) {
							case 0:
								if (!singlePlayButton.isVisible()) {
									singlePlayButton.setVisible(true);
									registerTouchArea(singlePlayButton);
								}
								break;
							case 1:
								if (!localPlayButton.isVisible()) {
									localPlayButton.setVisible(true);
									registerTouchArea(localPlayButton);
								}
								break;
							case 2:
								refreshOnlineControls();
								break;
							default:
								break;
							}
						}
						break;

					// Going back from venue 3 lands on venue 2, which is gated by
					// venueChampsUnlocked.
					case 3:
						venueProLeague.setVisible(false);
						venueChamps.setVisible(true);
						gameConfig.sessionCount = 2;
						preferences.edit()
								.putInt("venueIndex",
										gameConfig.sessionCount).commit();
						if (!gameConfig.venueChampsUnlocked) {
							switch (gameConfig.playerMode) {
							case 0:
								if (singlePlayButton.isVisible()) {
									singlePlayButton.setVisible(false);
									activity.runOnUpdateThread(new Runnable() {
										@Override
										public void run() {
											unregisterTouchArea(singlePlayButton);
										}
									});
								}
								break;
							case 1:
								if (localPlayButton.isVisible()) {
									localPlayButton.setVisible(false);
									activity.runOnUpdateThread(new Runnable() {
										@Override
										public void run() {
											unregisterTouchArea(localPlayButton);
										}
									});
								}
								break;
							case 2:
								refreshOnlineControls();
								break;
							default:
								break;
							}
						} else {
							switch (gameConfig.playerMode) {
							case 0:
								if (!singlePlayButton.isVisible()) {
									singlePlayButton.setVisible(true);
									registerTouchArea(singlePlayButton);
								}
								break;
							case 1:
								if (!localPlayButton.isVisible()) {
									localPlayButton.setVisible(true);
									registerTouchArea(localPlayButton);
								}
								break;
							case 2:
								refreshOnlineControls();
								break;
							default:
								break;
							}
						}
						break;
					default:
						break;
					}
				}
				// Returns false, so the arrow tap does not consume the touch.
				return false;
			}
		};

		// Steps the venue index forward with wrap-around: 0→1→2→3→0. The lock handling is the same
		// as for venuePreviousArea. For example, at index 2 with venue 3 locked, a tap shows the
		// venue-3 thumbnail and hides the start control.
		venueNextArea = new Rectangle(362, 17, 50, 100, bufferManager) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
						&& !activity.roomCreating) {
					switch (GameConfig.getInstance().sessionCount) {
					case 0:
						venueDefault.setVisible(false);
						venueBar.setVisible(true);
						gameConfig.sessionCount = 1;
						preferences.edit()
								.putInt("venueIndex",
										gameConfig.sessionCount).commit();
						if (!gameConfig.venueBarUnlocked) {
							switch (gameConfig.playerMode) {
							case 0:
								if (singlePlayButton.isVisible()) {
									singlePlayButton.setVisible(false);
									activity.runOnUpdateThread(new Runnable() {
										@Override
										public void run() {
											unregisterTouchArea(singlePlayButton);
										}
									});
								}
								break;
							case 1:
								if (localPlayButton.isVisible()) {
									localPlayButton.setVisible(false);
									activity.runOnUpdateThread(new Runnable() {
										@Override
										public void run() {
											unregisterTouchArea(localPlayButton);
										}
									});
								}
								break;
							case 2:
								refreshOnlineControls();
								break;
							default:
								break;
							}
						} else {
							switch (gameConfig.playerMode) {
							case 0:
								if (!singlePlayButton.isVisible()) {
									singlePlayButton.setVisible(true);
									registerTouchArea(singlePlayButton);
								}
								break;
							case 1:
								if (!localPlayButton.isVisible()) {
									localPlayButton.setVisible(true);
									registerTouchArea(localPlayButton);
								}
								break;
							case 2:
								refreshOnlineControls();
								break;
							default:
								break;
							}
						}
						break;
					case 1:
						venueBar.setVisible(false);
						venueChamps.setVisible(true);
						gameConfig.sessionCount = 2;
						preferences.edit()
								.putInt("venueIndex",
										gameConfig.sessionCount).commit();
						if (!gameConfig.venueChampsUnlocked) {
							switch (gameConfig.playerMode) {
							case 0:
								if (singlePlayButton.isVisible()) {
									singlePlayButton.setVisible(false);
									activity.runOnUpdateThread(new Runnable() {
										@Override
										public void run() {
											unregisterTouchArea(singlePlayButton);
										}
									});
								}
								break;
							case 1:
								if (localPlayButton.isVisible()) {
									localPlayButton.setVisible(false);
									activity.runOnUpdateThread(new Runnable() {
										@Override
										public void run() {
											unregisterTouchArea(localPlayButton);
										}
									});
								}
								break;
							case 2:
								refreshOnlineControls();
								break;
							default:
								break;
							}
						} else {
							switch (gameConfig.playerMode) {
							case 0:
								if (!singlePlayButton.isVisible()) {
									singlePlayButton.setVisible(true);
									registerTouchArea(singlePlayButton);
								}
								break;
							case 1:
								if (!localPlayButton.isVisible()) {
									localPlayButton.setVisible(true);
									registerTouchArea(localPlayButton);
								}
								break;
							case 2:
								refreshOnlineControls();
								break;
							default:
								break;
							}
						}
						break;
					case 2:
						venueChamps.setVisible(false);
						venueProLeague.setVisible(true);
						gameConfig.sessionCount = 3;
						preferences.edit()
								.putInt("venueIndex",
										gameConfig.sessionCount).commit();
						if (!gameConfig.musicEnabled) {
							switch (gameConfig.playerMode) {
							case 0:
								if (singlePlayButton.isVisible()) {
									singlePlayButton.setVisible(false);
									activity.runOnUpdateThread(new Runnable() {
										@Override
										public void run() {
											unregisterTouchArea(singlePlayButton);
										}
									});
								}
								break;
							case 1:
								if (localPlayButton.isVisible()) {
									localPlayButton.setVisible(false);
									activity.runOnUpdateThread(new Runnable() {
										@Override
										public void run() {
											unregisterTouchArea(localPlayButton);
										}
									});
								}
								break;
							case 2:
								refreshOnlineControls();
								break;
							default:
								break;
							}
						} else {
							switch (gameConfig.playerMode) {
							case 0:
								if (!singlePlayButton.isVisible()) {
									singlePlayButton.setVisible(true);
									registerTouchArea(singlePlayButton);
								}
								break;
							case 1:
								if (!localPlayButton.isVisible()) {
									localPlayButton.setVisible(true);
									registerTouchArea(localPlayButton);
								}
								break;
							case 2:
								refreshOnlineControls();
								break;
							default:
								break;
							}
						}
						break;
					// Wrapping from venue 3 to venue 0 needs no lock check, so the start control
					// is always shown.
					case 3:
						venueProLeague.setVisible(false);
						venueDefault.setVisible(true);
						gameConfig.sessionCount = 0;
						preferences.edit()
								.putInt("venueIndex",
										gameConfig.sessionCount).commit();
						switch (gameConfig.playerMode) {
						case 0:
							if (!singlePlayButton.isVisible()) {
								singlePlayButton.setVisible(true);
								registerTouchArea(singlePlayButton);
							}
							break;
						case 1:
							if (!localPlayButton.isVisible()) {
								localPlayButton.setVisible(true);
								registerTouchArea(localPlayButton);
							}
							break;
						case 2:
							refreshOnlineControls();
							break;
						default:
							break;
						}
						break;
					default:
						break;
					}
				}
				return false;
			}

		};

		// The arrow zones are transparent hit areas. Hiding them does not stop their touches,
		// because they are registered in the mode swap.
		venuePreviousArea.setVisible(false);
		venueNextArea.setVisible(false);

		// All thumbnails start hidden. buildModeOptions later shows the one for the stored venue
		// index.
		venueDefault.setVisible(false);
		venueBar.setVisible(false);
		venueChamps.setVisible(false);
		venueProLeague.setVisible(false);
		// The venue-3 thumbnail is registered at once. Its own isVisible check keeps it inert
		// until buildModeOptions or an arrow shows it.
		registerTouchArea(venueProLeague);

		// Children attached later draw on top, so the arrows and hit areas draw over the panel and
		// thumbnails.
		venueGroup.attachChild(venuePanel);
		venueGroup.attachChild(venueDefault);
		venueGroup.attachChild(venueBar);
		venueGroup.attachChild(venueChamps);
		venueGroup.attachChild(venueProLeague);
		venueGroup.attachChild(venueLeftArrow);
		venueGroup.attachChild(venueRightArrow);
		venueGroup.attachChild(venuePreviousArea);
		venueGroup.attachChild(venueNextArea);

		// When leaveRequested is set, the banner view fades in from alpha 0 to 1 over 250 ms on
		// the UI thread. It becomes visible when the animation starts, and the flag is cleared so
		// the fade runs only once.
		if (activity.leaveRequested) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
					anim.setDuration(250);
					anim.setInterpolator(new AccelerateInterpolator());
					anim.setAnimationListener(new Animation.AnimationListener() {

						@Override
						public void onAnimationStart(
								final Animation pAnimation) {
							activity.adView.setVisibility(View.VISIBLE);
						}

						@Override
						public void onAnimationRepeat(
								final Animation pAnimation) {
						}

						@Override
						public void onAnimationEnd(final Animation pAnimation) {
						}
					});
					activity.adView.startAnimation(anim);
					activity.leaveRequested = false;
				}
			});
		}
	}

	/**
	 * Builds the legs panel and start controls for the current playerMode, then shows the venue
	 * thumbnail for sessionCount and gates the start controls by that venue's lock. playerMode
	 * must already be set to 0, 1 or 2; any other value builds nothing, and only the venue
	 * thumbnail is shown. It is called from the mode press, and the delayed swap attaches what it
	 * creates.
	 */
	void buildModeOptions() {
		switch (gameConfig.playerMode) {
		case 0:
			// Each mode case builds its own legs group with identical layout. The groups differ
			// only in the roomCreating guard that online mode adds.
			legsGroup = new Entity(200, 333, 400, 104);
			legsBackdrop = new Rectangle(200, 333, 400, 104, bufferManager);

			legsBackdrop.setAlpha(0.5f);

			// The leg cells are centred at x 96, 211.5 and 288.5 with widths 152, 75 and 75. That
			// gives spans of 20–172, 174–249 and 251–326, with 2-unit gaps between them. They
			// store legCount 1, 3 and 5.
			oneLegHighlight = new Rectangle(96, 17, 152, 30, bufferManager) {

				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						// Re-tapping the current leg count does nothing. Any other cell hides its
						// siblings and commits the new count to "noOfLegs".
						if (gameConfig.legCount != 1) {
							setVisible(true);
							bestOfThreeHighlight.setVisible(false);
							bestOfFiveHighlight.setVisible(false);
							gameConfig.legCount = 1;
							preferences.edit()
									.putInt("noOfLegs", gameConfig.legCount)
									.commit();
						}
					} else
						return false;
					return true;
				}

			};

			bestOfThreeHighlight = new Rectangle(211.5f, 17, 75, 30, bufferManager) {

				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						if (gameConfig.legCount != 3) {
							setVisible(true);
							oneLegHighlight.setVisible(false);
							bestOfFiveHighlight.setVisible(false);
							gameConfig.legCount = 3;
							preferences.edit()
									.putInt("noOfLegs", gameConfig.legCount)
									.commit();
						}
					} else
						return false;
					return true;
				}

			};

			bestOfFiveHighlight = new Rectangle(288.5f, 17, 75, 30, bufferManager) {

				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						if (gameConfig.legCount != 5) {
							setVisible(true);
							oneLegHighlight.setVisible(false);
							bestOfThreeHighlight.setVisible(false);
							gameConfig.legCount = 5;
							preferences.edit()
									.putInt("noOfLegs", gameConfig.legCount)
									.commit();
						}
					} else
						return false;
					return true;
				}

			};

			legsPanel = new Sprite(192, 80, resourcesManager.matchTypeRedBar, bufferManager);
			legsFrame = new Sprite(173, 17, resourcesManager.matchTypeGrid2LineGps, bufferManager);
			legsLabels = new Sprite(173, 17, resourcesManager.singleMatchTextGrid, bufferManager);
			legsValues = new Sprite(173, 17, resourcesManager.miniRedBars2Line, bufferManager);

			// The leg highlights are all hidden first, and then only the one matching the stored
			// legCount is shown. A stored value other than 1, 3 or 5 leaves all three hidden.
			oneLegHighlight.setVisible(false);
			bestOfThreeHighlight.setVisible(false);
			bestOfFiveHighlight.setVisible(false);

			oneLegHighlight.setColor(0.07450981f, 0.35686275f, 0.2f, 1.0f);
			if (gameConfig.legCount == 1) {
				oneLegHighlight.setVisible(true);
			}

			bestOfThreeHighlight.setColor(0.07450981f, 0.35686275f, 0.2f, 1.0f);
			if (gameConfig.legCount == 3) {
				bestOfThreeHighlight.setVisible(true);
			}

			bestOfFiveHighlight.setColor(0.07450981f, 0.35686275f, 0.2f, 1.0f);
			if (gameConfig.legCount == 5) {
				bestOfFiveHighlight.setVisible(true);
			}

			registerTouchArea(oneLegHighlight);
			registerTouchArea(bestOfThreeHighlight);
			registerTouchArea(bestOfFiveHighlight);

			// The labels, values and panel are attached after the highlights, so they draw over
			// the coloured cell.
			legsGroup.attachChild(legsFrame);
			legsGroup.attachChild(oneLegHighlight);
			legsGroup.attachChild(bestOfThreeHighlight);
			legsGroup.attachChild(bestOfFiveHighlight);
			legsGroup.attachChild(legsLabels);
			legsGroup.attachChild(legsValues);
			legsGroup.attachChild(legsPanel);

			// The play group sits at (600, 113), right of the difficulty row.
			playGroup = new Entity(600, 113, 400, 72);

			playBackdrop = new Rectangle(600, 113, 400, 72, bufferManager);
			playBackdrop.setAlpha(0.5f);

			// A press marks the button pressed, sets up a game against the computer, and loads the
			// game scene on the UI thread. It consumes every action.
			singlePlayButton = new TiledSprite(230, 28, resourcesManager.playTiles, bufferManager) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						singlePlayButton.setCurrentTileIndex(1);
						activity.playAgainstComputer = true;
						activity.prepareNewGame();

						// prepareNewGame runs before the scene load is posted to the UI thread, so
						// the new game is set up by the time loadGameScene runs.
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								SceneManager.getInstance().loadGameScene();
							}
						});

					}
					return true;
				}
			};
			registerTouchArea(singlePlayButton);
			playGroup.attachChild(singlePlayButton);
			break;
		// Local play builds the same legs panel as computer play, with a different start button.
		case 1:
			legsGroup = new Entity(200, 333, 400, 104);
			legsBackdrop = new Rectangle(200, 333, 400, 104, bufferManager);

			legsBackdrop.setAlpha(0.5f);

			oneLegHighlight = new Rectangle(96, 17, 152, 30, bufferManager) {

				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						if (gameConfig.legCount != 1) {
							setVisible(true);
							bestOfThreeHighlight.setVisible(false);
							bestOfFiveHighlight.setVisible(false);
							gameConfig.legCount = 1;
							preferences.edit()
									.putInt("noOfLegs", gameConfig.legCount)
									.commit();
						}
					} else
						return false;
					return true;
				}

			};

			bestOfThreeHighlight = new Rectangle(211.5f, 17, 75, 30, bufferManager) {

				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						if (gameConfig.legCount != 3) {
							setVisible(true);
							oneLegHighlight.setVisible(false);
							bestOfFiveHighlight.setVisible(false);
							gameConfig.legCount = 3;
							preferences.edit()
									.putInt("noOfLegs", gameConfig.legCount)
									.commit();
						}
					} else
						return false;
					return true;
				}

			};

			bestOfFiveHighlight = new Rectangle(288.5f, 17, 75, 30, bufferManager) {

				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						if (gameConfig.legCount != 5) {
							setVisible(true);
							oneLegHighlight.setVisible(false);
							bestOfThreeHighlight.setVisible(false);
							gameConfig.legCount = 5;
							preferences.edit()
									.putInt("noOfLegs", gameConfig.legCount)
									.commit();
						}
					} else
						return false;
					return true;
				}

			};

			legsPanel = new Sprite(192, 80, resourcesManager.matchTypeRedBar, bufferManager);
			legsFrame = new Sprite(173, 17, resourcesManager.matchTypeGrid2LineGps, bufferManager);
			legsLabels = new Sprite(173, 17, resourcesManager.singleMatchTextGrid, bufferManager);
			legsValues = new Sprite(173, 17, resourcesManager.miniRedBars2Line, bufferManager);

			oneLegHighlight.setVisible(false);
			bestOfThreeHighlight.setVisible(false);
			bestOfFiveHighlight.setVisible(false);

			oneLegHighlight.setColor(0.07450981f, 0.35686275f, 0.2f, 1.0f);
			if (gameConfig.legCount == 1) {
				oneLegHighlight.setVisible(true);
			}

			bestOfThreeHighlight.setColor(0.07450981f, 0.35686275f, 0.2f, 1.0f);
			if (gameConfig.legCount == 3) {
				bestOfThreeHighlight.setVisible(true);
			}

			bestOfFiveHighlight.setColor(0.07450981f, 0.35686275f, 0.2f, 1.0f);
			if (gameConfig.legCount == 5) {
				bestOfFiveHighlight.setVisible(true);
			}

			registerTouchArea(oneLegHighlight);
			registerTouchArea(bestOfThreeHighlight);
			registerTouchArea(bestOfFiveHighlight);

			legsGroup.attachChild(legsFrame);
			legsGroup.attachChild(oneLegHighlight);
			legsGroup.attachChild(bestOfThreeHighlight);
			legsGroup.attachChild(bestOfFiveHighlight);
			legsGroup.attachChild(legsLabels);
			legsGroup.attachChild(legsValues);
			legsGroup.attachChild(legsPanel);

			playGroup = new Entity(600, 113, 400, 72);

			playBackdrop = new Rectangle(600, 113, 400, 72, bufferManager);
			playBackdrop.setAlpha(0.5f);

			// A press clears the engine's update handlers and resets playAgainstComputer,
			// readyToStart and matchHost to false before preparing the game. The game scene
			// therefore starts as a local game with no host.
			localPlayButton = new TiledSprite(230, 28, resourcesManager.playTiles, bufferManager) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						localPlayButton.setCurrentTileIndex(1);
						engine.clearUpdateHandlers();
						activity.playAgainstComputer = false;
						activity.readyToStart = false;
						activity.matchHost = false;
						activity.prepareNewGame();

						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								SceneManager.getInstance().loadGameScene();
							}
						});
					}
					return true;
				}
			};
			registerTouchArea(localPlayButton);
			playGroup.attachChild(localPlayButton);
			break;
		// Online mode adds the roomCreating guard to the leg cells. It also builds three match
		// buttons and a sign-in group in the play area.
		case 2:
			legsGroup = new Entity(200, 333, 400, 104);
			legsBackdrop = new Rectangle(200, 333, 400, 104, bufferManager);

			legsBackdrop.setAlpha(0.5f);

			oneLegHighlight = new Rectangle(96, 17, 152, 30, bufferManager) {

				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						// Leg count is frozen while roomCreating is set, in the same way as game
						// type and difficulty.
						if (gameConfig.legCount != 1
								&& !activity.roomCreating) {
							setVisible(true);
							bestOfThreeHighlight.setVisible(false);
							bestOfFiveHighlight.setVisible(false);
							gameConfig.legCount = 1;
							preferences.edit()
									.putInt("noOfLegs", gameConfig.legCount)
									.commit();
						}
					} else
						return false;
					return true;
				}

			};

			bestOfThreeHighlight = new Rectangle(211.5f, 17, 75, 30, bufferManager) {

				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						if (gameConfig.legCount != 3
								&& !activity.roomCreating) {
							setVisible(true);
							oneLegHighlight.setVisible(false);
							bestOfFiveHighlight.setVisible(false);
							gameConfig.legCount = 3;
							preferences.edit()
									.putInt("noOfLegs", gameConfig.legCount)
									.commit();
						}
					} else
						return false;
					return true;
				}

			};

			bestOfFiveHighlight = new Rectangle(288.5f, 17, 75, 30, bufferManager) {

				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						if (gameConfig.legCount != 5
								&& !activity.roomCreating) {
							setVisible(true);
							oneLegHighlight.setVisible(false);
							bestOfThreeHighlight.setVisible(false);
							gameConfig.legCount = 5;
							preferences.edit()
									.putInt("noOfLegs", gameConfig.legCount)
									.commit();
						}
					} else
						return false;
					return true;
				}

			};

			legsPanel = new Sprite(192, 80, resourcesManager.matchTypeRedBar, bufferManager);
			legsFrame = new Sprite(173, 17, resourcesManager.matchTypeGrid2LineGps, bufferManager);
			legsLabels = new Sprite(173, 17, resourcesManager.singleMatchTextGrid, bufferManager);
			legsValues = new Sprite(173, 17, resourcesManager.miniRedBars2Line, bufferManager);

			oneLegHighlight.setVisible(false);
			bestOfThreeHighlight.setVisible(false);
			bestOfFiveHighlight.setVisible(false);

			oneLegHighlight.setColor(0.07450981f, 0.35686275f, 0.2f, 1.0f);
			if (gameConfig.legCount == 1) {
				oneLegHighlight.setVisible(true);
			}

			bestOfThreeHighlight.setColor(0.07450981f, 0.35686275f, 0.2f, 1.0f);
			if (gameConfig.legCount == 3) {
				bestOfThreeHighlight.setVisible(true);
			}

			bestOfFiveHighlight.setColor(0.07450981f, 0.35686275f, 0.2f, 1.0f);
			if (gameConfig.legCount == 5) {
				bestOfFiveHighlight.setVisible(true);
			}

			registerTouchArea(oneLegHighlight);
			registerTouchArea(bestOfThreeHighlight);
			registerTouchArea(bestOfFiveHighlight);

			legsGroup.attachChild(legsFrame);
			legsGroup.attachChild(oneLegHighlight);
			legsGroup.attachChild(bestOfThreeHighlight);
			legsGroup.attachChild(bestOfFiveHighlight);
			legsGroup.attachChild(legsLabels);
			legsGroup.attachChild(legsValues);
			legsGroup.attachChild(legsPanel);

			playGroup = new Entity(600, 113, 400, 72);

			playBackdrop = new Rectangle(600, 113, 400, 72, bufferManager);
			playBackdrop.setAlpha(0.5f);

			// playAgainstComputer is cleared as soon as the online panels are built, before any
			// match button is tapped.
			activity.playAgainstComputer = false;

			// A press with no room in progress marks the button pressed and sets roomCreating. On
			// the UI thread it then forces the match settings and asks the activity for an
			// auto-match room. If a room is already in progress, a wait message is shown instead.
			quickMatchButton = new TiledSprite(111, 28, resourcesManager.automatchTiles, bufferManager) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						if (!activity.roomCreating) {
							setCurrentTileIndex(1);
							// roomCreating is set on the touch path before the UI runnable is
							// posted. A second tap arriving in between therefore already sees the
							// flag and gets the wait message.
							activity.roomCreating = true;
							activity.runOnUiThread(new Runnable() {

								@Override
								public void run() {
									// Quick matches use a single leg on medium difficulty
									gameConfig.legCount = 1;
									oneLegHighlight.setVisible(true);
									bestOfThreeHighlight.setVisible(false);
									bestOfFiveHighlight.setVisible(false);
									// The forced single leg and difficulty 1 change only
									// gameConfig and the highlights. They are not written to
									// preferences, so the next init restores the stored choices.
									gameConfig.difficulty = 1;
									easyHighlight.setVisible(false);
									mediumHighlight.setVisible(true);
									hardHighlight.setVisible(false);
									activity.createAutoMatchRoom();
								}
							});
						} else {
							activity.runOnUiThread(new Runnable() {

								@Override
								public void run() {
									Toast.makeText(activity,
											"Please wait... Processing Automatch request.",
											Toast.LENGTH_LONG).show();
								}
							});
						}
					}
					return true;
				}
			};
			// Opens the Play Games opponent picker, unless a room is already being created.
			inviteButton = new TiledSprite(229, 28, resourcesManager.invitePlayersTiles, bufferManager) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						if (!activity.roomCreating) {
							setCurrentTileIndex(1);
							activity.runOnUiThread(new Runnable() {

								@Override
								public void run() {
									// The picker is asked for exactly one opponent, with both the
									// minimum and maximum set to 1.
									activity.launchIntent = Games.RealTimeMultiplayer
											.getSelectOpponentsIntent(
													activity.getGameHelper()
															.getApiClient(), 1,
													1);
									// Android delivers the picker's result to the activity's
									// onActivityResult under request code 10000. The invitation
									// inbox uses 10001.
									activity.startActivityForResult(
											activity.launchIntent, 10000);
								}
							});
						} else {
							activity.runOnUiThread(new Runnable() {

								@Override
								public void run() {
									Toast.makeText(activity,
											"Please wait... Processing Automatch request.",
											Toast.LENGTH_LONG).show();
								}
							});
						}
					}
					return true;
				}
			};
			// Opens the Play Games invitation inbox with the activity's API client. It is blocked
			// by the same roomCreating check.
			invitationInboxButton = new TiledSprite(347, 28, resourcesManager.seeInvitesTiles, bufferManager) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						if (!activity.roomCreating) {
							setCurrentTileIndex(1);
							activity.runOnUiThread(new Runnable() {

								@Override
								public void run() {
									activity.launchIntent = Games.Invitations
											.getInvitationInboxIntent(activity
													.getGameHelper()
													.getApiClient());
									activity.startActivityForResult(
											activity.launchIntent, 10001);
								}
							});
						} else {
							activity.runOnUiThread(new Runnable() {

								@Override
								public void run() {
									Toast.makeText(activity,
											"Please wait... Processing Automatch request.",
											Toast.LENGTH_LONG).show();
								}
							});
						}
					}
					return true;
				}
			};

			registerTouchArea(quickMatchButton);
			registerTouchArea(inviteButton);
			registerTouchArea(invitationInboxButton);
			playGroup.attachChild(quickMatchButton);
			playGroup.attachChild(inviteButton);
			playGroup.attachChild(invitationInboxButton);

			// The sign-in group shares the play group's position. It holds the prompt, the
			// signed-in message and the sign-in button.
			signInGroup = new Entity(600, 113, 400, 72);

			signInBackdrop = new Rectangle(600, 113, 400, 72, bufferManager);
			signInBackdrop.setAlpha(0.5f);

			signInPrompt = new Sprite(226, 68, resourcesManager.pleaseSignInMsg, bufferManager);

			signedInInfo = new Sprite(226, 385, resourcesManager.youAreSignedInMsg, bufferManager);

			// The sign-in tiles are 0 when signed out and 1 when pressed while signed out. They
			// are 2 when signed in and 3 when pressed while signed in. refreshOnlineControls sets
			// 0 or 2, and this handler sets 1 or 3 on press.
			signInButton = new TiledSprite(235, 20, resourcesManager.googleSignInButtonTiles, bufferManager) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								// The pressed tile is chosen from the current sign-in state, so
								// the same button works as both sign-in and sign-out.
								if (!activity.getGameHelper().isSignedIn()) {
									signInButton.setCurrentTileIndex(1);
								} else {
									signInButton.setCurrentTileIndex(3);
								}
							}
						});
					}
					// The action runs on release. A signed-out player starts the helper's sign-in
					// flow. A signed-in player is signed out, and any room in progress is
					// forgotten by clearing roomCreating.
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (!activity.getGameHelper().isSignedIn()) {
									activity.getGameHelper().beginUserInitiatedSignIn();
								} else {
									activity.getGameHelper().signOut();
									activity.roomCreating = false;
									signInButton.setCurrentTileIndex(0);
									GameConfigScene.quickMatchButton.setCurrentTileIndex(0);
									GameConfigScene.inviteButton.setCurrentTileIndex(0);
									GameConfigScene.invitationInboxButton.setCurrentTileIndex(0);
									// The online controls are first hidden and unregistered, then
									// rebuilt from the new sign-in state.
									hideOnlineControls();
									refreshOnlineControls();
								}
							}
						});
					}
					return true;
				}
			};

			signInGroup.attachChild(signInPrompt);
			signInGroup.attachChild(signedInInfo);
			signInGroup.attachChild(signInButton);
			// The online controls are laid out once at build time. Later sign-in changes call
			// refreshOnlineControls again.
			refreshOnlineControls();
			break;
		default:
			break;
		}
		// Shows the stored venue's thumbnail and, when that venue is locked, takes away the start
		// control that was just built and registered. The rules match the arrow handlers. For
		// example, index 2 with venueChampsUnlocked false hides singlePlayButton in computer play.
		switch (gameConfig.sessionCount) {
		case 0:
			// At venue 0 the freshly built start control is already visible and registered, so
			// nothing else is needed.
			venueDefault.setVisible(true);
			break;
		case 1:
			venueBar.setVisible(true);
			if (!gameConfig.venueBarUnlocked) {
				switch (gameConfig.playerMode) {
				case 0:
					if (singlePlayButton.isVisible()) {
						singlePlayButton.setVisible(false);
						activity.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								unregisterTouchArea(singlePlayButton);
							}
						});
					}
					break;
				case 1:
					if (localPlayButton.isVisible()) {
						localPlayButton.setVisible(false);
						activity.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								unregisterTouchArea(localPlayButton);
							}
						});
					}
					break;
				case 2:
					refreshOnlineControls();
					break;
				default:
					break;
				}
			} else {
				switch (gameConfig.playerMode) {
				case 0:
					if (!singlePlayButton.isVisible()) {
						singlePlayButton.setVisible(true);
						registerTouchArea(singlePlayButton);
					}
					break;
				case 1:
					if (!localPlayButton.isVisible()) {
						localPlayButton.setVisible(true);
						registerTouchArea(localPlayButton);
					}
					break;
				case 2:
					refreshOnlineControls();
					break;
				default:
					break;
				}
			}
			break;
		case 2:
			venueChamps.setVisible(true);
			if (!gameConfig.venueChampsUnlocked) {
				switch (gameConfig.playerMode) {
				case 0:
					if (singlePlayButton.isVisible()) {
						singlePlayButton.setVisible(false);
						activity.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								unregisterTouchArea(singlePlayButton);
							}
						});
					}
					break;
				case 1:
					if (localPlayButton.isVisible()) {
						localPlayButton.setVisible(false);
						activity.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								unregisterTouchArea(localPlayButton);
							}
						});
					}
					break;
				case 2:
					refreshOnlineControls();
					break;
				default:
					break;
				}
			} else {
				switch (gameConfig.playerMode) {
				case 0:
					if (!singlePlayButton.isVisible()) {
						singlePlayButton.setVisible(true);
						registerTouchArea(singlePlayButton);
					}
					break;
				case 1:
					if (!localPlayButton.isVisible()) {
						localPlayButton.setVisible(true);
						registerTouchArea(localPlayButton);
					}
					break;
				case 2:
					refreshOnlineControls();
					break;
				default:
					break;
				}
			}
			break;
		// Venue 3's lock is musicEnabled, which init loads from "venueProLeagueUnlocked".
		case 3:
			venueProLeague.setVisible(true);
			if (!gameConfig.musicEnabled) {
				switch (gameConfig.playerMode) {
				case 0:
					if (singlePlayButton.isVisible()) {
						singlePlayButton.setVisible(false);
						activity.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								unregisterTouchArea(singlePlayButton);
							}
						});
					}
					break;
				case 1:
					if (localPlayButton.isVisible()) {
						localPlayButton.setVisible(false);
						activity.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								unregisterTouchArea(localPlayButton);
							}
						});
					}
					break;
				case 2:
					refreshOnlineControls();
					break;
				default:
					break;
				}
			} else {
				switch (gameConfig.playerMode) {
				case 0:
					if (!singlePlayButton.isVisible()) {
						singlePlayButton.setVisible(true);
						registerTouchArea(singlePlayButton);
					}
					break;
				case 1:
					if (!localPlayButton.isVisible()) {
						localPlayButton.setVisible(true);
						registerTouchArea(localPlayButton);
					}
					break;
				case 2:
					refreshOnlineControls();
					break;
				default:
					break;
				}
			}
			break;
		// An index outside 0–3 shows no thumbnail and leaves the start controls as built.
		default:
			break;
		}
	}

	/**
	 * Lays out the online area for the current sign-in state and venue. It needs the online build
	 * of buildModeOptions to have run first, because it uses the sign-in sprites and static match
	 * buttons created there.
	 */
	public void refreshOnlineControls() {
		onlinePlayerButton.setCurrentTileIndex(1);
		// Each refresh registers the online buttons anew, so earlier registrations go first.
		unregisterTouchArea(signInButton);
		unregisterTouchArea(quickMatchButton);
		unregisterTouchArea(inviteButton);
		unregisterTouchArea(invitationInboxButton);
		registerTouchArea(signInButton);
		// While signed out, only the sign-in prompt and button are shown. The full-size button
		// sits at (235, 20), and the match buttons are hidden and later unregistered.
		if (!activity.getGameHelper().isSignedIn()) {
			signInButton.setCurrentTileIndex(0);
			signedInInfo.setVisible(false);
			signInPrompt.setVisible(true);
			quickMatchButton.setVisible(false);
			inviteButton.setVisible(false);
			invitationInboxButton.setVisible(false);
			signInButton.setPosition(235, 20);
			signInButton.setScale(1f);
			// The three match buttons were already unregistered above. This deferred pass removes
			// them again on the update thread.
			activity.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					unregisterTouchArea(GameConfigScene.quickMatchButton);
					unregisterTouchArea(GameConfigScene.inviteButton);
					unregisterTouchArea(GameConfigScene.invitationInboxButton);
				}
			});
		} else {
			// While signed in, the button shows its signed-in tile and is scaled to 0.65, moved up
			// to (235, 352), and paired with the signed-in message.
			signInButton.setCurrentTileIndex(2);
			signInButton.setPosition(235, 352);
			signInButton.setScale(0.65f);
			signInPrompt.setVisible(false);
			signedInInfo.setVisible(true);
			// Online buttons are only offered at unlocked venues
			switch (gameConfig.sessionCount) {
			// Venue 0 has no lock, so the match buttons are always offered there once signed in.
			case 0:
				quickMatchButton.setVisible(true);
				inviteButton.setVisible(true);
				invitationInboxButton.setVisible(true);
				registerTouchArea(quickMatchButton);
				registerTouchArea(inviteButton);
				registerTouchArea(invitationInboxButton);
				break;
			case 1:
				if (gameConfig.venueBarUnlocked) {
					quickMatchButton.setVisible(true);
					inviteButton.setVisible(true);
					invitationInboxButton.setVisible(true);
					registerTouchArea(quickMatchButton);
					registerTouchArea(inviteButton);
					registerTouchArea(invitationInboxButton);
				} else {
					quickMatchButton.setVisible(false);
					inviteButton.setVisible(false);
					invitationInboxButton.setVisible(false);
					activity.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							unregisterTouchArea(GameConfigScene.quickMatchButton);
							unregisterTouchArea(GameConfigScene.inviteButton);
							unregisterTouchArea(GameConfigScene.invitationInboxButton);
						}
					});
				}
				break;
			case 2:
				if (gameConfig.venueChampsUnlocked) {
					quickMatchButton.setVisible(true);
					inviteButton.setVisible(true);
					invitationInboxButton.setVisible(true);
					registerTouchArea(quickMatchButton);
					registerTouchArea(inviteButton);
					registerTouchArea(invitationInboxButton);
				} else {
					quickMatchButton.setVisible(false);
					inviteButton.setVisible(false);
					invitationInboxButton.setVisible(false);
					activity.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							unregisterTouchArea(GameConfigScene.quickMatchButton);
							unregisterTouchArea(GameConfigScene.inviteButton);
							unregisterTouchArea(GameConfigScene.invitationInboxButton);
						}
					});
				}
				break;
			case 3:
				if (gameConfig.musicEnabled) {
					quickMatchButton.setVisible(true);
					inviteButton.setVisible(true);
					invitationInboxButton.setVisible(true);
					registerTouchArea(quickMatchButton);
					registerTouchArea(inviteButton);
					registerTouchArea(invitationInboxButton);
				} else {
					quickMatchButton.setVisible(false);
					inviteButton.setVisible(false);
					invitationInboxButton.setVisible(false);
					activity.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							unregisterTouchArea(GameConfigScene.quickMatchButton);
							unregisterTouchArea(GameConfigScene.inviteButton);
							unregisterTouchArea(GameConfigScene.invitationInboxButton);
						}
					});
				}
				break;
			default:
				break;
			}
		}
		// The sign-in button and online header are made visible in every path, which undoes
		// hideOnlineControls.
		signInButton.setVisible(true);
		onlineHeader.setVisible(true);
	}

	/**
	 * Pausing the activity needs no handling in this scene.
	 */
	@Override
	public void onActivityPause() {
	}

	/**
	 * The room callbacks from here to onLeftRoom need no handling in this scene, because no match
	 * runs while it is shown.
	 */
	@Override
	public void onRealTimeMessage(RealTimeMessage message) {

	}

	@Override
	public void onPeerLeft(Room room, List<String> peerIds) {

	}

	@Override
	public void onPeersDisconnected(Room room, List<String> peerIds) {

	}

	/**
	 * signInButton exists only after the online build of buildModeOptions. Without the null check,
	 * a failed sign-in in another mode would throw.
	 */
	@Override
	public void onSignInFailed() {
		if (signInButton != null)
			signInButton.setCurrentTileIndex(0);
	}

	@Override
	public void onDisconnectedFromRoom(Room room) {

	}

	@Override
	public void onLeftRoom(int eventId, String eventBody) {

	}

	/**
	 * Only online mode has built the sprites that refreshOnlineControls uses, so the refresh is
	 * limited to playerMode 2.
	 */
	@Override
	public void onSignInSucceeded() {
		if (gameConfig.playerMode == 2)
			refreshOnlineControls();
	}

	/**
	 * Acts only once after the venue-3 thumbnail tap has set resumeGameFlag. It clears the flag
	 * first, so a second onLoad does nothing.
	 */
	@Override
	public void onLoad() {
		if (activity.resumeGameFlag) {
			activity.resumeGameFlag = false;
			// If the unlock succeeded and venue 3 is still selected, the thumbnail switches to its
			// unlocked tile and the start control for the current mode returns. A failed unlock
			// leaves everything locked.
			if (gameConfig.sessionCount == 3 && gameConfig.musicEnabled) {
				venueProLeague.setCurrentTileIndex(0);
				switch (gameConfig.playerMode) {
				case 0:
					if (!singlePlayButton.isVisible()) {
						singlePlayButton.setVisible(true);
						registerTouchArea(singlePlayButton);
					}
					break;
				case 1:
					if (!localPlayButton.isVisible()) {
						localPlayButton.setVisible(true);
						registerTouchArea(localPlayButton);
					}
					break;
				case 2:
					refreshOnlineControls();
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Resets the online icon to tile 0 and immediately unregisters and hides every online control,
	 * including the sign-in button. refreshOnlineControls is the counterpart that brings them
	 * back.
	 */
	public void hideOnlineControls() {
		onlinePlayerButton.setCurrentTileIndex(0);
		unregisterTouchArea(signInButton);
		unregisterTouchArea(quickMatchButton);
		unregisterTouchArea(inviteButton);
		unregisterTouchArea(invitationInboxButton);
		signInButton.setVisible(false);
		signInPrompt.setVisible(false);
		signedInInfo.setVisible(false);
		onlineHeader.setVisible(false);
		quickMatchButton.setVisible(false);
		inviteButton.setVisible(false);
		invitationInboxButton.setVisible(false);
	}

	/**
	 * Back leaves any room and clears roomCreating before returning to the main menu. This way a
	 * later visit does not find the settings frozen.
	 */
	@Override
	public void onBackKeyPressed() {
		activity.leaveRoom();
		activity.roomCreating = false;
		// loadMainMenuScene can throw InterruptedException. It is only printed, and the scene
		// stays in place if that happens.
		try {
			SceneManager.getInstance().loadMainMenuScene();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void disposeScene() {

	}

	/**
	 * Identifies this scene to SceneManager as SCENE_GAMECONFIG2.
	 */
	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_GAMECONFIG2;
	}
}
