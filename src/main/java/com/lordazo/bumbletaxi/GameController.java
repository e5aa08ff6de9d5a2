/*
 * Holds the input gate and the player. BumbleTaxi flips enabled to block touch and tilt while
 * paused, and startPlayer marks the player active and falling.
 */
package com.lordazo.bumbletaxi;

import com.lordazo.bumbletaxi.entity.Player;

/**
 * Hands the player's input to the game: enabled says whether touch and tilt are taken.
 */
public class GameController
{
	public boolean enabled;
	private final Player player;

	public GameController(Player player)
	{
		this.player = player;
	}

	/** Puts the player in play. */
	public void startPlayer()
	{
		this.player.active = true;
		this.player.falling = true;
	}
}
