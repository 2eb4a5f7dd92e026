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
 * Singleton that owns the live scenes and switches between them. The loader names do not match the
 * scene classes they build, so check the class being created, not the method name.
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
     
    private 	SceneType			sceneType = SceneType.SCENE_SPLASH;
    private 	BaseScene			splashScene;
    private 	BaseScene			gameScene;
    private 	BaseScene			mainMenuScene;
    private 	BaseScene			helpScene;
    private 	BaseScene			settingsScene;
    private 	BaseScene			currentScene;
    /**
     * Read once when the singleton class loads, so ResourceManager must have its engine set before
     * SceneManager is first touched, or this stays null.
     */
    private 	Engine				engine = ResourceManager.getInstance().engine;
    private     BaseScene           gameConfigScene;
    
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
		// The null check above covers only setScene; a null scene still throws here, after
		// currentScene has already been set to null.
		this.sceneType = scene.getSceneType();
	}    
    
	/**
	 * The engine shows the splash scene through the callback, not setScene, so sceneType keeps its
	 * SCENE_SPLASH default here.
	 */
	public void loadSplashScene(IGameInterface.OnCreateSceneCallback p_pOnCreateSceneCallback) 
	{
	    ResourceManager.getInstance().loadSplashScene();
	    splashScene = new SplashScene();
	    currentScene = splashScene;
	    p_pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}
    
    /**
     * Resources are unloaded even when no splash scene exists, so a second call still asks
     * ResourceManager to unload.
     */
    private void disposeSplashScene() 
    {
    	ResourceManager.getInstance().unloadSplashScene();
    	if(splashScene != null)
    	{
	    	splashScene.onPause();
			splashScene = null;
    	}
	}
	
	public void loadHelpScene() 
	{
		// Loads config resources and builds a GameConfigScene, stored in helpScene, so
		// disposeHelpScene is what frees it.
		ResourceManager.getInstance().loadGameConfigScene();
        helpScene = new  GameConfigScene();
		// The new scene is shown first, then the others are disposed, so the scene going away is
		// no longer attached when onPause runs.
		showScene(helpScene);
		disposeSettingsScene();
		disposeGameScene();
	}
	
    public void loadMainMenuScene() 
	{
		ResourceManager.getInstance().loadSettingsScene();
		mainMenuScene = new OptionsScene();
		showScene(mainMenuScene);
		disposeGameScene();
    }
    
    /**
     * The work is posted to the UI thread and the method returns at once. The scene switch has not
     * happened yet when the caller continues.
     */
    public void loadGameScene() throws InterruptedException {
    	
    	ResourceManager.getInstance().activity.runOnUiThread(new Runnable() {

    		@Override
    		public void run() {
    			
    			ResourceManager.getInstance().loadTitleScene();
    			gameScene = new MainMenuScene();
    			showScene(gameScene);
    			// Disposes every other slot.
    			disposeMainMenuScene();
    			disposeSettingsScene();
    			disposeHelpScene();
    			disposeSplashScene();
    			disposeGameConfigScene();
    		}
    	});
    }
	/**
	 * Every dispose method unloads resources first and then calls onPause. It nulls the field only
	 * if the scene exists.
	 */
	public void disposeGameScene()
    {
    	ResourceManager.getInstance().unloadTitleScene();
        if (gameScene!= null)
            {
				gameScene.onPause();
				gameScene = null;
            }
    }

	public void disposeHelpScene() {
		ResourceManager.getInstance().unloadGameConfigScene();
		if (helpScene != null) {
			helpScene.onPause();
			helpScene = null;
		}
	}
    
    public void disposeMainMenuScene()
    {
    	ResourceManager.getInstance().unloadSettingsScene();
        if (mainMenuScene != null)
            {
            	mainMenuScene.onPause();
            	mainMenuScene = null;
            }
    }
    
    public void loadSettingsScene()
    {
		ResourceManager.getInstance().loadMainGameScene();
		settingsScene = new GameScene();
		showScene(settingsScene);
		disposeGameScene();
		disposeHelpScene();
		disposeGameConfigScene();
    }
    
    public void disposeSettingsScene()
    {
    	ResourceManager.getInstance().unloadMainGameScene();
        if (settingsScene != null)
            {
            	settingsScene.onPause();
            	settingsScene = null;
            }
    }
    
    public void loadGameConfigScene()
    {
    	ResourceManager.getInstance().loadHelpScene();
    	gameConfigScene = new TutorialScene();
    	showScene(gameConfigScene);
    	disposeGameScene();
    }

    public void disposeGameConfigScene()
    {
    	ResourceManager.getInstance().unloadHelpScene();
        if (gameConfigScene != null)
            {
            	gameConfigScene.onPause();
            	gameConfigScene = null;
            }
    }
}
