/*
 * Builds and runs the app's main menu on AndEngine: a background, logo and art, three social
 * buttons, a row of four menu tiles that slide in one after another, and a popup panel with three
 * modes (sign-in, welcome/tutorial, rate request). Touches on the tiles go through invisible
 * rectangles laid over them; each one either opens a popup through showPopup or calls
 * runDelayedAction, which waits 0.1 s on a transparent overlay and then asks SceneManager for the
 * next scene. showPopup sets popupMode, and the okButton and confirmButton handlers read it to
 * decide what to do. While a popup is shown the tile touch areas are unregistered, and the popup
 * buttons register them again. The tile areas are first registered only when the last tile's
 * slide-in finishes, so the menu cannot be pressed mid-animation.
 */
package com.brirotra.smartdartspro.scene;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.brirotra.cpu.SceneManager;
import com.brirotra.scene.BaseScene;

import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.input.touch.TouchEvent;

/**
 * Contains the main menu.  Delays many actions to allow graphic effects and updates
 */
public class MainMenuScene extends BaseScene {
    // Declare static TiledSprite tile array
    public static org.andengine.entity.sprite.TiledSprite[] menuTiles;
    // Declare Background and Tile Sprites
    org.andengine.entity.sprite.Sprite background;
    /**
     * Logo sprite; it is faded in over one second at the end of init.
     */
    org.andengine.entity.sprite.Sprite decor;
    /**
     * Decorative art attached once in init; unlike decor it gets no fade modifier.
     */
    org.andengine.entity.sprite.Sprite sideArt;
    // Declare Tile Rectangles
    org.andengine.entity.primitive.Rectangle tile0Area;
    /**
     * Each tileNArea covers menuTiles[N] inside tileRow; only these rectangles are registered for
     * touches, never the tiles themselves.
     */
    org.andengine.entity.primitive.Rectangle tile1Area;
    org.andengine.entity.primitive.Rectangle tile2Area;
    org.andengine.entity.primitive.Rectangle tile3Area;
    // Create Nav Button Sprites
    org.andengine.entity.sprite.Sprite facebookButton;
    /**
     * The three nav buttons sit on one line at y 304, spaced 51 px apart (x 650, 701, 752).
     */
    org.andengine.entity.sprite.Sprite twitterButton;
    org.andengine.entity.sprite.Sprite rateAppButton;
    // Index to track tile reveal animation cycle
    int tileRevealIndex;
    // Variable to track which popup to show
    private int popupMode;
    // Create the Popup Strings
    String popupTitle;
    /**
     * Replaced with a new string per mode in showPopup and pushed into titleText and messageText;
     * the initial empty strings only seed the Text objects.
     */
    String popupMessage;
    // Create the Popup Text Panels
    org.andengine.entity.text.Text titleText;
    /**
     * Built with room for 20 characters (title) and 80 characters (message), so every string
     * showPopup sets must fit within those limits.
     */
    org.andengine.entity.text.Text messageText;
    // Text Options for wrap and align
    org.andengine.entity.text.TextOptions messageOptions;
    /**
     * Centers the title without wrapping, while messageOptions wraps words at 295 px and centers
     * each line.
     */
    org.andengine.entity.text.TextOptions titleOptions;
    // Popup panel
    org.andengine.entity.sprite.Sprite popupPanel;
    // Store the SharedPreferences object for quick reference
    private SharedPreferences prefs;
    // Create an entity to contain the scene tiles
    private org.andengine.entity.Entity tileRow;

    // Declare popup graphic sprites and buttons
    org.andengine.entity.sprite.TiledSprite okButton;
    /**
     * The popup buttons are TiledSprites where frame 0 is the normal look and frame 1 the pressed
     * look; showPopup and the handlers switch between them.
     */
    org.andengine.entity.sprite.TiledSprite signInButton;
    org.andengine.entity.sprite.TiledSprite confirmButton;
    /**
     * Its frame index doubles as its state: 0 means the rate prompt may appear again, 1 means
     * "don't show again" is chosen.
     */
    org.andengine.entity.sprite.TiledSprite rateToggle;
    /**
     * Both icons sit at the same panel position (34, 175); each popup mode makes exactly one of
     * them visible.
     */
    org.andengine.entity.sprite.Sprite signInIcon;
    org.andengine.entity.sprite.Sprite welcomeIcon;

