package org.anddev.andengine.d.a;

/** Stand-in for the engine's SoundManager: no audio device, the factory only needs an instance. */
public class SoundManager {
}
