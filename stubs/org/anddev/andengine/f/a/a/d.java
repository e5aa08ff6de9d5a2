package org.anddev.andengine.f.a.a;

/** Stand-in for the engine's resolution policy: nothing to set. */
public class d {
}
