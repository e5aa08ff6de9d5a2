package org.anddev.andengine.opengl.c;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the GL surface: a GL10 with a one-pixel framebuffer. A clear sets the pixel to the
 * clear colour, a draw sets it to the current colour, glReadPixels returns it as RGBA bytes. Other
 * calls do nothing.
 */
public final class FrameBuffer implements InvocationHandler {
	private float[] clearColour = new float[4];
	private float[] colour = {1, 1, 1, 1};
	private float[] pixel = new float[4];

	public static GL10 create() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, new FrameBuffer());
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		switch (method.getName()) {
			case "glClearColor" -> this.clearColour = floats(args);
			case "glClear" -> this.pixel = this.clearColour.clone();
			case "glColor4f" -> this.colour = floats(args);
			case "glDrawArrays", "glDrawElements" -> this.pixel = this.colour.clone();
			case "glReadPixels" -> {
				for (int i = 0; i < 4; i++) {
					((ByteBuffer) args[6]).put(i, (byte) Math.round(this.pixel[i] * 255));
				}
			}
			default -> {
			}
		}
		Class<?> type = method.getReturnType();
		return type == int.class ? (Object) 0 : type == boolean.class ? (Object) false : null;
	}

	private static float[] floats(Object[] args) {
		return new float[] {(Float) args[0], (Float) args[1], (Float) args[2], (Float) args[3]};
	}
}
