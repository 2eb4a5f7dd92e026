// Stand-in for AndEngine: the screen orientation asked for in the EngineOptions.
package org.andengine.engine.options;

public enum ScreenOrientation { LANDSCAPE_FIXED, LANDSCAPE_SENSOR, PORTRAIT_FIXED, PORTRAIT_SENSOR }
