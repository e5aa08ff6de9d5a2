/*
 * Overrides a(GL10) to run the parent's version first, then call the static helpers j, d and n of
 * org.anddev.andengine.opengl.c.a, in that order, on the same GL context.
 */
package com.lordazo.bumbletaxi.menu;

class GlStateSprite extends org.anddev.andengine.b.d.c
{
	final MainMenu menu;

	GlStateSprite(MainMenu menu, float pX, float pY, org.anddev.andengine.opengl.a.d.b pTextureRegion)
	{
		super(pX, pY, pTextureRegion);
		this.menu = menu;
	}

	@Override
	protected void a(javax.microedition.khronos.opengles.GL10 gl)
	{
		super.a(gl);
		org.anddev.andengine.opengl.c.a.j(gl);
		org.anddev.andengine.opengl.c.a.d(gl);
		org.anddev.andengine.opengl.c.a.n(gl);
	}
}
