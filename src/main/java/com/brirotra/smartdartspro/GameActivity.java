/*
 * Runs the game inside an AndEngine layout activity, connects it to Play Games real-time
 * multiplayer and schedules ads. The engine lifecycle sets up an 800x480 landscape camera, loads
 * resources and the splash scene, then a one-second timer polls until SceneManager exists and
 * loads the main menu. Multiplayer callbacks from invitations, room creation, the waiting room and
 * incoming messages update shared fields (roomId, participants, myParticipantId, players,
 * settings) or are forwarded to SceneManager's current scene. onRoomConnected reads participants
 * and myParticipantId, which in this class only onConnectedToRoom sets, so that callback has to
 * come first. Results from the Play Games screens return through onActivityResult keyed by request
 * codes 10000 to 10003.
 */
package com.brirotra.smartdartspro;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;
import com.brirotra.bracket.Player2;
import com.brirotra.cpu.GameConfig;
import com.brirotra.cpu.ResourceManager;
import com.brirotra.cpu.SceneManager;
import com.brirotra.cpu.SceneManager.SceneType;
import com.brirotra.smartdartspro.scene.GameConfigScene;
import com.brirotra.smartdartspro.scene.MainMenuScene;
import com.android.billing.Billing;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.StartAppAd;
import com.vungle.publisher.VunglePub;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;

/**
 * Registers itself as the invitation, message, room status and room update listener, so every
 * multiplayer callback for rooms built here lands in this one activity.
 */
