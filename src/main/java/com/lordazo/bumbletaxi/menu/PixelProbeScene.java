/*
 * Overrides b(GL10, state) so that, while menu.resumed is set, each frame reads the pixel at (10,
 * 10) before calling the parent. Once that pixel's red, green or blue is non-zero, it starts
 * backgroundMusic if "musicActive" is on and clears resumed. If showCompletedScreen is set, it
 * also clears that and sends arg1 3 to messageHandler.
 */
package com.lordazo.bumbletaxi.menu;

import org.anddev.andengine.f.b.a_2;

class PixelProbeScene extends org.anddev.andengine.b.b.f
{
	final MainMenu menu;

	PixelProbeScene(MainMenu menu, int pLayerCount)
	{
		super(pLayerCount);
		this.menu = menu;
	}

	@Override
	protected void b(javax.microedition.khronos.opengles.GL10 pGL, a_2 pGLState)
	{
		// After a resume, wait until a non-black pixel is drawn before starting the music
		if (this.menu.resumed)
		{
			// A native-order direct buffer receives the raw RGBA bytes; only the first three are
			// tested, so alpha is ignored.
			java.nio.ByteBuffer byteBuffer = java.nio.ByteBuffer.allocateDirect(4);
			byteBuffer.order(java.nio.ByteOrder.nativeOrder());
			pGL.glReadPixels(10, 10, 1, 1, javax.microedition.khronos.opengles.GL10.GL_RGBA, javax.microedition.khronos.opengles.GL10.GL_UNSIGNED_BYTE, byteBuffer);
			byte[] arr = new byte[4];
			byteBuffer.get(arr);
			if ((arr[0] != 0) || (arr[1] != 0) || (arr[2] != 0))
			{
				if (this.menu.prefs.getBoolean("musicActive", true))
				{
					this.menu.backgroundMusic.e();
				}
				this.menu.resumed = false;

				if (this.menu.showCompletedScreen)
				{
					this.menu.showCompletedScreen = false;
					android.os.Message m = android.os.Message.obtain();
					m.arg1 = 3;
					this.menu.messageHandler.sendMessage(m);
				}
			}
			// Runs every frame while resumed, whether or not the pixel was black.
			pGL.glClearColor(0, 0, 0, 0);
		}
		super.b(pGL, pGLState);
	}
}
