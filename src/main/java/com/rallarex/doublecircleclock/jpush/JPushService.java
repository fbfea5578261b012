/*
 * Subclass of the JPush common service that adds no behavior.
 */
package com.rallarex.doublecircleclock.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
