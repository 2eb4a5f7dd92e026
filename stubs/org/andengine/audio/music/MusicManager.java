// Stand-in for AndEngine: the music manager music is made with; nothing is played here.
package org.andengine.audio.music;

public class MusicManager {
}
