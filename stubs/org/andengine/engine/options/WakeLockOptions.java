// Stand-in for AndEngine: keeps the screen on while the game runs (set through EngineOptions.setWakeLockOptions).
package org.andengine.engine.options;

public enum WakeLockOptions { SCREEN_ON }
