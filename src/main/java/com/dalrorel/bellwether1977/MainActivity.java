/*
 * Android activity that adds nothing, inheriting all its behavior from Capacitor's BridgeActivity.
 */
package com.dalrorel.bellwether1977;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
