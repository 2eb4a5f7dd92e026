/*
 * Serves as the base for every screen. The constructor fetches the shared ResourceManager and
 * GameConfig instances, copies the engine, activity, vertex buffer manager and camera from
 * ResourceManager, and then calls init. Subclasses implement scene setup and disposal, the back
 * key, pause, sign-in results and realtime room events.
 */
package com.brirotra.scene;

import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.brirotra.cpu.GameConfig;
import com.brirotra.cpu.ResourceManager;
import com.brirotra.cpu.SceneManager;
import com.brirotra.smartdartspro.GameActivity;

import java.util.List;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene {
	
	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------
	
	protected ResourceManager       resourcesManager;
	protected GameConfig            gameConfig;
	protected Engine                engine;
	protected GameActivity          activity;
	protected VertexBufferObjectManager bufferManager;
	protected Camera                camera;
	
	//---------------------------------------------
	// CONSTRUCTOR
	//---------------------------------------------

	public BaseScene()
	{
		this.resourcesManager	= ResourceManager.getInstance();
		this.gameConfig     = GameConfig.getInstance();
		this.engine			= resourcesManager.engine;
		this.activity		= resourcesManager.activity;
		this.bufferManager  = resourcesManager.vertexBufferManager;
		this.camera			= resourcesManager.camera;
		// init runs inside this constructor, before the subclass's field initialisers and
		// constructor body. It can rely on the fields set above, but not on the subclass's own
		// fields.
		init();
	}
	
	//---------------------------------------------
	// ABSTRACTION
	//---------------------------------------------
	
	public abstract void init();
	/**
	 * SceneManager.showScene stores this value as the current scene type.
	 */
	public abstract SceneManager.SceneType getSceneType();
	public abstract void onSignInFailed();
	public abstract void onSignInSucceeded();
	public abstract void onLoad();
	/**
	 * SceneManager calls this when it drops a scene, after unloading that scene's resources.
	 */
	public abstract void disposeScene();
	public abstract void onBackKeyPressed();
	public abstract void onActivityPause();
	public abstract void onDisconnectedFromRoom(Room mRoom);
	public abstract void onRealTimeMessage(RealTimeMessage rtm);
	public abstract void onLeftRoom(int statusCode ,String roomId);
	public abstract void onPeerLeft(Room mRoom,List<String> peers);	
	public abstract void onPeersDisconnected(final Room room,final List<String> peers);
}