    /**
     * Builds the whole scene: banner fade, sprites, nav buttons, tiles and their touch rectangles,
     * the popup, and the fade-from-black overlay. It then starts music and the tile reveal. Most
     * of the menu is skipped when activity.isExiting is set.
     */
    @Override
    public void init() {
        // Drops any engine-level update handlers still registered, so none keep running once the
        // menu is built.
        this.engine.clearUpdateHandlers();
        // Create SP object
        prefs = this.activity.getPreferences(Context.MODE_PRIVATE);
        // Should the banner fade back in?
        if (this.activity.leaveRequested == true) {
            // adView is an Android View, so its visibility and animation have to be changed on the
            // UI thread rather than the AndEngine update thread.
            this.activity.runOnUiThread(new Runnable() {
                public void run() {
                    // Create a new AlphaAnimation and set it up
                    AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
                    // The banner fades from alpha 0 to 1 over 250 ms, accelerating toward the end.
                    fadeInAnimation.setDuration(250);
                    fadeInAnimation.setInterpolator(new android.view.animation.AccelerateInterpolator());
                    fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // Show the banner once the animation starts
                            MainMenuScene.this.activity.adView.setVisibility(android.view.View.VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }
                    });
                    // Set the animation to the banner graphic
                    MainMenuScene.this.activity.adView.startAnimation(fadeInAnimation);
                    // leaveRequested is also cleared directly in init, so one request produces
                    // only one fade.
                    MainMenuScene.this.activity.leaveRequested = false;
                }
            });
        }

        // Initialize TextOptions
        this.messageOptions = new org.andengine.entity.text.TextOptions(org.andengine.entity.text.AutoWrap.WORDS, 295, org.andengine.util.adt.align.HorizontalAlign.CENTER);
        this.titleOptions = new org.andengine.entity.text.TextOptions(org.andengine.util.adt.align.HorizontalAlign.CENTER);
        // Clear the banner fade-in flag
        this.activity.leaveRequested = false;
        // Create the Background Sprite
        this.background = new org.andengine.entity.sprite.Sprite(400, 240, resourcesManager.titleBackground, this.bufferManager) {
        };
        // Create the Decor Sprite
        this.decor = new org.andengine.entity.sprite.Sprite(585, 370, resourcesManager.titleLogo, this.bufferManager);
        // Create the SideArt Sprite
        this.sideArt = new org.andengine.entity.sprite.Sprite(621, 217, resourcesManager.flyingDart, this.bufferManager);
        // Create the array for the 4 tile Sprites
        menuTiles = new org.andengine.entity.sprite.TiledSprite[4];
        // Create the Navigation Buttons
        this.facebookButton = new org.andengine.entity.sprite.Sprite(752, 304, resourcesManager.facebookIcon, this.bufferManager) {
            // Each nav button reacts only to ACTION_DOWN and returns true to consume it; every
            // other action returns false and passes through. This one hands off to
            // activity.openFacebook.
            public boolean onAreaTouched(final org.andengine.input.touch.TouchEvent pSceneTouchEvent,
                                         final float pTouchAreaLocalX,
                                         final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    MainMenuScene.this.activity.openFacebook();
                    return true;
                } else {
                    return false;
                }
            }
        };
        // Same touch pattern as the other nav buttons, handing off to activity.openTwitter.
        this.twitterButton = new org.andengine.entity.sprite.Sprite(701, 304, resourcesManager.twitterIcon, this.bufferManager) {
            public boolean onAreaTouched(final org.andengine.input.touch.TouchEvent pSceneTouchEvent,
                                         final float pTouchAreaLocalX,
                                         final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    MainMenuScene.this.activity.openTwitter();
                    return true;
                } else {
                    return false;
                }
            }
        };
        // Same touch pattern, handing off to activity.openMarket, which the rate popup's confirm
        // button also uses.
        this.rateAppButton = new org.andengine.entity.sprite.Sprite(650, 304, resourcesManager.rateButton, this.bufferManager) {
            public boolean onAreaTouched(final org.andengine.input.touch.TouchEvent pSceneTouchEvent,
                                         final float pTouchAreaLocalX,
                                         final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    MainMenuScene.this.activity.openMarket();
                    return true;
                } else {
                    return false;
                }
            }
        };
        // Attach the background and decor to the scene
        this.attachChild(this.background);
        // Later children are drawn over earlier ones, so the background goes first and the
        // blackOut overlay, attached last, covers everything.
        this.attachChild(this.decor);
        this.attachChild(this.sideArt);
        // Register the Nav Buttons Touch Event with the scene Touch Areas
        this.registerTouchArea(this.facebookButton);
        // Registering a touch area only makes it receive touches; the sprites still have to be
        // attached below to be drawn.
        this.registerTouchArea(this.twitterButton);
        this.registerTouchArea(this.rateAppButton);
        // Attach the Menu Buttons to the scene
        this.attachChild(this.facebookButton);
        this.attachChild(this.twitterButton);
        this.attachChild(this.rateAppButton);
        // Create a tile row entity (for centering purposes)
        this.tileRow = new org.andengine.entity.Entity(610, 113, 400, 72);
        // Skip the menu contents if the app is exiting
        if (!this.activity.isExiting) {
            // Create the menu tiles and load them into array; each subsequent tile spaced 100px apart and centered
            for (int i = 0; i < menuTiles.length; i++) {
                // x = 400 - (100 * i + 72) in tileRow coordinates gives tile 0 at 328, tile 1 at
                // 228, tile 2 at 128 and tile 3 at 28, so tile 0 is the rightmost. All tiles share
                // y 28.
                menuTiles[i] = new org.andengine.entity.sprite.TiledSprite((400 - ((100 * i) + 72)), 28, resourcesManager.menuTiles[i], this.bufferManager) {
                };
                // Start all tiles as invisible
                menuTiles[i].setVisible(false);
                // Attach tile to tile row
                this.tileRow.attachChild(menuTiles[i]);
            }
            // *** Take advantage of AndEngine's Collision Detection for the buttons ***
            //   Create a series of Rectangles to use as touch areas; tiles actually change thru spritesheet...
            this.tile0Area = new org.andengine.entity.primitive.Rectangle(menuTiles[0].getX(), menuTiles[0].getY(), menuTiles[0].getWidth(), menuTiles[0].getHeight(), this.bufferManager) {
                // Start tile: runCount is incremented and saved to prefs on every press. On the
                // first run this shows the tutorial popup and clears firstRun. Otherwise, when
                // runCount is a multiple of 7 and dontShowRate is not set, it shows the rate
                // popup. For example, runCount 13 becomes 14, 14 % 7 == 0, so the rate prompt
                // appears. In every other case the press goes to game config.
                @Override
                public boolean onAreaTouched(final org.andengine.input.touch.TouchEvent pSceneTouchEvent,
                                             final float pTouchAreaLocalX,
                                             final float pTouchAreaLocalY) {
                    if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                        // Show the button pressed frame for start tile
                        menuTiles[0].setCurrentTileIndex(1);
                        // Count how often the start tile is used; surfaces the review prompt
                        MainMenuScene.this.activity.runCount++;
                        // Save app run count
                        prefs.edit().putInt("runCount", MainMenuScene.this.activity.runCount).commit();
                        //  Is this the first run?
                        if (MainMenuScene.this.activity.firstRun) {
                            // Show the tutorial prompt
                            MainMenuScene.this.showPopup(1);
                            // Clear the first run flag
                            MainMenuScene.this.activity.firstRun = false;
                            // Set the flag in SP
                            MainMenuScene.this.activity.preferences.edit().putBoolean("firstRun", false).commit();
                        } else {
                            // Determine if it's time to show the review prompt
                            if (((MainMenuScene.this.activity.runCount % 7) == 0) && !prefs.getBoolean("dontShowRate", false)) {
                                // Show the review prompt
                                MainMenuScene.this.showPopup(2);
                            } else {
                                // Neither popup applies, so after the pressed-frame delay the game
                                // config scene loads.
                                MainMenuScene.this.runDelayedAction(3);
                            }
                        }
                        // The tile stays on its pressed frame; it is not reset here because the
                        // scene is about to change or a popup is taking over.
                        return true;
                    } else {
                        return false;
                    }
                }
            };
            // Help tile; action 4 loads the help scene after the delay.
            this.tile1Area = new org.andengine.entity.primitive.Rectangle(menuTiles[1].getX(), menuTiles[1].getY(), menuTiles[1].getWidth(), menuTiles[1].getHeight(), this.bufferManager) {
                @Override
                public boolean onAreaTouched(final org.andengine.input.touch.TouchEvent pSceneTouchEvent,
                                             final float pTouchAreaLocalX,
                                             final float pTouchAreaLocalY) {
                    if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                        menuTiles[1].setCurrentTileIndex(1);
                        MainMenuScene.this.runDelayedAction(4);
                        return true;
                    } else {
                        return false;
                    }
                }
            };
            // Settings tile (index 3, the leftmost); action 5 loads the settings scene.
            this.tile3Area = new org.andengine.entity.primitive.Rectangle(menuTiles[3].getX(), menuTiles[3].getY(), menuTiles[3].getWidth(), menuTiles[3].getHeight(), this.bufferManager) {
                @Override
                public boolean onAreaTouched(final org.andengine.input.touch.TouchEvent pSceneTouchEvent,
                                             final float pTouchAreaLocalX,
                                             final float pTouchAreaLocalY) {
                    if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                        menuTiles[3].setCurrentTileIndex(1);
                        MainMenuScene.this.runDelayedAction(5);
                        return true;
                    } else {
                        return false;
                    }
                }
            };
            // Achievements tile. When the player is signed in, this opens the Play Games
            // achievements screen with request code 10003 from the UI thread and clears
            // musicPauseAllowed first. Otherwise it shows the sign-in popup. Its pressed frame is
            // reset by the popup's OK button or by onSignInSucceeded.
            this.tile2Area = new org.andengine.entity.primitive.Rectangle(menuTiles[2].getX(), menuTiles[2].getY(), menuTiles[2].getWidth(), menuTiles[2].getHeight(), this.bufferManager) {
                @Override
                public boolean onAreaTouched(final org.andengine.input.touch.TouchEvent pSceneTouchEvent,
                                             final float pTouchAreaLocalX,
                                             final float pTouchAreaLocalY) {
                    if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                        menuTiles[2].setCurrentTileIndex(1);
                        if (MainMenuScene.this.activity.getGameHelper().isSignedIn()) {
                            MainMenuScene.this.activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    MainMenuScene.this.activity.musicPauseAllowed = false;
                                    MainMenuScene.this.activity.startActivityForResult(Games.Achievements.getAchievementsIntent(MainMenuScene.this.activity.getGameHelper().getApiClient()), 10003);
                                }
                            });
                        } else {
                            // Ask to sign in
                            MainMenuScene.this.showPopup(0);
                        }
                        return true;
                    } else {
                        return false;
                    }
                }
            };
            // Initialize rectangles as invisible
            this.tile0Area.setVisible(false);
            // The rectangles are hidden so they are not drawn over the tiles. They are not
            // registered as touch areas yet; that happens when the reveal animation ends.
            this.tile3Area.setVisible(false);
            this.tile1Area.setVisible(false);
            this.tile2Area.setVisible(false);
            // Attach rectangles to tile row
            this.tileRow.attachChild(this.tile0Area);
            // Attaching the rectangles to tileRow puts them in the same coordinate space as the
            // tiles, so the positions copied from the tiles line up exactly.
            this.tileRow.attachChild(this.tile3Area);
            this.tileRow.attachChild(this.tile1Area);
            this.tileRow.attachChild(this.tile2Area);
            // Attach new tile row entity to the scene
            this.attachChild(this.tileRow);

            // ***SETTING UP POPUP PROMPTS***
            this.popupPanel = new org.andengine.entity.sprite.Sprite(405, 240, resourcesManager.msgBox, this.bufferManager);
            // Initialize Strings
            this.popupTitle = new String("");
            this.popupMessage = new String("");
            // Initialize Text Objects
            this.titleText = new org.andengine.entity.text.Text(209, 175, resourcesManager.fontSize27, this.popupTitle, 20, this.titleOptions, this.bufferManager);
            // Message text sits below the title inside the panel and wraps within 295 px.
            this.messageText = new org.andengine.entity.text.Text(209, 113, resourcesManager.fontSize19, this.popupMessage, 80, this.messageOptions, this.bufferManager);
            // Create Sprites
            this.signInIcon = new org.andengine.entity.sprite.Sprite(34, 175, resourcesManager.msgBoxInformation, this.bufferManager);
            // The welcome icon is shared by the tutorial and rate popups.
            this.welcomeIcon = new org.andengine.entity.sprite.Sprite(34, 175, resourcesManager.msgBoxQuestionMark, this.bufferManager);
            // OK Button (Use for rejections)
            this.okButton = new org.andengine.entity.sprite.TiledSprite(90, 54, resourcesManager.msgBoxNoTiles, this.bufferManager) {
                // OK means "no" in every mode. It always re-registers the four tile areas, then
                // acts by popupMode: mode 0 closes the sign-in popup in place, while modes 1 and 2
                // move on to game config. It returns true for every touch action, so it consumes
                // all touches while registered.
                @Override
                public boolean onAreaTouched(final org.andengine.input.touch.TouchEvent pSceneTouchEvent,
                                             final float pTouchAreaLocalX,
                                             final float pTouchAreaLocalY) {
                    if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                        // Pressed frame; showPopup resets it to 0 the next time a popup opens.
                        this.setCurrentTileIndex(1);
                        MainMenuScene.this.registerTouchArea(MainMenuScene.this.tile0Area);
                        MainMenuScene.this.registerTouchArea(MainMenuScene.this.tile3Area);
                        MainMenuScene.this.registerTouchArea(MainMenuScene.this.tile1Area);
                        MainMenuScene.this.registerTouchArea(MainMenuScene.this.tile2Area);
                        // Which mode was OK pressed?
                        switch (MainMenuScene.this.popupMode) {
                            // Declined sign-in: hides the panel and returns both the sign-in
                            // button and the achievements tile to their normal frames, since the
                            // menu stays on screen.
                            case 0:
                                MainMenuScene.this.unregisterTouchArea(MainMenuScene.this.okButton);
                                MainMenuScene.this.unregisterTouchArea(MainMenuScene.this.signInButton);
                                MainMenuScene.this.popupPanel.setVisible(false);
                                MainMenuScene.this.signInButton.setCurrentTileIndex(0);
                                MainMenuScene.menuTiles[2].setCurrentTileIndex(0);
                                break;
                            // Declined tutorial: the panel is left as is because the scene changes
                            // to game config after the delay.
                            case 1:
                                MainMenuScene.this.unregisterTouchArea(MainMenuScene.this.okButton);
                                MainMenuScene.this.unregisterTouchArea(MainMenuScene.this.confirmButton);
                                MainMenuScene.this.runDelayedAction(3);
                                break;
                            // Declined rating: rateToggle is also registered in this mode, so it
                            // is unregistered too before the move to game config.
                            case 2:
                                MainMenuScene.this.unregisterTouchArea(MainMenuScene.this.okButton);
                                MainMenuScene.this.unregisterTouchArea(MainMenuScene.this.confirmButton);
                                MainMenuScene.this.unregisterTouchArea(MainMenuScene.this.rateToggle);
                                MainMenuScene.this.runDelayedAction(3);
                                break;
                            default:
                                break;
                        }
                    }
                    return true;
                }
            };
            // Sign In Button
            this.signInButton = new org.andengine.entity.sprite.TiledSprite(298, 54, resourcesManager.googleSignInButtonTiles, this.bufferManager) {
                // Sign-in acts only while the player is not signed in. It starts the GameHelper
                // sign-in, restores the tile areas and drops the popup buttons, but leaves the
                // panel visible. onSignInSucceeded hides the panel; onSignInFailed re-registers OK
                // and sign-in so the player can retry or dismiss.
                @Override
                public boolean onAreaTouched(final org.andengine.input.touch.TouchEvent pSceneTouchEvent,
                                             final float pTouchAreaLocalX,
                                             final float pTouchAreaLocalY) {
                    if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                        MainMenuScene.this.activity.runOnUiThread(new Runnable() {
                            public void run () {
                                if (!MainMenuScene.this.activity.getGameHelper().isSignedIn()) {
                                    MainMenuScene.this.signInButton.setCurrentTileIndex(1);
                                    MainMenuScene.this.activity.getGameHelper().beginUserInitiatedSignIn();
                                    // Restore the tile touch areas
                                    MainMenuScene.this.registerTouchArea(MainMenuScene.this.tile0Area);
                                    MainMenuScene.this.registerTouchArea(MainMenuScene.this.tile3Area);
                                    MainMenuScene.this.registerTouchArea(MainMenuScene.this.tile1Area);
                                    MainMenuScene.this.registerTouchArea(MainMenuScene.this.tile2Area);
                                    MainMenuScene.this.unregisterTouchArea(MainMenuScene.this.okButton);
                                    MainMenuScene.this.unregisterTouchArea(MainMenuScene.this.signInButton);
                                }
                            }
                        });
                    }
                    return true;
                }
            };
            // Confirm Button
            this.confirmButton = new org.andengine.entity.sprite.TiledSprite(340, 54, resourcesManager.msgBoxYesTiles, this.bufferManager) {
                // Confirm means "yes". It re-registers the tile areas, then mode 2 opens the
                // market listing and moves to game config, and mode 1 starts the tutorial through
                // action 6. Case 1 falls into default, which only breaks. Mode 0 never shows this
                // button.
                @Override
                public boolean onAreaTouched(final org.andengine.input.touch.TouchEvent pSceneTouchEvent,
                                             final float pTouchAreaLocalX,
                                             final float pTouchAreaLocalY) {
                    if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                        MainMenuScene.this.registerTouchArea(MainMenuScene.this.tile0Area);
                        MainMenuScene.this.registerTouchArea(MainMenuScene.this.tile3Area);
                        MainMenuScene.this.registerTouchArea(MainMenuScene.this.tile1Area);
                        MainMenuScene.this.registerTouchArea(MainMenuScene.this.tile2Area);
                        this.setCurrentTileIndex(1);
                        switch (MainMenuScene.this.popupMode) {
                            case 2:
                                MainMenuScene.this.activity.openMarket();
                                MainMenuScene.this.runDelayedAction(3);
                                break;
                            case 1:
                                MainMenuScene.this.runDelayedAction(6);
                            default:
                                break;
                        }
                    }
                    return true;
                }
            };
            // Rate Toggle Button
            this.rateToggle = new org.andengine.entity.sprite.TiledSprite(208, 50, resourcesManager.dontShowAgainTiles, this.bufferManager) {
                // Each press flips the frame between 0 and 1 and saves the matching dontShowRate
                // value to prefs. The start tile's handler reads that key to skip future rate
                // prompts. showPopup resets the frame to 0, which matches the saved value, because
                // the rate popup only opens while dontShowRate is false.
                @Override
                public boolean onAreaTouched(final org.andengine.input.touch.TouchEvent pSceneTouchEvent,
                                             final float pTouchAreaLocalX,
                                             final float pTouchAreaLocalY) {
                    if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                        if (this.getCurrentTileIndex() == 0) {
                            this.setCurrentTileIndex(1);
                            MainMenuScene.this.activity.dontShowRate = true;
                            prefs.edit().putBoolean("dontShowRate", MainMenuScene.this.activity.dontShowRate).commit();
                        } else if (this.getCurrentTileIndex() == 1) {
                            this.setCurrentTileIndex(0);
                            MainMenuScene.this.activity.dontShowRate = false;
                            prefs.edit().putBoolean("dontShowRate", MainMenuScene.this.activity.dontShowRate).commit();
                        }
                    }
                    return true;
                }
            };
            // Initialize custom attributes
            this.signInButton.setCurrentTileIndex(0);
            // Drawn at 70% of its texture size so it fits beside the OK button in the panel.
            this.signInButton.setScale(0.7f);
            // Attach Popup supporting Sprites
            this.popupPanel.attachChild(this.signInIcon);
            // Every popup child is attached once here; showPopup only toggles visibility, so the
            // text, attached last, always draws above the icons and buttons.
            this.popupPanel.attachChild(this.welcomeIcon);
            this.popupPanel.attachChild(this.confirmButton);
            this.popupPanel.attachChild(this.okButton);
            this.popupPanel.attachChild(this.rateToggle);
            this.popupPanel.attachChild(this.signInButton);
            this.popupPanel.attachChild(this.messageText);
            this.popupPanel.attachChild(this.titleText);
            // Make popup invisible
            this.popupPanel.setVisible(false);
            // Attach popup to scene
            this.attachChild(this.popupPanel);
        }

        // *** BEGIN TRANSITION EFFECTS ***

        // Create a rectangle to overlay entire screen to fade from black
        org.andengine.entity.primitive.Rectangle blackOut = new org.andengine.entity.primitive.Rectangle(400, 240, 800, 480, this.bufferManager);
        // A black rectangle covering the full 800x480 screen; it is attached after everything else
        // so it sits on top, then fades to transparent in 0.25 s, giving a fade-from-black
        // entrance.
        blackOut.setColor(0, 0, 0);
        this.attachChild(blackOut);
        blackOut.registerEntityModifier(new org.andengine.entity.modifier.FadeOutModifier(0.25f));
        // Flag activity that player has been to new scene
        this.activity.visitedMainMenu = true;
        // Start music if it's not already going
        if (!resourcesManager.backgroundMusic.isPlaying() && this.activity.musicEnabled) {
            // Music starts only when it is not already playing and the player has music enabled,
            // so returning to the menu does not restart a running track.
            Log.d("SD", "Starting Music Playback");
            resourcesManager.backgroundMusic.play();
        }
        // Fade in the rest of the UI elements
        this.decor.registerEntityModifier(new org.andengine.entity.modifier.FadeInModifier(1.0f));
        // The logo and nav buttons fade from alpha 0 to 1 over one second, in parallel with the
        // tile reveal.
        this.rateAppButton.registerEntityModifier(new org.andengine.entity.modifier.FadeInModifier(1.0f));
        this.facebookButton.registerEntityModifier(new org.andengine.entity.modifier.FadeInModifier(1.0f));
        this.twitterButton.registerEntityModifier(new org.andengine.entity.modifier.FadeInModifier(1.0f));
        // Called last, once tileRow and the tile areas exist.
        startTileAnimation();
    }

    /**
     * Reveals the tiles one at a time using a 0.15 s timer on tileRow. Each tick shows the next
     * tile and slides it up from 150 units lower to its place over 0.75 s with a back-out ease.
     * The ticks come at 0.15, 0.30, 0.45 and 0.60 s, so the last tile lands at about 1.35 s, and
     * its modifier listener is what finally enables touch on the tiles.
     */
    private void startTileAnimation() {
        // Removes update handlers left on this scene from a previous run, so only one reveal timer
        // is ever driving tileRevealIndex.
        this.clearUpdateHandlers();
        // Set the index to begin reveal animation with
        this.tileRevealIndex = 0;
        // Start the animation cycle
        this.tileRow.registerUpdateHandler(new org.andengine.engine.handler.timer.TimerHandler(0.15f, false, new org.andengine.engine.handler.timer.ITimerCallback() {

            public void onTimePassed(final org.andengine.engine.handler.timer.TimerHandler pTimerHandler) {
                MainMenuScene.menuTiles[MainMenuScene.this.tileRevealIndex].setVisible(true);
                // The timer was created with autoReset false, so it must be reset by hand to fire
                // again on the next 0.15 s tick.
                pTimerHandler.reset();
                // Tiles 0 to 2 get a plain move; only the last tile (index 3) carries the listener
                // that ends the sequence.
                if (MainMenuScene.this.tileRevealIndex != 3) {
                    // Move the current visible tile into its deployed position
                    MainMenuScene.menuTiles[MainMenuScene.this.tileRevealIndex].registerEntityModifier(new org.andengine.entity.modifier.MoveModifier(0.75f,
                            MainMenuScene.menuTiles[MainMenuScene.this.tileRevealIndex].getX(),
                            MainMenuScene.menuTiles[MainMenuScene.this.tileRevealIndex].getY() - 150,
                            MainMenuScene.menuTiles[MainMenuScene.this.tileRevealIndex].getX(),
                            MainMenuScene.menuTiles[MainMenuScene.this.tileRevealIndex].getY(),
                            org.andengine.util.modifier.ease.EaseBackOut.getInstance()));
                } else {
                    MainMenuScene.menuTiles[MainMenuScene.this.tileRevealIndex].registerEntityModifier(new org.andengine.entity.modifier.MoveModifier(0.75f,
                            MainMenuScene.menuTiles[MainMenuScene.this.tileRevealIndex].getX(),
                            MainMenuScene.menuTiles[MainMenuScene.this.tileRevealIndex].getY() - 150,
                            MainMenuScene.menuTiles[MainMenuScene.this.tileRevealIndex].getX(),
                            MainMenuScene.menuTiles[MainMenuScene.this.tileRevealIndex].getY(),
                            new org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener() {

                        public void onModifierStarted(final org.andengine.util.modifier.IModifier<org.andengine.entity.IEntity> pModifier, final org.andengine.entity.IEntity pItem) {
                        }

                        // Runs when the last tile reaches its place, which is the earliest point
                        // at which the menu accepts presses.
                        public void onModifierFinished(final org.andengine.util.modifier.IModifier<org.andengine.entity.IEntity> pModifier, final org.andengine.entity.IEntity pItem) {
                            // Clearing is deferred through runOnUpdateThread rather than done
                            // inside this callback, which runs while the last tile's modifiers are
                            // still being updated.
                            MainMenuScene.this.activity.runOnUpdateThread(new Runnable() {

                                public void run() {
                                    // Clear modifier from all tiles
                                    MainMenuScene.menuTiles[0].clearEntityModifiers();
                                    MainMenuScene.menuTiles[1].clearEntityModifiers();
                                    MainMenuScene.menuTiles[2].clearEntityModifiers();
                                    MainMenuScene.menuTiles[3].clearEntityModifiers();
                                }
                            });

                            // Re-register the touch areas
                            MainMenuScene.this.registerTouchArea(MainMenuScene.this.tile0Area);
                            MainMenuScene.this.registerTouchArea(MainMenuScene.this.tile1Area);
                            MainMenuScene.this.registerTouchArea(MainMenuScene.this.tile3Area);
                            MainMenuScene.this.registerTouchArea(MainMenuScene.this.tile2Area);
                        }
                    }, org.andengine.util.modifier.ease.EaseBackOut.getInstance()));
                }
                // Increment the index to track which tile to reveal next
                MainMenuScene.this.tileRevealIndex++;
                // After the fourth tick the index is 4; removing the timer here stops a fifth tick
                // that would index past the end of menuTiles.
                if (MainMenuScene.this.tileRevealIndex == (MainMenuScene.menuTiles.length)) {
                    MainMenuScene.this.tileRow.clearUpdateHandlers();
                }
            }
        }));
    }

    /**
     * Resets the game settings to a single-leg, single-set 501 game with player one at 0. It then
     * sets tutorialMode so the game scene knows which mode to load.
     */
    private void startTutorialGame() {
        // Clear the settings that differ from classic 501
        this.gameConfig.gameMode = 501;
        this.gameConfig.legCount = 1;
        this.gameConfig.numberOfSets = 1;
        // Reset starting score setting
        this.gameConfig.startScore = this.gameConfig.gameMode;
        // Reset player 1 score
        this.gameConfig.startingPlayer = 0;
        // Clear all update handlers
        this.engine.clearUpdateHandlers();
        // Set flags to run onLoad code at JUST the right time...
        this.activity.gameSceneLoaded = false;
        // Both loaded flags are reset so the game and settings scenes run their onLoad code again
        // when they next come up.
        this.activity.settingsSceneLoaded = false;
        // Set flag to let game scene know which mode should be loaded
        this.activity.tutorialMode = true;
        // The scene switch is posted to the UI thread, as the other scene changes that involve the
        // activity are.
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                // Load the context dependent scene
                SceneManager.getInstance().loadGameScene();
            }
        });
    }

    /**
     * Opens the popup in the given mode (0 sign-in, 1 tutorial, 2 rate). It first unregisters
     * every popup button and the four tile areas and resets the button frames, then registers only
     * the buttons of the chosen mode. This keeps the menu underneath from being pressed and stops
     * buttons from other modes from reacting while hidden.
     */
    private void showPopup(int mode) {
        // *** Unreg and reset all popup related buttons ***
        this.unregisterTouchArea(this.okButton);
        this.unregisterTouchArea(this.confirmButton);
        this.unregisterTouchArea(this.signInButton);
        this.unregisterTouchArea(this.rateToggle);
        // Resetting frames clears a pressed look left over from an earlier popup.
        this.confirmButton.setCurrentTileIndex(0);
        this.okButton.setCurrentTileIndex(0);
        this.rateToggle.setCurrentTileIndex(0);
        // With the tile areas unregistered, the menu cannot be pressed while the popup is open;
        // the popup buttons and sign-in callbacks register them again.
        this.unregisterTouchArea(this.tile0Area);
        this.unregisterTouchArea(this.tile3Area);
        this.unregisterTouchArea(this.tile1Area);
        this.unregisterTouchArea(this.tile2Area);
        // Set the mode for button handlers
        this.popupMode = mode;
        // Update popup strings and reg touch areas based on mode
        switch (mode) {
            // Sign-in popup: information icon, with OK and sign-in as the only touchable buttons.
            case 0:
                this.popupTitle = new String("SIGN IN REQUIRED");
                this.popupMessage = new String("You need to be signed in to view achievements. Sign in now?");
                this.titleText.setText(this.popupTitle);
                this.messageText.setText(this.popupMessage);
                this.rateToggle.setVisible(false);
                this.signInIcon.setVisible(true);
                this.welcomeIcon.setVisible(false);
                this.confirmButton.setVisible(false);
                this.okButton.setVisible(true);
                this.titleText.setVisible(true);
                this.messageText.setVisible(true);
                this.signInButton.setVisible(true);
                this.registerTouchArea(this.okButton);
                this.registerTouchArea(this.signInButton);
                break;
            // Tutorial popup: welcome icon, with OK to decline and confirm to start the tutorial.
            case 1:
                this.popupTitle = new String("WELCOME...");
                this.popupMessage = new String("It looks like you're new here. Would you like to run the tutorial?");
                this.titleText.setText(this.popupTitle);
                this.messageText.setText(this.popupMessage);
                this.rateToggle.setVisible(false);
                this.signInIcon.setVisible(false);
                this.welcomeIcon.setVisible(true);
                this.okButton.setVisible(true);
                this.confirmButton.setVisible(true);
                this.titleText.setVisible(true);
                this.messageText.setVisible(true);
                this.signInButton.setVisible(false);
                this.registerTouchArea(this.confirmButton);
                this.registerTouchArea(this.okButton);
                break;
            // Rate popup: like the tutorial popup, but rateToggle is also shown and registered.
            case 2:
                this.popupTitle = new String("We love feedback!");
                this.popupMessage = new String("Would you take a moment to rate Smart Darts Pro?");
                this.titleText.setText(this.popupTitle);
                this.messageText.setText(this.popupMessage);
                this.rateToggle.setVisible(true);
                this.signInIcon.setVisible(false);
                this.welcomeIcon.setVisible(true);
                this.okButton.setVisible(true);
                this.confirmButton.setVisible(true);
                this.titleText.setVisible(true);
                this.messageText.setVisible(true);
                this.signInButton.setVisible(false);
                this.registerTouchArea(this.confirmButton);
                this.registerTouchArea(this.rateToggle);
                this.registerTouchArea(this.okButton);
                break;
            default:
                break;
        }
        // Make popup visible
        this.popupPanel.setVisible(true);
    }

    /**
     * Action codes: 3 loads the game config scene, 4 the help scene, 5 the settings scene and 6
     * starts the tutorial game. Other codes do nothing after the delay. The 0.1 s delay leaves time
     * for the pressed frame to be drawn before the scene changes.
     */
    private void runDelayedAction(final int action) {
        // Create a transparent overlay to carry the delay modifier
        final org.andengine.entity.primitive.Rectangle overlay = new org.andengine.entity.primitive.Rectangle(400, 240, 800, 480, this.bufferManager);
        // The overlay is fully transparent; it exists only to carry the delay modifier, because
        // modifiers are updated only on entities attached to the scene.
        overlay.setColor(0, 0, 0);
        overlay.setAlpha(0.0f);
        // Attaching happens on the update thread so the scene graph is not changed from the touch
        // callback.
        this.activity.runOnUpdateThread(new Runnable() {
            public void run() {
                MainMenuScene.this.attachChild(overlay);
            }
        });
        // 0.1 s gives the pressed frame set in the touch handler time to be drawn before the scene
        // changes.
        org.andengine.entity.modifier.DelayModifier mDelayMod = new org.andengine.entity.modifier.DelayModifier(0.1f) {

            @Override
            protected void onModifierStarted(IEntity pItem) {
            }

            @Override
            protected void onModifierFinished(IEntity pItem) {
                // The parent's finish handling runs first; only after that does the chosen action
                // run.
                super.onModifierFinished(pItem);
                // What is the result of this delay?
                switch (action) {
                    case 3:
                        SceneManager.getInstance().loadGameConfigScene();
                        break;
                    case 4:
                        SceneManager.getInstance().loadHelpScene();
                        break;
                    case 5:
                        SceneManager.getInstance().loadSettingsScene();
                        break;
                    case 6:
                        MainMenuScene.this.startTutorialGame();
                        break;
                    default:
                        break;
                }
            }
        };

        // The modifier starts counting once the overlay is updated as part of the scene, after the
        // posted attach has run.
        overlay.registerEntityModifier(mDelayMod);
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        // Tells SceneManager this scene is the main menu.
        return SceneManager.SceneType.SCENE_MAINMENU;
    }

    /**
     * The menu has no state of its own to save on pause.
     */
    @Override
    public void onActivityPause() {
    }

    @Override
    public void onLoad() {

    }

    /**
     * No resources are released here; the entities simply stay with the scene object.
     */
    @Override
    public void disposeScene() {
    }

    /**
     * The back key ends the whole process immediately rather than moving back through scenes.
     */
    @Override
    public void onBackKeyPressed() {
        // Exit the app
        System.exit(0);
    }

    @Override
    public void onSignInFailed() {
        // A failed sign-in resets the sign-in button and registers the sign-in popup buttons.
        // onSignInSucceeded unregisters them again and hides the popup.
        this.signInButton.setCurrentTileIndex(0);
        // OK and sign-in are re-registered so the still-visible sign-in popup can be used again.
        this.registerTouchArea(this.okButton);
        this.registerTouchArea(this.signInButton);

    }

    @Override
    public void onSignInSucceeded() {
        // Signing in closes any open sign-in popup and releases the achievements
        // tile's pressed frame.
        this.unregisterTouchArea(this.okButton);
        this.unregisterTouchArea(this.signInButton);
        // Hide the popup
        this.popupPanel.setVisible(false);
        this.signInButton.setCurrentTileIndex(0);
        // Also releases the achievements tile's pressed frame, which stays set while the sign-in
        // popup is open.
        menuTiles[2].setCurrentTileIndex(0);
    }

    /**
     * The real-time multiplayer callbacks inherited by the scene are left empty because the main
     * menu does not join rooms.
     */
    @Override
    public void onRealTimeMessage(RealTimeMessage pRealTimeMessage) {

    }

    @Override
    public void onDisconnectedFromRoom(Room pRoom) {

    }

    @Override
    public void onPeerLeft(Room pRoom, List<String> pStrings) {

    }

    @Override
    public void onPeersDisconnected(Room pRoom, List<String> pStrings) {

    }

    @Override
    public void onLeftRoom(int pEventType, String pEventName) {

    }

}
