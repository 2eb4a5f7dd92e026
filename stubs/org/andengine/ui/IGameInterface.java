// Stand-in for AndEngine: the game's start-up steps (engine options, resources, scene, populate), each ended
// through its callback.
package org.andengine.ui;

import java.io.IOException;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

public interface IGameInterface {
	EngineOptions onCreateEngineOptions();
	void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException;
	void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws IOException;
	void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException;

	public interface OnCreateResourcesCallback { void onCreateResourcesFinished(); }
	public interface OnCreateSceneCallback { void onCreateSceneFinished(Scene pScene); }
	public interface OnPopulateSceneCallback { void onPopulateSceneFinished(); }
}
