/*
 * Resolves a login method from its string key through a map built once from values(), defaulting
 * to Login.
 */
package com.cylelix.lom.data.types;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public enum LoginMethod
{
    Login("login"),
    Scorm("scorm");

    private static Map<String, LoginMethod> methodsMap = new HashMap<String, LoginMethod>();

    static
    {
        for (LoginMethod method : values())
        {
            methodsMap.put(method.getKey(), method);
        }
    }

    String key;

    public String getKey()
    {
        return key;
    }

    LoginMethod(String key)
    {
        this.key = key;
    }

    public static LoginMethod loginMethodFromString(String value)
    {
        LoginMethod type;
        // TextUtils.isEmpty treats both null and "" as empty, so either gives Login, as does an
        // unknown key such as "sso".
        if (TextUtils.isEmpty(value))
        {
            type = Login;
        }
        else
        {
            type = methodsMap.get(value);
            if (type == null)
            {
                type = Login;
            }
        }
        return type;
    }
}
