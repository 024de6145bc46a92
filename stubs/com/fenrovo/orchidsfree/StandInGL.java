// Stand-in for the device's GL driver: lists calls by name, hands out texture names, returns 0.
package com.fenrovo.orchidsfree;

import java.lang.reflect.Proxy;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class StandInGL {
	public static GL10 create(List<String> calls) {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, (proxy, method, args) -> {
			calls.add(method.getName());
			if (method.getName().equals("glGenTextures")) ((int[]) args[1])[(int) args[2]] = calls.size();
			return method.getReturnType() == int.class ? 0 : null;
		});
	}
}
