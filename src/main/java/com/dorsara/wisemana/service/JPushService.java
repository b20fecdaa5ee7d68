/*
 * Subclasses the JPush common service without adding or overriding anything.
 */
package com.dorsara.wisemana.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
