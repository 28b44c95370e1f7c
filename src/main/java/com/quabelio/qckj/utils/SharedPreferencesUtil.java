/*
 * Wraps three separate SharedPreferences files. The singleton reads and writes typed values in
 * "zalkData", opened on the first getInstance call through MyApplication.context. storeCustomMap
 * and retrieveCustomMap keep one Map<String,String> as JSON in "QC". putBean and getBean keep
 * Java-serialized objects as Base64 strings in a file named after the package plus "CDJ", and
 * deleteDate clears zalkData and the CDJ file. The instance methods read the static
 * sharedPreferences field, so getInstance must run before them.
 */
package com.quabelio.qckj.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.quabelio.qckj.MyApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Map;

public class SharedPreferencesUtil {
    private static SharedPreferencesUtil preferencesUtil = new SharedPreferencesUtil();
    /**
     * Stays null until the first getInstance call and is shared by every caller.
     */
    private static SharedPreferences sharedPreferences = null;

    private SharedPreferencesUtil() {
    }

    private static final String SPName = "zalkData";

    public static SharedPreferencesUtil getInstance() {
        // Two threads may both see null here. Context.getSharedPreferences returns one cached
        // object per name, so both end up with the same instance.
        if (sharedPreferences == null) {
            sharedPreferences = MyApplication.context.getSharedPreferences(SPName, Context.MODE_PRIVATE);
        }
        return preferencesUtil;
    }

    private static final String PREF_NAME = "QC";
    // 定义存储的键
    private static final String MAP_KEY = "customMapKey";
    /**
     * 存储Map
     */
    public static void storeCustomMap(Context context, Map<String, String> customMap) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        // Each call replaces the whole stored map with no merge, and apply writes to disk in the
        // background.
        String json = gson.toJson(customMap);
        editor.putString(MAP_KEY, json);
        editor.apply();
    }

    /**
     * 取出Map
     */
    public static Map<String, String> retrieveCustomMap(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Returns null rather than an empty map when nothing is stored. Gson also gives null back
        // for a stored JSON null.
        String json = preferences.getString(MAP_KEY, null);
        if (json != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<Map<String, String>>() {}.getType();
            return gson.fromJson(json, type);
        }
        return null;
    }

    /**
     * 保存需要的数据
     *
     */
    public void save(String key, Object object) {
        // Only String, Boolean and Integer values are written. Any other type, such as Long or
        // Float, and null are dropped without an error.
        if (object instanceof String) {
            sharedPreferences.edit().putString(key, (String) object).apply();
        } else if (object instanceof Boolean) {
            sharedPreferences.edit().putBoolean(key, (Boolean) object).apply();
        } else if (object instanceof Integer) {
            sharedPreferences.edit().putInt(key, (Integer) object).apply();
        }
    }

    /**
     * 获取string类型参数
     *
     */
    public String getString(String key, String defaultValue) {
        // Reading a key stored under a different type throws ClassCastException from
        // SharedPreferences, and the default is not returned.
        return sharedPreferences.getString(key, defaultValue);
    }


    /**
     * 获取boolean类型参数
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * 获取int类型参数
     */
    public int getInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    /**
     * 清除对应的数据
     *
     */
    public void remove(String key) {
        // This null check means remove does nothing before getInstance, while the getters would
        // throw.
        if (sharedPreferences != null) {
            sharedPreferences.edit().remove(key).apply();
        }
    }


    /**
     * SharedPreferences的name
     */
    private static final String FILENAME = "CDJ";

    /**
     * 得到保存数据的SharedPreferences
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(getFileName(context), Context.MODE_PRIVATE);
    }

    /**
     * 把实现了Serializable接口的对象转换成String
     */
    public static void putBean(Context context, String key, Object obj) {
        // Input that is not Serializable throws IllegalArgumentException. A failure while
        // serializing, such as a field that is not serializable, is only printed, and nothing is
        // stored.
        if (obj instanceof Serializable) {// obj必须实现Serializable接口，否则会转换失败
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(baos);
                oos.writeObject(obj);
                String productBase64 = new String(android.util.Base64.encode(
                        baos.toByteArray(), android.util.Base64.DEFAULT));
                // commit writes synchronously, unlike the apply calls used elsewhere in this
                // class.
                getSharedPreferences(context).edit().putString(key, productBase64).commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            throw new IllegalArgumentException("the obj must implement Serializble");
        }

    }

    /**
     * 得到保存在SharedPreferences中实现了Serializable接口的对象
     */
    public static Object getBean(Context context, String key) {
        Object obj = null;
        try {
            String baseProduct = getSharedPreferences(context).getString(key, "");
            if (baseProduct.equals("")) {
                return null;
            }
            byte[] base64Bytes = android.util.Base64.decode(baseProduct.getBytes(), android.util.Base64.NO_PADDING);
            ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
            ObjectInputStream ois = new ObjectInputStream(bais);
            // Any failure while decoding or deserializing, including a class that changed after
            // the object was stored, is printed and returns null.
            obj = ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * 以应用包名 + CDJ为SharedPreferences的name
     *
     */
    private static String getFileName(Context context) {
        // There is no separator: package a.b gives the name a.bCDJ.
        return context.getPackageName() + FILENAME;
    }

    /**
     * 删除zalkData文件并清空以包名 + CDJ命名的SharedPreferences
     */
    public static void deleteDate(Context context) {
        // Deletes the zalkData file directly from a fixed data path. The cached SharedPreferences
        // instance is cleared first, so its in-memory values are gone as well.
        context.getSharedPreferences(SPName, Context.MODE_PRIVATE).edit().clear().commit();
        File prefsDir = new File("/data/data/" + context.getPackageName().toString() + "/shared_prefs");
        File prefsFile = new File(prefsDir, "zalkData.xml");
        if (prefsFile.exists()) {
            prefsFile.delete();
        }

        // The CDJ file is only cleared through the editor, and apply finishes on a background
        // thread. The QC map file is not touched.
        SharedPreferences sp = getSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }
}
