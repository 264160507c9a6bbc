/*
 * Typed save and read wrappers over one MMKV store opened in multi-process mode under
 * Constant.Mk.Mk_Name. Saves take (value, key) while reads take (key, default), so the argument
 * order differs between them.
 */
package com.weldavio.mephone.utills;

import com.tencent.mmkv.MMKV;
import com.weldavio.mephone.contants.Constant;

public class MkManger {
    /**
     * Opened when the class first loads, so MMKV must already be initialized by then.
     */
    private static final MMKV kv = MMKV.mmkvWithID(Constant.Mk.Mk_Name, MMKV.MULTI_PROCESS_MODE);




    public static void saveValue(boolean value,String key){
        kv.encode(key,value);
    }
    public static boolean getValue(String key,boolean defValue){
       return kv.decodeBool(key, defValue);
    }

    public static void saveValue(String value,String key){
        kv.encode(key,value);
    }

    public static String getValue(String key,String defValue){
        return kv.decodeString(key, defValue);
    }

    public static void saveValue(int value,String key){
        kv.encode(key,value);
    }

    public static void  saveValue(Double value,String key){
        kv.encode(key,value);
    }

    /**
     * A key should be read with the same type overload that saved it.
     */
    public static Double getValue(String key,Double defValue){
        return kv.decodeDouble(key,defValue);
    }

    public static int getValue(String key,int defValue){
        return kv.decodeInt(key, defValue);
    }

}
