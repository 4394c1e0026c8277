/*
 * Maps the app's channel string resource to a fixed integer through a static table filled once
 * when the class loads.
 */
package com.elnodor.image.nten.entity;

import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.App;

import java.util.HashMap;

public final class ChannelIdConfig {
    private final static HashMap<String, Integer> values = new HashMap<>();

    static {
        values.put("huawei", 8);
        values.put("vivo", 9);
        values.put("xiaomi", 11);
        values.put("oppo", 12);
        values.put("tecent", 13);
        values.put("wandoujia", 14);
        values.put("three", 15);
        values.put("baidu", 16);
        values.put("honor", 21);
        values.put("meizu", 17);
    }

    private ChannelIdConfig() {
    }

    /**
     * Needs App.getContext() to return a usable context. A channel name outside the ten keys
     * yields null, so unboxing the result to int would throw; for example, three yields 15.
     */
    public static Integer getValue() {
        return values.get(App.getContext().getString(R.string.channel));
    }
}
