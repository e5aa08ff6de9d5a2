package org.anddev.andengine.d.b;

/** Stand-in for the engine's MusicManager: no audio device, the factory only needs an instance. */
public class MusicManager {
}
