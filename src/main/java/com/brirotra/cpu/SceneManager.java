/*
 * Keeps one field per screen and moves the engine between screens. Each load method asks
 * ResourceManager to load that screen's resources, builds the scene and shows it, then disposes
 * the scenes it replaces. showScene passes the scene to the engine and records it, and its type,
 * as current. loadMainMenuScene does its work on the activity's UI thread; the other loaders run
 * on whichever thread calls them.
 */
package com.brirotra.cpu;

import com.brirotra.scene.BaseScene;
import com.brirotra.smartdartspro.scene.GameConfigScene;
import com.brirotra.smartdartspro.scene.GameScene;
import com.brirotra.smartdartspro.scene.MainMenuScene;
import com.brirotra.smartdartspro.scene.OptionsScene;
import com.brirotra.smartdartspro.scene.SplashScene;
import com.brirotra.smartdartspro.scene.TutorialScene;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface;

/**
 * Singleton that owns the live scenes and switches between them.
 */
public class SceneManager {
	
	//---------------------------------------------
    // SCENE MANAGER
	//---------------------------------------------
	
	public enum SceneType
	{
		SCENE_SPLASH,
		SCENE_MAINMENU,
		SCENE_HELP,
		SCENE_GAME,
		SCENE_SETTINGS,
		SCENE_GAMECONFIG2,
	}

	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------
	
	 //singleton
    private static final 	SceneManager  instance = new SceneManager();
     
    /**
     * Holds the splash type until a scene is passed to showScene.
     */
    private 	SceneType			sceneType = SceneType.SCENE_SPLASH;
    private 	BaseScene			splashScene;
    private 	BaseScene			mainMenuScene;
    private 	BaseScene			settingsScene;
    private 	BaseScene			gameConfigScene;
    private 	BaseScene			gameScene;
    private 	BaseScene			currentScene;
    /**
     * Read once, when the singleton is created. If ResourceManager's engine is still null at that
     * moment, showScene never calls setScene.
     */
    private 	Engine				engine = ResourceManager.getInstance().engine;
    private     BaseScene           helpScene;
    
    //this is how we access the manager
    public static SceneManager getInstance() { return instance; }
    
    public SceneType getSceneType() { return sceneType; }
    
    public BaseScene getCurrentScene() { return currentScene; }
    
    //---------------------------------------------
	// CLASS LOGIC
	//---------------------------------------------
    
	public void showScene(BaseScene scene) 
	{
		// Store the scene
		if (scene != null && engine != null)
		{
			engine.setScene(scene);
		}
		
		this.currentScene = scene;
		this.sceneType = scene.getSceneType();
	}    
    
	/**
	 * The splash scene does not go through showScene. It reaches the engine through the
	 * create-scene callback, so sceneType keeps its initial splash value.
	 */
	public void loadSplashScene(IGameInterface.OnCreateSceneCallback p_pOnCreateSceneCallback) 
	{
	    ResourceManager.getInstance().loadSplashScene();
	    splashScene = new SplashScene();
	    currentScene = splashScene;
	    p_pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}
    
    private void disposeSplashScene() 
    {
    	ResourceManager.getInstance().unloadSplashScene();
    	if(splashScene != null)
    	{
	    	splashScene.disposeScene();
			splashScene = null;
    	}
	}
	
	public void loadGameConfigScene() 
	{
		ResourceManager.getInstance().loadGameConfigScene();
        gameConfigScene = new  GameConfigScene();
		// The new scene is shown first, then the others are disposed, so the scene going away is
		// no longer attached when disposeScene runs.
		showScene(gameConfigScene);
		disposeGameScene();
		disposeMainMenuScene();
	}
	
    /**
     * Disposes only the main menu; any other scene still held stays loaded.
     */
    public void loadSettingsScene() 
	{
		ResourceManager.getInstance().loadSettingsScene();
		settingsScene = new OptionsScene();
		showScene(settingsScene);
		disposeMainMenuScene();
    }
    
    /**
     * Returns as soon as the work is posted, and the scene switch happens later on the UI thread.
     * Nothing in the method body throws InterruptedException.
     */
    public void loadMainMenuScene() throws InterruptedException {
    	
    	ResourceManager.getInstance().activity.runOnUiThread(new Runnable() {

    		@Override
    		public void run() {
    			
    			ResourceManager.getInstance().loadTitleScene();
    			mainMenuScene = new MainMenuScene();
    			showScene(mainMenuScene);
    			// Disposes every other slot.
    			disposeSettingsScene();
    			disposeGameScene();
    			disposeGameConfigScene();
    			disposeSplashScene();
    			disposeHelpScene();
    		}
    	});
    }
	/**
	 * Every dispose method unloads resources first and then calls disposeScene. It nulls the field
	 * only if the scene exists.
	 */
	public void disposeMainMenuScene()
    {
    	ResourceManager.getInstance().unloadTitleScene();
        if (mainMenuScene!= null)
            {
				mainMenuScene.disposeScene();
				mainMenuScene = null;
            }
    }

	public void disposeGameConfigScene() {
		ResourceManager.getInstance().unloadGameConfigScene();
		if (gameConfigScene != null) {
			gameConfigScene.disposeScene();
			gameConfigScene = null;
		}
	}
    
    public void disposeSettingsScene()
    {
    	ResourceManager.getInstance().unloadSettingsScene();
        if (settingsScene != null)
            {
            	settingsScene.disposeScene();
            	settingsScene = null;
            }
    }
    
    /**
     * Disposes the main menu, config and help scenes. The settings and splash scenes are left as
     * they are.
     */
    public void loadGameScene()
    {
		ResourceManager.getInstance().loadMainGameScene();
		gameScene = new GameScene();
		showScene(gameScene);
		disposeMainMenuScene();
		disposeGameConfigScene();
		disposeHelpScene();
    }
    
    public void disposeGameScene()
    {
    	ResourceManager.getInstance().unloadMainGameScene();
        if (gameScene != null)
            {
            	gameScene.disposeScene();
            	gameScene = null;
            }
    }
    
    public void loadHelpScene()
    {
    	ResourceManager.getInstance().loadHelpScene();
    	helpScene = new TutorialScene();
    	showScene(helpScene);
    	// Only the main menu is disposed; other held scenes remain loaded.
    	disposeMainMenuScene();
    }

    public void disposeHelpScene()
    {
    	ResourceManager.getInstance().unloadHelpScene();
        if (helpScene != null)
            {
            	helpScene.disposeScene();
            	helpScene = null;
            }
    }
}
