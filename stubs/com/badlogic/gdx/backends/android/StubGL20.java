/*
 * Stands in for libGDX's OpenGL ES 2.0 bindings (AndroidGL20) under Robolectric, which has no EGL and no GL.
 * Every call does nothing and answers 0, except what ShaderProgram, Texture, Mesh, SpriteBatch, ShapeRenderer and
 * the FreeType fonts need to run: glGen and glCreate give fresh ids, and the shader compile and program link status
 * queries report success.
 */
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

final class StubGL20 implements InvocationHandler
{
    private int nextId = 1;

    static GL20 create()
    {
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[]{GL20.class}, new StubGL20());
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args)
    {
        String name = method.getName();
        Class<?> type = method.getReturnType();
        if (method.getDeclaringClass() == Object.class)
        {
            if (name.equals("equals")) return proxy == args[0];
            if (name.equals("hashCode")) return System.identityHashCode(proxy);
            return "StubGL20";
        }
        if ((name.startsWith("glGen") || name.startsWith("glCreate")) && type == int.class)
        {
            return nextId++;
        }
        if (name.startsWith("glGen") && args.length == 2 && args[1] instanceof IntBuffer)
        {
            // glGenTextures(n, ids) and its kin fill the buffer with n ids.
            IntBuffer ids = (IntBuffer) args[1];
            for (int i = 0; i < (Integer) args[0]; i++)
            {
                ids.put(ids.position() + i, nextId++);
            }
            return null;
        }
        if ((name.equals("glGetShaderiv") && (Integer) args[1] == GL20.GL_COMPILE_STATUS)
                || (name.equals("glGetProgramiv") && (Integer) args[1] == GL20.GL_LINK_STATUS))
        {
            ((IntBuffer) args[2]).put(0, GL20.GL_TRUE);
            return null;
        }
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == boolean.class) return false;
        if (type == String.class) return "";
        return null;
    }
}
