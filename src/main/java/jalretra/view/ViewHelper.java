/*
 * Final class of static helpers that each take a CdkeyView with a raw List.
 */
package jalretra.view;

import java.util.List;

/**
 * 视图帮助类
 */
public final class ViewHelper {

    public static void fillCdKeys(CdkeyView view, List cdKeys) {
    }

    public static void refreshCdKeys(CdkeyView view, List cdKeys) {
    }

}