public class GameActivity extends BaseGameActivity implements
		OnInvitationReceivedListener,
		RealTimeMessageReceivedListener, RoomStatusUpdateListener,
		RoomUpdateListener {

	/**
	 * Holds the id from the most recent onInvitationReceived; it is kept apart from the pending id
	 * that sign-in accepts.
	 */
	String invitationId = null;

	// Room ID where the currently active game is taking place; null if we're
	// not playing.
	public String roomId = null;

	// My participant ID in the currently active game
	public String myParticipantId = null;

	// Participants in the current room.
	public ArrayList<Participant> participants = null;

	// Are we ready for match to start
	public boolean readyToStart = false;

	/**
	 * Only ever reset to false, in onCreateEngineOptions.
	 */
	public boolean engineFlag = false;
	/**
	 * Set to true when a video ad is played from showVideoAd.
	 */
	boolean adShownInScene;
	public boolean resumeGameFlag = false;
	// Network information
	byte[] messageBuffer = new byte[2];

	// Flag to see if waiting room was cancelled or not
	boolean waitingRoomCancelled = false;

	/**
	 * Created along with the activity; showInterstitialAd shows from it and preloads the next ad,
	 * and onResume passes on the resume.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	/**
	 * Ad schedule state read by showAdIfDue; times are System.currentTimeMillis values and 0 means
	 * no ad of that kind has been shown yet.
	 */
	public int adCount;
	public long lastAdTime;
	/**
	 * Stamped by showAdIfDue and copied into lastAdTime and lastVideoAdTime when an ad is shown,
	 * so it is the time of the last scheduling check rather than the display time.
	 */
	public long currentTime;
	boolean interstitialShown;

	final VunglePub vunglePub = VunglePub.getInstance();
	public boolean extraFlag = false;

	/**
	 * Becomes true once the polling timer in onPopulateScene finds SceneManager and loads the main
	 * menu; it stops the timer from loading the menu again.
	 */
	boolean sceneReady = false;
	public AdView adView;

	public boolean joinedByInvitation = false;

	/**
	 * Opened in onCreate before any engine callback, because onCreateResources reads the Sound,
	 * Music and Transparency flags from it.
	 */
	public SharedPreferences preferences;
	public boolean firstRun;
	/* Games Specific */
	public boolean dontShowRate;
	public int runCount;

	public boolean spareFlag;

	/* Resources Specific */
	private Camera camera;
	private ResourceManager resources;
	public GameConfig settings;
	public boolean soundEnabled;
	public boolean musicEnabled;
	public boolean transparencyEnabled;
	/**
	 * Two-slot array made in onCreateResources and filled and sorted by onRoomConnected for an
	 * online match.
	 */
	public Player2[] players;
	public long lastVideoAdTime;
	/**
	 * Gates on music handling: onPause pauses music only while musicPauseAllowed is true, onResume
	 * resumes only while musicResumeAllowed is true, and onResume sets musicPauseAllowed back to
	 * true each time.
	 */
	public boolean musicPauseAllowed;
	public boolean musicResumeAllowed;
	/**
	 * Cleared by onRoomCreated whatever its status, so it covers the wait between a create request
	 * and the answer.
	 */
	public boolean roomCreating;
	public Intent launchIntent;
	// tutorialMode: the tutorial game; leaveRequested: a match was left, so the menus fade the
	// banner back in; showWelcome: the next game opens with its welcome dialog.
	public boolean playAgainstComputer, tutorialMode, leaveRequested, showWelcome;
	public boolean isExiting, transitioning, visitedMainMenu, gameSceneLoaded,
			settingsSceneLoaded, matchHost;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		/* initialize GameHelper Specific Code */
		setClientType(5);
		super.onCreate(pSavedInstanceState);

		// initialize shared preferences
		preferences = getPreferences(Context.MODE_PRIVATE);
		// Defaults to true when the key has never been saved, which is the case on the first
		// launch.
		firstRun = preferences.getBoolean("firstRun", true);

		// initialize banner ad, then video and interstitial ads
		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.setBackgroundColor(Color.TRANSPARENT);
		adView.loadAd(adRequest);
		adCount = 0;
		// The video and interstitial ad SDKs are started once here, before showVideoAd or
		// showInterstitialAd can use them.
		vunglePub.init(this, "52f5a494633e280c46000013");
		StartAppAd.init(this, "103866164", "203147552");
		// Zero here makes showAdIfDue take its first-run branch and show an interstitial straight
		// away.
		lastAdTime = 0;
		lastVideoAdTime = 0;

		// Missing keys fall back to 0 runs and to showing the rate prompt.
		runCount = preferences.getInt("runCount", 0);
		dontShowRate = preferences.getBoolean("dontShowRate", false);
		musicPauseAllowed = true;
		musicResumeAllowed = true;
		roomCreating = false;

		// Preserving the EGL context needs API 15 or newer; with it the GL surface keeps its
		// context across a pause, so textures need not be rebuilt on resume.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			mRenderSurfaceView.setPreserveEGLContextOnPause(true);
		}
	}

	public void showVideoAd() {
		runOnUpdateThread(new Runnable() {
			public void run() {
				if (vunglePub.isAdPlayable()) {
					vunglePub.playAd();
					adShownInScene = true;
					lastVideoAdTime = currentTime;
					lastAdTime = currentTime;
					adCount++;
				} else
					showInterstitialAd();
			}
		});
	}

	@Override
	public EngineOptions onCreateEngineOptions() {

		// The real screen size is measured only to log it; the camera below is fixed whatever
		// these values are.
		WindowManager manager = getWindowManager();
		DisplayMetrics metrics = new DisplayMetrics();
		Display display = manager.getDefaultDisplay();
		display.getMetrics(metrics);

		int realDisplayWidth = metrics.widthPixels;
		int realDisplayHeight = metrics.heightPixels;

		Log.d("SmartDartsPro ", "Width: " + realDisplayWidth);
		Log.d("SmartDartsPro ", "Height: " + realDisplayHeight);

		// All scenes are laid out on an 800x480 world; RatioResolutionPolicy keeps that 5:3 ratio
		// on any screen, so a 1280x720 display shows the scene at 1200x720 with bars on the sides.
		camera = new Camera(0, 0, 800, 480);
		engineFlag = false;
		final EngineOptions options = new EngineOptions(false,
				ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(
						800, 480), this.camera);

		options.getAudioOptions().setNeedsSound(true).setNeedsMusic(true);
		options.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		options.getRenderOptions().setDithering(true);

		return options;
	}

	@Override
	public void onCreateResources(
			final OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws IOException {
		// ResourceManager has to be initialized with the engine, camera and buffer manager before
		// SceneManager can load any scene that draws.
		ResourceManager.initialize(this.mEngine, this, this.camera,
				this.getVertexBufferObjectManager());
		resources = ResourceManager.getInstance();
		settings = GameConfig.getInstance();
		// The array is replaced on each resource load, so player entries do not carry over from an
		// earlier load.
		players = new Player2[2];
		// Audio and transparency options come from the preferences opened in onCreate, with each
		// defaulting to on.
		soundEnabled = preferences.getBoolean("Sound", true);
		musicEnabled = preferences.getBoolean("Music", true);
		transparencyEnabled = preferences.getBoolean("Transparency", true);
		// Signals AndEngine to continue to onCreateScene; leaving it out would stall startup.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(
			final OnCreateSceneCallback pOnCreateSceneCallback)
			throws IOException {
		// The splash scene goes to the callback; the main menu replaces it later from the timer in
		// onPopulateScene.
		SceneManager.getInstance().loadSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(final Scene pScene,
			final OnPopulateSceneCallback pOnPopulateSceneCallback)
			throws IOException {

		final TimerHandler handler;
		// The timer fires about once a second on the update thread and keeps resetting itself
		// until SceneManager is available.
		handler = new TimerHandler(1.0f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {

				// Poll until the scene manager is ready, then load the game scene once
				if (sceneReady == false) {
					// While SceneManager.getInstance() is null, reset rearms the timer for another
					// second and nothing is loaded.
					if (SceneManager.getInstance() == null
							|| sceneReady == true) {
						pTimerHandler.reset();
					} else {
						sceneReady = true;
						// The main menu is loaded on the UI thread, and the timer is removed from
						// the engine there once loading returns.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								try {
									SceneManager.getInstance()
											.loadMainMenuScene();
									mEngine.unregisterUpdateHandler(pTimerHandler);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						});
						// Rearms the timer until the UI-thread task unregisters it; sceneReady
						// keeps any later tick from loading the menu again.
						pTimerHandler.reset();
					}
				}
			}
		});
		// Registered before onPopulateSceneFinished so polling starts as soon as the splash is on
		// screen.
		this.mEngine.registerUpdateHandler(handler);
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutexample_rendersurfaceview;
	}

	@Override
	protected void onDestroy() {
		// The banner is destroyed before super.onDestroy tears down the activity, and System.exit
		// then ends the whole process.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
		System.exit(0);
	}

	@Override
	public void onSignInFailed() {
		// Sign-in can finish before any scene exists, so both SceneManager and its current scene
		// are null-checked before passing on the event.
		if (SceneManager.getInstance() != null
				&& SceneManager.getInstance().getCurrentScene() != null)
			SceneManager.getInstance().getCurrentScene().onSignInFailed();
	}

	@Override
	public void onSignInSucceeded() {
		// The scene hears of the sign-in first; the invitation listener and the pending invitation
		// are handled after it.
		if (SceneManager.getInstance() != null
				&& SceneManager.getInstance().getCurrentScene() != null)
			SceneManager.getInstance().getCurrentScene().onSignInSucceeded();

		// register listener so we are notified if we receive an invitation to
		// play
		// while we are in the game
		Games.Invitations.registerInvitationListener(getApiClient(), this);

		// The pending invitation id comes from sign-in and is accepted on every sign-in while it
		// stays non-null.
		if (getPendingInvitationId() != null) {
			// An invitation arrived with the sign-in data: accept it.
			acceptInvitation(getPendingInvitationId());
			// Marks that this match came from an invitation rather than from a room the player
			// created.
			joinedByInvitation = true;
		}
	}

	/** Accept the given invitation */
	void acceptInvitation(String invId) {
		// Joins with this activity as room, message and status listener, as the create paths do,
		// so a joined room reports through the same callbacks.
		Log.d("SmartDartsPro ", "Accepting invitation: " + invId);

		RoomConfig.Builder roomConfigBuilder = RoomConfig.builder(this);
		roomConfigBuilder.setInvitationIdToAccept(invId)
				.setMessageReceivedListener(this)
				.setRoomStatusUpdateListener(this);
		Games.RealTimeMultiplayer.join(getApiClient(), roomConfigBuilder.build());
	}

	/** Creates an Auto Match Room */
	public void createAutoMatchRoom() {
		// Criteria of (1, 1, 0) ask for exactly one auto-matched opponent with no exclusive role
		// bits, so a room has two players.
		Bundle autoMatchCriteria = RoomConfig.createAutoMatchCriteria(1, 1, 0);
		RoomConfig.Builder roomConfigBuilder = RoomConfig.builder(this);
		// The selected game id travels as the room variant; onRoomConnected reads it back with
		// room.getVariant so both sides play the same mode.
		roomConfigBuilder.setVariant(settings.getSelectedId());
		roomConfigBuilder.setMessageReceivedListener(this);
		roomConfigBuilder.setRoomStatusUpdateListener(this);
		roomConfigBuilder.setAutoMatchCriteria(autoMatchCriteria);
		Games.RealTimeMultiplayer.create(getApiClient(), roomConfigBuilder.build());
	}

	@Override
	public void onInvitationReceived(Invitation invitation) {
		// Only remembers the id and shows a toast naming the inviter; nothing here joins the room.
		invitationId = invitation.getInvitationId();
		Toast.makeText(
				this,
				invitation.getInviter().getDisplayName()
						+ " is inviting you to play Smart Darts",
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void onInvitationRemoved(String invitationId) {
	}

	@Override
	public void onJoinedRoom(int statusCode, Room room) {
	}

	@Override
	public void onLeftRoom(int statusCode, String roomId) {
		// Forwarded to the current scene without a null check, so a scene must be loaded when a
		// room is left.
		Log.d("SmartDartsPro ", "onLeftRoom, code " + statusCode);
		SceneManager.getInstance().getCurrentScene()
				.onLeftRoom(statusCode, roomId);
	}

	@Override
	public void onRoomConnected(int statusCode, Room room) {
		// Any status other than STATUS_OK is logged and ignored, leaving players and the scene as
		// they were.
		if (statusCode != GamesStatusCodes.STATUS_OK) {
			Log.e("SmartDartsPro ", "*** Error: onRoomConnected, status " + statusCode);
			return;
		}
		String otherParticipantId = null;

		// log the number of participants (for debug purposes)
		ArrayList<String> participantIds = room.getParticipantIds();
		// Sets the mode from the room variant first, so the game scene loaded at the end uses the
		// mode both players agreed on.
		settings.setMode(room.getVariant());
		Log.d("SmartDartsPro ", "No Of Participants: " + participantIds.size());
		// identify other participant(s)
		for (String participantId : participantIds) {
			if (!participantId.equals(myParticipantId)) {
				otherParticipantId = participantId;
				break;
			}
		}

		// Both Player2 entries start at settings.startScore and are then put into Player2's
		// natural order by Arrays.sort, so the slot order no longer matches the participants list.
		players[0] = new Player2(participants.get(0).getDisplayName(),
				participants.get(0).getParticipantId(),
				settings.startScore);
		players[1] = new Player2(participants.get(1).getDisplayName(),
				participants.get(1).getParticipantId(),
				settings.startScore);
		Arrays.sort(players);

		boolean iAmServer = false;

		// The player whose participant id sorts later by String.compareTo acts as server; with ids
		// "p_2" and "p_1", "p_2".compareTo("p_1") is positive, so "p_2" is server and "p_1" is
		// not.
		if (myParticipantId.compareTo(otherParticipantId) > 0)
			iAmServer = true;

		settings.setPlayers(players);

		// Which sorted player becomes the current player of match 0 depends on both the server
		// role and whether our id is in slot 0.
		if (iAmServer) {
			if (players[0].participantId.equals(myParticipantId)) {
				settings.getTournament().matches[0].setCurrentPlayer(players[0]);
				settings.getTournament().matches[0].setOtherPlayer(players[0]);
			} else {
				settings.getTournament().matches[0].setCurrentPlayer(players[1]);
				settings.getTournament().matches[0].setOtherPlayer(players[1]);
			}
		} else {
			if (players[0].participantId.equals(myParticipantId)) {
				settings.getTournament().matches[0].setCurrentPlayer(players[1]);
				settings.getTournament().matches[0].setOtherPlayer(players[1]);
			} else {
				settings.getTournament().matches[0].setCurrentPlayer(players[0]);
				settings.getTournament().matches[0].setOtherPlayer(players[0]);
			}
		}

		// readyToStart is set before the game scene loads so sendStartMessage and the scene see
		// the match as ready.
		setReadyToStart(true);
		SceneManager.getInstance().loadGameScene();
	}

	@Override
	public void onRoomCreated(int statusCode, Room room) {
		Log.d("SmartDartsPro ", "onRoomCreated(" + statusCode + ", " + room + ")");
		// Cleared before the status check so a failed create also ends the creating state.
		roomCreating = false;
		if (statusCode != GamesStatusCodes.STATUS_OK) {
			Log.e("SmartDartsPro ", "*** Error: onRoomCreated, status "
					+ statusCode);
			// On failure the three online buttons go back to tile 0 and the toast appears only
			// when the game config scene is showing.
			if(SceneManager.getInstance().getSceneType() == SceneType.SCENE_GAMECONFIG2) {
				GameConfigScene.quickMatchButton
				.setCurrentTileIndex(0);
		GameConfigScene.inviteButton.setCurrentTileIndex(0);
		GameConfigScene.invitationInboxButton
				.setCurrentTileIndex(0);
			
			Toast.makeText(
					this,
					"There was a problem with creating the room. Please check your network and try again",
					Toast.LENGTH_LONG).show();
			}
			return;
		}
		// roomId is stored before the waiting room opens so leaveRoom can leave this room if the
		// player backs out.
		roomId = room.getRoomId();
		showWaitingRoom(room);
	}

	// Show the waiting room UI to track the progress of other players as they
	// enter the
	// room and get connected.
	void showWaitingRoom(Room room) {
		// Waiting room minimum number of players starts at 2.
		waitingRoomCancelled = false;
		// The waiting room UI considers the room startable once two players have joined.
		final int MIN_PLAYERS = 2;
		Intent i = Games.RealTimeMultiplayer.getWaitingRoomIntent(
				getApiClient(), room, MIN_PLAYERS);
		// The waiting room result comes back to onActivityResult under request code 10002.
		startActivityForResult(i, 10002);
	}

	@Override
	public void onConnectedToRoom(Room room) {
		Log.d("SmartDartsPro ", "onConnectedToRoom.");

		// This is where roomId, the participant list and our own participant id are set;
		// onRoomConnected and sendStartMessage depend on them.
		roomId = room.getRoomId();
		participants = room.getParticipants();
		// The room's participant id differs from the Play Games player id, so it is looked up
		// through the current player id.
		myParticipantId = room.getParticipantId(Games.Players
				.getCurrentPlayerId(getApiClient()));
		Log.d("SmartDartsPro ", "Room ID: " + roomId);
		Log.d("SmartDartsPro ", "My ID " + myParticipantId);

		Log.d("SmartDartsPro ", "<< CONNECTED TO ROOM>>");
	}

	@Override
	public void onDisconnectedFromRoom(Room room) {
		// Disconnects, peers leaving and peers disconnecting are all left to the current scene to
		// end the match.
		SceneManager.getInstance().getCurrentScene().onDisconnectedFromRoom(room);
	}

	@Override
	public void onP2PConnected(String participantId) {
	}

	@Override
	public void onP2PDisconnected(String participantId) {
	}

	@Override
	public void onPeerDeclined(Room room, List<String> arg1) {
	}

	@Override
	public void onPeerInvitedToRoom(Room room, List<String> arg1) {
	}

	@Override
	public void onPeerJoined(Room room, List<String> arg1) {
	}

	@Override
	public void onPeerLeft(Room room, List<String> peersWhoLeft) {
		Log.d("SmartDartsPro ",
				"Leaving room and quitting game as peer disconnected from room");
		SceneManager.getInstance().getCurrentScene()
				.onPeerLeft(room, peersWhoLeft);
	}

	@Override
	public void onPeersConnected(Room room, List<String> peers) {
	}

	@Override
	public void onPeersDisconnected(Room room, List<String> peers) {
		SceneManager.getInstance().getCurrentScene().onPeersDisconnected(room, peers);
	}

	@Override
	public void onRoomAutoMatching(Room room) {
	}

	@Override
	public void onRoomConnecting(Room room) {
	}

	@Override
	public void onRealTimeMessageReceived(RealTimeMessage rtm) {
		// The payload is read once; the scene receives the whole RealTimeMessage, not just these
		// bytes.
		byte[] buf = rtm.getMessageData();
		// Messages whose first byte is 'S' are start signals from sendStartMessage and are not
		// passed to the scene. An empty payload goes on to the scene, which drops it.
		if (buf.length == 0 || buf[0] != 'S')
			SceneManager.getInstance().getCurrentScene()
					.onRealTimeMessage(rtm);
	}

	@Override
	public void onActivityResult(int requestCode, int responseCode,
			Intent intent) {
		// The base class passes the result to GameHelper first, which handles its own sign-in
		// results before the codes below.
		super.onActivityResult(requestCode, responseCode, intent);

		// Request codes: 10000 is the select-players screen, 10001 the invitation inbox, 10002 the
		// waiting room, and 10003 comes back to the main menu.
		switch (requestCode) {
		case 10000:
			// A response of 10001 disconnects the helper and hides the online controls; the
			// handler below still runs, and since 10001 is not RESULT_OK it resets the three
			// buttons and returns.
			if (responseCode == 10001) {
				gameHelper.disconnect();
				if (SceneManager.getInstance().getSceneType() == SceneType.SCENE_GAMECONFIG2) {
					GameConfigScene currentScene = (GameConfigScene) SceneManager
							.getInstance().getCurrentScene();
					currentScene.hideOnlineControls();
					currentScene.refreshOnlineControls();
				}
			}
			// we got the result from the "select players" UI -- ready to create
			// the room
			handleSelectPlayersResult(responseCode, intent);
			break;
		case 10001:
			if (responseCode == 10001) {
				gameHelper.disconnect();
				if (SceneManager.getInstance().getSceneType() == SceneType.SCENE_GAMECONFIG2) {
					GameConfigScene currentScene = (GameConfigScene) SceneManager
							.getInstance().getCurrentScene();
					currentScene.hideOnlineControls();
					currentScene.refreshOnlineControls();
				}
			}
			// we got the result from the "select invitation" UI (invitation
			// inbox). We're
			// ready to accept the selected invitation:
			handleInvitationResult(responseCode, intent);
			break;
		case 10002:
			// we got the result from the "waiting room" UI.
			if (waitingRoomCancelled == false) {
				if (responseCode == Activity.RESULT_OK) {
					// ready to start playing
					Log.d("SmartDartsPro ",
							"Starting game because user requested via waiting room UI.");
					// The start flag is set before sending, because sendStartMessage does nothing
					// while readyToStart is false.
					setReadyToStart(true);
					sendStartMessage();

				} else if (responseCode == GamesActivityResultCodes.RESULT_LEFT_ROOM) {
					// player indicated that they want to leave the room
					leaveRoom();
					if(SceneManager.getInstance().getSceneType() == SceneType.SCENE_GAMECONFIG2) {
						GameConfigScene.quickMatchButton
								.setCurrentTileIndex(0);
						GameConfigScene.inviteButton.setCurrentTileIndex(0);
						GameConfigScene.invitationInboxButton
								.setCurrentTileIndex(0);
					}
				} else if (responseCode == Activity.RESULT_CANCELED) {
					leaveRoom();
					if(SceneManager.getInstance().getSceneType() == SceneType.SCENE_GAMECONFIG2) {
						GameConfigScene.quickMatchButton
						.setCurrentTileIndex(0);
						GameConfigScene.inviteButton.setCurrentTileIndex(0);
						GameConfigScene.invitationInboxButton
								.setCurrentTileIndex(0);
					}
				}
			}
			break;
		case 10003:
			// Handled only while the main menu is showing: menu tile 2 goes back to its first
			// frame, and response 10001 also disconnects the helper.
			if (SceneManager.getInstance().getSceneType() == SceneType.SCENE_MAINMENU) {
				MainMenuScene.menuTiles[2].setCurrentTileIndex(0);

				if (responseCode == 10001) {
					gameHelper.disconnect();
				}
			}
			break;
		}
	}

	// Handle the result of the "Select players" UI. We react by creating a
	// room with those players.
	private void handleSelectPlayersResult(int response, Intent data) {
		// Any result other than RESULT_OK, including a cancel, resets the three online buttons and
		// creates no room.
		if (response != Activity.RESULT_OK) {
			Log.w("SmartDartsPro ", "*** select players UI cancelled, "
					+ response);
			if (SceneManager.getInstance().getSceneType() == SceneType.SCENE_GAMECONFIG2) {
				GameConfigScene.quickMatchButton.setCurrentTileIndex(0);
				GameConfigScene.inviteButton.setCurrentTileIndex(0);
				GameConfigScene.invitationInboxButton.setCurrentTileIndex(0);
			}
			return;
		}

		Log.d("SmartDartsPro ", "Select players UI succeeded.");

		// get the invitee list
		final ArrayList<String> invitees = data
				.getStringArrayListExtra(Games.EXTRA_PLAYER_IDS);
		Log.d("SmartDartsPro ", "Invitee count: " + invitees.size());

		// get the automatch criteria
		Bundle autoMatchCriteria = null;
		// Both extras default to 0 when absent, so auto-matching is requested only when at least
		// one is positive; min 1 and max 1 add one random opponent beside the invitees.
		int minAutoMatchPlayers = data.getIntExtra(
				Multiplayer.EXTRA_MIN_AUTOMATCH_PLAYERS, 0);
		int maxAutoMatchPlayers = data.getIntExtra(
				Multiplayer.EXTRA_MAX_AUTOMATCH_PLAYERS, 0);

		if (minAutoMatchPlayers > 0 || maxAutoMatchPlayers > 0) {
			autoMatchCriteria = RoomConfig.createAutoMatchCriteria(
					minAutoMatchPlayers, maxAutoMatchPlayers, 0);
			Log.d("SmartDartsPro ", "Automatch criteria: " + autoMatchCriteria);
		}

		// create the room
		Log.d("SmartDartsPro ", "Creating room...");
		RoomConfig.Builder rtmConfigBuilder = RoomConfig.builder(this);
		rtmConfigBuilder.addPlayersToInvite(invitees);
		// Invited rooms carry the selected game id as their variant too, so every room built here
		// tells onRoomConnected which mode to use.
		rtmConfigBuilder.setVariant(settings.getSelectedId());
		rtmConfigBuilder.setMessageReceivedListener(this);
		rtmConfigBuilder.setRoomStatusUpdateListener(this);
		if (autoMatchCriteria != null) {
			rtmConfigBuilder.setAutoMatchCriteria(autoMatchCriteria);
		}
		Games.RealTimeMultiplayer.create(getApiClient(), rtmConfigBuilder.build());
		Log.d("SmartDartsPro ", "Room created, waiting for it to be ready...");
	}

	// Handle the result of the invitation inbox UI, where the player can pick
	// an invitation
	// to accept. We react by accepting the selected invitation, if any.
	private void handleInvitationResult(int response, Intent data) {
		// A non-OK result resets the online buttons and returns without accepting anything.
		if (response != Activity.RESULT_OK) {
			if (response != Activity.RESULT_OK) {
				Log.w("SmartDartsPro ", "*** select players UI cancelled, "
						+ response);
				if (SceneManager.getInstance().getSceneType() == SceneType.SCENE_GAMECONFIG2) {
					GameConfigScene.quickMatchButton.setCurrentTileIndex(0);
					GameConfigScene.inviteButton.setCurrentTileIndex(0);
					GameConfigScene.invitationInboxButton.setCurrentTileIndex(0);
				}
				return;
			}

			Log.w("SmartDartsPro ", "*** invitation inbox UI cancelled, "
					+ response);
			return;
		}

		Log.d("SmartDartsPro ", "Invitation inbox UI succeeded.");
		// The picked invitation comes back as a parcelable extra; its variant sets the mode before
		// the join, so this device already uses the inviter's mode.
		Invitation inv = data.getExtras().getParcelable(Multiplayer.EXTRA_INVITATION);
		Log.d("MP1", "" + inv.getVariant());
		settings.setMode(inv.getVariant());

		// accept invitation
		acceptInvitation(inv.getInvitationId());
	}

	// Broadcast to other players that we are starting the game.
	void sendStartMessage() {
		// Nothing is sent until setReadyToStart(true); the message is the byte 'S' followed by 0,
		// which onRealTimeMessageReceived on the other side drops before the scene sees it.
		if (readyToStart) {
			messageBuffer[0] = (byte) 'S';
			messageBuffer[1] = (byte) 0;
			// Skips our own id and any participant not in STATUS_JOINED; the send passes no
			// callback, so delivery is not confirmed here.
			for (Participant p : participants) {
				if (p.getParticipantId().equals(myParticipantId)) {
					continue;
				}
				if (p.getStatus() != Participant.STATUS_JOINED) {
					continue;
				}
				// the start message is sent via reliable message
				Games.RealTimeMultiplayer.sendReliableMessage(getApiClient(), null,
						messageBuffer, roomId, p.getParticipantId());
			}
		}
	}

	void setReadyToStart(boolean ready) {
		readyToStart = ready;
	}

	// Leave the room.
	public void leaveRoom() {

		// roomId is cleared after leaving, so later calls do nothing until a new room sets it;
		// onLeftRoom then reports the result to the scene.
		if (roomId != null) {
			Log.d("SmartDartsPro ", "Leaving room: " + roomId);
			Games.RealTimeMultiplayer.leave(getApiClient(), this, roomId);
			roomId = null;
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The current scene decides what Back does; returning false reports the key as not
		// consumed and super.onKeyDown is never called.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (SceneManager.getInstance().getCurrentScene() != null)
				SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
		}
		return false;
	}

	@Override
	protected void onStop() {
		// Scenes get onActivityPause from both onPause and onStop, so a stopping activity calls it
		// twice and scenes must cope with repeats.
		if (SceneManager.getInstance() != null
				&& SceneManager.getInstance().getCurrentScene() != null) {
			SceneManager.getInstance().getCurrentScene().onActivityPause();
		}
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The video SDK and the current scene are paused before music and the banner.
		vunglePub.onPause();
		if (SceneManager.getInstance() != null
				&& SceneManager.getInstance().getCurrentScene() != null)
			SceneManager.getInstance().getCurrentScene().onActivityPause();
		// Music is paused only when it is playing, pausing is allowed and music is enabled; if
		// resources were never loaded the process exits.
		if (resources != null) {

			if (resources.backgroundMusic != null) {
				// Check if music is playing - Avoids music from playing multiple
				// times when the game's onPause() is called
				if (resources.backgroundMusic.isPlaying() && musicPauseAllowed) {
					if (musicEnabled)
						resources.backgroundMusic.pause();
				}
			}
		} else {
			// Resources are gone; exit the process
			System.exit(0);
		}
		if (adView != null) {
			adView.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		startAppAd.onResume();
		vunglePub.onResume();
		if (adView != null) {
			adView.resume();
		}
		// Resets the engine's stored time measurement before it resumes updating.
		mEngine.setLastRealTimeMeasurement(0);
		// Music resumes only if it exists and is not already playing, and both resuming and music
		// are allowed, so a repeated onResume cannot start it twice.
		if (resources != null) {
			// Check if music is playing - Avoids music from playing multiple
			// times when the game's onResume() is called
			if (resources.backgroundMusic != null
					&& !resources.backgroundMusic.isPlaying()) {
				if (musicResumeAllowed && musicEnabled)
					resources.backgroundMusic.resume();
			}
		}
		// Pausing is allowed again after every resume; resumeGameFlag makes the current scene
		// reload itself through onLoad.
		musicPauseAllowed = true;
		if (resumeGameFlag)
			SceneManager.getInstance().getCurrentScene().onLoad();
	}

	public void showInterstitialAd() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The interstitial is shown on the UI thread; once it displays, the count and
				// lastAdTime are updated and the next ad is preloaded right away.
				startAppAd.showAd(new AdDisplayListener() {
					@Override
					public void adDisplayed(Ad arg0) {
						interstitialShown = true;
						adCount++;
						lastAdTime = currentTime;
						startAppAd.loadAd();
					}

					@Override
					public void adClicked(Ad arg0) {
					}

					@Override
					public void adHidden(Ad arg0) {
					}
				});
			}
		});
	}

	public void showAdIfDue() {
		// Integer division rounds elapsed time down to whole minutes, so ads need at least three
		// full minutes: 179999 ms gives 179 s, 2 min, no ad, while 180000 ms gives 3 min.
		currentTime = System.currentTimeMillis();
		if (lastAdTime != 0) {
			if (((currentTime - lastAdTime) / 1000) / 60 > 2) {
				// A video is chosen when exactly one ad has been shown or at least 11 whole
				// minutes have passed since the last video; since lastVideoAdTime starts at 0, the
				// first check always picks video, and showVideoAd falls back to an interstitial
				// when none is playable.
				if (adCount == 1)
					showVideoAd();
				else if (((currentTime - lastVideoAdTime) / 1000) / 60 > 10) {
					showVideoAd();
				} else
					showInterstitialAd();
			} else
				Log.d("ADVERTS", "Should not be displaying any ad");
		} else {
			Log.d("ADVERTS", "First Run - SHOULD BE SHOWING STARTAPP AD");
			// lastAdTime is still 0 until an ad has been displayed, so every check before that
			// shows an interstitial.
			showInterstitialAd();
		}
	}

	private Intent buildFacebookIntent() {
		Intent intent = null;
		try {
			// getPackageInfo throws when the app is not installed, and the catch then builds a
			// browser intent for the same page.
			getPackageManager().getPackageInfo("com.facebook.katana", 0);
			intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("fb://page/100000000000000"));
		} catch (Exception e) {
			intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://www.facebook.com/examplepage"));
		}
		return intent;
	}

	private Intent buildTwitterIntent() {
		Intent intent = null;
		try {
			// When the app is installed its profile screen is opened directly by class name with a
			// user id extra; otherwise NameNotFoundException leads to the web profile.
			getPackageManager().getPackageInfo("com.twitter.android", 0);
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setClassName("com.twitter.android",
					"com.twitter.android.ProfileActivity");
			intent.putExtra("user_id", 2460734329L);
		} catch (PackageManager.NameNotFoundException e) {
			intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://twitter.com/exampleuser"));
		}
		return intent;
	}

	private Intent buildMarketIntent() {
		String appPackageName = getPackageName();
		Intent intent = null;
		try {
			// Without a store app to open the market: URI, the web page is opened instead.
			intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + appPackageName));
			// An unresolvable market: URI is turned into an exception so the same catch builds the
			// web store intent.
			if (intent.resolveActivity(getPackageManager()) == null)
				throw new ActivityNotFoundException();
		} catch (ActivityNotFoundException anfe) {
			intent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id="
							+ appPackageName));
		}
		return intent;
	}

	/**
	 * A local game from the setup screen: its settings give the mode code, which fills in the
	 * description the welcome dialog shows.
	 */
	public void prepareNewGame() {
		// Uses the same setMode path as the multiplayer flows, here fed from the selected id
		// instead of a room variant.
		settings.setMode(settings.getSelectedId());
		showWelcome = true;
	}

	// Asks the billing service whether the Pro League venue is paid for; only then does it open.
	public boolean unlockProLeague() {
		// The answer comes straight from Billing.isPurchased for the pro_league item, and nothing
		// is stored here.
		return Billing.isPurchased("pro_league");
	}

	public void openFacebook() {
		// Each open method starts the intent built by its matching builder.
		startActivity(buildFacebookIntent());
	}

	public void openTwitter() {
		startActivity(buildTwitterIntent());
	}

	public void openMarket() {
		startActivity(buildMarketIntent());
	}

}
