// Stand-in for the Umeng analytics SDK (not served): it keeps its settings and sends nothing.
package com.umeng.analytics;

public final class MobclickAgent {

    public enum PageMode { AUTO, MANUAL }

    public static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
